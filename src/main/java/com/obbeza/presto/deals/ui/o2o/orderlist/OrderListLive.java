/*
 * Holds order list state. Its own value is a UIOrderListModel built by render, which keeps
 * completed orders only. collectionsLive posts either the filter's applied or reverted list,
 * depending on the showExpired toggle. Subscriptions are tracked through DisposableHelper.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist;

import androidx.lifecycle.MediatorLiveData;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderListModel;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderListJson;

import com.obbeza.presto.deals.utils.ListUtils;

import common.android.arch.ObservableValue;
import common.android.rx.arch.DisposableArch;
import common.android.rx.arch.DisposableHelper;

import app.filter.FilterableList;

import io.reactivex.disposables.Disposable;

import java.util.List;

import util.function.Predicate;

public abstract class OrderListLive extends DisposableArch {
    /**
     * The predicate keeps items whose isNotExpired() is true.
     */
    private final FilterableList filter = new FilterableList() {
        @Override
        public Predicate createFilter() {
            return item -> ((UIOrderItem) item).isNotExpired();
        }
    };

    public static UIOrderListModel render(OrderListJson resJson) {
        // preFilter drops orders that are not completed and turns null data into an empty list.
        List<OrderItemJson> src = OrderListRule.preFilter(resJson.data);
        return new UIOrderListModel(ListUtils.map(src,
                orderItemJson -> new UIOrderItem(orderItemJson)));
    }

    public final MediatorLiveData collectionsLive = new CollectionsLiveSource(this);
    /**
     * Starts as FALSE, which selects the filtered list.
     */
    public final ObservableValue showExpired = new ObservableValue<Boolean>(Boolean.FALSE) {
        @Override
        public void onChanged(Boolean newValue, Boolean oldValue) {
            UIOrderListModel model = (UIOrderListModel) OrderListLive.this.getValue();
            // Nothing is posted before the first model arrives, since the filter has no items
            // copied into it yet.
            if (model != null) {
                // FALSE posts applyFilter() and TRUE posts revertFilter(); postValue may be called
                // from any thread and delivers on the main thread.
                if (Boolean.FALSE.equals(newValue)) {
                    collectionsLive.postValue(filter.applyFilter());
                } else {
                    collectionsLive.postValue(filter.revertFilter());
                }
            }
        }
    };

    /**
     * Package-level access used by CollectionsLiveSource to load each new model's items.
     */
    static FilterableList filterOf(OrderListLive live) {
        return live.filter;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        DisposableHelper.addDisposableTo(this, disposable);
    }

    @Override
    public void clearDisposable() {
        DisposableHelper.clearDisposablesOf(this);
    }
}
