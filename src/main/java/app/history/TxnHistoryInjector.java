/*
 * Injection entry point whose single method supplies a TxnHistoryFragment's dependencies.
 */
package app.history;

import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryFragment;

public interface TxnHistoryInjector{
  void injectTxnHistoryFragment(TxnHistoryFragment fragment);
}
