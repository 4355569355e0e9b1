/*
 * Declares one method, injectTxnHistoryActivity, which takes a TxnHistoryActivity and returns
 * nothing.
 */
package app.txnhistory.inject;

import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity;

public interface TxnHistoryActivityInjector {

    void injectTxnHistoryActivity(TxnHistoryActivity txnHistoryActivity);
}
