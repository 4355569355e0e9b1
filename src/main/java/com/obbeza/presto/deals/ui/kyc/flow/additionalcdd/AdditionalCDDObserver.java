/*
 * Relays resource updates to AdditionalCDDActivity.handleResource. onChanged passes each value to
 * ObserverDispatch.dispatchNonNull, and onValueChanged forwards the value along with the stored
 * activity.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class AdditionalCDDObserver implements NonNullObserver<ResourceWrapper<Object>> {
  /**
   * Held strongly for as long as the observer stays registered.
   */
  public final AdditionalCDDActivity activity;

  public AdditionalCDDObserver(AdditionalCDDActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(ResourceWrapper<Object> onChanged) {
    ObserverDispatch.dispatchNonNull(this, onChanged);
  }

  @Override
  public final void onValueChanged(ResourceWrapper<Object> data) {
    AdditionalCDDActivity.handleResource(activity, data);
  }
}
