/*
 * Holds one stateless static method that returns true unconditionally.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods;

public abstract class PaymentMethodsModule {

    public static boolean provide() {
        return true;
    }
}
