/*
 * Hosts the order voucher details screen: it inflates one layout binding and, once the view
 * exists, hands its parts to three constructs that all share one RedemptionVM.
 * OrderDetailConstruct gets voucherDetail, OrderVoucherDetailsConstruct gets the root binding, and
 * OrderDetailExtrasConstruct gets extraDetail; they are created and initialised in that order.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding.O2oOrderVoucherDetailsBinding;

import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;

import java.util.Objects;

import my.lorlelin.app.R;

@AndroidEntryPoint
public class OrderVoucherDetailsFragment extends Hilt_OrderVoucherDetailsFragment {

    public static final String BS_NAME = "O2O_VOUCHER_DETAILS";

    /**
     * Set in onCreateView and read in onViewCreated, which Android calls afterwards.
     */
    private O2oOrderVoucherDetailsBinding binding;

    public static OrderVoucherDetailsFragment newInstance() {
        return new OrderVoucherDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; returning it lets the fragment manager
        // add it.
        binding = O2oOrderVoucherDetailsBinding.inflate(inflater, container, false);
        initToolBarData(binding.toolbar,R.string.o2o_title_voucher_details);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skips all binding when the fragment has no activity.
        if(getActivity() == null) return;

        // requireNonNull makes a missing RedemptionVM fail here rather than inside one of the
        // constructs.
        RedemptionVM vm = Objects.requireNonNull(O2OUtils.redemptionVMOf(this));

        OrderDetailConstruct orderDetailConstruct = new OrderDetailConstruct(getViewLifecycleOwner()
                , binding.voucherDetail, vm);
        orderDetailConstruct.init();

        new OrderVoucherDetailsConstruct(this, binding, vm).init();
        new OrderDetailExtrasConstruct(this, binding.extraDetail, vm).init();
    }
}
