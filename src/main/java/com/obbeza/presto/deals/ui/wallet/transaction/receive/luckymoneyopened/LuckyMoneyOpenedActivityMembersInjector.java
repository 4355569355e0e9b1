/*
 * Sets the toast and progress-dialog fields of LuckyMoneyOpenedActivity from two providers.
 * injectMembers takes one value from each provider, toast first, and passes it to a static setter.
 * Each setter writes the package-visible field directly and can be used on its own with a ready
 * value.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import ui.widget.AppToast;

public final class LuckyMoneyOpenedActivityMembersInjector implements dagger.MembersInjector {
  /**
   * Both providers are read on every injectMembers call, not when this injector is built.
   */
  private final javax.inject.Provider pucToastProvider;

  private final javax.inject.Provider progressDialogProvider;

  public LuckyMoneyOpenedActivityMembersInjector(javax.inject.Provider pucToastProvider,
      javax.inject.Provider progressDialogProvider) {
    this.pucToastProvider = pucToastProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider pucToastProvider,
      javax.inject.Provider progressDialogProvider) {
    return new LuckyMoneyOpenedActivityMembersInjector(pucToastProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any other type fails with ClassCastException.
    injectMembers((LuckyMoneyOpenedActivity) instance);
  }

  public void injectMembers(LuckyMoneyOpenedActivity instance) {
    injectPucToast(instance, (AppToast) pucToastProvider.get());
    injectProgressDialog(instance, (ProgressDialogTool) progressDialogProvider.get());
  }

  public static void injectPucToast(LuckyMoneyOpenedActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectProgressDialog(LuckyMoneyOpenedActivity instance,
      ProgressDialogTool progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
