package com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney;

import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;
import ui.widget.PucToast;
import app.user.User;
import ek.b_2;
import ql.a_2;

/**
 * Assigns the three package-private fields of the fragment directly. This must happen before
 * onViewCreated, which reads user and paymentMethodTool.
 */
public final class TransferLuckyMoneyFragment_MembersInjector implements b_2<TransferLuckyMoneyFragment> {
  private final a_2<PaymentMethodController> paymentMethodToolProvider;

  private final a_2<PucToast> pucToastProvider;

  private final a_2<User> userProvider;

  public TransferLuckyMoneyFragment_MembersInjector(
      a_2<PaymentMethodController> paymentMethodToolProvider,
      a_2<PucToast> pucToastProvider, a_2<User> userProvider) {
    this.paymentMethodToolProvider = paymentMethodToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
  }

  public static b_2<TransferLuckyMoneyFragment> create(
      a_2<PaymentMethodController> paymentMethodToolProvider,
      a_2<PucToast> pucToastProvider, a_2<User> userProvider) {
    return new TransferLuckyMoneyFragment_MembersInjector(paymentMethodToolProvider, pucToastProvider, userProvider);
  }

  /**
   * Fetches a value from each provider on every call. Each instance therefore receives whatever
   * its provider returns at that moment.
   */
  @Override
  public void injectMembers(TransferLuckyMoneyFragment instance) {
    injectPaymentMethodTool(instance, paymentMethodToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectPaymentMethodTool(TransferLuckyMoneyFragment instance,
      PaymentMethodController paymentMethodTool) {
    instance.paymentMethodTool = paymentMethodTool;
  }

  public static void injectPucToast(TransferLuckyMoneyFragment instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(TransferLuckyMoneyFragment instance, User user) {
    instance.user = user;
  }
}
