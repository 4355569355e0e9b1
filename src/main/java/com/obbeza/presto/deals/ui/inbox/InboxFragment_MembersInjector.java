/*
 * A Dagger members injector that fills four package-visible fields of InboxFragment from providers
 * given to its constructor or to create. injectMembers calls get on each provider once per
 * injection, in order, and hands each value to a static setter.
 */
package com.obbeza.presto.deals.ui.inbox;

import app.user.User;
import app.nordemex.auth.AuthEntryLauncher;
import luckymoney.receive.ui.LuckyMoneyReceiveDialogLauncher;
import ui.widget.AppToast;

public final class InboxFragment_MembersInjector implements dagger.MembersInjector<InboxFragment> {
  private final javax.inject.Provider<LuckyMoneyReceiveDialogLauncher> luckyMoneyReceiveDialogToolProvider;

  private final javax.inject.Provider<User> userProvider;

  private final javax.inject.Provider<AppToast> toastProvider;

  private final javax.inject.Provider<AuthEntryLauncher> entryFlowToolProvider;

  public InboxFragment_MembersInjector(
      javax.inject.Provider<LuckyMoneyReceiveDialogLauncher> luckyMoneyReceiveDialogToolProvider,
      javax.inject.Provider<User> userProvider,
      javax.inject.Provider<AppToast> toastProvider,
      javax.inject.Provider<AuthEntryLauncher> entryFlowToolProvider) {
    this.luckyMoneyReceiveDialogToolProvider = luckyMoneyReceiveDialogToolProvider;
    this.userProvider = userProvider;
    this.toastProvider = toastProvider;
    this.entryFlowToolProvider = entryFlowToolProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static dagger.MembersInjector<InboxFragment> create(
      javax.inject.Provider<LuckyMoneyReceiveDialogLauncher> luckyMoneyReceiveDialogToolProvider,
      javax.inject.Provider<User> userProvider,
      javax.inject.Provider<AppToast> toastProvider,
      javax.inject.Provider<AuthEntryLauncher> entryFlowToolProvider) {
    return new InboxFragment_MembersInjector(luckyMoneyReceiveDialogToolProvider, userProvider, toastProvider, entryFlowToolProvider);
  }

  @Override
  public void injectMembers(InboxFragment instance) {
    // get runs on every injection, so whether instances are shared depends on how each provider is
    // scoped.
    injectLuckyMoneyReceiveDialogTool(instance, luckyMoneyReceiveDialogToolProvider.get());
    injectUser(instance, userProvider.get());
    injectPucToast(instance, toastProvider.get());
    injectEntryFlowTool(instance, entryFlowToolProvider.get());
  }

  public static void injectLuckyMoneyReceiveDialogTool(InboxFragment instance,
      LuckyMoneyReceiveDialogLauncher luckyMoneyReceiveDialogTool) {
    instance.luckyMoneyReceiveDialogTool = luckyMoneyReceiveDialogTool;
  }

  /**
   * The fields are written directly, which works because they are package-private and this class
   * is in the same package.
   */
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
