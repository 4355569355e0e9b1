/*
 * Forwards observed values to ProductListingFragment.handleResource. onChanged routes through
 * ObserverDispatch.dispatchNonNull, and onValueChanged casts the value to ResourceWrapper, so a
 * value of another type throws ClassCastException.
 */
package com.obbeza.presto.deals.search.revamp.searchresults.fragments;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class ProductListingObserver implements NonNullObserver {
  public final ProductListingFragment fragment;

  public ProductListingObserver(ProductListingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onValueChanged(Object value) {
    ProductListingFragment.handleResource(fragment, (ResourceWrapper) value);
  }

  @Override
  public void onChanged(Object value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }
}
