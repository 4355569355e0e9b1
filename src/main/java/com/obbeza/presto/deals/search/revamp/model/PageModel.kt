/*
 * Holds one search's paging state and builds its request URLs, and Parcelable lets that state be
 * passed between Android components. canLoadMore both checks and advances pageNum, so it should
 * run once per next-page request. createUrl passes the whole model to the filter for the search
 * URL, while createUrlForCategories builds the category-filter URL itself.
 */
package com.obbeza.presto.deals.search.revamp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Parcelize
data class PageModel(
    var keyword: String = "",
    var merchant: SearchMerchant = SearchMerchant(),
    var sortMethod: SortMethod = SortMethod(),
    var filterModel: FilterModel = FilterModel(),
    var pageNum: Int = 1,
    val pageSize: Int = 10,
    var totalProductsFound: Int = 0,
    var products: MutableList<Product> = mutableListOf(),
    var minPrice: Int = -1,
    var maxPrice: Int = -1,
    val tabPosition: Int = 0
) : Parcelable {

    // Advances to the next page when more products remain to be loaded.
    fun canLoadMore(): Boolean {
        return if (products.size < totalProductsFound) {
            // Calling this twice without loading skips a page; e.g. 10 loaded of 25 found moves
            // pageNum from 1 to 2.
            pageNum++
            true
        } else {
            false
        }
    }

    fun createUrl(): String {
        return filterModel.createUrlFromFilter(merchant.endpoints.searchProduct, this)
    }

    fun createUrlForCategories(
        indexedIndentation: UIFilterCategoryRow.IndexedIndentation,
        selectedParent: UIFilterCategoryRow?
    ): String {
        try {
            val urlBuilder = merchant.endpoints.searchProductFilter.toHttpUrlOrNull()?.newBuilder()
            urlBuilder?.apply {
                addQueryParameter("kwd", keyword)
                if (selectedParent != null) {
                    // Medium adds lCtgrNo, Small adds mCtgrNo, and other indentations send only
                    // kwd.
                    when (indexedIndentation) {
                        is UIFilterCategoryRow.IndexedIndentation.Medium -> addQueryParameter("lCtgrNo", selectedParent.response.categoryNo)
                        is UIFilterCategoryRow.IndexedIndentation.Small -> addQueryParameter("mCtgrNo", selectedParent.response.categoryNo)
                        else -> {}
                    }
                }
            }
            // An unparseable endpoint gives a null builder, so the result is an empty string, as
            // on an exception.
            return urlBuilder?.build()?.toString() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }
}
