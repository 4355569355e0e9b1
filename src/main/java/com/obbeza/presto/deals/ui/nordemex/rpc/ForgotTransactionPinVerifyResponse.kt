/*
 * Holds two optional strings, userId and idpName, both defaulting to null. Moshi handles it as
 * JSON, and the Parcelable methods let it be passed inside a Parcel.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotTransactionPinVerifyResponse(
        val userId: String? = null,
        val idpName: String? = null
) : Parcelable {
    override fun describeContents() = 0
    /**
     * writeString and readString both accept null, and createFromParcel must read the fields in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(idpName)
    }
    companion object CREATOR : Parcelable.Creator<ForgotTransactionPinVerifyResponse> {
        override fun createFromParcel(parcel: Parcel): ForgotTransactionPinVerifyResponse {
            return ForgotTransactionPinVerifyResponse(
                    parcel.readString(),
                    parcel.readString()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<ForgotTransactionPinVerifyResponse>(size)
    }
}
