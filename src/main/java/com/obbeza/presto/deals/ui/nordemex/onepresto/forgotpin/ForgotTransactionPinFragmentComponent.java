/*
 * Declares the method that injects a ForgotTransactionPinFragment's dependencies.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin;

public interface ForgotTransactionPinFragmentComponent {
    void injectForgotTransactionPinFragment(ForgotTransactionPinFragment modal);
}
