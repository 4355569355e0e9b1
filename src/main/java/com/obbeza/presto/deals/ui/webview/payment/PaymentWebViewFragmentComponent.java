package com.obbeza.presto.deals.ui.webview.payment;

/**
 * Declares the injection entry point that the fragment base casts its component to.
 */
public interface PaymentWebViewFragmentComponent {
  void injectPaymentWebViewFragment(PaymentWebViewFragment paymentWebViewFragment);
}
