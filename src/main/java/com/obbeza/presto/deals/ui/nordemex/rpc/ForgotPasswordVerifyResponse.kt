/*
 * Holds the result of a forgot-password verify step: a user id, an idp name and a by-email flag.
 * Its generated Moshi adapter decodes it from JSON, and as a Parcelable it passes between Android
 * components. The flag is parcelled as an int 1 or 0 after both strings, and createFromParcel
 * reads in that same order.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordVerifyResponse(
    val userId: String? = null,
    val idpName: String? = null,
    val byEmail: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(idpName)
        dest.writeInt(if (byEmail) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ForgotPasswordVerifyResponse> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordVerifyResponse {
            return ForgotPasswordVerifyResponse(
                userId = parcel.readString(),
                idpName = parcel.readString(),
                byEmail = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ForgotPasswordVerifyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
