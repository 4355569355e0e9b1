/*
 * Holds a list of transaction history items and gives the transactionDate of its last item, or 0L
 * when the list is empty.
 */
package transactionhistory.ui

import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.UITransactionHistoryItem

data class TransactionHistoryList (
    val list: List<UITransactionHistoryItem>,
) {
    val lastTransactionDate: Long = list.lastOrNull()?.transactionDate ?: 0L

    override fun toString(): String = "UITransactionHistoryList(list=$list)"
}
