/*
 * Forwards each non-null product state change to EndlessProductsFragment.observeProducts for the
 * fragment given at construction.
 */
package app.deals;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class ProductsStateObserver implements NonNullObserver {
    public final EndlessProductsFragment fragment;

    public final void onValueChanged(Object value) {
        // The value is cast to ResourceWrapper, so a value of any other type throws
        // ClassCastException.
        EndlessProductsFragment.observeProducts(this.fragment, (ResourceWrapper) value);
    }

    public void onChanged(Object t) {
        ObserverDispatch.dispatchNonNull(this, t);
    }

    public ProductsStateObserver(EndlessProductsFragment fragment) {
        this.fragment = fragment;
    }
}
