/*
 * Holds one loyalty issuance record that Moshi can read from JSON and Android can pass between
 * components as a Parcelable. The parcel constructor and writeToParcel must read and write the six
 * fields in the same order.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorisedLoyaltyIssuance(
    val title: String,
    val details: String,
    val points: Long,
    val logo: String,
    val loyaltyType: String,
    val issuanceState: Boolean
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order, with the Boolean stored as an Int; a null string
     * in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(details)
        parcel.writeLong(points)
        parcel.writeString(logo)
        parcel.writeString(loyaltyType)
        parcel.writeInt(if (issuanceState) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorisedLoyaltyIssuance> {
        override fun createFromParcel(parcel: Parcel): AuthorisedLoyaltyIssuance {
            return AuthorisedLoyaltyIssuance(parcel)
        }

        override fun newArray(size: Int): Array<AuthorisedLoyaltyIssuance?> {
            return arrayOfNulls(size)
        }
    }
}
