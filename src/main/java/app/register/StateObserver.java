/*
 * Observer for the finalize-status stream. onChanged passes each value to
 * ObserverDispatch.dispatchNonNull. onValueChanged casts it to ResourceResult and forwards it with
 * the held fragment to RegisterCreateAccountFragment.handleStateEvent.
 */
package app.register;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceResult;

public final class StateObserver implements NonNullObserver {
    @Override
    public void onChanged(Object obj) {
        ObserverDispatch.dispatchNonNull(this, obj);
    }

    public final RegisterCreateAccountFragment fragment;

    public StateObserver(RegisterCreateAccountFragment registerCreateAccountFragment) {
        this.fragment = registerCreateAccountFragment;
    }

    @Override
    public final void onValueChanged(Object obj) {
        RegisterCreateAccountFragment.handleStateEvent(fragment, (ResourceResult) obj);
    }

}
