/*
 * Declares the method that injects a ForgotTransactionPinActivity's dependencies.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin;

public interface ForgotTransactionPinActivityComponent {
    void injectForgotTransactionPinActivity(ForgotTransactionPinActivity modal);
}
