package com.obbeza.presto.deals.ui.inbox;

import app.user.User;
import app.nordemex.auth.AuthEntryLauncher;
import luckymoney.receive.ui.LuckyMoneyReceiveDialogLauncher;
import widget.AppToast;

/**
 * Sets the four package-private fields of InboxFragment directly, since they share a package.
 */
public final class InboxFragment_MembersInjector implements ek.b_2<InboxFragment> {
  private final ql.a_2<LuckyMoneyReceiveDialogLauncher> luckyMoneyReceiveDialogToolProvider;

  private final ql.a_2<User> userProvider;

  private final ql.a_2<AppToast> toastProvider;

  private final ql.a_2<AuthEntryLauncher> entryFlowToolProvider;

  public InboxFragment_MembersInjector(
      ql.a_2<LuckyMoneyReceiveDialogLauncher> luckyMoneyReceiveDialogToolProvider,
      ql.a_2<User> userProvider,
      ql.a_2<AppToast> toastProvider,
      ql.a_2<AuthEntryLauncher> entryFlowToolProvider) {
    this.luckyMoneyReceiveDialogToolProvider = luckyMoneyReceiveDialogToolProvider;
    this.userProvider = userProvider;
    this.toastProvider = toastProvider;
    this.entryFlowToolProvider = entryFlowToolProvider;
  }

  public static ek.b_2<InboxFragment> create(
      ql.a_2<LuckyMoneyReceiveDialogLauncher> luckyMoneyReceiveDialogToolProvider,
      ql.a_2<User> userProvider,
      ql.a_2<AppToast> toastProvider,
      ql.a_2<AuthEntryLauncher> entryFlowToolProvider) {
    return new InboxFragment_MembersInjector(luckyMoneyReceiveDialogToolProvider, userProvider, toastProvider, entryFlowToolProvider);
  }

  @Override
  public void injectMembers(InboxFragment instance) {
    injectLuckyMoneyReceiveDialogTool(instance, luckyMoneyReceiveDialogToolProvider.get());
    injectUser(instance, userProvider.get());
    injectPucToast(instance, toastProvider.get());
    injectEntryFlowTool(instance, entryFlowToolProvider.get());
  }

  public static void injectLuckyMoneyReceiveDialogTool(InboxFragment instance,
      LuckyMoneyReceiveDialogLauncher luckyMoneyReceiveDialogTool) {
    instance.luckyMoneyReceiveDialogTool = luckyMoneyReceiveDialogTool;
  }

  public static void injectUser(InboxFragment instance, User user) {
    instance.user = user;
  }

  public static void injectPucToast(InboxFragment instance, AppToast toast) {
    instance.toast = toast;
  }

  public static void injectEntryFlowTool(InboxFragment instance, AuthEntryLauncher entryFlowTool) {
    instance.entryFlowTool = entryFlowTool;
  }
}
