/*
 * Observer that passes resource emissions to the payment-methods fragment's static banking-list
 * handler, along with the fragment it was built with.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class PaymentMethodsStatusObserver implements NonNullObserver {

    public final SelectPaymentMethodsFragment fragment;

    public PaymentMethodsStatusObserver(SelectPaymentMethodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object result) {
        // onChanged goes through ObserverDispatch instead of handling the value itself.
        ObserverDispatch.dispatchNonNull(this, result);
    }

    @Override
    public final void onValueChanged(Object result) {
        // The emission is cast to ResourceWrapper, so any other value type throws
        // ClassCastException here.
        SelectPaymentMethodsFragment.dispatchBankingListResult(fragment, (ResourceWrapper) result);
    }
}
