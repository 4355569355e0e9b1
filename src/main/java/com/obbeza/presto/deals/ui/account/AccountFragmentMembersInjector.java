/*
 * Dagger members injector that fills the six package-private dependency fields of AccountFragment.
 * It stores one Provider per field. injectMembers takes a value from each provider and writes it
 * through the matching static inject method, and those static methods can also be called on their
 * own to set one field. create is a static factory that only wraps the constructor.
 */
package com.obbeza.presto.deals.ui.account;

import app.deals.MiniAppAccessor;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.completeprofile.CompleteProfileLauncher;
import app.nordemex.auth.AuthEntryLauncher;
import app.user.User;

import ui.widget.AppToast;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AppToast> toastProvider;

  private final Provider<User> userProvider;

  private final Provider<AuthEntryLauncher> entryFlowToolProvider;

  private final Provider<MiniAppAccessor> miniAppAccessingToolProvider;

  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  private final Provider<AnalyticsTool> analyticsToolProvider;

  // The providers are stored and not called, so no dependency is built until injectMembers runs.
  public AccountFragmentMembersInjector(Provider<AppToast> toastProvider,
      Provider<User> userProvider, Provider<AuthEntryLauncher> entryFlowToolProvider,
      Provider<MiniAppAccessor> miniAppAccessingToolProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    this.toastProvider = toastProvider;
    this.userProvider = userProvider;
    this.entryFlowToolProvider = entryFlowToolProvider;
    this.miniAppAccessingToolProvider = miniAppAccessingToolProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
    this.analyticsToolProvider = analyticsToolProvider;
  }

  public static MembersInjector<AccountFragment> create(Provider<AppToast> toastProvider,
      Provider<User> userProvider, Provider<AuthEntryLauncher> entryFlowToolProvider,
      Provider<MiniAppAccessor> miniAppAccessingToolProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider,
      Provider<AnalyticsTool> analyticsToolProvider) {
    return new AccountFragmentMembersInjector(toastProvider, userProvider, entryFlowToolProvider, miniAppAccessingToolProvider, completeProfileToolProvider, analyticsToolProvider);
  }

  // Each static inject method assigns one field and does nothing else, so they can be called in
  // any order.
  public static void injectAnalyticsTool(AccountFragment instance, AnalyticsTool analyticsTool) {
    instance.analyticsTool = analyticsTool;
  }

  public static void injectCompleteProfileTool(AccountFragment instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }

  public static void injectEntryFlowTool(AccountFragment instance, AuthEntryLauncher entryFlowTool) {
    instance.entryFlowTool = entryFlowTool;
  }

  public static void injectMiniAppAccessingTool(AccountFragment instance,
      MiniAppAccessor miniAppAccessingTool) {
    instance.miniAppAccessingTool = miniAppAccessingTool;
  }

  // Writes the toast field, which AccountFragment uses to show its messages.
  public static void injectPucToast(AccountFragment instance, AppToast pucToast) {
    instance.toast = pucToast;
  }

  public static void injectUser(AccountFragment instance, User user) {
    instance.user = user;
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Providers are read in field-declaration order, toast first and analyticsTool last. get is
    // called on every provider again each time, so injecting the same fragment twice replaces all
    // six fields.
    injectPucToast(instance, toastProvider.get());
    injectUser(instance, userProvider.get());
    injectEntryFlowTool(instance, entryFlowToolProvider.get());
    injectMiniAppAccessingTool(instance, miniAppAccessingToolProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
    injectAnalyticsTool(instance, analyticsToolProvider.get());
  }
}
