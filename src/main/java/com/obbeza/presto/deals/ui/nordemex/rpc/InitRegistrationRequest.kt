/*
 * Carries an email, country code and mobile number between Android components by flattening them
 * into a Parcel and rebuilding them from one. The nested creator, exposed as CREATOR, reads the
 * three strings back in the same order that writeToParcel writes them.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

data class InitRegistrationRequest (
    val email: String,
    val countryCode: String,
    val mobileNumber: String
) : Parcelable {
    class InitRegistrationRequestCreator : Parcelable.Creator<InitRegistrationRequest> {
        override fun createFromParcel(parcel: Parcel): InitRegistrationRequest {
            // Reads must follow writeToParcel's order, and each !! throws if its slot holds null.
            return InitRegistrationRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InitRegistrationRequest?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(countryCode)
        dest.writeString(mobileNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitRegistrationRequest>
                = InitRegistrationRequestCreator()
    }
}
