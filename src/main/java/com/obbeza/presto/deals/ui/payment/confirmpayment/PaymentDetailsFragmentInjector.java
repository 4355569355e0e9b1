/*
 * Lets a component inject a PaymentDetailsFragment; BasePaymentDetailsFragment's inject uses it.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment;

public interface PaymentDetailsFragmentInjector {
   void injectPaymentDetailsFragment(PaymentDetailsFragment fragment);
}
