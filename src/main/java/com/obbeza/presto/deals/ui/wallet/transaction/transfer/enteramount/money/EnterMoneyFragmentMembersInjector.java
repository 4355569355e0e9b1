/*
 * Assigns the three injected fields of EnterMoneyFragment from Dagger providers. On each call,
 * injectMembers fetches one object from each provider and stores it through the static setters.
 * Those setters write the package-private fields directly and can also be used on their own.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money;

import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;

import app.user.User;

import ui.widget.AppToast;

public final class EnterMoneyFragmentMembersInjector implements dagger.MembersInjector<EnterMoneyFragment> {
    private final javax.inject.Provider<AppToast> pucToastProvider;
    private final javax.inject.Provider<User> userProvider;
    private final javax.inject.Provider<PaymentMethodController> paymentMethodToolProvider;

    public EnterMoneyFragmentMembersInjector(javax.inject.Provider<AppToast> pucToastProvider,
                                             javax.inject.Provider<User> userProvider,
                                             javax.inject.Provider<PaymentMethodController> paymentMethodToolProvider) {
        this.pucToastProvider = pucToastProvider;
        this.userProvider = userProvider;
        this.paymentMethodToolProvider = paymentMethodToolProvider;
    }

    /**
     * Static factory used in place of the constructor; it only forwards the providers.
     */
    public static dagger.MembersInjector<EnterMoneyFragment> create(
            javax.inject.Provider<AppToast> toastProvider,
            javax.inject.Provider<User> userProvider,
            javax.inject.Provider<PaymentMethodController> paymentMethodToolProvider) {
        return new EnterMoneyFragmentMembersInjector(toastProvider, userProvider, paymentMethodToolProvider);
    }

    public static void injectPaymentMethodTool(EnterMoneyFragment instance, PaymentMethodController paymentMethodTool) {
        instance.paymentMethodTool = paymentMethodTool;
    }

    public static void injectPucToast(EnterMoneyFragment instance, AppToast toast) {
        instance.toast = toast;
    }

    public static void injectUser(EnterMoneyFragment instance, User user) {
        instance.user = user;
    }

    @Override
    public void injectMembers(EnterMoneyFragment instance) {
        injectPucToast(instance, pucToastProvider.get());
        injectUser(instance, userProvider.get());
        injectPaymentMethodTool(instance, paymentMethodToolProvider.get());
    }
}
