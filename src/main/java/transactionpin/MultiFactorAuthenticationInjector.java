/*
 * Declares the one method a component uses to inject a MultiFactorAuthenticationActivity.
 */
package transactionpin;

import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;

public interface MultiFactorAuthenticationInjector {
  void injectMultiFactorAuthenticationActivity(MultiFactorAuthenticationActivity multiFactorAuthenticationActivity);
}
