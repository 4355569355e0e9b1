/*
 * Contract that Hilt_PrestoPayDetailsFragment casts its component to, to fill the fragment.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.prestopay;

public interface PrestoPayDetailsFragmentInjector {
  void injectPrestoPayDetailsFragment(PrestoPayDetailsFragment fragment);
}
