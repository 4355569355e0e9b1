/*
 * Holds one wallet transaction-history entry as a JSON-mappable value. It can be built from a
 * TxnHistoryItem, and it turns itself into the TxnDetailRequest used to look up that entry's
 * details.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool

import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.model.TxnHistoryItem
import com.squareup.moshi.JsonClass
import transactionhistory.ui.TxnDetailRequest

/**
 * Every property has a default, so a JSON object that lacks some keys still decodes, and the
 * absent fields keep these values.
 */
@JsonClass(generateAdapter = true)
data class Transaction(
    var amount: Int = 0,
    var otherInfoAvail: Boolean = false,
    var relatedRecordType: String = "",
    var ledgerRefNum: String = "",
    var relatedRecordRefNum: String = "",
    var txnType: String = "",
    var title: String = "",
    var transactionDate: Long = 0L,
    var extRecordType: String = "",
    var extRecordStatus: String = "",
    var extRecordRefNum: String = "",
    var listingType: String = ""
) {
    companion object {

        @JvmStatic
        fun fromLegacy(bean: TxnHistoryItem): Transaction {
            return Transaction(
                amount = bean.amount,
                otherInfoAvail = bean.otherInfoAvail,
                relatedRecordType = bean.relatedRecordType ?: "",
                ledgerRefNum = bean.ledgerRefNum ?: "",
                relatedRecordRefNum = bean.relatedRecordRefNum ?: "",
                txnType = bean.txnType ?: "",
                title = bean.title ?: "",
                transactionDate = bean.transactionDate,
                extRecordType = bean.extRecordType ?: "",
                extRecordStatus = bean.extRecordStatus ?: "",
                extRecordRefNum = bean.extRecordRefNum ?: "",
                listingType = bean.listingType ?: ""
            )
        }
    }

    /**
     * Sends the type and the otherInfoAvail flag as they are. Only the reference number depends on
     * the type: for example, "TRefund" sends ledgerRefNum, while any other value, including "",
     * sends relatedRecordRefNum.
     */
    fun createDetailRequest(): TxnDetailRequest {
        val lTxnType = txnType
        val lOtherAvail = otherInfoAvail
        // Refund entries are looked up by their ledger reference instead of the related record
        val lRefNum = when (lTxnType) {
            "HRefund",
            "TRefund" -> ledgerRefNum
            else -> relatedRecordRefNum
        }

        return TxnDetailRequest(
            isOtherInfoAvail = lOtherAvail,
            refNum = lRefNum,
            transactionType = lTxnType
        )
    }
}
