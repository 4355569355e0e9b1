/*
 * Injection entry point that Hilt_PaymentMethodDetailsActivity.inject() calls once to fill the
 * activity's fields.
 */
package com.obbeza.presto.deals.ui.wallet.main.details;

public interface PaymentMethodDetailsComponent {
   void injectPaymentMethodDetailsActivity(PaymentMethodDetailsActivity activity);
}
