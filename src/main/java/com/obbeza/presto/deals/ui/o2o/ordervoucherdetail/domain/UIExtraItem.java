/*
 * Immutable title and detail pair, shown as one row of the order extras list.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain;

public class UIExtraItem {
    public final String title;
    public final String detail;

    public UIExtraItem(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }
}
