/*
 * Carries a user's sign-up fields through a Parcel, writing four strings and then the marketing
 * flag, and the creator reads them back in that exact order.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

data class RegistrationModel(
    val email: String,
    val name: String,
    val mobile: String,
    val referralCode: String,
    val isMarketingAccepted: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(name)
        dest.writeString(mobile)
        dest.writeString(referralCode)
        // The flag is stored as an int, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (isMarketingAccepted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegistrationModel> {
        override fun createFromParcel(parcel: Parcel): RegistrationModel {
            // A null string anywhere in the parcel throws here.
            return RegistrationModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RegistrationModel?> {
            return arrayOfNulls(size)
        }
    }
}
