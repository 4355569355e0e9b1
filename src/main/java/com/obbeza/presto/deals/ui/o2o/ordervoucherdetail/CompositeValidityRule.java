/*
 * Reduces an order's vouchers to one enum state for the redemption screen, reading the voucher
 * details and the selected order from a RedemptionVM's live data. getValidityRule tests the list
 * in a fixed order: all redeemed, then all expired, then all not yet begun, and otherwise partial
 * redeemable. The expired and not-yet-begun results carry a display text set through setFailText,
 * which getFailureText returns.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail;

import androidx.annotation.NonNull;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;

import java.util.Date;
import java.util.List;

public enum CompositeValidityRule {

    PARTIAL_REDEEMABLE,
    ALL_REDEEMED,
    ALL_EXPIRED,
    ALL_BEFORE_VALID,
    NONE_APPLICABLE;

    private String failText;

    private CompositeValidityRule setFailText(String failText) {
        this.failText = failText;
        return this;
    }

    public String getFailureText() {
        return failText;
    }

    @NonNull
    public static CompositeValidityRule getValidityRule(RedemptionVM viewModel) {
        UIOrderVoucherDetails orderDetails = viewModel.voucherDetailsLive.getValue();
        UIOrderItem order = viewModel.input.selectedOrderLive.getValue();
        // Missing data or an empty voucher list stops here, because the all-of checks below would
        // return true on an empty list.
        if (orderDetails == null || order == null || orderDetails.voucherList.isEmpty()) {
            return CompositeValidityRule.NONE_APPLICABLE;
        }

        Date now = new Date(System.currentTimeMillis());

        List<UIVoucherItem> itemList = orderDetails.voucherList;
        // Redeemed is checked first, so a fully used order reports ALL_REDEEMED even when its
        // dates have also passed.
        if (isAllRedeemed(itemList)) {
            return ALL_REDEEMED;
        }

        if (isAllExpired(itemList, now)) {
            return ALL_EXPIRED.setFailText(order.validDateDisplay);
        }

        UIVoucherItem allBeforeValid = computeAllBeforeValid(itemList, now);
        if (allBeforeValid != null) {
            return ALL_BEFORE_VALID.setFailText(allBeforeValid.getFormattedValidityBegin());
        }

        return PARTIAL_REDEEMABLE;
    }

    public static boolean isAllExpired(List<UIVoucherItem> itemList, Date now) {
        for (UIVoucherItem item : itemList) {
            // An item with no end date never counts as still valid, so a list whose items all lack
            // end dates is reported expired.
            if (item.validityEndDate != null && now.before(item.validityEndDateExclusive)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllRedeemed(List<UIVoucherItem> itemList) {
        for (UIVoucherItem item : itemList) {
            if (!item.isRedeemed) {
                return false;
            }
        }
        return true;
    }

    // returns the item with the earliest begin date, or null once any item has already started
    public static UIVoucherItem computeAllBeforeValid(List<UIVoucherItem> itemList, Date now) {
        UIVoucherItem earliestValid = null;
        for (UIVoucherItem item : itemList) {
            if (item.validityBeginDate != null) {
                // A begin equal to now is not after it, so that item still counts as not yet
                // begun. Items without a begin date are skipped, and if every item lacks one the
                // result is null. Example: with begins on the 5th and 8th, now on the 3rd returns
                // the 5th item, and now on the 6th returns null.
                if (now.after(item.validityBeginDate)) {
                    return null;
                }
                if (earliestValid == null || item.validityBeginDate.before(earliestValid.validityBeginDate)) {
                    earliestValid = item;
                }
            }
        }
        return earliestValid;
    }
}
