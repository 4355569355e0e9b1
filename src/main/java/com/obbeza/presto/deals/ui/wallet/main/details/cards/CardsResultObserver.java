/*
 * Relays each observed change into CardsDetailsFragment's static forwardCardsResult, using the
 * fragment this observer was built with.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class CardsResultObserver implements NonNullObserver {
    public final CardsDetailsFragment fragment;

    public CardsResultObserver(CardsDetailsFragment cardsDetailsFragment) {
        this.fragment = cardsDetailsFragment;
    }

    @Override
    public void onChanged(Object value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(Object value) {
        // Casts straight to ResourceWrapper, so a value of any other type throws
        // ClassCastException before it reaches the fragment.
        CardsDetailsFragment.forwardCardsResult(this.fragment, (ResourceWrapper) value);
    }
}
