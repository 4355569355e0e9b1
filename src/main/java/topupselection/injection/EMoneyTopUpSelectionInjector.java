/*
 * One-method interface; implementers receive an EMoneyTopUpSelectionActivity and give no value
 * back to the caller.
 */
package topupselection.injection;

import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity;

public interface EMoneyTopUpSelectionInjector {

  void injectEMoneyTopUpSelectionActivity(EMoneyTopUpSelectionActivity eMoneyTopUpSelectionActivity);
}
