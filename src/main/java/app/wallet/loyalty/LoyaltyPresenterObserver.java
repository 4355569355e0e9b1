/*
 * Forwards each observed ResourceWrapper to the static
 * SubWalletDetailsFragment.updateSubWalletState. The call also passes the
 * SubWalletDetailsFragment, the LoyaltyDetailsFragment and the data binding fixed at construction.
 */
package app.wallet.loyalty;

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment;

import app.binding.LoyaltyDetailsFragmentBinding;
import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class LoyaltyPresenterObserver implements NonNullObserver {
  public final SubWalletDetailsFragment presenter;

  public final LoyaltyDetailsFragment fragment;

  /**
   * Holds a LoyaltyDetailsFragmentBinding, passed as the third argument of updateSubWalletState.
   */
  public final LoyaltyDetailsFragmentBinding viewModel;

  public LoyaltyPresenterObserver(SubWalletDetailsFragment presenter, LoyaltyDetailsFragment fragment,
      LoyaltyDetailsFragmentBinding viewModel) {
    this.presenter = presenter;
    this.fragment = fragment;
    this.viewModel = viewModel;
  }

  @Override
  public void onChanged(Object t) {
    ObserverDispatch.dispatchNonNull(this, t);
  }

  @Override
  public final void onValueChanged(Object p0) {
    // The cast fails with ClassCastException if a value that is not a ResourceWrapper arrives.
    SubWalletDetailsFragment.updateSubWalletState(presenter, fragment, viewModel, (ResourceWrapper) p0);
  }
}
