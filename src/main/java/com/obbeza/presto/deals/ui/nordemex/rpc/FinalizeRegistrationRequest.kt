/*
 * Holds the fields needed to finish a registration and lets the request travel between Android
 * components as a Parcel. The values are written and read back in one fixed order.
 */
package com.obbeza.presto.deals.ui.nordemex.rpc

import android.os.Parcel
import android.os.Parcelable

data class FinalizeRegistrationRequest(
        val registrationRefNum: String? = null,
        val name: String? = null,
        val password: String? = null,
        val referralCode: String? = null,
        var otpValue: String? = null,
        val isAllowMarketing: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the five strings and then the flag. createFromParcel reads them back by position
     * alone, so adding or reordering a property means changing both methods the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registrationRefNum)
        parcel.writeString(name)
        parcel.writeString(password)
        parcel.writeString(referralCode)
        parcel.writeString(otpValue)
        // A Parcel has no boolean slot here, so true becomes 1 and false becomes 0.
        // createFromParcel turns any nonzero int back into true.
        parcel.writeInt(if (isAllowMarketing) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FinalizeRegistrationRequest> {
        override fun createFromParcel(parcel: Parcel): FinalizeRegistrationRequest {
            return FinalizeRegistrationRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FinalizeRegistrationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
