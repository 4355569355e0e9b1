/*
 * Dagger members injector for TransactionPinSettingsActivity. It holds an AppToast provider, and
 * injectMembers takes a value from it and assigns it to the activity's toast field through
 * injectPucToast; create simply wraps the constructor.
 */
package com.obbeza.presto.deals.ui.account.settings.changetransactionpin;

import dagger.MembersInjector;

import ui.widget.AppToast;

public final class TransactionPinSettingsMembersInjector implements MembersInjector<TransactionPinSettingsActivity> {
  private final javax.inject.Provider<AppToast> toastProvider;

  public TransactionPinSettingsMembersInjector(javax.inject.Provider<AppToast> toastProvider) {
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<TransactionPinSettingsActivity> create(
      javax.inject.Provider<AppToast> toastProvider) {
    return new TransactionPinSettingsMembersInjector(toastProvider);
  }

  public static void injectPucToast(TransactionPinSettingsActivity instance, AppToast toast) {
    // Writes the package-visible field directly, which is why this class shares the activity's
    // package.
    instance.toast = toast;
  }

  @Override
  public void injectMembers(TransactionPinSettingsActivity instance) {
    injectPucToast(instance, toastProvider.get());
  }
}
