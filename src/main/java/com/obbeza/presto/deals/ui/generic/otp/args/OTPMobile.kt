/*
 * Describes an OTP sent to a mobile number, given as a country code and a local number, and builds
 * the prompt texts for it. It is also nested inline in the login and migration arguments, whose
 * parcels contain its two strings.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.utils.AppUtils2
import my.lorlelin.app.R

data class OTPMobile(
    val countryCode: String,
    val mobileNo: String
) : Parcelable, OTPArgs {

    override fun makeTitle(resources: Resources): CharSequence =
        resources.getString(R.string.otp_prompt_title_mobile)

    override fun makeInstructionText(resources: Resources): CharSequence {
        // Joins the parts behind a plus sign with no separator, so countryCode 60 and mobileNo
        // 123456 give +60123456. The same string goes into the formatted text and is passed again
        // as the second argument to getBoldSpannable.
        val newMobileNo = "+$countryCode$mobileNo"
        return AppUtils2.getBoldSpannable(
            resources.getString(R.string.otp_prompt_detail_mobile, newMobileNo),
            newMobileNo
        )
    }

    override fun makeInvalidCodeText(resources: Resources): CharSequence =
        resources.getString(R.string.otp_invalid_sms_error)

    override fun makeResendCodeText(resources: Resources): CharSequence =
        resources.getString(R.string.otp_resend_sms_prompt)


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeString(mobileNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPMobile> = object : Parcelable.Creator<OTPMobile> {
            // The two !! match writeToParcel, which writes both non-null strings in this order.
            override fun createFromParcel(source: Parcel): OTPMobile = OTPMobile(
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<OTPMobile?> = arrayOfNulls(size)
        }
    }
}
