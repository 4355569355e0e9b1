/*
 * Observer on the redemption result's resource state. It forwards each status to
 * PreRedemptionConstruct's static dispatch, which is the only caller of the private result
 * handler; onChanged goes through ObserverDispatch.dispatchNonNull.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceStatus;

public final class PreRedemptionResultObserver implements NonNullObserver<ResourceStatus> {
  public final PreRedemptionConstruct construct;

  public PreRedemptionResultObserver(PreRedemptionConstruct construct) {
    this.construct = construct;
  }

  @Override
  public void onChanged(ResourceStatus newItem) {
    ObserverDispatch.dispatchNonNull(this, newItem);
  }

  @Override
  public final void onValueChanged(ResourceStatus newItem) {
    PreRedemptionConstruct.dispatchRedemptionResult(construct, newItem);
  }
}
