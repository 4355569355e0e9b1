/*
 * Builds the screen model for an order's vouchers from the detail JSON, reading only its first
 * e-voucher group. Each detail entry becomes a UIVoucherItem, and the instruction, location and
 * terms HTML become sections. Gift-code status, merchant code and custom message come from the
 * top-level JSON.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain;

import com.obbeza.presto.deals.ui.o2o.remote.input.OrderVoucherDetailJson;

import java.util.Collections;
import java.util.List;

import com.obbeza.presto.deals.utils.ListUtils;

public class UIOrderVoucherDetails {
    public final UIHtmlSection instructions;
    public final UIHtmlSection locations;
    public final UIHtmlSection terms;

    public final boolean isVoucherGiftCode;
    public final String merchantCode;
    public final String customMessage;

    public final String voucherName;
    public final String voucherDescription;

    public final List<UIVoucherItem> voucherList;

    public UIOrderVoucherDetails(OrderVoucherDetailJson input) {

        //only the first e-voucher group is read
        OrderVoucherDetailJson.EVoucherJson evoucher = input.evouchers.get(0);
        // The evouchers list must hold at least one group, or get(0) above throws. A null detail
        // list becomes an empty one, which CompositeValidityRule reports as NONE_APPLICABLE.
        if (evoucher.evoucherDetail != null) {
            voucherList = ListUtils.map(evoucher.evoucherDetail,
                    (item) -> new UIVoucherItem(item));
        } else {
            voucherList = Collections.emptyList();
        }

        OrderVoucherDetailJson.EVoucherJson.ExtraInfoJson extraInfo = evoucher.evoucherExtraInfo;
        // With no extra info, each section gets null and hides itself.
        instructions = new UIHtmlSection(extraInfo != null ? extraInfo.instruction : null);
        locations = new UIHtmlSection(extraInfo != null ? extraInfo.location : null);
        terms = new UIHtmlSection(extraInfo != null ? extraInfo.tnc : null);

        voucherName = evoucher.name;
        voucherDescription = evoucher.description;

        isVoucherGiftCode = input.isGiftCode();
        merchantCode = input.getMerchantCode();
        customMessage = input.getCustomMessage();
    }
}
