/*
 * Immutable set of inputs for a redemption: the order, its voucher details, the chosen vouchers, a
 * merchant code, a seller member number and a manual flag. All are public final fields, set once
 * and not checked.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.common.domain;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;

import java.util.List;

public class UIRedemptionRequest {
    public final UIOrderItem orderItem;
    public final String merchantCode;
    public final String sellerMemNo;
    public final List<UIVoucherItem> voucherItems;
    public final boolean isManual;
    public final UIOrderVoucherDetails voucherDetail;

    /**
     * The constructor's argument order differs from the field order, so callers must follow the
     * parameter list; swapping the two String arguments still compiles.
     */
    public UIRedemptionRequest(
            UIOrderItem orderItem,
            UIOrderVoucherDetails voucherDetail,
            List<UIVoucherItem> voucherItems,
            String merchantCode,
            String sellerMemNo,
            boolean isManual) {
        this.orderItem = orderItem;
        this.merchantCode = merchantCode;
        this.sellerMemNo = sellerMemNo;
        this.voucherItems = voucherItems;
        this.isManual = isManual;
        this.voucherDetail = voucherDetail;
    }
}
