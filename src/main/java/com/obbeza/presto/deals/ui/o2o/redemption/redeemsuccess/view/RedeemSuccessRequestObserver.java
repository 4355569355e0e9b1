/*
 * Observer on requestLive for the success screen. Each non-null request passes through
 * ObserverDispatch.dispatchNonNull and onValueChanged to RedeemSuccessConstruct.bindUpdates, which
 * refills both lists and the title.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.redeemsuccess.view;

import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UIRedemptionRequest;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class RedeemSuccessRequestObserver implements NonNullObserver<UIRedemptionRequest> {
  public final RedeemSuccessConstruct construct;

  public RedeemSuccessRequestObserver(RedeemSuccessConstruct construct) {
    this.construct = construct;
  }

  @Override
  public void onChanged(UIRedemptionRequest newItem) {
    ObserverDispatch.dispatchNonNull(this, newItem);
  }

  @Override
  public final void onValueChanged(UIRedemptionRequest newItem) {
     construct.bindUpdates(newItem);
  }
}
