package com.obbeza.presto.deals.ui.o2o;

/**
 * default business rules for business modules
 */
public interface O2ORule {
    /**
     * consider that voucher is expiring soon if it is expiring in the next X days.
     */
    int THRESHOLD_NOTIFY_VOUCHER_EXPIRING_DAYS = 7;
}
