/*
 * A Dagger members injector that fills the fragment's three injectable fields. It keeps one
 * provider for each field, and injectMembers asks each provider for a value and assigns it, in the
 * order payment controller, toast, then user. The static per-field methods write the fragment's
 * package-private fields directly, so those fields cannot be made private.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney;

import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;
import ui.widget.AppToast;
import app.user.User;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferLuckyMoneyFragment_MembersInjector implements MembersInjector<TransferLuckyMoneyFragment> {
  private final Provider<PaymentMethodController> paymentMethodToolProvider;

  private final Provider<AppToast> pucToastProvider;

  private final Provider<User> userProvider;

  public TransferLuckyMoneyFragment_MembersInjector(
      Provider<PaymentMethodController> paymentMethodToolProvider,
      Provider<AppToast> pucToastProvider, Provider<User> userProvider) {
    this.paymentMethodToolProvider = paymentMethodToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
  }

  /**
   * A factory that matches the constructor, so callers can obtain the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<TransferLuckyMoneyFragment> create(
      Provider<PaymentMethodController> paymentMethodToolProvider,
      Provider<AppToast> pucToastProvider, Provider<User> userProvider) {
    return new TransferLuckyMoneyFragment_MembersInjector(paymentMethodToolProvider, pucToastProvider, userProvider);
  }

  /**
   * Each call invokes get() on every provider once. Whether the fragment receives a shared or a
   * new instance depends on how each provider is bound.
   */
  @Override
  public void injectMembers(TransferLuckyMoneyFragment instance) {
    injectPaymentMethodTool(instance, paymentMethodToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
  }

  /**
   * Assigns the given value as is, without going through a provider.
   */
  public static void injectPaymentMethodTool(TransferLuckyMoneyFragment instance,
      PaymentMethodController paymentMethodTool) {
    instance.paymentMethodTool = paymentMethodTool;
  }

  public static void injectPucToast(TransferLuckyMoneyFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(TransferLuckyMoneyFragment instance, User user) {
    instance.user = user;
  }
}
