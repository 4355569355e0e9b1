/*
 * Declares the one injection entry point that HiltBaseLoyaltyPinFragment.inject calls.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin;

public interface LoyaltyPinComponent {
    void injectInputLoyaltyPinDialogFragment(InputLoyaltyPinDialogFragment fragment);
}
