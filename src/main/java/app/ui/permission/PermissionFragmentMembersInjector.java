/*
 * Sets a PermissionTransactionPinFragment's pucToast and user fields from two providers. The
 * constructor and create store the providers. injectMembers pulls one value from each provider per
 * call and assigns it through the static helpers, which can also be called directly with ready
 * values.
 */
package app.ui.permission;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import app.user.User;

public final class PermissionFragmentMembersInjector implements MembersInjector<PermissionTransactionPinFragment> {
  private final Provider<AppToast> pucToastProvider;

  private final Provider<User> userProvider;

  public PermissionFragmentMembersInjector(Provider<AppToast> pucToastProvider,
      Provider<User> userProvider) {
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<PermissionTransactionPinFragment> create(
      Provider<AppToast> pucToastProvider, Provider<User> userProvider) {
    return new PermissionFragmentMembersInjector(pucToastProvider, userProvider);
  }

  public static void injectPucToast(PermissionTransactionPinFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(PermissionTransactionPinFragment instance, User user) {
    instance.user = user;
  }

  /**
   * Each call asks both providers again, so whether fragments share a toast or user depends on
   * what the providers return; the toast is assigned before the user.
   */
  @Override
  public void injectMembers(PermissionTransactionPinFragment instance) {
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
  }
}
