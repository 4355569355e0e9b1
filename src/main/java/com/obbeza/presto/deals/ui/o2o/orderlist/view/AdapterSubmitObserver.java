/*
 * Observer that hands each list it receives to the adapter's submitList, which diffs it against
 * the rows already shown.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist.view;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;

import common.android.arch.NonNullObserver;

import java.util.List;

public final class AdapterSubmitObserver implements NonNullObserver<List<UIOrderItem>> {
    public final OrderListAdapter adapter;

    public AdapterSubmitObserver(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public final void onValueChanged(List<UIOrderItem> value) {
        this.adapter.submitList(value);
    }
}
