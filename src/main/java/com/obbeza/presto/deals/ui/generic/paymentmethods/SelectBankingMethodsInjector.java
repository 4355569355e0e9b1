/*
 * Contract that the generated component must satisfy to inject a BankingMethodsFragment.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods;

public interface SelectBankingMethodsInjector {
        void injectSelectBankingMethodsFragment(BankingMethodsFragment selectBankingMethodsFragment);
}
