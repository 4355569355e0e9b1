/*
 * Writes the four injected dependencies into a PayMerchantFragment. injectMembers takes one value
 * from each provider per injection and assigns it through the static helpers. Those helpers set
 * the fragment's fields directly, so the fields must stay visible within this package.
 */
package com.obbeza.presto.deals.ui.payment.merchant;

import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;

import app.user.User;
import app.completeprofile.CompleteProfileLauncher;
import dagger.MembersInjector;
import javax.inject.Provider;
import ui.widget.AppToast;

public final class PayMerchantFragmentMembersInjector implements MembersInjector<PayMerchantFragment> {
  private final Provider<PaymentMethodController> paymentMethodToolProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<User> userProvider;

  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  public PayMerchantFragmentMembersInjector(
      Provider<PaymentMethodController> paymentMethodToolProvider,
      Provider<AppToast> toastProvider, Provider<User> userProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    this.paymentMethodToolProvider = paymentMethodToolProvider;
    this.toastProvider = toastProvider;
    this.userProvider = userProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  /**
   * Same as the constructor; the providers are kept unresolved until injectMembers runs.
   */
  public static MembersInjector<PayMerchantFragment> create(
      Provider<PaymentMethodController> paymentMethodToolProvider,
      Provider<AppToast> toastProvider, Provider<User> userProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    return new PayMerchantFragmentMembersInjector(paymentMethodToolProvider, toastProvider, userProvider, completeProfileToolProvider);
  }

  /**
   * Assigns in a fixed order: payment method tool, toast, user, then complete-profile tool. Each
   * provider is asked again on every call.
   */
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
