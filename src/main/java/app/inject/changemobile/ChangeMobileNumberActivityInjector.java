/*
 * Declares the one call that injects a ChangeMobileNumberActivity's members.
 */
package app.inject.changemobile;

import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberActivity;

public interface ChangeMobileNumberActivityInjector {
  void injectChangeMobileNumberActivity(ChangeMobileNumberActivity activity);
}
