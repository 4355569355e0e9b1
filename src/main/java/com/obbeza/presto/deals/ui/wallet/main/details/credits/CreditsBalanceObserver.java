/*
 * Relays each observed change into the held CreditsDetailsFragment's forwardBalanceState instance
 * method.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class CreditsBalanceObserver implements NonNullObserver {
    public final CreditsDetailsFragment fragment;

    public CreditsBalanceObserver(CreditsDetailsFragment creditsDetailsFragment) {
        this.fragment = creditsDetailsFragment;
    }

    @Override
    public void onChanged(Object value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(Object value) {
        // The cast to ResourceWrapper throws ClassCastException for a value of any other type,
        // before the fragment sees it.
        this.fragment.forwardBalanceState((ResourceWrapper) value);
    }
}
