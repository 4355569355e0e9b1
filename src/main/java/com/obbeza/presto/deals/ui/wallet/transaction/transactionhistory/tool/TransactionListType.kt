/*
 * Lists the two kinds of transaction list, each with its API path and its paging and show-more
 * flags.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

enum class TransactionListType(
    val apiUrl: String,
    val isPagination: Boolean,
    val showMore: Boolean,
    var listingType: String
) {
    WALLET_LIST(
        apiUrl = "/c/transaction/history/combined",
        true,
        true,
        ""
    ),
    PAYMENT_METHOD_DETAIL_LIST(
        apiUrl = "/c/transaction/history",
        true,
        false,
        ""
    )
}
