/*
 * Connects a non-null observer to the tickets-info fragment. onChanged hands each value, with this
 * observer, to ObserverDispatch.dispatchNonNull, and onValueChanged forwards the value to the
 * stored fragment.
 */
package com.obbeza.presto.deals.ui.calvovia.history.info;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

/**
 * Relays each ticket-state update to the info fragment's handleTicketState.
 */
public final class CalvoViaTicketsInfoTicketStateObserver implements NonNullObserver {

    public final CalvoViaTicketsInfoFragment fragment;

    public CalvoViaTicketsInfoTicketStateObserver(CalvoViaTicketsInfoFragment calvoViaTicketsInfoFragment) {
        this.fragment = calvoViaTicketsInfoFragment;
    }

    @Override
    public void onChanged(Object value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(Object value) {
        // Unlike the history observers, this calls an instance method on the fragment. A value
        // that is not a ResourceWrapper throws ClassCastException here.
        this.fragment.handleTicketState((ResourceWrapper) value);
    }
}
