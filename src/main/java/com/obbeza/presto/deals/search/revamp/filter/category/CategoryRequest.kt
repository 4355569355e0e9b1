/*
 * Carries a requested category level and three selected positions (large, medium, small) so
 * Android can pass them between components as a Parcelable. writeToParcel writes the four ints in
 * declaration order, and Creator reads them back in that same order into the constructor, so the
 * two must always change together.
 */
package com.obbeza.presto.deals.search.revamp.filter.category

import android.os.Parcel
import android.os.Parcelable

/**
 * When not given, the level defaults to 1 and each position defaults to -1.
 */
data class CategoryRequest(
    var requestedCatLevel: Int = 1,
    var largeCategoryPosition: Int = -1,
    var mediumCategoryPosition: Int = -1,
    var smallCategoryPosition: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requestedCatLevel)
        dest.writeInt(largeCategoryPosition)
        dest.writeInt(mediumCategoryPosition)
        dest.writeInt(smallCategoryPosition)
    }

    class Creator : Parcelable.Creator<CategoryRequest> {
        override fun createFromParcel(parcel: Parcel): CategoryRequest {
            return CategoryRequest(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CategoryRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryRequest> = Creator()
    }
}
