/*
 * Bridges a NonNullObserver to LoyaltyDetailsWidget.observeUnlinkState. Each observed
 * ResourceWrapper is passed on together with the widget, fragment and SingleActivityListener
 * captured at construction.
 */
package app.wallet.loyalty;

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment;

import com.obbeza.presto.deals.baseview.SingleActivityListener;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class LoyaltyDetailsObserver implements NonNullObserver {
  public final LoyaltyDetailsWidget presenter;

  public final LoyaltyDetailsFragment fragment;

  public final SingleActivityListener baseView;

  public LoyaltyDetailsObserver(LoyaltyDetailsWidget presenter, LoyaltyDetailsFragment fragment,
      SingleActivityListener baseView) {
    this.presenter = presenter;
    this.fragment = fragment;
    this.baseView = baseView;
  }

  @Override
  public void onChanged(Object t) {
    // Every change goes through ObserverDispatch.dispatchNonNull with this observer, rather than
    // calling onValueChanged directly.
    ObserverDispatch.dispatchNonNull(this, t);
  }

  @Override
  public final void onValueChanged(Object p0) {
    // The value is cast to ResourceWrapper; any other type fails here with ClassCastException.
    LoyaltyDetailsWidget.observeUnlinkState(presenter, fragment, baseView, (ResourceWrapper) p0);
  }
}
