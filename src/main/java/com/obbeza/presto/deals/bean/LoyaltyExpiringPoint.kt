/*
 * Immutable pair of a point count and an expiry timestamp. A Moshi-generated adapter reads it from
 * JSON, and it is carried between Android components as a Parcelable.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyExpiringPoint(
    val expiringPoint : Int,
    val expiringDate : Long
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LoyaltyExpiringPoint> {
        override fun createFromParcel(parcel: Parcel): LoyaltyExpiringPoint {
            return LoyaltyExpiringPoint(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyExpiringPoint?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, int then long. Reordering
     * either side would corrupt both values.
     */
    private constructor(`in`: Parcel) : this(`in`.readInt(), `in`.readLong()) {}

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(expiringPoint)
        parcel.writeLong(expiringDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
