/*
 * Describes an OTP prompt that sends the code to an email address and supplies email-specific
 * title, resend and error text. Its only state is the address, which is also the entire parcel
 * payload.
 */
package com.obbeza.presto.deals.ui.generic.otp.args

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import com.obbeza.presto.deals.utils.AppUtils2

import my.lorlelin.app.R

data class OTPEmail(
    val email: String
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

    /**
     * The address is substituted into the detail string and then passed, with the full message, to
     * AppUtils2.getBoldSpannable, whose result is returned as is.
     */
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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
    }

    companion object {

        class EmailCreator : Parcelable.Creator<OTPEmail> {

            /**
             * The !! throws if the parcel held a null string. writeToParcel does not produce one,
             * since email is non-null.
             */
            override fun createFromParcel(src: Parcel): OTPEmail {
                val email = src.readString()!!
                return OTPEmail(email)
            }

            override fun newArray(size: Int): Array<OTPEmail?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OTPEmail> = EmailCreator()
    }
}
