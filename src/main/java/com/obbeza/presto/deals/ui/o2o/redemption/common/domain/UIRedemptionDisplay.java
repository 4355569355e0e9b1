/*
 * Immutable pair of an order item and its voucher details, held in public final fields that the
 * constructor fills with whatever it is given, including null.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.common.domain;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;

public class UIRedemptionDisplay {
    public final UIOrderItem orderItem;
    public final UIOrderVoucherDetails details;

    public UIRedemptionDisplay(UIOrderItem orderItem, UIOrderVoucherDetails details) {
        this.orderItem = orderItem;
        this.details = details;
    }
}
