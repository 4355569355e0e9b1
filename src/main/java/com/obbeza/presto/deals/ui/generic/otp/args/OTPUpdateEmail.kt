/*
 * Holds the email OTP reference and a password for an email update, supplies the OTP screen's
 * texts, and flattens both values into a Parcel. Title, instruction and invalid-code texts come
 * from the email reference. Only the resend prompt is a fixed resource.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import my.lorlelin.app.R

data class OTPUpdateEmail(
    val otpEmailWithRef: OTPEmailWithRef,
    val password: String
) : OTPArgs, Parcelable {

    /**
     * Fixed to true instead of deferring to the OTPArgs default, as isCodeResendEnabled does
     * below.
     */
    override fun isOTPSentOnStart(): Boolean = true

    override fun makeInstructionText(resources: Resources): CharSequence = otpEmailWithRef.makeInstructionText(resources)
    override fun makeInvalidCodeText(resources: Resources): CharSequence = otpEmailWithRef.makeInvalidCodeText(resources)
    override fun makeResendCodeText(resources: Resources): CharSequence = resources.getString(R.string.otp_resend_code_prompt)
    override fun makeTitle(resources: Resources): CharSequence = otpEmailWithRef.makeTitle(resources)
    override fun isCodeResendEnabled(): Boolean = super.isCodeResendEnabled()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPUpdateEmail> = object : Parcelable.Creator<OTPUpdateEmail> {
            // The password follows the email reference in the Parcel. If the read returns null,
            // the !! throws NullPointerException.
            override fun createFromParcel(source: Parcel): OTPUpdateEmail = OTPUpdateEmail(OTPEmailWithRef.CREATOR.createFromParcel(source), source.readString()!!)

            override fun newArray(size: Int): Array<OTPUpdateEmail?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        otpEmailWithRef.writeToParcel(dest,flags)
        dest.writeString(password)
    }
}
