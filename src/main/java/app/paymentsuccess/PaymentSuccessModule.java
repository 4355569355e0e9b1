/*
 * Offers one static provide method, which always returns true.
 */
package app.paymentsuccess;

public abstract class PaymentSuccessModule {
  public static boolean provide() {
    return true;
  }
}
