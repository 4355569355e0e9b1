/*
 * Links an observed stream to the tickets-history fragment's state-list handling. onChanged passes
 * each value, with this observer, to ObserverDispatch.dispatchNonNull, and onValueChanged forwards
 * it with the stored fragment.
 */
package com.obbeza.presto.deals.ui.calvovia.history;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class CalvoViaTicketsHistoryStateListObserver implements NonNullObserver {

    public final CalvoViaTicketsHistoryFragment fragment;

    public CalvoViaTicketsHistoryStateListObserver(CalvoViaTicketsHistoryFragment calvoViaTicketsHistoryFragment) {
        this.fragment = calvoViaTicketsHistoryFragment;
    }

    @Override
    public void onChanged(Object value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(Object value) {
        // A value that is not a ResourceWrapper throws ClassCastException at this cast, before
        // observeStateList runs.
        CalvoViaTicketsHistoryFragment.observeStateList(this.fragment, (ResourceWrapper) value);
    }
}
