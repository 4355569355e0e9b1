/*
 * Relays search-info state updates to a SearchRevampFragment. onChanged passes each value to
 * ObserverDispatch.dispatchNonNull with this observer as target, and onValueChanged casts it and
 * calls the fragment's static onGetSearchInfoStateChanged.
 */
package com.obbeza.presto.deals.search.revamp.fragment;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class SearchStateObserver implements NonNullObserver {
  public final SearchRevampFragment fragment;

  public SearchStateObserver(SearchRevampFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public final void onValueChanged(Object value) {
    // A value that is not a ResourceWrapper throws ClassCastException at this cast.
    SearchRevampFragment.onGetSearchInfoStateChanged(fragment, (ResourceWrapper)value);
  }
}
