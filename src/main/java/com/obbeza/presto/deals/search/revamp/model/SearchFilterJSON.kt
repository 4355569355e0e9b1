/*
 * Groups brand, province and category lists, each empty by default, into a Parcelable value that
 * Moshi can read and write as JSON; only categoryList can be reassigned.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchFilterJSON(
    val brandList: List<FilterBrand> = emptyList(),
    val provinceList: List<FilterProvince> = emptyList(),
    var categoryList: List<FilterCategoryJSON> = emptyList()
): Parcelable
