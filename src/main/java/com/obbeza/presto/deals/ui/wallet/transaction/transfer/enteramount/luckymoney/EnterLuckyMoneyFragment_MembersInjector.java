/*
 * Assigns the fragment's three injected fields from providers. injectMembers takes one instance
 * from each provider and sets the toast, the user and the payment controller in that order. The
 * static inject methods write the package-visible fields directly, which is why those fields
 * cannot be private.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney;

import app.user.User;

import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class EnterLuckyMoneyFragment_MembersInjector implements MembersInjector<EnterLuckyMoneyFragment> {
  private final Provider<AppToast> pucToastProvider;

  private final Provider<User> userProvider;

  private final Provider<PaymentMethodController> paymentMethodToolProvider;

  public EnterLuckyMoneyFragment_MembersInjector(Provider<AppToast> pucToastProvider,
      Provider<User> userProvider, Provider<PaymentMethodController> paymentMethodToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.paymentMethodToolProvider = paymentMethodToolProvider;
  }

  public static void injectPaymentMethodTool(EnterLuckyMoneyFragment instance,
      PaymentMethodController paymentMethodTool) {
    instance.paymentMethodTool = paymentMethodTool;
  }

  @Override
  public void injectMembers(EnterLuckyMoneyFragment instance) {
    // Each provider's get is called once per injection; whether the same instance is shared
    // depends on how that binding is scoped.
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
    injectPaymentMethodTool(instance, paymentMethodToolProvider.get());
  }

  public static MembersInjector<EnterLuckyMoneyFragment> create(
      Provider<AppToast> pucToastProvider, Provider<User> userProvider,
      Provider<PaymentMethodController> paymentMethodToolProvider) {
    return new EnterLuckyMoneyFragment_MembersInjector(pucToastProvider, userProvider, paymentMethodToolProvider);
  }

  public static void injectPucToast(EnterLuckyMoneyFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(EnterLuckyMoneyFragment instance, User user) {
    instance.user = user;
  }
}
