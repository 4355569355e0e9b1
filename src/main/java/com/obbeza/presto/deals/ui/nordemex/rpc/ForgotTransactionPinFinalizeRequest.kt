/*
 * Holds a mobile country code, mobile number, OTP value, transaction PIN, email and a 2FA flag for
 * finalizing a forgotten transaction PIN, and carries them between Android components as a
 * Parcelable. Every property is a var with a default, so an instance can be built empty and filled
 * or changed afterwards.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

data class ForgotTransactionPinFinalizeRequest(
    var mobileCountryCode: String? = null,
    var mobileNum: String? = null,
    var otpValue: String? = null,
    var txnPin: String? = null,
    var email: String? = null,
    var verification2faRequired: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes five strings, then the flag as an int. createFromParcel must read in this same order,
     * so a new field must be added to both methods at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobileCountryCode)
        dest.writeString(mobileNum)
        dest.writeString(otpValue)
        dest.writeString(txnPin)
        dest.writeString(email)
        dest.writeInt(if (verification2faRequired) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ForgotTransactionPinFinalizeRequest> {
        override fun createFromParcel(parcel: Parcel): ForgotTransactionPinFinalizeRequest {
            // A nonzero int reads back as true, matching the 1 written for true.
            return ForgotTransactionPinFinalizeRequest(
                mobileCountryCode = parcel.readString(),
                mobileNum = parcel.readString(),
                otpValue = parcel.readString(),
                txnPin = parcel.readString(),
                email = parcel.readString(),
                verification2faRequired = (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<ForgotTransactionPinFinalizeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
