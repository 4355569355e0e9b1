package com.obbeza.presto.deals.ui.webview.payment;

/**
 * Declares the injection entry point that the activity base casts its component to.
 */
public interface PaymentWebViewActivityComponent {
  void injectPaymentWebViewActivity(PaymentWebViewActivity paymentWebViewActivity);
}
