/*
 * Signals that a strategy got an OTPArgs implementation it has no branch for, and names that
 * runtime class in the message.
 */
package com.obbeza.presto.deals.ui.generic.otp.args;

public class OTPArgNotHandledException extends IllegalStateException {
    public OTPArgNotHandledException(OTPArgs otpArgs) {
        super(otpArgs.getClass().getSimpleName() + " is not handled by the current strategy method block");
    }
}
