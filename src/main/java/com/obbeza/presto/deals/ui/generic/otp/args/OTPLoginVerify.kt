/*
 * Carries the arguments for a login OTP step whose target is a mobile number, an email, or both,
 * and builds each prompt text from whichever target is set, checking mobile first. Callers get the
 * texts through the OTPArgs methods by passing Resources. For passing between components,
 * writeToParcel flattens the object into a Parcel and CREATOR rebuilds it, and the reads must
 * follow the exact order of the writes.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import my.lorlelin.app.R

data class OTPLoginVerify(
    val otpMobile: OTPMobile?,
    val otpEmail: OTPEmail?,
    val password:String,
    val responseUserId:String,
    val isEmailOtp:Boolean,
    val loginMethodType:String
) : Parcelable, OTPArgs {

    val isEmailInput
        get() = otpEmail != null

    val isMobileInput
        get() = otpMobile != null

    override fun makeTitle(resources: Resources): CharSequence =
        resources.getString(
            if (isMobileInput) R.string.otp_prompt_title_mobile else R.string.otp_prompt_title_email
        )

    /**
     * The chosen side is dereferenced with !!, so at least one of otpMobile or otpEmail must be
     * non-null, or this throws.
     */
    override fun makeInstructionText(resources: Resources): CharSequence =
        if (isMobileInput) otpMobile!!.makeInstructionText(resources) else otpEmail!!.makeInstructionText(resources)

    override fun makeInvalidCodeText(resources: Resources): CharSequence =
        resources.getString(if (isMobileInput) R.string.otp_invalid_sms_error else R.string.otp_invalid_code_error)


    override fun makeResendCodeText(resources: Resources): CharSequence =
        if(isMobileInput){
            otpMobile?.makeResendCodeText(resources)
                ?: resources.getString(R.string.otp_resend_sms_prompt)
        }else{
            otpEmail?.makeResendCodeText(resources)
                ?: resources.getString(R.string.otp_resend_email_prompt)
        }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable nested object is preceded by a presence flag, where 0 means null and 1 is
     * followed by its fields. For example, with mobile null and email set, this writes 0, 1, the
     * email fields, then the four scalar fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (otpMobile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            otpMobile.writeToParcel(dest, flags)
        }
        if (otpEmail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            otpEmail.writeToParcel(dest, flags)
        }
        dest.writeString(password)
        dest.writeString(responseUserId)
        // The Boolean is stored as an int, and decoding treats any non-zero value as true.
        dest.writeInt(if (isEmailOtp) 1 else 0)
        dest.writeString(loginMethodType)
    }



    override fun toString(): String {
        return "OTPLoginVerify(otpMobile=$otpMobile, otpEmail=$otpEmail, password=$password, responseUserId=$responseUserId, isEmailOtp=$isEmailOtp, loginMethodType=$loginMethodType)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPLoginVerify> = object : Parcelable.Creator<OTPLoginVerify> {
            // Kotlin evaluates arguments left to right, so the reads happen in write order. A
            // mismatched parcel that yields a null string for password, responseUserId or
            // loginMethodType throws at the !!.
            override fun createFromParcel(source: Parcel): OTPLoginVerify = OTPLoginVerify(
                if (source.readInt() == 0) null else OTPMobile.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else OTPEmail.CREATOR.createFromParcel(source)
                ,source.readString()!!,source.readString()!!,source.readInt() !=0,
                source.readString()!!
                )

            override fun newArray(size: Int): Array<OTPLoginVerify?> = arrayOfNulls(size)
        }
    }
}
