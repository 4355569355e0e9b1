/*
 * Wires the order list screen. init sets up the RecyclerView adapter, pull-to-refresh and the
 * show-expired toggle, then observes RedemptionVM.orderListLive with the fragment's view
 * lifecycle, so the observers stop with the view. The item list reaches the adapter through
 * AdapterSubmitObserver, and the whole model reaches bindUpdates through OrderListBindObserver.
 * Tapping a row stores the order in the view model and switches to the voucher-details screen.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.O2oOrderListBinding;

import com.obbeza.presto.deals.baseview.SingleActivity;
import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.orderlist.OrderListContract;
import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderListModel;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view.OrderVoucherDetailsFragment;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;
import com.obbeza.presto.deals.utils.SwipeRefreshStyler;

import common.android.arch.RefreshableResourceLiveData;
import common.android.arch.ViewBinder;

import scrollprogress.LayoutManagers;

public class OrderListConstruct extends ViewBinder<O2oOrderListBinding, RedemptionVM, UIOrderListModel> {

    private final OrderListFragment origin;
    private final Contract contract;

    public OrderListConstruct(OrderListFragment origin,
                              O2oOrderListBinding binding,
                              RedemptionVM vm) {
        super(binding, vm);
        this.origin = origin;
        this.contract = new Contract();
    }

    @Override
    public void init() {
        // Nothing is wired when the fragment has no context, so init must run while the fragment
        // is attached.
        Context context = origin.getContext();
        if (context != null) {
            OrderListAdapter adapter = new OrderListAdapter();
            adapter.setItemDelegate(item -> contract.onClickOrderItem((UIOrderItem) item));
            RecyclerView list = binding.list;
            list.setLayoutManager(LayoutManagers.linearVerticalManager(context));
            list.setAdapter(adapter);
            SwipeRefreshStyler.applyDefaults(binding.refreshLayout);
            RefreshableResourceLiveData.bindRefresh(origin, vm.orderListLive, binding.refreshLayout);
            // Tapping anywhere in the container toggles the switch, and each toggle change writes
            // its checked state to showExpired.
            binding.container.setOnClickListener(x -> binding.toggle.performClick());
            binding.toggle.setOnCheckedChangeListener((compoundButton, checked) -> vm.orderListLive.showExpired.setValue(checked));
            LifecycleOwner viewLifecycleOwner = origin.getViewLifecycleOwner();
            vm.orderListLive.collectionsLive.observe(viewLifecycleOwner, new AdapterSubmitObserver(adapter));
            vm.orderListLive.observe(viewLifecycleOwner, new OrderListBindObserver(this));
            vm.orderListLive.bindDefaultStateConsumption(viewLifecycleOwner, binding.getRoot().getContext());
        }
    }

    @Override
    public void bindUpdates(UIOrderListModel input) {
    }

    private final class Contract implements OrderListContract.View {
        @Override
        public void onClickOrderItem(UIOrderItem item) {
            // The selection is set before navigating, because the details fragment is created
            // without arguments and the shared view model is where this item is passed. If no
            // activity is found, the selection is still stored but the screen stays.
            vm.input.selectedOrderLive.setValue(item);
            SingleActivity activity = O2OUtils.activityOf(origin);
            if (activity != null) {
                activity.changeScreen(OrderVoucherDetailsFragment.newInstance(), "O2O_VOUCHER_DETAILS");
            }
        }

        @Override
        public void showExpired(boolean show) {
            vm.orderListLive.showExpired.setValue(show);
        }
    }
}
