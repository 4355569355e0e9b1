/*
 * Contract that the generated component must satisfy to inject a SelectPaymentMethodsActivity.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods;

public interface SelectPaymentMethodsActivityInjector {
        void injectSelectPaymentMethodsActivity(SelectPaymentMethodsActivity selectPaymentMethodsActivity);
}
