/*
 * Declares the one call that injects a ChangeMobileNumberFragment's members.
 */
package app.inject.changemobile;

import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberFragment;

public interface ChangeMobileNumberFragmentInjector {
  void injectChangeMobileNumberFragment(ChangeMobileNumberFragment fragment);
}
