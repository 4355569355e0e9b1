/*
 * Fills the user, toast and progressDialogTool fields of a CreditsTopUpFragment from three
 * providers. The constructor and create only store the providers. injectMembers asks each provider
 * for a value in turn and passes it to a static setter that assigns the field directly, so those
 * fields must be visible within this package. The static setters can also set a single field with
 * a value obtained elsewhere.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import app.user.User;

public final class CreditsTopUpFragmentMembersInjector implements MembersInjector<CreditsTopUpFragment> {
  private final Provider<User> userProvider;

  private final Provider<AppToast> toastProvider;

  private final Provider<ProgressDialogTool> progressDialogToolProvider;

  public CreditsTopUpFragmentMembersInjector(Provider<User> userProvider,
      Provider<AppToast> toastProvider, Provider<ProgressDialogTool> progressDialogToolProvider) {
    this.userProvider = userProvider;
    this.toastProvider = toastProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
  }

  public static MembersInjector<CreditsTopUpFragment> create(Provider<User> userProvider,
      Provider<AppToast> toastProvider, Provider<ProgressDialogTool> progressDialogToolProvider) {
    return new CreditsTopUpFragmentMembersInjector(userProvider, toastProvider, progressDialogToolProvider);
  }

  @Override
  public void injectMembers(CreditsTopUpFragment instance) {
    // Every call queries each provider again, so whether fragments share an instance depends on
    // how that provider is scoped.
    injectUser(instance, userProvider.get());
    injectToast(instance, toastProvider.get());
    injectProgressDialogTool(instance, progressDialogToolProvider.get());
  }

  public static void injectUser(CreditsTopUpFragment instance, User user) {
    instance.user = user;
  }

  public static void injectToast(CreditsTopUpFragment instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectProgressDialogTool(CreditsTopUpFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }
}
