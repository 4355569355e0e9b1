/*
 * Bundles the mobile OTP reference with a biometric update request, so the OTP screen shows
 * mobile-based texts while keeping the request. Both parts are written one after the other into
 * one Parcel, and CREATOR reads them back in that order. The request is rebuilt through
 * kotlinx.parcelize's parcelableCreator rather than through a CREATOR field on the request type.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.ui.nordemex.rpc.UpdateBiometricRequest
import kotlinx.parcelize.parcelableCreator
import my.lorlelin.app.R

data class OTPUpdateBiometric(
    val otpMobileWithRef: OTPMobileWithRef,
    val updateBiometricRequest:UpdateBiometricRequest
) : OTPArgs, Parcelable {

    override fun makeInstructionText(resources: Resources): CharSequence = otpMobileWithRef.makeInstructionText(resources)
    override fun makeInvalidCodeText(resources: Resources): CharSequence = resources.getString(R.string.otp_invalid_sms_error)
    override fun makeResendCodeText(resources: Resources): CharSequence = otpMobileWithRef.makeResendCodeText(resources)
    override fun makeTitle(resources: Resources): CharSequence = resources.getString(R.string.otp_prompt_title_mobile)
    override fun isCodeResendEnabled(): Boolean = super.isCodeResendEnabled()
    override fun isOTPSentOnStart(): Boolean = super.isOTPSentOnStart()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPUpdateBiometric> = object : Parcelable.Creator<OTPUpdateBiometric> {
            // parcelableCreator looks up the generated creator for UpdateBiometricRequest. It must
            // read the bytes that follow the mobile reference, matching the order in
            // writeToParcel.
            override fun createFromParcel(source: Parcel): OTPUpdateBiometric = OTPUpdateBiometric(OTPMobileWithRef.CREATOR.createFromParcel(source), parcelableCreator<UpdateBiometricRequest>().createFromParcel(source))

            override fun newArray(size: Int): Array<OTPUpdateBiometric?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        otpMobileWithRef.writeToParcel(dest, flags)
        updateBiometricRequest.writeToParcel(dest, flags)
    }
}
