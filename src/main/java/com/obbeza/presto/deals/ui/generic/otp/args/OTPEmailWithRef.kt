/*
 * Builds the same email-based OTP prompt as OTPEmail, plus an optional reference number that none
 * of the text methods here use. Display text is built only from the email. The reference only
 * travels through the parcel, written after the email and read back in that order.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.obbeza.presto.deals.utils.AppUtils2

import my.lorlelin.app.R

data class OTPEmailWithRef(
    val email: String,
    val relatedRefNum: String?
) : OTPArgs {

    override fun isOTPSentOnStart(): Boolean {
        return super.isOTPSentOnStart()
    }

    override fun isCodeResendEnabled(): Boolean {
        return super.isCodeResendEnabled()
    }

    override fun makeResendCodeText(resources: Resources): CharSequence {
        return resources.getString(R.string.otp_resend_email_prompt)
    }

    override fun makeInvalidCodeText(resources: Resources): CharSequence {
        return resources.getString(R.string.otp_invalid_code_error)
    }

    override fun makeInstructionText(resources: Resources): CharSequence {
        val message = resources.getString(R.string.otp_prompt_detail_email, email)
        return AppUtils2.getBoldSpannable(message, email)
    }

    override fun makeTitle(resources: Resources): CharSequence {
        return resources.getString(R.string.otp_prompt_title_email)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * relatedRefNum may be null. writeString records the null, so readString returns null for it
     * again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(relatedRefNum)
    }

    companion object {

        class EmailWithRefCreator : Parcelable.Creator<OTPEmailWithRef> {

            override fun createFromParcel(src: Parcel): OTPEmailWithRef {
                // Email is read with !! because it is always written non-null. The reference is
                // read without it because null is allowed.
                val email = src.readString()!!
                val relatedRef = src.readString()
                return OTPEmailWithRef(email, relatedRef)
            }

            override fun newArray(size: Int): Array<OTPEmailWithRef?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OTPEmailWithRef> = EmailWithRefCreator()
    }
}
