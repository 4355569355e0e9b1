/*
 * Carries three boolean flags and an optional email, each with a default, so a missing value
 * becomes false or null. Moshi reads and writes it as JSON, and the Parcelable methods let it be
 * passed inside a Parcel.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotTransactionPinFinalizeResponse(
        val success: Boolean = false,
        val validOtp: Boolean = false,
        val verification2faRequired: Boolean = false,
        val email: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Booleans are written as ints, 1 for true and 0 for false. createFromParcel reads them back
     * in this same order, so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (success) 1 else 0)
        dest.writeInt(if (validOtp) 1 else 0)
        dest.writeInt(if (verification2faRequired) 1 else 0)
        dest.writeString(email)
    }
    companion object CREATOR : Parcelable.Creator<ForgotTransactionPinFinalizeResponse> {
        override fun createFromParcel(parcel: Parcel): ForgotTransactionPinFinalizeResponse {
            return ForgotTransactionPinFinalizeResponse(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<ForgotTransactionPinFinalizeResponse>(size)
    }
}
