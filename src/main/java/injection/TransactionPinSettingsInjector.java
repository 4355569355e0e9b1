/*
 * Declares one method that takes the TransactionPinSettingsActivity an implementing component
 * injects.
 */
package injection;

import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsActivity;

public interface TransactionPinSettingsInjector {

  void injectTransactionPinSettingsActivity(TransactionPinSettingsActivity activity);
}
