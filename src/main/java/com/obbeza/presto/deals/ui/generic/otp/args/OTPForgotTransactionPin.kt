/*
 * Carries OTP arguments for resetting a transaction PIN, where the code always goes to a mobile
 * number and the earlier verify response travels with it. Resend and instruction text come from
 * the wrapped OTPMobile. The title and invalid-code text are fixed SMS-oriented resources.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinVerifyResponse

import my.lorlelin.app.R

data class OTPForgotTransactionPin(
    val otpMobile: OTPMobile,
    val verifyResponse: ForgotTransactionPinVerifyResponse
) : OTPArgs {

    override fun isOTPSentOnStart(): Boolean {
        return super.isOTPSentOnStart()
    }

    override fun isCodeResendEnabled(): Boolean {
        return super.isCodeResendEnabled()
    }

    /**
     * The result is nullable because it passes through whatever OTPMobile returns. Unlike in
     * OTPForgotPassword, a null here is not replaced with a fallback string.
     */
    override fun makeResendCodeText(resources: Resources): CharSequence? {
        return otpMobile.makeResendCodeText(resources)
    }

    override fun makeInvalidCodeText(resources: Resources): CharSequence {
        return resources.getString(R.string.otp_invalid_sms_error)
    }

    override fun makeInstructionText(resources: Resources): CharSequence {
        return otpMobile.makeInstructionText(resources)
    }

    override fun makeTitle(resources: Resources): CharSequence {
        return resources.getString(R.string.otp_prompt_title_mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both parts are written without presence markers, since neither may be null. The creator
     * reads them back mobile first, then the verify response.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        otpMobile.writeToParcel(dest, flags)
        verifyResponse.writeToParcel(dest, flags)
    }

    companion object {

        class ForgotTransactionPinCreator : Parcelable.Creator<OTPForgotTransactionPin> {
            override fun createFromParcel(src: Parcel): OTPForgotTransactionPin {
                val otpMobile = OTPMobile.CREATOR.createFromParcel(src)
                val verifyResponse = ForgotTransactionPinVerifyResponse.CREATOR.createFromParcel(src)
                return OTPForgotTransactionPin(otpMobile, verifyResponse)
            }

            override fun newArray(size: Int): Array<OTPForgotTransactionPin?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OTPForgotTransactionPin> = ForgotTransactionPinCreator()
    }
}
