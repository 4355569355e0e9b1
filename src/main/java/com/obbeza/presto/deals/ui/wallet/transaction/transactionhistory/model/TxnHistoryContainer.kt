/*
 * Holds a list of transaction history items along with a total count that defaults to 0.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TxnHistoryContainer(
    val total: Int = 0,
    val txnHistoryList: List<TxnHistoryItem>,
)
