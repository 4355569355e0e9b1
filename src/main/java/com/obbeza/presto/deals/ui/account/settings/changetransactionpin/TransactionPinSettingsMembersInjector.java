package com.obbeza.presto.deals.ui.account.settings.changetransactionpin;

import dagger.MembersInjector;

import toast.AppToast;

/**
 * Assigns the toast field of TransactionPinSettingsActivity from the supplied provider.
 */
public final class TransactionPinSettingsMembersInjector implements MembersInjector<TransactionPinSettingsActivity> {
  private final ql.a_2<AppToast> toastProvider;

  public TransactionPinSettingsMembersInjector(ql.a_2<AppToast> toastProvider) {
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<TransactionPinSettingsActivity> create(
      ql.a_2<AppToast> toastProvider) {
    return new TransactionPinSettingsMembersInjector(toastProvider);
  }

  public static void injectPucToast(TransactionPinSettingsActivity instance, AppToast toast) {
    instance.toast = toast;
  }

  @Override
  public void injectMembers(TransactionPinSettingsActivity instance) {
    // Each injection asks the provider afresh instead of caching one instance.
    injectPucToast(instance, toastProvider.get());
  }
}
