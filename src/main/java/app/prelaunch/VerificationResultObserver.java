/*
 * Relays VerificationResult values to a PreLaunchFragment. onChanged passes each value through
 * ObserverDispatch.dispatchNonNull, and onValueChanged calls
 * PreLaunchFragment.onVerificationResult, which chooses the follow-up screen.
 */
package app.prelaunch;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class VerificationResultObserver implements NonNullObserver<VerificationResult> {

    public final PreLaunchFragment fragment;

    public VerificationResultObserver(PreLaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(VerificationResult value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override
    public final void onValueChanged(VerificationResult value) {
        PreLaunchFragment.onVerificationResult(this.fragment, value);
    }

}
