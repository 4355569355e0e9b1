package com.obbeza.presto.deals.ui.wallet.main.details.credits;

/**
 * Component contract that HiltCreditsDetailsFragment.inject casts to, to fill a
 * CreditsDetailsFragment's dependencies.
 */
public interface CreditsDetailsFragmentComponent {
    void injectCreditsDetailsFragment(CreditsDetailsFragment creditsDetailsFragment);
}
