/*
 * Contract that Hilt_CreditsTopUpFragment casts its component to, to fill a CreditsTopUpFragment.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup;

public interface CreditsTopUpFragmentInjector {
  void injectCreditsTopUpFragment(CreditsTopUpFragment fragment);
}
