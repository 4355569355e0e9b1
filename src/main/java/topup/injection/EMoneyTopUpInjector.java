/*
 * One-method interface whose implementers are handed an EMoneyTopUpActivity and return nothing.
 */
package topup.injection;

import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity;

public interface EMoneyTopUpInjector {

  void injectEMoneyTopUpActivity(EMoneyTopUpActivity eMoneyTopUpActivity);
}
