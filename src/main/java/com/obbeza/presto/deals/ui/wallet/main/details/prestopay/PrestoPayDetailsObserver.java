/*
 * Relays non-null observed values to PrestoPayDetailsFragment.observeState for the held fragment.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.prestopay;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class PrestoPayDetailsObserver implements NonNullObserver {
  public final PrestoPayDetailsFragment fragment;

  public PrestoPayDetailsObserver(PrestoPayDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    // Routes the raw value through ObserverDispatch.dispatchNonNull together with this observer.
    ObserverDispatch.dispatchNonNull(PrestoPayDetailsObserver.this, value);
  }

  @Override
  public final void onValueChanged(Object value) {
    // Casts to ResourceWrapper; any other value type fails here with a ClassCastException.
    PrestoPayDetailsFragment.observeState(fragment, (ResourceWrapper) value);
  }
}
