/*
 * Fills five fields of EMoneyTopUpActivity from javax.inject providers. The typed injectMembers
 * takes one value from each provider in a fixed order (location, transaction PIN, toast, user,
 * complete-profile) and hands each to a static setter. Each setter writes a package-visible field
 * directly and can also be called on its own with a ready value. Setter names differ from the
 * fields they write: injectLocationTool assigns verificationHelper, injectPucToast assigns
 * dialogHelper and injectUser assigns walletInfo.
 */
package com.obbeza.presto.deals.ui.wallet.topup.prestopay;

import app.completeprofile.CompleteProfileLauncher;
import app.location.LocationRequester;
import transactionpin.TransactionPinHelper;
import app.user.User;

import ui.widget.AppToast;

/**
 * Raw MembersInjector, so the Object overload has to cast to the activity type.
 */
public final class EMoneyTopUpActivityMembersInjector implements dagger.MembersInjector {
  /**
   * Providers are queried on each injectMembers call, not at construction. Whether get returns a
   * fresh or a shared object depends on the provider.
   */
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
   * Equivalent to the constructor; the providers are stored unchanged.
   */
  public static dagger.MembersInjector create(javax.inject.Provider locationToolProvider,
      javax.inject.Provider multiFactorAuthenticationToolProvider, javax.inject.Provider pucToastProvider,
      javax.inject.Provider userProvider, javax.inject.Provider completeProfileToolProvider) {
    return new EMoneyTopUpActivityMembersInjector(locationToolProvider,
        multiFactorAuthenticationToolProvider, pucToastProvider, userProvider,
        completeProfileToolProvider);
  }

  public static void injectCompleteProfileTool(EMoneyTopUpActivity instance,
      CompleteProfileLauncher completeProfileTool) {
    // Direct field write, so completeProfileHelper must stay visible from this package.
    instance.completeProfileHelper = completeProfileTool;
  }

  public static void injectLocationTool(EMoneyTopUpActivity instance, LocationRequester locationTool) {
    // The tool typed LocationRequester is stored in the field verificationHelper.
    instance.verificationHelper = locationTool;
  }

  public static void injectMultiFactorAuthenticationTool(EMoneyTopUpActivity instance,
      TransactionPinHelper multiFactorAuthenticationTool) {
    // The transaction PIN helper is stored in mfaHelper.
    instance.mfaHelper = multiFactorAuthenticationTool;
  }

  public static void injectPucToast(EMoneyTopUpActivity instance, AppToast pucToast) {
    instance.dialogHelper = pucToast;
  }

  public static void injectUser(EMoneyTopUpActivity instance, User user) {
    // The provided User is stored in walletInfo.
    instance.walletInfo = user;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not an EMoneyTopUpActivity fails with ClassCastException.
    injectMembers((EMoneyTopUpActivity) instance);
  }

  public void injectMembers(EMoneyTopUpActivity instance) {
    // Each provider result is cast to its expected type, so a provider of another type fails here
    // with ClassCastException.
    injectLocationTool(instance, (LocationRequester) locationToolProvider.get());
    injectMultiFactorAuthenticationTool(instance,
        (TransactionPinHelper) multiFactorAuthenticationToolProvider.get());
    injectPucToast(instance, (AppToast) pucToastProvider.get());
    injectUser(instance, (User) userProvider.get());
    injectCompleteProfileTool(instance, (CompleteProfileLauncher) completeProfileToolProvider.get());
  }
}
