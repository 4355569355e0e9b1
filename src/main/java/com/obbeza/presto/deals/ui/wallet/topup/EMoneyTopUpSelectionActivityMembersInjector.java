/*
 * Assigns the four injected fields of EMoneyTopUpSelectionActivity: the AppToast, the User, the
 * CompleteProfileLauncher and the MiniAppAccessor. injectMembers takes one value from each
 * provider and passes it to a static setter for that field, in that order. The setters write the
 * package-private fields directly. The activity uses completeProfileTool and miniAppAccessingTool
 * in onCreate, so injection must be complete before then.
 */
package com.obbeza.presto.deals.ui.wallet.topup;

import app.completeprofile.CompleteProfileLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.deals.MiniAppAccessor;

import ui.widget.AppToast;

import app.user.User;

public final class EMoneyTopUpSelectionActivityMembersInjector implements MembersInjector<EMoneyTopUpSelectionActivity> {
  private final Provider<AppToast> pucToastProvider;

  private final Provider<User> userProvider;

  private final Provider<CompleteProfileLauncher> completeProfileToolProvider;

  private final Provider<MiniAppAccessor> miniAppAccessingToolProvider;

  public EMoneyTopUpSelectionActivityMembersInjector(Provider<AppToast> pucToastProvider,
      Provider<User> userProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider,
      Provider<MiniAppAccessor> miniAppAccessingToolProvider) {
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
    this.miniAppAccessingToolProvider = miniAppAccessingToolProvider;
  }

  public static MembersInjector<EMoneyTopUpSelectionActivity> create(
      Provider<AppToast> pucToastProvider, Provider<User> userProvider,
      Provider<CompleteProfileLauncher> completeProfileToolProvider,
      Provider<MiniAppAccessor> miniAppAccessingToolProvider) {
    // Only builds the injector; no provider is queried until injectMembers runs.
    return new EMoneyTopUpSelectionActivityMembersInjector(pucToastProvider, userProvider, completeProfileToolProvider, miniAppAccessingToolProvider);
  }

  @Override
  public void injectMembers(EMoneyTopUpSelectionActivity instance) {
    // Each call queries every provider anew; whether the values are shared instances depends on
    // each provider's binding.
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
    injectMiniAppAccessingTool(instance, miniAppAccessingToolProvider.get());
  }

  /**
   * The static setters set one field from a value the caller already holds, without touching any
   * provider.
   */
  public static void injectPucToast(EMoneyTopUpSelectionActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(EMoneyTopUpSelectionActivity instance, User user) {
    instance.user = user;
  }

  public static void injectCompleteProfileTool(EMoneyTopUpSelectionActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }

  public static void injectMiniAppAccessingTool(EMoneyTopUpSelectionActivity instance,
      MiniAppAccessor miniAppAccessingTool) {
    instance.miniAppAccessingTool = miniAppAccessingTool;
  }
}
