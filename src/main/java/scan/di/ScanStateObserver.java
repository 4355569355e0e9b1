/*
 * Passes resource updates to ScanFragment.forwardResource together with the held fragment.
 * onChanged hands each value to ObserverDispatch.dispatchNonNull with this observer.
 * onValueChanged casts the value to ResourceWrapper and forwards it.
 */
package scan.di;

import com.obbeza.presto.deals.ui.scanner.ScanFragment;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

/**
 * Forwards resource updates to the {@link ScanFragment}.
 */
public final class ScanStateObserver implements NonNullObserver {

    public final ScanFragment fragment;

    public ScanStateObserver(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object object) {
        ObserverDispatch.dispatchNonNull(this, object);
    }

    @Override
    public final void onValueChanged(Object object) {
        // A value that is not a ResourceWrapper throws ClassCastException.
        ScanFragment.forwardResource(fragment, (ResourceWrapper) object);
    }
}
