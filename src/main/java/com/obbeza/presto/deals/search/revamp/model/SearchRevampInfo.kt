/*
 * Holds a base URL and merchant list, decoded from JSON and passed between Android components as a
 * Parcelable that writes each merchant with its own writeToParcel.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRevampInfo (
        var baseUrl: String? = null,
        var merchants: List<SearchMerchant> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(baseUrl)
        // The count goes first so createFromParcel knows how many merchants to read back with
        // SearchMerchant.CREATOR; the read order must mirror this write order.
        writeInt(merchants.size)
        merchants.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchRevampInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val url = readString()
            val size = readInt()
            val merchants = mutableListOf<SearchMerchant>()
            repeat(size) {
                merchants += SearchMerchant.CREATOR.createFromParcel(this)
            }
            SearchRevampInfo(url, merchants)
        }

        override fun newArray(size: Int): Array<SearchRevampInfo?> {
            return arrayOfNulls(size)
        }
    }
}
