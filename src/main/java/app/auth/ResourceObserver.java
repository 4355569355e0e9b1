/*
 * Forwards each non-null observed value to AppUpdateChecker.onResourceChanged together with the
 * checker instance it was built with.
 */
package app.auth;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class ResourceObserver implements NonNullObserver {

    public final AppUpdateChecker target;

    public ResourceObserver(AppUpdateChecker appUpdateChecker) {
        this.target = appUpdateChecker;
    }

    @Override
    public void onChanged(Object it) {
        ObserverDispatch.dispatchNonNull(this, it);
    }

    @Override
    public final void onValueChanged(Object obj) {
        // Any value that is not a ResourceWrapper throws ClassCastException here.
        AppUpdateChecker.onResourceChanged(target, (ResourceWrapper) obj);
    }
}
