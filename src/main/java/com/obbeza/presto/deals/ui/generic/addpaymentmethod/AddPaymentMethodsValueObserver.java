/*
 * Observes values and routes each through ObserverDispatch.dispatchNonNull. Values that reach
 * onValueChanged are handed to the fragment's static forwardState, together with the stored
 * fragment.
 */
package com.obbeza.presto.deals.ui.generic.addpaymentmethod;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

/**
 * Value observer for class that implements {@link NonNullObserver}
 */
public final class AddPaymentMethodsValueObserver implements NonNullObserver {

  public final AddPaymentMethodsBottomSheetFragment fragment;

  public AddPaymentMethodsValueObserver(AddPaymentMethodsBottomSheetFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object o) {
    ObserverDispatch.dispatchNonNull(this, o);
  }

  @Override
  public final void onValueChanged(Object value) {
    // The cast throws ClassCastException for any value that is not a ResourceWrapper.
    AddPaymentMethodsBottomSheetFragment.forwardState(
        fragment,
        (ResourceWrapper) value);
  }
}
