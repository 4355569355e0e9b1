/*
 * Checked exception kept as one shared instance; the private constructor stops any other code from
 * creating more.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment.exception;

public final class CombinedPaymentUnnecessaryException extends Exception {
    public static final CombinedPaymentUnnecessaryException INSTANCE = new CombinedPaymentUnnecessaryException();

    private CombinedPaymentUnnecessaryException() {
    }
}
