/*
 * UI model for one transaction history entry: nullable display fields plus optional source objects
 * that default to null.
 */
package wallet.txnhistory

import com.obbeza.presto.deals.bean.MiniAppInfo
import com.obbeza.presto.deals.bean.TransactionRequest
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.model.TxnHistoryItem

data class UiTxnHistoryItem(
    val transactionType: String?,
    val extRecordType: String?,
    val extRecordStatus: String?,
    val title: String?,
    val transferDate: String?,
    val transferAmount: Int?,

    val transactionHistoryBean: TxnHistoryItem? = null,
    val transactionRequestBean: TransactionRequest? = null,
    val miniAppInfoItem: MiniAppInfo? = null,
) {
    companion object {
        @JvmStatic
        val DEFAULT = UiTxnHistoryItem("", "", "", "", "", 0)
    }
}
