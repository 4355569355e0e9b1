package com.obbeza.presto.deals.ui.wallet.topup.prestopay;

import app.completeprofile.CompleteProfileLauncher;
import app.location.LocationTool;
import app.mfa.MultiFactorAuthenticationTool;
import app.user.User;

import ui.widget.PucToast;

/**
 * Fills the injected fields of EMoneyTopUpActivity from five providers. Each provider's get() is
 * called once per injectMembers call.
 */
public final class EMoneyTopUpActivityMembersInjector implements ek.b_2 {
  private final ql.a_2 locationToolProvider;

  private final ql.a_2 multiFactorAuthenticationToolProvider;

  private final ql.a_2 pucToastProvider;

  private final ql.a_2 userProvider;

  private final ql.a_2 completeProfileToolProvider;

  public EMoneyTopUpActivityMembersInjector(ql.a_2 locationToolProvider,
      ql.a_2 multiFactorAuthenticationToolProvider, ql.a_2 pucToastProvider,
      ql.a_2 userProvider, ql.a_2 completeProfileToolProvider) {
    this.locationToolProvider = locationToolProvider;
    this.multiFactorAuthenticationToolProvider = multiFactorAuthenticationToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static ek.b_2 create(ql.a_2 locationToolProvider,
      ql.a_2 multiFactorAuthenticationToolProvider, ql.a_2 pucToastProvider,
      ql.a_2 userProvider, ql.a_2 completeProfileToolProvider) {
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

  public static void injectPucToast(EMoneyTopUpActivity instance, PucToast pucToast) {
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
    injectPucToast(instance, (PucToast) pucToastProvider.get());
    injectUser(instance, (User) userProvider.get());
    injectCompleteProfileTool(instance, (CompleteProfileLauncher) completeProfileToolProvider.get());
  }
}
