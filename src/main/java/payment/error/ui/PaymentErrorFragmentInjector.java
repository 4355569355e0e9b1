/*
 * Declares the call InjectableFragmentBase makes on its generated component to inject a
 * PaymentErrorFragment.
 */
package payment.error.ui;

public interface PaymentErrorFragmentInjector {
  void injectPaymentErrorFragment(PaymentErrorFragment fragment);
}
