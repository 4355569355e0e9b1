/*
 * Declares the single injection method that the base fragment casts its component to.
 */
package com.obbeza.presto.deals.ui.wallet.link.loyalty;

public interface LoyaltyAccountLinkageDialogFragmentInjector {
    void injectLoyaltyAccountLinkageDialogFragment(LoyaltyAccountLinkageDialogFragment instance);
}
