/*
 * Immutable pair of an order item and its voucher details, with no checks on either value in the
 * constructor.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.common.domain;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;

public class UIRedemptionResult {
    public final UIOrderItem item;
    public final UIOrderVoucherDetails details;

    public UIRedemptionResult(UIOrderItem item, UIOrderVoucherDetails details) {
        this.item = item;
        this.details = details;
    }
}
