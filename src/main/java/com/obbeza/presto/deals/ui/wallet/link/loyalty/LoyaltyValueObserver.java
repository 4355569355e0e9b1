/*
 * Forwards non-null LiveData values to the fragment: onChanged passes through ObserverDispatch,
 * and onValueChanged casts the value to Integer for updateLoyaltyValue.
 */
package com.obbeza.presto.deals.ui.wallet.link.loyalty;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class LoyaltyValueObserver implements NonNullObserver {
  public final LoyaltyAccountLinkageDialogFragment fragment;

  public LoyaltyValueObserver(LoyaltyAccountLinkageDialogFragment fragment) {
      this.fragment = fragment;
  }

  @Override
  public void onChanged(Object t) {
      ObserverDispatch.dispatchNonNull(this, t);
  }

  @Override
  public final void onValueChanged(Object value) {
      // A value that is not an Integer throws ClassCastException here.
      LoyaltyAccountLinkageDialogFragment.updateLoyaltyValue(fragment, (Integer) value);
  }
}
