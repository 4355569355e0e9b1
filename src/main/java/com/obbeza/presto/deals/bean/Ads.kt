/*
 * Holds one ad's eight text fields, each defaulting to an empty string, so it can be filled from
 * JSON by its Moshi adapter and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order, because a Parcel stores
 * values by position and not by name.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ads(
    val redirectionLinkHeader: String = "",
    val adRefNum: String ="",
    val adName: String = "",
    val image: String = "",
    val url: String ="",
    val header: String ="",
    val subHeader: String = "",
    val frequency: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redirectionLinkHeader)
        parcel.writeString(adRefNum)
        parcel.writeString(adName)
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeString(header)
        parcel.writeString(subHeader)
        parcel.writeString(frequency)
    }

    companion object CREATOR : Parcelable.Creator<Ads> {
        /**
         * The non-null assertions hold because writeToParcel only ever writes these non-null
         * String properties, so reading in the same order never yields null.
         */
        override fun createFromParcel(parcel: Parcel): Ads = Ads(
            redirectionLinkHeader = parcel.readString()!!,
            adRefNum = parcel.readString()!!,
            adName = parcel.readString()!!,
            image = parcel.readString()!!,
            url = parcel.readString()!!,
            header = parcel.readString()!!,
            subHeader = parcel.readString()!!,
            frequency = parcel.readString()!!
        )
        override fun newArray(size: Int): Array<Ads?> = arrayOfNulls<Ads>(size)
    }
}
