/*
 * Relays category-loading updates to a FilterCategoryRevampActivity. onChanged hands each value to
 * ObserverDispatch.dispatchNonNull with this observer as target, and onValueChanged casts the
 * value and calls the activity's getCategoriesStateUpdate.
 */
package com.obbeza.presto.deals.search.revamp.filter.category;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class CategoryStateObserver implements NonNullObserver {
  public final FilterCategoryRevampActivity activity;

  public CategoryStateObserver(FilterCategoryRevampActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public final void onValueChanged(Object value) {
    // A value that is not a ResourceWrapper throws ClassCastException here.
    activity.getCategoriesStateUpdate((ResourceWrapper)value);
  }
}
