package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Data class used to store the Page Container info.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PageContainerModel(
    var keyword: String = "",
    var merchants: List<SearchMerchant> = listOf(),
    var selectedMerchantIndex: Int = 0
) : Parcelable
