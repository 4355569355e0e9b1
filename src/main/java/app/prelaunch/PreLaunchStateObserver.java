/*
 * Relays PreLaunchState values to a PreLaunchFragment. onChanged hands each value to
 * ObserverDispatch.dispatchNonNull, and onValueChanged forwards it to
 * PreLaunchFragment.onPreLaunchState.
 */
package app.prelaunch;

import com.obbeza.presto.deals.ui.generic.prelaunch.PreLaunchState;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class PreLaunchStateObserver implements NonNullObserver<PreLaunchState> {

    /**
     * Held for the observer's lifetime; PreLaunchFragment binds the observer to its view lifecycle
     * owner.
     */
    public final PreLaunchFragment fragment;

    public PreLaunchStateObserver(PreLaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(PreLaunchState value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(PreLaunchState value) {
        PreLaunchFragment.onPreLaunchState(this.fragment, value);
    }

}
