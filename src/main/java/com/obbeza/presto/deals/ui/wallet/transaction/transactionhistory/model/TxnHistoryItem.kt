/*
 * Describes one wallet transaction entry. Every field has a default value, so a JSON object may
 * leave out any of its keys.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TxnHistoryItem(
    val amount: Int = 0,
    val otherInfoAvail: Boolean = false,
    val relatedRecordType: String? = null,
    val ledgerRefNum: String? = null,
    val relatedRecordRefNum: String? = null,
    val txnType: String? = null,
    val title: String? = null,
    val transactionDate: Long = 0L,
    val extRecordType: String? = null,
    val extRecordStatus: String? = null,
    val listingType: String? = null,
    val extRecordRefNum: String? = null,
)
