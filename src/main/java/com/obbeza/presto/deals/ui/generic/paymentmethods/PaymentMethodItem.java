package com.obbeza.presto.deals.ui.generic.paymentmethods;

/**
 * Common interface implemented by payment methods.
 */

public interface PaymentMethodItem {

    String getPaymentMethod();

    String getIconUrl();

    String getDisplayName();

    String getGroupType();

    /**
     * The balance is an int and has a setter, so items can change after creation.
     */
    int getPaymentMethodBalance();

    void setPaymentMethodBalance(int balance);


}
