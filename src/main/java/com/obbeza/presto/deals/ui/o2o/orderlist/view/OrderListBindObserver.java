/*
 * Observer that forwards each UIOrderListModel it receives to OrderListConstruct.bindUpdates.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist.view;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderListModel;

import common.android.arch.NonNullObserver;

public final class OrderListBindObserver implements NonNullObserver<UIOrderListModel> {
    public final OrderListConstruct construct;

    public OrderListBindObserver(OrderListConstruct construct) {
        this.construct = construct;
    }

    @Override public final void onValueChanged(UIOrderListModel value) {
        this.construct.bindUpdates(value);
    }
}
