/*
 * Holds one static provide method that returns true on every call.
 */
package app.payment.enter;

public abstract class EnterPaymentModule {
    public static boolean provide() { return true; }
}
