/*
 * Holds one transaction-history entry as mutable properties; the bean class sharing its simple
 * name is imported under an alias so its nested detail-item type can be used without a clash.
 */
package txnhistory

import com.obbeza.presto.deals.bean.TxnHistoryDetails as TxnHistoryBean

/**
 * Every string field is nullable yet starts as an empty string, and the detail list starts empty.
 */
data class TxnHistoryDetails(
    var totalAmount: String? = "",
    var paidAmount: String? = "",
    var userPhoto: String? = "",
    var userName: String? = "",
    var note: String? = "",
    var transactionType: String? = "",
    var date: String? = "",
    var referenceNum: String? = "",
    var status: String? = "",
    var relatedTransaction: String? = "",
    var relatedReferenceNum: String? = "",
    var bank: String? = "",
    var title: String? = "",
    var openedPerson: String? = "",
    var topUpPaymentType: String? = "",
    var friendRequestStatus: String? = "",
    var mobileNum: String? = "",
    var senderAccountRefNum: String? = "",
    var relatedLink: String? = "",
    var paymentMethod: String? = "",
    var metadataValue: String? = "",
    var transferRequestUrl: String? = "",
    var transferRequestMsg: String? = "",
    var detailsList: List<TxnHistoryBean.TxnSection.TxnDetailItem> = emptyList(),
)
