/*
 * Declares the one method that receives a PaymentStatusFragment for injection;
 * HiltPaymentStatusFragment casts its component to this type.
 */
package app.payment.status;

public interface PaymentStatusFragmentInjector {
  void injectPaymentStatusFragment(PaymentStatusFragment paymentStatusFragment);
}
