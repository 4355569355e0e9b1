/*
 * Groups ads into popUp and fullScreen lists, each defaulting to empty, so it can be filled by its
 * Moshi adapter and passed as a Parcelable. Each list is parceled as a count followed by the
 * items, written inline by Ads' own writeToParcel, and createFromParcel must read the lists back
 * in the same order.
 */
package com.obbeza.presto.deals.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class AdsList(
    val popUp: List<Ads> = emptyList(),
    val fullScreen: List<Ads> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many Ads to read. For example, two pop-ups
        // and no full-screen ads give the int 2, two blocks of eight strings, then the int 0.
        parcel.writeInt(popUp.size)
        popUp.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(fullScreen.size)
        fullScreen.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AdsList> {
        override fun createFromParcel(parcel: Parcel): AdsList {
            // Each list is written as its size followed by the items without null markers
            val popUpSize = parcel.readInt()
            // The list is presized with the count that was read, so adding the items does not grow
            // it.
            val popUp = ArrayList<Ads>(popUpSize)
            repeat(popUpSize) { popUp.add(Ads.CREATOR.createFromParcel(parcel)) }
            val fullScreenSize = parcel.readInt()
            val fullScreen = ArrayList<Ads>(fullScreenSize)
            repeat(fullScreenSize) { fullScreen.add(Ads.CREATOR.createFromParcel(parcel)) }
            return AdsList(popUp, fullScreen)
        }
        override fun newArray(size: Int): Array<AdsList?> = arrayOfNulls<AdsList>(size)
    }
}
