/*
 * Holds the result of finishing a registration. Moshi fills it from JSON through the generated
 * adapter, and it can be passed between Android components as a Parcel.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinalizeRegistrationResponse(
    val isValidOtp: Boolean = false,
    val isTxnPinCreated: Boolean = false,
    val sessionToken: String? = null,
    val accountRefNum: String? = null
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Both booleans go first as 1 or 0, then the two nullable strings. createFromParcel must read
     * them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isValidOtp) 1 else 0)
        parcel.writeInt(if (isTxnPinCreated) 1 else 0)
        parcel.writeString(sessionToken)
        parcel.writeString(accountRefNum)
    }

    companion object CREATOR : Parcelable.Creator<FinalizeRegistrationResponse> {
        override fun createFromParcel(parcel: Parcel): FinalizeRegistrationResponse {
            // The arguments are positional and must follow the constructor order: isValidOtp,
            // isTxnPinCreated, sessionToken, accountRefNum.
            return FinalizeRegistrationResponse(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FinalizeRegistrationResponse?> {
            return arrayOfNulls(size)
        }

    }
}
