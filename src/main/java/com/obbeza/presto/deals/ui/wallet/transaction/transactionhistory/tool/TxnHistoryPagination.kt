/*
 * Tracks offset-based paging for the transaction history and is changed in place as pages load.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TxnHistoryPagination(
    var startIndex: Int,
    var maxItemsPerPage: Int,
    var totalItems: Int,
    var lastTransactionDate: Long = 0,
    val isReductive: Boolean = false
                      ) {
    fun isFirstPage(): Boolean {
        return startIndex == 0
    }

    fun isEmptyList(): Boolean {
        return totalItems == 0
    }

    fun canLoadMore(): Boolean {
        // A reductive pager keeps loading while any items exist; otherwise, with start 20, page
        // size 10 and total 30, the test is 30 < 30, so no more pages load.
        return (isReductive && totalItems != 0) || (startIndex + maxItemsPerPage < totalItems)
    }

    fun moveNextPage(lastTransactionDate: Long) {
        startIndex += maxItemsPerPage
        this.lastTransactionDate = lastTransactionDate
    }
}
