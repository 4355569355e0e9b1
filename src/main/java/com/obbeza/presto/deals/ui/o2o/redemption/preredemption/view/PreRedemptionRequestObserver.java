/*
 * Observer on requestLive that forwards each non-null request to PreRedemptionConstruct together
 * with the two adapters created in init, so the lists can be refilled without the construct
 * holding them. onChanged hands the value to ObserverDispatch.dispatchNonNull, and onValueChanged
 * is the method that reaches dispatchRequestUpdate.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view;

import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UIRedemptionRequest;
import com.obbeza.presto.deals.ui.o2o.redemption.common.view.SectionDetailAdapter;
import com.obbeza.presto.deals.ui.o2o.redemption.common.view.SimpleVoucherAdapter;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class PreRedemptionRequestObserver implements NonNullObserver<UIRedemptionRequest> {
  public final PreRedemptionConstruct construct;

  public final SimpleVoucherAdapter voucherAdapter;

  public final SectionDetailAdapter sectionAdapter;

  public PreRedemptionRequestObserver(PreRedemptionConstruct construct,
      SimpleVoucherAdapter voucherAdapter, SectionDetailAdapter sectionAdapter) {
    this.construct = construct;
    this.voucherAdapter = voucherAdapter;
    this.sectionAdapter = sectionAdapter;
  }

  @Override
  public void onChanged(UIRedemptionRequest newItem) {
    ObserverDispatch.dispatchNonNull(this, newItem);
  }

  @Override
  public final void onValueChanged(UIRedemptionRequest newItem) {
    PreRedemptionConstruct.dispatchRequestUpdate(construct, voucherAdapter, sectionAdapter,
        newItem);
  }
}
