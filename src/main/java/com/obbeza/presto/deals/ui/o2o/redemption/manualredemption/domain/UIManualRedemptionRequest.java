/*
 * Immutable manual redemption inputs: merchant code, seller member number, voucher list and a
 * manual flag. The constructor stores them unchecked, and its order differs from
 * UIRedemptionRequest's.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.manualredemption.domain;

import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;

import java.util.List;

public class UIManualRedemptionRequest {
    public final String merchantCode;
    public final String sellerMemNo;
    public final List<UIVoucherItem> voucherItem;
    public final boolean isManual;

    public UIManualRedemptionRequest(
            String merchantCode, String sellerMemNo, List<UIVoucherItem> voucherItem, boolean isManual) {
        this.merchantCode = merchantCode;
        this.sellerMemNo = sellerMemNo;
        this.voucherItem = voucherItem;
        this.isManual = isManual;
    }
}
