/*
 * Describes a mobile OTP target in the same way as OTPMobile, plus an optional idpName and
 * relatedRefNum that none of the texts built here use. Parceling writes the four strings in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.utils.AppUtils2
import my.lorlelin.app.R

data class OTPMobileWithRef(
    val countryCode: String,
    val mobileNo: String,
    val idpName: String?,
    val relatedRefNum: String?
) : Parcelable, OTPArgs {

    override fun makeTitle(resources: Resources): CharSequence =
        resources.getString(R.string.otp_prompt_title_mobile)

    override fun makeInstructionText(resources: Resources): CharSequence {
        // Built the same way as in OTPMobile: a plus sign, the country code, then the number, so
        // 44 and 7000 give +447000.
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
        dest.writeString(idpName)
        dest.writeString(relatedRefNum)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPMobileWithRef> = object : Parcelable.Creator<OTPMobileWithRef> {
            // Only the first two reads use !!. idpName and relatedRefNum may be null, because
            // writeString accepts null and readString returns it.
            override fun createFromParcel(source: Parcel): OTPMobileWithRef = OTPMobileWithRef(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<OTPMobileWithRef?> = arrayOfNulls(size)
        }
    }
}
