/*
 * Passes the view model's results to the fragment. onChanged hands each value to
 * ObserverDispatch.dispatchNonNull, and onValueChanged forwards it to the fragment's handleResult.
 */
package ui.changepassword;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class ChangePasswordResultObserver implements NonNullObserver {

    public final ChangePasswordFragment fragment;

    public ChangePasswordResultObserver(ChangePasswordFragment changePasswordFragment) {
        super();
        this.fragment = changePasswordFragment;
    }

    @Override
    public void onChanged(Object newValue) {
        ObserverDispatch.dispatchNonNull(this, newValue);
    }

    @Override
    public final void onValueChanged(Object resource) {
        // Casts to ResourceWrapper; any other type throws ClassCastException.
        ChangePasswordFragment.dispatchResource(fragment, (ResourceWrapper) resource);
    }

}
