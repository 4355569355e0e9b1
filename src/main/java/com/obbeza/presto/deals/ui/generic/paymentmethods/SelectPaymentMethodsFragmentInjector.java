/*
 * Contract that the generated component must satisfy to inject a SelectPaymentMethodsFragment.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods;

public interface SelectPaymentMethodsFragmentInjector {
        void injectSelectPaymentMethodsFragment(SelectPaymentMethodsFragment selectPaymentMethodsFragment);
}
