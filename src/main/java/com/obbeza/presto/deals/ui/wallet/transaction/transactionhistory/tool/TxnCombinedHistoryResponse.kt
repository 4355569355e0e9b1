/*
 * Moshi model of the combined history response: a total and its transactions.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TxnCombinedHistoryResponse(
    var total: Int = 0,
    var vm: List<Transaction>? = null
)
