/*
 * Holds a province code and display name, parsed from JSON through a generated Moshi adapter and
 * passed through a Parcel as two strings.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterProvince(
    val provinceCode: String = "",
    val provinceName: String = "",
) : Parcelable {
    /**
     * Reads provinceCode and then provinceName, matching writeToParcel; the !! throws if either
     * string reads as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provinceCode)
        parcel.writeString(provinceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterProvince> {
        override fun createFromParcel(parcel: Parcel): FilterProvince = FilterProvince(parcel)

        override fun newArray(size: Int): Array<FilterProvince?> = arrayOfNulls(size)
    }
}
