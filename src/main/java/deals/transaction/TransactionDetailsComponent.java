/*
 * Declares one method that injects dependencies into a TransactionDetailsActivity.
 */
package deals.transaction;

import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity;

public interface TransactionDetailsComponent {

    void injectTransactionDetailsActivity(TransactionDetailsActivity activity);
}
