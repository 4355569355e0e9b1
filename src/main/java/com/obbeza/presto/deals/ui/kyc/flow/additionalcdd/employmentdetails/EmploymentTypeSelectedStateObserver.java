/*
 * Turns each observed value into a call to EmploymentDetailsFragment.onEmploymentTypeSelectedState
 * for the fragment captured at construction.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class EmploymentTypeSelectedStateObserver implements NonNullObserver {
  public final EmploymentDetailsFragment fragment;

  public EmploymentTypeSelectedStateObserver(EmploymentDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    // Hands this observer and the untyped value to ObserverDispatch.dispatchNonNull rather than
    // acting on it directly.
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public final void onValueChanged(Object value) {
    // The cast to ResourceWrapper throws a ClassCastException for any other value type.
    EmploymentDetailsFragment.onEmploymentTypeSelectedState(fragment, (ResourceWrapper) value);
  }
}
