/*
 * Passes each observed ResourceWrapper to LoyaltyDetailsWidget.observeDetailsState. Five values
 * fixed at construction go with it: the widget, the fragment, the data binding, the payment method
 * type and a weak reference.
 */
package app.wallet.loyalty;

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment;

import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType;

import app.binding.LoyaltyDetailsFragmentBinding;
import common.android.arch.ObserverDispatch;
import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

import java.lang.ref.WeakReference;

public final class PaymentMethodObserver implements NonNullObserver {
  public final LoyaltyDetailsWidget presenter;

  public final LoyaltyDetailsFragment fragment;

  public final LoyaltyDetailsFragmentBinding viewModel;

  /**
   * The PaymentMethodType chosen when the observer was created; it stays the same for every later
   * change.
   */
  public final PaymentMethodType paymentMethodType;

  /**
   * Raw WeakReference that this class never reads; it is handed unchanged to observeDetailsState.
   */
  public final WeakReference fragmentReference;

  public PaymentMethodObserver(LoyaltyDetailsWidget presenter, LoyaltyDetailsFragment fragment,
      LoyaltyDetailsFragmentBinding viewModel, PaymentMethodType paymentMethodType,
      WeakReference fragmentReference) {
    this.presenter = presenter;
    this.fragment = fragment;
    this.viewModel = viewModel;
    this.paymentMethodType = paymentMethodType;
    this.fragmentReference = fragmentReference;
  }

  @Override
  public void onChanged(Object t) {
    ObserverDispatch.dispatchNonNull(this, t);
  }

  @Override
  public final void onValueChanged(Object p0) {
    // A value that is not a ResourceWrapper throws ClassCastException at this cast, before
    // observeDetailsState runs.
    LoyaltyDetailsWidget.observeDetailsState(presenter, fragment, viewModel, paymentMethodType, fragmentReference, (ResourceWrapper) p0);
  }
}
