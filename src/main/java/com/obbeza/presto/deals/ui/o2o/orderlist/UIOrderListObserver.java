/*
 * Forwards OrderListLive updates to CollectionsLiveSource. onChanged passes each value to
 * ObserverDispatch.dispatchNonNull, and onValueChanged hands the model to the owner's handleModel.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderListModel;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

final class UIOrderListObserver implements NonNullObserver<UIOrderListModel> {
    public final CollectionsLiveSource owner;

    UIOrderListObserver(CollectionsLiveSource owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(final UIOrderListModel newValue) {
        ObserverDispatch.dispatchNonNull(this, newValue);
    }

    @Override
    public final void onValueChanged(UIOrderListModel value) {
        CollectionsLiveSource.dispatchModel(owner, value);
    }
}
