/*
 * Relays each UIOrderItem change to OrderDetailExtrasConstruct: onChanged passes itself and the
 * value to ObserverDispatch.dispatchNonNull, and onValueChanged forwards the item to the
 * construct's bindUpdates.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class OrderDetailExtrasObserver implements NonNullObserver<UIOrderItem> {
    public final OrderDetailExtrasConstruct construct;

    public OrderDetailExtrasObserver(OrderDetailExtrasConstruct construct) {
        this.construct = construct;
    }

    public void onChanged(UIOrderItem uIOrderItem) {
        ObserverDispatch.dispatchNonNull(this, uIOrderItem);
    }

    public final void onValueChanged(UIOrderItem uIOrderItem) {
        this.construct.bindUpdates(uIOrderItem);
    }
}
