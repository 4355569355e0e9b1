/*
 * Declares one method that injects dependencies into a given PaymentActivity.
 */
package payment.injection;

import com.obbeza.presto.deals.ui.payment.PaymentActivity;

public interface PaymentActivityInjector {
    void injectPaymentActivity(PaymentActivity activity);
}
