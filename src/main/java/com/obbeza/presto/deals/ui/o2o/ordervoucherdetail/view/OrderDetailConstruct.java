/*
 * Keeps the voucher detail header in step with the selected order. init registers an observer on
 * the view model's selectedOrderLive for the given lifecycle owner, and each order it delivers is
 * drawn into the binding by UIOrderItem.bindUI. Nothing updates until init is called.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view;

import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;

import common.android.arch.ViewBinder;

import app.binding.O2oVoucherDetailBinding;

public class OrderDetailConstruct extends ViewBinder<O2oVoucherDetailBinding, RedemptionVM, UIOrderItem> {

    private final LifecycleOwner owner;

    public OrderDetailConstruct(LifecycleOwner inOwner,
                                O2oVoucherDetailBinding inBinding,
                                RedemptionVM inVM) {
        super(inBinding, inVM);
        this.owner = inOwner;
    }

    @Override
    public void bindUpdates(UIOrderItem liveData) {
        UIOrderItem.bindUI(liveData, binding);
    }

    @Override
    public void init() {
        vm.input.selectedOrderLive.observe(owner, this::bindUpdates);
    }
}
