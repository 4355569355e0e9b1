/*
 * Carries the arguments for an OTP prompt shown during a mobile-number change, pairing an
 * OTPMobileWithRef target with the ChangeMobileNumRequest it confirms. Resend and instruction text
 * are delegated to the wrapped OTPMobileWithRef, while the title and invalid-code messages come
 * from fixed string resources. Parceling writes the two parts in sequence, and the nested creator
 * reads them back in that same order, so the two methods must change together.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.obbeza.presto.deals.bean.ChangeMobileNumRequest

import my.lorlelin.app.R

data class OTPChangeMobile(
    val otpMobileWithRef: OTPMobileWithRef,
    val changeMobileNumRequest: ChangeMobileNumRequest
) : OTPArgs {

    override fun isOTPSentOnStart(): Boolean {
        return super.isOTPSentOnStart()
    }

    override fun isCodeResendEnabled(): Boolean {
        return super.isCodeResendEnabled()
    }

    override fun makeResendCodeText(resources: Resources): CharSequence? {
        return otpMobileWithRef.makeResendCodeText(resources)
    }

    override fun makeInvalidCodeText(resources: Resources): CharSequence {
        return resources.getString(R.string.otp_invalid_sms_error)
    }

    override fun makeInstructionText(resources: Resources): CharSequence {
        return otpMobileWithRef.makeInstructionText(resources)
    }

    override fun makeTitle(resources: Resources): CharSequence {
        return resources.getString(R.string.otp_prompt_title_mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here, wrapper first and request second, is the read order in
     * createFromParcel. Swapping one without the other corrupts unparceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        otpMobileWithRef.writeToParcel(dest, flags)
        changeMobileNumRequest.writeToParcel(dest, flags)
    }

    companion object {

        class ChangeMobileCreator : Parcelable.Creator<OTPChangeMobile> {
            override fun createFromParcel(src: Parcel): OTPChangeMobile {
                val otpMobileRequest = OTPMobileWithRef.CREATOR.createFromParcel(src)
                val changeMobileNumRequest = ChangeMobileNumRequest.CREATOR.createFromParcel(src)
                return OTPChangeMobile(otpMobileRequest, changeMobileNumRequest)
            }

            override fun newArray(size: Int): Array<OTPChangeMobile?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OTPChangeMobile> = ChangeMobileCreator()
    }
}
