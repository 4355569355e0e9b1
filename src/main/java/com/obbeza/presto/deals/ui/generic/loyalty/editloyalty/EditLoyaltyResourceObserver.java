/*
 * Adapts a non-null observer to the edit-loyalty fragment. onChanged passes each value to
 * ObserverDispatch.dispatchNonNull. onValueChanged casts the value to ResourceWrapper and forwards
 * it to the fragment's static onDirectInputChanged.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.editloyalty;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class EditLoyaltyResourceObserver
    implements NonNullObserver {
  public final EditLoyaltyPaymentMethodsBottomSheetFragment $fragment;

  public EditLoyaltyResourceObserver(EditLoyaltyPaymentMethodsBottomSheetFragment fragment) {
    this.$fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public final void onValueChanged(Object resource) {
    // A value that is not a ResourceWrapper throws ClassCastException here.
    EditLoyaltyPaymentMethodsBottomSheetFragment.onDirectInputChanged(this.$fragment, (ResourceWrapper) resource);
  }
}
