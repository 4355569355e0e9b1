/*
 * Relays autocomplete state updates to a SearchRevampFragment. onChanged routes each value through
 * ObserverDispatch.dispatchNonNull, and onValueChanged casts it and calls the static
 * onAutocompleteStateChanged.
 */
package com.obbeza.presto.deals.search.revamp.fragment;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class SearchValueObserver implements NonNullObserver {
  public final SearchRevampFragment fragment;

  public SearchValueObserver(SearchRevampFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public final void onValueChanged(Object value) {
    // A value of any type other than ResourceWrapper throws ClassCastException at this cast.
    SearchRevampFragment.onAutocompleteStateChanged(fragment, (ResourceWrapper)value);
  }
}
