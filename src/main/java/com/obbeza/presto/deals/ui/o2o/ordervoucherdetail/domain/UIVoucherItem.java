/*
 * Wraps one e-voucher entry from the detail JSON, copying its raw strings and deriving parsed
 * dates, display strings and the redeemed and redeemable flags once, in the constructor. The
 * validity checks here and in CompositeValidityRule read these dates. The adapter renders the
 * display strings, and the rendering getters format the dates through O2ODateFormatter.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbeza.presto.deals.ui.o2o.remote.common.O2ODateFormatter;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderVoucherDetailJson;
import com.obbeza.presto.deals.utils.AppUtils2;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class UIVoucherItem {
    //json fields
    public final String evoucherId;
    public final String evoucherCode;
    public final String optionId;

    public final String useDt;
    public final String redeemLocation;

    public final String optionName;
    public final String validityBegin;
    public final String validityEnd;

    //convenience fields
    public final boolean isRedeemed;
    public final Date validityBeginDate;
    public final Date validityEndDate;

    public final Date validityEndDateExclusive;
    public final Date usedDateTime;

    public final String displayTextCombined;
    public final String fullValidityDisplay;
    public final String redeemedDateTimeLocationDisplay;

    /**
     * Snapshot of updateRedemptionValidity taken at construction; later calls to that method
     * return a fresh answer without storing it here.
     */
    private boolean isRedeemable;

    public boolean isRedeemable() {
        return !isRedeemed && this.isRedeemable;
    }

    public UIVoucherItem(OrderVoucherDetailJson.EVoucherJson.EVoucherItemJson input) {
        this.evoucherId = input.evoucherId;
        this.evoucherCode = input.evoucherCode;

        OrderVoucherDetailJson.EVoucherJson.EVoucherItemJson.OptionJson optionJson = input.option;
        this.optionId = optionJson != null ? optionJson.optionId : null;
        this.optionName = optionJson != null ? optionJson.optionNm : null;

        this.validityBegin = input.validity_bgn_dt;
        this.validityEnd = input.validity_end_dt;
        this.useDt = input.useDt;
        this.redeemLocation = input.redeemLoc;

        // Dates are parsed before the derived fields below, since the exclusive end, the display
        // strings and the validity check all read them.
        this.validityBeginDate = parseValidity(validityBegin);
        this.validityEndDate = parseValidity(validityEnd);

        this.usedDateTime = parseUsedDateTime(useDt);

        this.validityEndDateExclusive = computeValidityEndDateExclusive(this.validityEndDate);
        this.displayTextCombined = displayTextCombined();
        this.fullValidityDisplay = fullValidityDisplay();
        this.redeemedDateTimeLocationDisplay = redeemedDateTimeLocationDisplay();

        // Any casing of Y marks the item redeemed; any other value, null included, leaves it
        // unredeemed. The redeemable flag is set last because it needs both this flag and the
        // exclusive end date.
        this.isRedeemed = "Y".equalsIgnoreCase(input.use_yn);
        this.isRedeemable = !this.isRedeemed && updateRedemptionValidity();
    }

    @Nullable
    private static Date computeValidityEndDateExclusive(Date validityEndDate) {
        if (validityEndDate != null) {
            // Adds one full day so the end date itself stays valid: an end that parses to midnight
            // of the 10th gives an exclusive end at midnight of the 11th.
            long endMs = validityEndDate.getTime() + TimeUnit.DAYS.toMillis(1L);
            return new Date(endMs);
        }
        return null;
    }

    private String displayTextCombined() {
        StringBuilder sb = new StringBuilder();
        // A null code appends the text null. The option name follows after one space only when it
        // is non-empty, so code A1 with option Large renders as A1 Large.
        sb.append(evoucherCode);
        if (this.optionName != null && !this.optionName.isEmpty()) {
            sb.append(" ");
            sb.append(this.optionName);
        }
        return sb.toString();
    }

    @NonNull
    private String fullValidityDisplay() {
        StringBuilder sb = new StringBuilder();
        if (this.validityBegin != null) {
            String formatted = getFormattedValidityBegin();
            if (formatted != null) {
                sb.append(formatted);
            }
        }
        // The dash depends on both raw strings being present, not on the formatted parts. So only
        // an end gives just the end date, and only a begin gives just the begin date.
        if (this.validityEnd != null && this.validityBegin != null) {
            sb.append(" - ");
        }
        if (this.validityEnd != null) {
            String formattedValidityEnd = getFormattedValidityEnd();
            if (formattedValidityEnd != null) {
                sb.append(formattedValidityEnd);
            }
        }
        return sb.toString();
    }

    @Nullable
    private static Date parseUsedDateTime(String useDt) {
        if (useDt != null) {
            return O2ODateFormatter.parseUsedDateTime(useDt);
        }
        return null;
    }

    @Nullable
    private static Date parseValidity(String validity) {
        if (validity != null) {
            return O2ODateFormatter.parseValidity(validity);
        }
        return null;
    }

    @NonNull
    private String redeemedDateTimeLocationDisplay() {
        // Gives the used time and the location joined by a comma, either one alone, or an empty
        // string when both are empty.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(this.useDt)) {
            String formatted = getFormattedUsedDateTime();
            if (formatted != null) {
                sb.append(formatted);
            }
        }

        if (!TextUtils.isEmpty(this.redeemLocation) && !TextUtils.isEmpty(this.useDt)) {
            sb.append(", ");
        }

        if (!TextUtils.isEmpty(this.redeemLocation)) {
            sb.append(this.redeemLocation);
        }

        return sb.toString();
    }

    //checks the current time against the validity window
    public boolean updateRedemptionValidity() {
        if (validityEndDateExclusive == null) {
            return false;//missing end date is treated as invalid
        }

        // Reads the current time from AppUtils2.getNtp, while CompositeValidityRule reads
        // System.currentTimeMillis.
        Date now = new Date(AppUtils2.getNtp());

        boolean beforeEnd = now.before(validityEndDateExclusive);
        // Both bounds are strict. With a begin at midnight of the 5th and an exclusive end at
        // midnight of the 11th, the 7th is valid, but the exact begin instant and midnight of the
        // 11th are not.
        if (validityBeginDate != null) {
            return beforeEnd && now.after(validityBeginDate);
        }
        return beforeEnd;
    }

    //==================methods below purely for rendering==================

    public String getFormattedUsedDateTime() {
        return O2ODateFormatter.renderDateTime(usedDateTime);
    }

    public String getFormattedValidityBegin() {
        return O2ODateFormatter.renderDate(validityBeginDate);
    }

    public String getFormattedValidityEnd() {
        return O2ODateFormatter.renderDate(validityEndDate);
    }
}
