/*
 * Holds the single text that bindUpdates writes into the manual redemption dialog's message view.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.manualredemption.domain;

public class UIManualRedemption {
    public final String voucherText;

    public UIManualRedemption(String voucherText) {
        this.voucherText = voucherText;
    }
}
