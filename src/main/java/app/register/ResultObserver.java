/*
 * Observer for the save-result stream. onChanged passes each value to
 * ObserverDispatch.dispatchNonNull. onValueChanged casts it to ResourceWrapper and forwards it
 * with the held fragment to RegisterCreateAccountFragment.handleResultEvent.
 */
package app.register;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class ResultObserver implements NonNullObserver {

    public final RegisterCreateAccountFragment fragment;

    public ResultObserver(RegisterCreateAccountFragment registerCreateAccountFragment) {
        this.fragment = registerCreateAccountFragment;
    }

    @Override
    public final void onValueChanged(Object obj) {
        RegisterCreateAccountFragment.handleResultEvent(this.fragment, (ResourceWrapper) obj);
    }

    @Override
    public void onChanged(Object obj) {
        ObserverDispatch.dispatchNonNull(this, obj);
    }

}
