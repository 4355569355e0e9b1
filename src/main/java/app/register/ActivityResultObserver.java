/*
 * Adapts a non-null observer to a RegisterFragment: onChanged hands each value to
 * ObserverDispatch.dispatchNonNull.
 */
package app.register;

import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragment;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class ActivityResultObserver implements NonNullObserver {

    public ActivityResultObserver(RegisterFragment registerFragment) {
        this.owner = registerFragment;
    }

    @Override
    public void onChanged(Object obj) {
        ObserverDispatch.dispatchNonNull(this, obj);
    }

    @Override
    public final void onValueChanged(Object obj) {
        // Casts the value to ResourceWrapper and passes it, with the held owner, to
        // RegisterFragment's static result handler.
        RegisterFragment.handleResultEvent(this.owner, (ResourceWrapper) obj);
    }

    public final RegisterFragment owner;

}
