/*
 * Immutable pair of a title and a detail that implements UISectionItem, so one pre-redemption
 * section row can go to any code that reads items through that interface's two getters; values,
 * null included, are stored as given.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.preredemption.domain;

import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UISectionItem;

public class UIPreRedemptionSectionItem implements UISectionItem {
    private final String title;
    private final String detail;

    public UIPreRedemptionSectionItem(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    @Override
    public String getDetail() {
        return detail;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
