/*
 * Inflates the order list layout and sets up the toolbar with a back icon. Once the view exists,
 * it hands the binding and the shared RedemptionVM to OrderListConstruct, which drives the list.
 * Injection happens on attach through the Hilt_OrderListFragment base.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;

import java.util.Objects;

import app.binding.O2oOrderListBinding;
import dagger.hilt.android.AndroidEntryPoint;
import my.lorlelin.app.R;

/**
 * Lists the voucher orders. Everything it shows comes from the shared RedemptionVM; a tapped
 * order opens its vouchers.
 */
@AndroidEntryPoint
public class OrderListFragment extends Hilt_OrderListFragment {

    private O2oOrderListBinding binding;

    public OrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so nothing is put into a bundle.
     */
    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned only here, so onViewCreated relies on onCreateView having run first.
        binding = O2oOrderListBinding.inflate(inflater, container, false);
        initToolBarData(binding.emptyState, R.string.o2o_title_my_vouchers);
        setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull makes a missing shared view model fail here, not later inside the
        // construct.
        RedemptionVM vm = Objects.requireNonNull(O2OUtils.redemptionVMOf(this));
        OrderListConstruct construct = new OrderListConstruct(this, binding, vm);
        construct.init();
    }
}
