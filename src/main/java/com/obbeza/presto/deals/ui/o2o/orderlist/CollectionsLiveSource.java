/*
 * Republishes the order list to the screen. While it has active observers it listens to
 * OrderListLive, copies each new model's items into that object's filter, then calls
 * invokeDefaults on showExpired.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist;

import androidx.lifecycle.MediatorLiveData;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderListModel;

import java.util.List;

class CollectionsLiveSource extends MediatorLiveData {
    final OrderListLive orderListLive;

    CollectionsLiveSource(OrderListLive orderListLive) {
        this.orderListLive = orderListLive;
    }

    @Override
    protected void onActive() {
        super.onActive();
        addSource(orderListLive, new UIOrderListObserver(this));
    }

    private void handleModel(UIOrderListModel model) {
        OrderListLive.filterOf(orderListLive).initCopy((List) model.getList());
        orderListLive.showExpired.invokeDefaults();
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // The source is removed while inactive and added again in onActive, so updates are only
        // handled while observed.
        removeSource(orderListLive);
    }

    static void dispatchModel(CollectionsLiveSource owner, UIOrderListModel model) {
        owner.handleModel(model);
    }
}
