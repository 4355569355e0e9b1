/*
 * Category observer for an EndlessProductsFragment. onChanged passes each value to
 * ObserverDispatch.dispatchNonNull. onValueChanged forwards the resource to
 * EndlessProductsFragment.observeCategories, which ends in the fragment's private
 * onCategoriesLoaded.
 */
package app.deals;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class ResourceObserver implements NonNullObserver<ResourceWrapper> {
    public final EndlessProductsFragment fragment;


    public ResourceObserver(EndlessProductsFragment endlessProductsFragment) {
        this.fragment = endlessProductsFragment;
    }

    @Override
    public void onChanged(ResourceWrapper resourceWrapper) {
        ObserverDispatch.dispatchNonNull(this, resourceWrapper);
    }

    @Override
    public final void onValueChanged(ResourceWrapper resourceWrapper) {
        EndlessProductsFragment.observeCategories(this.fragment, resourceWrapper);
    }


}
