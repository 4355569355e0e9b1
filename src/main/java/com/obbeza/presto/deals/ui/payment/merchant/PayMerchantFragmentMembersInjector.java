package com.obbeza.presto.deals.ui.payment.merchant;

import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;

import app.user.User;
import app.completeprofile.CompleteProfileLauncher;
import ek.b_2;
import ql.a_2;
import toast.AppToast;

/**
 * Writes the four package-private fields of PayMerchantFragment from their providers. The fields
 * cannot be private because these static setters, in the same package, write them directly.
 */
public final class PayMerchantFragmentMembersInjector implements b_2<PayMerchantFragment> {
  private final a_2<PaymentMethodController> paymentMethodToolProvider;

  private final a_2<AppToast> toastProvider;

  private final a_2<User> userProvider;

  private final a_2<CompleteProfileLauncher> completeProfileToolProvider;

  public PayMerchantFragmentMembersInjector(
      a_2<PaymentMethodController> paymentMethodToolProvider,
      a_2<AppToast> toastProvider, a_2<User> userProvider,
      a_2<CompleteProfileLauncher> completeProfileToolProvider) {
    this.paymentMethodToolProvider = paymentMethodToolProvider;
    this.toastProvider = toastProvider;
    this.userProvider = userProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  /**
   * Factory that takes the same providers as the constructor.
   */
  public static b_2<PayMerchantFragment> create(
      a_2<PaymentMethodController> paymentMethodToolProvider,
      a_2<AppToast> toastProvider, a_2<User> userProvider,
      a_2<CompleteProfileLauncher> completeProfileToolProvider) {
    return new PayMerchantFragmentMembersInjector(paymentMethodToolProvider, toastProvider, userProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(PayMerchantFragment instance) {
    injectPaymentMethodTool(instance, paymentMethodToolProvider.get());
    injectPucToast(instance, toastProvider.get());
    injectUser(instance, userProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  public static void injectPaymentMethodTool(PayMerchantFragment instance,
      PaymentMethodController paymentMethodTool) {
    instance.paymentMethodTool = paymentMethodTool;
  }

  public static void injectPucToast(PayMerchantFragment instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectUser(PayMerchantFragment instance, User user) {
    instance.user = user;
  }

  public static void injectCompleteProfileTool(PayMerchantFragment instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }
}
