/*
 * Callback for a tapped transaction history item, given with its position.
 */
package app.transaction.listener;

import wallet.txnhistory.UiTxnHistoryItem;

public interface TxnClickListener {
    void onTxnClick(UiTxnHistoryItem item, int position);
}
