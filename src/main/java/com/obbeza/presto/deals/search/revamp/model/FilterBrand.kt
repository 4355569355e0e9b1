/*
 * Holds one brand filter option: code, name and a mutable isSelected flag; it is parcelable and
 * has a generated Moshi adapter.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FilterBrand(
        val brandCode: String= "",
        val brandName: String= "",
        var isSelected: Boolean = false

) : Parcelable
