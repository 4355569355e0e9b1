/*
 * Bridges the view model's load-state stream to the fragment. onChanged passes each value with
 * this observer to ObserverDispatch.dispatchNonNull, and onValueChanged casts it to ResourceState
 * and calls GenericOutstandingFragment.onLoadStateChanged.
 */
package app.di;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceState;

public final class ResourceStateObserver implements NonNullObserver {
    public final GenericOutstandingFragment fragment;

    public ResourceStateObserver(GenericOutstandingFragment genericOutstandingFragment) {
        this.fragment = genericOutstandingFragment;
    }

    @Override
    public void onChanged(Object obj) {
        ObserverDispatch.dispatchNonNull(this, obj);
    }

    @Override // common.android.arch.NonNullObserver
    public final void onValueChanged(Object obj) {
        GenericOutstandingFragment.onLoadStateChanged(this.fragment, (ResourceState) obj);
    }
}
