package com.obbeza.presto.deals.ui.o2o.redemption.common.domain;

/**
 * Gives the two strings that SectionDetailAdapter puts into each detail row.
 */
public interface UISectionItem {
    String getTitle();
    String getDetail();
}
