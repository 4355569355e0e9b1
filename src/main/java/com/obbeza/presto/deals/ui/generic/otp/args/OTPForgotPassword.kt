/*
 * Carries OTP arguments for the forgot-password flow, where the code went either to a mobile
 * number or to an email, together with the earlier verify response. Each text method picks the
 * channel with isMobileInput, so a mobile target takes priority when both are set. It then
 * delegates to that wrapped object and falls back to a plain string resource if the delegate
 * yields null. The two optional targets are parceled with presence markers, so writeToParcel and
 * createFromParcel must keep the same order and marker values.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordVerifyResponse

import my.lorlelin.app.R

data class OTPForgotPassword(
    val otpMobile: OTPMobile?,
    val otpEmail: OTPEmail?,
    val verifyResponse: ForgotPasswordVerifyResponse
) : OTPArgs {

    fun isEmailInput(): Boolean {
        return otpEmail != null
    }

    fun isMobileInput(): Boolean {
        return otpMobile != null
    }

    override fun isOTPSentOnStart(): Boolean {
        return super.isOTPSentOnStart()
    }

    override fun isCodeResendEnabled(): Boolean {
        return super.isCodeResendEnabled()
    }

    override fun makeResendCodeText(resources: Resources): CharSequence {
        return if (isMobileInput()) {
            // Safe calls are still needed because isMobileInput is a function and gives no smart
            // cast. When both targets are null, the else branch runs and the email fallback string
            // is returned.
            otpMobile?.makeResendCodeText(resources) ?: resources.getString(R.string.otp_resend_sms_prompt)
        } else {
            otpEmail?.makeResendCodeText(resources) ?: resources.getString(R.string.otp_resend_email_prompt)
        }
    }

    override fun makeInvalidCodeText(resources: Resources): CharSequence {
        val textId = if (isMobileInput()) R.string.otp_invalid_sms_error else R.string.otp_invalid_code_error
        return resources.getString(textId)
    }

    override fun makeInstructionText(resources: Resources): CharSequence {
        return if (isMobileInput()) {
            otpMobile?.makeInstructionText(resources) ?: resources.getString(R.string.otp_prompt_detail_mobile)
        } else {
            otpEmail?.makeInstructionText(resources) ?: resources.getString(R.string.otp_prompt_detail_email)
        }
    }

    override fun makeTitle(resources: Resources): CharSequence {
        val textId = if (isMobileInput()) R.string.otp_prompt_title_mobile else R.string.otp_prompt_title_email
        return resources.getString(textId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each optional target is preceded by an int marker, 0 for absent and 1 for present. For a
     * mobile-only request the parcel holds 1, the mobile payload, 0, and then the verify response.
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

        verifyResponse.writeToParcel(dest, flags)
    }

    companion object {

        class ForgotPasswordCreator : Parcelable.Creator<OTPForgotPassword> {

            override fun createFromParcel(src: Parcel): OTPForgotPassword {
                val otpMobileHolder = src.readInt()
                // A marker of 0 yields null, and any other value reads a payload.
                val otpMobile = if (otpMobileHolder == 0) null else OTPMobile.CREATOR.createFromParcel(src)

                val otpEmailHolder = src.readInt()
                val otpEmail = if (otpEmailHolder == 0) null else OTPEmail.CREATOR.createFromParcel(src)

                val verifyResponse = ForgotPasswordVerifyResponse.CREATOR.createFromParcel(src)
                return OTPForgotPassword(otpMobile, otpEmail, verifyResponse)
            }

            override fun newArray(size: Int): Array<OTPForgotPassword?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OTPForgotPassword> = ForgotPasswordCreator()
    }
}
