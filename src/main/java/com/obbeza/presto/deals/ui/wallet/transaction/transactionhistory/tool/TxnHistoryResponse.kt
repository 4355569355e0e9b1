/*
 * Holds a transaction total and an optional mutable transaction list, both defaulted when absent.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TxnHistoryResponse(
    var total: Int = 0,
    var txnHistoryList: MutableList<Transaction>? = null
)
