/*
 * Adapts selected-voucher updates to ManualRedemptionConstruct. onChanged passes the value and
 * this observer to ObserverDispatch.dispatchNonNull, and onValueChanged casts the value to a raw
 * HashMap and forwards it to bindDataInputFor. A value that is not a HashMap fails that cast with
 * ClassCastException.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.manualredemption.view;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

import java.util.HashMap;

public final class ManualRedemptionObserver implements NonNullObserver {
    /**
     * A strong reference to the construct, kept for as long as the LiveData keeps this observer.
     */
    public final ManualRedemptionConstruct construct;

    public ManualRedemptionObserver(
            ManualRedemptionConstruct construct) {
        this.construct = construct;
    }

    @Override public void onChanged(Object value) {
        ObserverDispatch.dispatchNonNull(this, value);
    }

    @Override public final void onValueChanged(Object value) {
        ManualRedemptionConstruct.bindDataInputFor(construct, (HashMap) value);
    }
}
