/*
 * Holds the search filter state (price bounds, shipping options, layout flag, brand data and
 * category rows), turns it into a search request URL, and counts or resets the active filters.
 * createUrlFromFilter merges this state with paging, keyword and sort values from a PageModel, and
 * private helpers append the price, brand and category query parameters. Instances pass through a
 * Parcel, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcel
import android.os.Parcelable
import com.obbeza.presto.deals.search.revamp.enums.FilterShippingFromType
import com.obbeza.presto.deals.search.revamp.enums.FilterShippingType
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import kotlinx.parcelize.parcelableCreator

/**
 * categoriesList holds rows of all three indentation levels in one flat list, and the three
 * category getters read the current selection back from it.
 */
data class FilterModel(
    var minPrice: Int = -1,
    var maxPrice: Int = -1,
    var shippingFromType: FilterShippingFromType = FilterShippingFromType.ALL,
    var shippingType: FilterShippingType = FilterShippingType.ALL,
    var isGridLayout: Boolean = true,
    var searchFilter: SearchFilterJSON? = null,
    var categoriesList: List<UIFilterCategoryRow> = emptyList(),
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: a leading int of 0 means
     * searchFilter is null, otherwise the object follows, and the category rows are preceded by
     * their count.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        FilterShippingFromType.valueOf(parcel.readString()!!),
        parcelableCreator<FilterShippingType>().createFromParcel(parcel),
        parcel.readInt() != 0,
        when (parcel.readInt()) {
            0 -> null
            else -> parcelableCreator<SearchFilterJSON>().createFromParcel(parcel)
        },
        List(parcel.readInt()) {
            UIFilterCategoryRow.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * Each getter returns the first selected row at its indentation level, or null when none is
     * selected; if several rows at one level are selected, only the first in list order is used.
     */
    val largeCategory: UIFilterCategoryRow?
        get() = categoriesList.find { it.isSelected && it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Large }

    val mediumCategory: UIFilterCategoryRow?
        get() = categoriesList.find { it.isSelected && it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Medium }

    val smallCategory: UIFilterCategoryRow?
        get() = categoriesList.find { it.isSelected && it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Small }

    private fun appendBrands(builder: HttpUrl.Builder) {
        searchFilter?.brandList?.forEach {
            if (it.isSelected) {
                builder.addQueryParameter("brand", it.brandCode)
            }
        }
    }

    /**
     * The parameters are nested: mCtgrNo is sent only with an lCtgrNo, and sCtgrNo only with both,
     * so a selected small row is ignored when no large row is selected.
     */
    private fun appendCategories(builder: HttpUrl.Builder) {
        largeCategory?.let {
            builder.addQueryParameter("lCtgrNo", it.response.categoryNo)
            mediumCategory?.let { mediumCategory ->
                builder.addQueryParameter(
                    "mCtgrNo",
                    mediumCategory.response.categoryNo
                )
                smallCategory?.let { smallCategory ->
                    builder.addQueryParameter(
                        "sCtgrNo",
                        smallCategory.response.categoryNo
                    )
                }
            }
        }
    }

    /**
     * A missing bound is taken from pageModel and sent as its plain toString, without the
     * multiplication by 100. For example, minPrice 5 and maxPrice -1 give minPrice=500 and
     * maxPrice=pageModel.maxPrice. When both are -1, no price parameter is added.
     */
    private fun appendPrice(pageModel: PageModel, builder: HttpUrl.Builder) {
        when {
            minPrice >= 0 && maxPrice >= 0 -> {
                builder.addQueryParameter("minPrice", minPriceAsString)
                builder.addQueryParameter("maxPrice", maxPriceAsString)
            }
            minPrice >= 0 && maxPrice == -1 -> {
                builder.addQueryParameter("minPrice", minPriceAsString)
                builder.addQueryParameter("maxPrice", pageModel.maxPrice.toString())
            }
            minPrice == -1 && maxPrice >= 0 -> {
                builder.addQueryParameter("minPrice", pageModel.minPrice.toString())
                builder.addQueryParameter("maxPrice", maxPriceAsString)
            }
        }
    }

    // -1 means unset; otherwise the price is sent multiplied by 100
    val minPriceAsString: String
        get() = if (minPrice == -1) "" else (minPrice * 100).toString()

    val maxPriceAsString: String
        get() = if (maxPrice == -1) "" else (maxPrice * 100).toString()

    /**
     * Changes the brand items in place, so any other holder of the same brandList also sees them
     * deselected.
     */
    private fun clearBrands() {
        searchFilter?.brandList?.forEach {
            if (it.isSelected) {
                it.isSelected = false
            }
        }
    }

    /**
     * Drops every medium and small row and keeps the large rows, deselected and collapsed, so the
     * list returns to its top level.
     */
    private fun clearCategories() {
        categoriesList =
            categoriesList.filter { it.indexedIndentation is UIFilterCategoryRow.IndexedIndentation.Large }
                .map { it.copy(isSelected = false, isExpanded = false) }
    }

    private fun clearPrices() {
        minPrice = -1
        maxPrice = -1
    }

    private fun isAnyBrandSelected(): Boolean = searchFilter?.brandList?.any { it.isSelected } ?: false

    private fun isAnyCategorySelected(): Boolean = categoriesList.any { it.isSelected }

    /**
     * Resets every filter counted by getFilterCount and leaves isGridLayout unchanged.
     */
    fun clear() {
        clearCategories()
        clearBrands()
        clearPrices()
        shippingType = FilterShippingType.ALL
        shippingFromType = FilterShippingFromType.ALL
    }

    /**
     * Returns an empty string when baseUrl cannot be parsed or any step throws.
     */
    fun createUrlFromFilter(baseUrl: String, pageModel: PageModel): String {
        return try {
            val builder = baseUrl.toHttpUrlOrNull()?.newBuilder()

            // Parameters are appended in a fixed order, and the shippingType key is sent with the
            // value true for every shipping type, including ALL.
            builder?.let {
                it.addQueryParameter("pageNum", pageModel.pageNum.toString())
                it.addQueryParameter("pageSize", pageModel.pageSize.toString())

                // Shipping Filter
                it.addQueryParameter(shippingType.paramKey, "true")
                if (pageModel.keyword.isNotEmpty()) {
                    it.addQueryParameter("kwd", pageModel.keyword)
                }

                if (pageModel.sortMethod.code.isNotEmpty()) {
                    it.addQueryParameter(
                        "sortCd",
                        pageModel.sortMethod.code
                    )
                }
                // ALL sends no provinceCd; any other type sends its paramValue.
                if (shippingFromType != FilterShippingFromType.ALL)
                    it.addQueryParameter("provinceCd", shippingFromType.paramValue)

                appendPrice(pageModel, it)
                appendBrands(it)
                appendCategories(it)
                it.build().toString()
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Counts filter groups, not selections: three selected brands count once, and a price bound on
     * either side counts once, so the result is between 0 and 5.
     */
    fun getFilterCount(): Int {
        var filterCount = 0

        if (isAnyCategorySelected()) {
            filterCount++
        }

        if (isAnyBrandSelected()) {
            filterCount++
        }

        if (minPrice != -1 || maxPrice != -1) {
            filterCount++
        }

        if (shippingType != FilterShippingType.ALL) {
            filterCount++
        }

        if (shippingFromType != FilterShippingFromType.ALL) {
            filterCount++
        }

        return filterCount
    }

    /**
     * The field order must match the Parcel constructor. shippingFromType is written by enum name
     * and read back with valueOf, so renaming a constant breaks reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minPrice)
        parcel.writeInt(maxPrice)
        parcel.writeString(shippingFromType.name)
        shippingType.writeToParcel(parcel, flags)
        parcel.writeInt(if (isGridLayout) 1 else 0)

        if (searchFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchFilter?.writeToParcel(parcel, flags)
        }

        parcel.writeInt(categoriesList.size)
        categoriesList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel {
            return FilterModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
