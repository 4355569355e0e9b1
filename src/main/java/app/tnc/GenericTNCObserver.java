/*
 * Observes resource status updates and passes each one, with the activity this observer was built
 * with, to a static handler on the generic terms activity. onChanged hands the value to a shared
 * non-null dispatch helper, and onValueChanged does the forwarding.
 */
package app.tnc;

import com.obbeza.presto.deals.ui.generic.tnc.GenericTNCActivity;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceStatus;

public final class GenericTNCObserver implements NonNullObserver<ResourceStatus> {

    public final GenericTNCActivity activity;

    public GenericTNCObserver(GenericTNCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ResourceStatus resource) {
        ObserverDispatch.dispatchNonNull(this, resource);
    }

    @Override
    public final void onValueChanged(ResourceStatus resource) {
        GenericTNCActivity.onResourceChanged(activity, resource);
    }
}
