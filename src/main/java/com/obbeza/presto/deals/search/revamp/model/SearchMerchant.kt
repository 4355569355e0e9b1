/*
 * Holds a merchant's search settings, which Moshi maps from JSON through a generated adapter and
 * which Android passes between components as a Parcelable. The parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR calls
 * that constructor to rebuild an instance.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class SearchMerchant(
    var merchantCode: String = "",
    var merchantName: String = "",
    var categoryFilterLevel: Int = 0,
    var brandFilterEnabled: Boolean = false,
    var priceFilterEnabled: Boolean = false,
    var shippingFilterEnabled: Boolean = false,
    var shipFromFilterEnabled: Boolean = false,
    var sortMethods: List<SortMethod> = emptyList(),
    var topKeywords: List<String> = emptyList(),
    var endpoints: SearchEndpoints = SearchEndpoints()
): Parcelable {
    /**
     * Reads each value in the order writeToParcel wrote it; the !! on each string throws if a null
     * string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<SortMethod>().apply {
            // The count written just before the items says how many SortMethod entries follow; a
            // count of 0 gives an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(SortMethod.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList()!!,
        parcelableCreator<SearchEndpoints>().createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantCode)
        parcel.writeString(merchantName)
        parcel.writeInt(categoryFilterLevel)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (brandFilterEnabled) 1 else 0)
        parcel.writeInt(if (priceFilterEnabled) 1 else 0)
        parcel.writeInt(if (shippingFilterEnabled) 1 else 0)
        parcel.writeInt(if (shipFromFilterEnabled) 1 else 0)
        parcel.writeInt(sortMethods.size)
        sortMethods.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(topKeywords)
        endpoints.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchMerchant> {
        override fun createFromParcel(parcel: Parcel): SearchMerchant {
            return SearchMerchant(parcel)
        }

        override fun newArray(size: Int): Array<SearchMerchant?> {
            return arrayOfNulls(size)
        }
    }

}
