/*
 * Routes observed values to PaymentDetailsFragment.handleD0Resource. onChanged hands each value
 * and this observer to ObserverDispatch.dispatchNonNull, and onValueChanged passes the value on
 * with the fragment held here.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

// Forwards resource updates to the fragment
public final class PaymentDetailsObserverD0 implements NonNullObserver {
   public final PaymentDetailsFragment fragment;

   public PaymentDetailsObserverD0(PaymentDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      ObserverDispatch.dispatchNonNull(this, value);
   }

   @Override
   public final void onValueChanged(Object value) {
      // The cast expects a ResourceWrapper; a value of any other type throws ClassCastException.
      PaymentDetailsFragment.handleD0Resource(this.fragment, (ResourceWrapper)value);
   }
}
