/*
 * Contract that Hilt_CreditsTopUpActivity casts its component to, to fill a CreditsTopUpActivity.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup;

public interface CreditsTopUpActivityInjector {
  void injectCreditsTopUpActivity(CreditsTopUpActivity activity);
}
