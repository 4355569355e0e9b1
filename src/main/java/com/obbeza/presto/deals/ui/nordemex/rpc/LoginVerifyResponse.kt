/*
 * Holds the result of a login verification: three flags and three optional tokens. It is read from
 * JSON through its generated Moshi adapter and passed between Android components as a Parcelable.
 * The creator must read the fields in exactly the order that writeToParcel writes them.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginVerifyResponse (
    val isValidOtp: Boolean = false,
    val isRequireResetPassword: Boolean = false,
    val isTxnPinCreated: Boolean = false,
    val sessionToken: String? = null,
    val accountRefNum: String? = null,
    val bioToken: String? = null
) : Parcelable {
    class LoginVerifyResponseCreator : Parcelable.Creator<LoginVerifyResponse> {
        override fun createFromParcel(parcel: Parcel): LoginVerifyResponse {
            return LoginVerifyResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginVerifyResponse?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isValidOtp) 1 else 0)
        dest.writeInt(if (isRequireResetPassword) 1 else 0)
        dest.writeInt(if (isTxnPinCreated) 1 else 0)
        dest.writeString(sessionToken)
        dest.writeString(accountRefNum)
        dest.writeString(bioToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginVerifyResponse>
                = LoginVerifyResponseCreator()
    }
}
