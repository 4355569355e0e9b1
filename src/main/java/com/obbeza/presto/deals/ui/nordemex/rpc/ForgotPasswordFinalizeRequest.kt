/*
 * Collects the input for completing a password reset. The user is identified by email or by mobile
 * country code and number, and the class adds the new password, otpValue and the verification2fa
 * fields. The properties are mutable, so the object can be filled in step by step before it is
 * parcelled.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

data class ForgotPasswordFinalizeRequest(
    var email: String? = null,
    var mobileCountryCode: String? = null,
    var mobileNum: String? = null,
    var password: String? = null,
    var otpValue: String? = null,
    var verification2faRequired: Boolean = false,
    var verification2faEmail: String? = null
) : Parcelable {
    /**
     * An empty string counts as not provided. This check and isMobileInput do not depend on each
     * other, so both can be true at once or both false.
     */
    fun isEmailInput() = !email.isNullOrEmpty()

    fun isMobileInput() = !mobileNum.isNullOrEmpty()

    override fun describeContents(): Int = 0

    /**
     * Order: five strings, the flag as 1 or 0, then verification2faEmail. createFromParcel reads
     * in exactly this sequence, so the last string comes after the int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(mobileCountryCode)
        parcel.writeString(mobileNum)
        parcel.writeString(password)
        parcel.writeString(otpValue)
        parcel.writeInt(if (verification2faRequired) 1 else 0)
        parcel.writeString(verification2faEmail)
    }

    companion object CREATOR : Parcelable.Creator<ForgotPasswordFinalizeRequest> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordFinalizeRequest {
            // Arguments are positional: email, mobileCountryCode, mobileNum, password, otpValue,
            // the flag (any nonzero int is true), then verification2faEmail.
            return ForgotPasswordFinalizeRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ForgotPasswordFinalizeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
