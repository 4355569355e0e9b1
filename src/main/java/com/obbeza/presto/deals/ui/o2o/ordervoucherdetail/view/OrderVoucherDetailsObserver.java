/*
 * OrderVoucherDetailsConstruct.init registers this on voucherDetailsLive with the view lifecycle
 * owner. onChanged passes itself and the new details to ObserverDispatch.dispatchNonNull, and
 * onValueChanged hands them to the construct's bindUpdates, which redraws the list, status,
 * buttons and sections.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view;

import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class OrderVoucherDetailsObserver implements NonNullObserver<UIOrderVoucherDetails> {
    public final OrderVoucherDetailsConstruct construct;

    public OrderVoucherDetailsObserver(OrderVoucherDetailsConstruct construct) {
        this.construct = construct;
    }

    public void onChanged(UIOrderVoucherDetails uIOrderVoucherDetails) {
        ObserverDispatch.dispatchNonNull(this, uIOrderVoucherDetails);
    }

    public final void onValueChanged(UIOrderVoucherDetails uIOrderVoucherDetails) {
        this.construct.bindUpdates(uIOrderVoucherDetails);
    }
}
