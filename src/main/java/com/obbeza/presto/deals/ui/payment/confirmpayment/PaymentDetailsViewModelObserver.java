/*
 * Routes observed values to PaymentDetailsViewModel.onLoyaltyListChanged. onChanged hands each
 * value and this observer to ObserverDispatch.dispatchNonNull, and onValueChanged passes the value
 * on with the view model held here.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

// Forwards resource updates to the view model
public final class PaymentDetailsViewModelObserver implements NonNullObserver {
   public final PaymentDetailsViewModel viewModel;

   public PaymentDetailsViewModelObserver(PaymentDetailsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onChanged(Object value) {
      ObserverDispatch.dispatchNonNull(this, value);
   }

   @Override
   public final void onValueChanged(Object value) {
      // The cast expects a ResourceWrapper; a value of any other type throws ClassCastException.
      PaymentDetailsViewModel.onLoyaltyListChanged(this.viewModel, (ResourceWrapper)value);
   }
}
