/*
 * Sets TransferMoneyFragment's three package-private fields from Dagger providers: the payment
 * controller, the toast and the user. injectMembers takes one value from each provider per call,
 * in that order. The static inject methods set a single field directly and need this package,
 * because the fields are not public.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money;

import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import app.user.User;

public final class TransferMoneyFragmentMembersInjector implements MembersInjector<TransferMoneyFragment> {

    private final Provider<PaymentMethodController> paymentMethodToolProvider;
    private final Provider<AppToast> pucToastProvider;
    private final Provider<User> userProvider;

    public TransferMoneyFragmentMembersInjector(Provider<PaymentMethodController> paymentMethodToolProvider, Provider<AppToast> pucToastProvider, Provider<User> userProvider) {
        this.paymentMethodToolProvider = paymentMethodToolProvider;
        this.pucToastProvider = pucToastProvider;
        this.userProvider = userProvider;
    }

    public static MembersInjector<TransferMoneyFragment> create(Provider<PaymentMethodController> paymentMethodToolProvider, Provider<AppToast> pucToastProvider, Provider<User> userProvider) {
        return new TransferMoneyFragmentMembersInjector(paymentMethodToolProvider, pucToastProvider, userProvider);
    }

    @Override
    public void injectMembers(TransferMoneyFragment instance) {
        // Each get() follows its provider's scope, so the value may be a new object or a shared
        // one.
        injectPaymentMethodTool(instance, this.paymentMethodToolProvider.get());
        injectPucToast(instance, this.pucToastProvider.get());
        injectUser(instance, this.userProvider.get());
    }

    /**
     * A plain field write with no null check; whatever the provider returns is stored as is.
     */
    public static void injectPaymentMethodTool(TransferMoneyFragment instance, PaymentMethodController paymentMethodController) {
        instance.paymentMethodTool = paymentMethodController;
    }

    public static void injectPucToast(TransferMoneyFragment instance, AppToast pucToast) {
        instance.pucToast = pucToast;
    }

    public static void injectUser(TransferMoneyFragment instance, User user) {
        instance.user = user;
    }
}
