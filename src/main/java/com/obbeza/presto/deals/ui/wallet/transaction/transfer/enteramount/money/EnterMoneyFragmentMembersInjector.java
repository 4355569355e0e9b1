package com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money;

import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;

import app.user.User;

import widget.PucToast;

/**
 * Sets the three injected fields of EnterMoneyFragment. The fields are package-visible so these
 * static setters can assign them.
 */
public final class EnterMoneyFragmentMembersInjector implements ek.b_2<EnterMoneyFragment> {
    private final ql.a_2<PucToast> pucToastProvider;
    private final ql.a_2<User> userProvider;
    private final ql.a_2<PaymentMethodController> paymentMethodToolProvider;

    public EnterMoneyFragmentMembersInjector(ql.a_2<PucToast> pucToastProvider,
                                             ql.a_2<User> userProvider,
                                             ql.a_2<PaymentMethodController> paymentMethodToolProvider) {
        this.pucToastProvider = pucToastProvider;
        this.userProvider = userProvider;
        this.paymentMethodToolProvider = paymentMethodToolProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static ek.b_2<EnterMoneyFragment> create(
            ql.a_2<PucToast> toastProvider,
            ql.a_2<User> userProvider,
            ql.a_2<PaymentMethodController> paymentMethodToolProvider) {
        return new EnterMoneyFragmentMembersInjector(toastProvider, userProvider, paymentMethodToolProvider);
    }

    public static void injectPaymentMethodTool(EnterMoneyFragment instance, PaymentMethodController paymentMethodTool) {
        instance.paymentMethodTool = paymentMethodTool;
    }

    public static void injectPucToast(EnterMoneyFragment instance, PucToast toast) {
        instance.toast = toast;
    }

    public static void injectUser(EnterMoneyFragment instance, User user) {
        instance.user = user;
    }

    /**
     * Takes a value from each provider on every call. Whether that value is shared depends on the
     * provider.
     */
    @Override
    public void injectMembers(EnterMoneyFragment instance) {
        injectPucToast(instance, pucToastProvider.get());
        injectUser(instance, userProvider.get());
        injectPaymentMethodTool(instance, paymentMethodToolProvider.get());
    }
}
