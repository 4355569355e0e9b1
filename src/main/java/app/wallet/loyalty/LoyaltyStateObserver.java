/*
 * Routes each observed ResourceWrapper to LoyaltyDetailsWidget.observeFavouriteState, along with
 * the widget and fragment stored at construction. Values enter through onChanged and
 * ObserverDispatch.dispatchNonNull.
 */
package app.wallet.loyalty;

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment;

import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class LoyaltyStateObserver implements NonNullObserver {
  public final LoyaltyDetailsWidget presenter;

  public final LoyaltyDetailsFragment fragment;

  public LoyaltyStateObserver(LoyaltyDetailsWidget presenter, LoyaltyDetailsFragment fragment) {
    this.presenter = presenter;
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object t) {
    ObserverDispatch.dispatchNonNull(this, t);
  }

  @Override
  public final void onValueChanged(Object p0) {
    // Only the two captured objects are forwarded here; the value must be a ResourceWrapper or the
    // cast throws.
    LoyaltyDetailsWidget.observeFavouriteState(presenter, fragment, (ResourceWrapper) p0);
  }
}
