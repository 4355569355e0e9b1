/*
 * Carries the three flags and optional email returned when a forgot-password flow is finalized.
 * Its generated Moshi adapter reads it from JSON, and as a Parcelable it can pass between Android
 * components. Booleans go through the parcel as ints 1 or 0, and the creator must read the fields
 * back in exactly the order writeToParcel writes them.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordFinalizeResponse(
    val success: Boolean = false,
    val validOtp: Boolean = false,
    val verification2faRequired: Boolean = false,
    val email: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (success) 1 else 0)
        dest.writeInt(if (validOtp) 1 else 0)
        dest.writeInt(if (verification2faRequired) 1 else 0)
        dest.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<ForgotPasswordFinalizeResponse> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordFinalizeResponse {
            // Any nonzero int reads back as true, so a boolean written as 1 comes back as true.
            return ForgotPasswordFinalizeResponse(
                success = parcel.readInt() != 0,
                validOtp = parcel.readInt() != 0,
                verification2faRequired = parcel.readInt() != 0,
                email = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ForgotPasswordFinalizeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
