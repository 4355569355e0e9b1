package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import ui.widget.PucToast;

/**
 * Sets pucToast and progressDialog on LuckyMoneyOpenedActivity. Both fields must stay visible to
 * this package.
 */
public final class LuckyMoneyOpenedActivityMembersInjector implements ek.b_2 {
  private final ql.a_2 pucToastProvider;

  private final ql.a_2 progressDialogProvider;

  public LuckyMoneyOpenedActivityMembersInjector(ql.a_2 pucToastProvider,
      ql.a_2 progressDialogProvider) {
    this.pucToastProvider = pucToastProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static ek.b_2 create(ql.a_2 pucToastProvider,
      ql.a_2 progressDialogProvider) {
    return new LuckyMoneyOpenedActivityMembersInjector(pucToastProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Only a LuckyMoneyOpenedActivity passes this cast.
    injectMembers((LuckyMoneyOpenedActivity) instance);
  }

  public void injectMembers(LuckyMoneyOpenedActivity instance) {
    // Toast first, then progress dialog. Each provider is queried once per call.
    injectPucToast(instance, (PucToast) pucToastProvider.get());
    injectProgressDialog(instance, (ProgressDialogTool) progressDialogProvider.get());
  }

  public static void injectPucToast(LuckyMoneyOpenedActivity instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectProgressDialog(LuckyMoneyOpenedActivity instance,
      ProgressDialogTool progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
