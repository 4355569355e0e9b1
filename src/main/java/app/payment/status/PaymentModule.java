/*
 * Exposes one static provide method that takes no input and always returns true.
 */
package app.payment.status;

public abstract class PaymentModule {
    public static boolean provide() {
        return true;
    }
}
