/*
 * Holds one category filter entry: number, name and count, all defaulted; it is parcelable and has
 * a generated Moshi adapter.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FilterCategoryJSON(
        val categoryNo: String="",
        val categoryName: String="",
        val count: Int = 0
) : Parcelable
