/*
 * Declares one void callback that takes a TransferMoneyActivity; implementers define its effect.
 */
package activityinjectors;

import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;

public interface TransferMoneyActivityInjector {

  void injectTransferMoneyActivity(TransferMoneyActivity transferMoneyActivity);
}
