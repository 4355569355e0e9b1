/*
 * Dagger MembersInjector that fills EnterPaymentFragment's three package-private fields from
 * providers. injectMembers takes one value from each provider and assigns them in order: toast,
 * user, then completeProfileTool. The static inject methods set a single field each, so callers
 * can also assign fields directly. Whether each injection gets a fresh or a shared object depends
 * on how the bindings behind the providers are scoped.
 */
package com.obbeza.presto.deals.ui.payment.enterpayment;

import app.completeprofile.CompleteProfileLauncher;

import app.user.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class EnterPaymentFragmentMembersInjector implements MembersInjector<EnterPaymentFragment> {
  private final Provider<AppToast> toastProvider;

  private final Provider<User> userProvider;

  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  public EnterPaymentFragmentMembersInjector(Provider<AppToast> toastProvider,
      Provider<User> userProvider, Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    this.toastProvider = toastProvider;
    this.userProvider = userProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  public static MembersInjector<EnterPaymentFragment> create(Provider<AppToast> toastProvider,
      Provider<User> userProvider, Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    return new EnterPaymentFragmentMembersInjector(toastProvider, userProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(EnterPaymentFragment instance) {
    // Each provider is asked once per injection, so each call to injectMembers can receive
    // different objects if the bindings are unscoped.
    injectPucToast(instance, toastProvider.get());
    injectUser(instance, userProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  /**
   * Sets the fragment's toast field, used to show error messages.
   */
  public static void injectPucToast(EnterPaymentFragment instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectUser(EnterPaymentFragment instance, User user) {
    instance.user = user;
  }

  public static void injectCompleteProfileTool(EnterPaymentFragment instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }
}
