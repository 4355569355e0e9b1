package com.obbeza.presto.deals.ui.wallet.topup.prestopay;

import app.completeprofile.CompleteProfileLauncher;
import app.location.LocationTool;
import app.mfa.MultiFactorAuthenticationTool;
import app.user.User;

import ui.widget.AppToast;

/**
 * Fills the injected fields of EMoneyTopUpActivity from five providers. Each provider's get() is
 * called once per injectMembers call.
 */
public final class EMoneyTopUpActivityMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider locationToolProvider;

  private final javax.inject.Provider multiFactorAuthenticationToolProvider;

  private final javax.inject.Provider pucToastProvider;

  private final javax.inject.Provider userProvider;

  private final javax.inject.Provider completeProfileToolProvider;

  public EMoneyTopUpActivityMembersInjector(javax.inject.Provider locationToolProvider,
      javax.inject.Provider multiFactorAuthenticationToolProvider, javax.inject.Provider pucToastProvider,
      javax.inject.Provider userProvider, javax.inject.Provider completeProfileToolProvider) {
    this.locationToolProvider = locationToolProvider;
    this.multiFactorAuthenticationToolProvider = multiFactorAuthenticationToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static dagger.MembersInjector create(javax.inject.Provider locationToolProvider,
      javax.inject.Provider multiFactorAuthenticationToolProvider, javax.inject.Provider pucToastProvider,
      javax.inject.Provider userProvider, javax.inject.Provider completeProfileToolProvider) {
    return new EMoneyTopUpActivityMembersInjector(locationToolProvider,
        multiFactorAuthenticationToolProvider, pucToastProvider, userProvider,
        completeProfileToolProvider);
  }

  /**
   * These static setters write the activity's fields directly, so those fields must stay visible
   * to this package.
   */
  public static void injectCompleteProfileTool(EMoneyTopUpActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }

  public static void injectLocationTool(EMoneyTopUpActivity instance, LocationTool locationTool) {
    instance.locationTool = locationTool;
  }

  public static void injectMultiFactorAuthenticationTool(EMoneyTopUpActivity instance,
      MultiFactorAuthenticationTool multiFactorAuthenticationTool) {
    instance.multiFactorAuthenticationTool = multiFactorAuthenticationTool;
  }

  public static void injectPucToast(EMoneyTopUpActivity instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectUser(EMoneyTopUpActivity instance, User user) {
    instance.user = user;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not an EMoneyTopUpActivity fails this cast with a ClassCastException.
    injectMembers((EMoneyTopUpActivity) instance);
  }

  public void injectMembers(EMoneyTopUpActivity instance) {
    // Sets location, MFA, toast, user, then profile launcher. Each value comes from its own
    // provider.
    injectLocationTool(instance, (LocationTool) locationToolProvider.get());
    injectMultiFactorAuthenticationTool(instance,
        (MultiFactorAuthenticationTool) multiFactorAuthenticationToolProvider.get());
    injectPucToast(instance, (AppToast) pucToastProvider.get());
    injectUser(instance, (User) userProvider.get());
    injectCompleteProfileTool(instance, (CompleteProfileLauncher) completeProfileToolProvider.get());
  }
}
