/*
 * Observer that casts each value to ResourceWrapper and forwards it to
 * InputLoyaltyPinDialogFragment.onVerifyStateChanged.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class LoyaltyPinErrorObserver implements NonNullObserver {
    public final InputLoyaltyPinDialogFragment fragment;

    public LoyaltyPinErrorObserver(InputLoyaltyPinDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // Hands the value to ObserverDispatch.dispatchNonNull together with this observer, instead
        // of calling onValueChanged itself.
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(Object value) {
        InputLoyaltyPinDialogFragment.onVerifyStateChanged(fragment, (ResourceWrapper) value);
    }
}
