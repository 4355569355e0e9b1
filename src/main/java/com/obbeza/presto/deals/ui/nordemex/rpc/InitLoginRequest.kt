/*
 * Bundles the five strings a login initiation needs and lets them be written to and rebuilt from a
 * Parcel. Unlike the response classes, every field is non-null and has no default.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

data class InitLoginRequest(
    val email: String,
    val mobileCountryCode: String,
    val mobileNum: String,
    val password: String,
    val fbToken: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(mobileCountryCode)
        dest.writeString(mobileNum)
        dest.writeString(password)
        dest.writeString(fbToken)
    }
    companion object CREATOR : Parcelable.Creator<InitLoginRequest> {
        /**
         * Fields are read in the order writeToParcel wrote them, and each !! makes reading throw
         * NullPointerException if a slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): InitLoginRequest {
            return InitLoginRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<InitLoginRequest>(size)
    }
}
