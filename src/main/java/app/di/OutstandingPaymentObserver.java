/*
 * Bridges the view model's payment stream to the fragment. onChanged passes each value with this
 * observer to ObserverDispatch.dispatchNonNull, and onValueChanged casts it to OutstandingPayment
 * and calls GenericOutstandingFragment.onOutstandingChanged.
 */
package app.di;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class OutstandingPaymentObserver implements NonNullObserver {
    public final GenericOutstandingFragment fragment;

    public OutstandingPaymentObserver(GenericOutstandingFragment genericOutstandingFragment) {
        this.fragment = genericOutstandingFragment;
    }

    @Override
    public void onChanged(Object obj) {
        ObserverDispatch.dispatchNonNull(this, obj);
    }

    @Override // common.android.arch.NonNullObserver
    public final void onValueChanged(Object obj) {
        GenericOutstandingFragment.onOutstandingChanged(this.fragment, (OutstandingPayment) obj);
    }
}
