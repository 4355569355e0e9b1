/*
 * OrderVoucherDetailsConstruct.init registers this on selectedVouchersLive. onChanged passes
 * itself and the selection map to ObserverDispatch.dispatchNonNull, and onValueChanged forwards
 * the map to onSelectionChanged, so button enablement and the select-all label follow the current
 * selection.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view;

import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

import java.util.HashMap;

public final class OrderVoucherSelectionObserver implements NonNullObserver<HashMap<String, UIVoucherItem>> {
    public final OrderVoucherDetailsConstruct construct;

    public OrderVoucherSelectionObserver(OrderVoucherDetailsConstruct construct) {
        this.construct = construct;
    }

    public void onChanged(HashMap<String, UIVoucherItem> hashMap) {
        ObserverDispatch.dispatchNonNull(this, hashMap);
    }

    public final void onValueChanged(HashMap<String, UIVoucherItem> hashMap) {
        this.construct.onSelectionChanged(hashMap);
    }
}
