/*
 * Relays each observed change into CardsDetailsFragment's static forwardCardsState, using the
 * fragment passed at construction.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class CardsStateObserver implements NonNullObserver {
    public final CardsDetailsFragment fragment;

    public CardsStateObserver(CardsDetailsFragment cardsDetailsFragment) {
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
        CardsDetailsFragment.forwardCardsState(this.fragment, (ResourceWrapper) value);
    }
}
