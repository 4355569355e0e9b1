/*
 * Carries the arguments an OTP screen needs when finalizing a registration: a mobile OTP reference
 * and the registration request, both flattened into a single Parcel. Instruction and resend texts
 * come from the mobile reference. Title and invalid-code texts come from fixed string resources.
 * Writing and reading must keep the same order, with the mobile reference first and then the
 * request.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.ui.nordemex.rpc.FinalizeRegistrationRequest
import my.lorlelin.app.R

data class OTPRegistration(
    val otpMobileWithRef: OTPMobileWithRef,
    val registrationModel: FinalizeRegistrationRequest,
) : OTPArgs, Parcelable {

    override fun makeInstructionText(resources: Resources): CharSequence = otpMobileWithRef.makeInstructionText(resources)
    override fun makeInvalidCodeText(resources: Resources): CharSequence = resources.getString(R.string.otp_invalid_sms_error)
    override fun makeResendCodeText(resources: Resources): CharSequence = otpMobileWithRef.makeResendCodeText(resources)
    override fun makeTitle(resources: Resources): CharSequence = resources.getString(R.string.otp_prompt_title_mobile)
    /**
     * These overrides only call the OTPArgs defaults, so the interface behavior is unchanged.
     */
    override fun isCodeResendEnabled(): Boolean = super.isCodeResendEnabled()
    override fun isOTPSentOnStart(): Boolean = super.isOTPSentOnStart()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPRegistration> = object : Parcelable.Creator<OTPRegistration> {
            // Reads in the same order that writeToParcel writes; swapping the order would make
            // each creator consume the other's bytes.
            override fun createFromParcel(source: Parcel): OTPRegistration = OTPRegistration(OTPMobileWithRef.CREATOR.createFromParcel(source), FinalizeRegistrationRequest.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<OTPRegistration?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        otpMobileWithRef.writeToParcel(dest, flags)
        registrationModel.writeToParcel(dest, flags)
    }
}
