/*
 * Assigns five dependencies into a WithdrawActivity's package-visible fields for Dagger. The
 * static create factory and the constructor only store the providers. injectMembers later asks
 * each provider for a value, in a fixed order, and hands it to a static setter that writes one
 * field. The static setters can also be called on their own to set a single field. The setter
 * names do not match the fields they write; for example, injectLocationTool writes locationHelper.
 */
package com.obbeza.presto.deals.ui.wallet.withdraw;

import app.completeprofile.CompleteProfileLauncher;
import app.location.LocationRequester;
import ui.widget.AppToast;
import transactionpin.TransactionPinHelper;
import app.user.User;

public final class WithdrawActivityMembersInjector implements dagger.MembersInjector<Object> {
  private final javax.inject.Provider<LocationRequester> locationToolProvider;

  private final javax.inject.Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider;

  private final javax.inject.Provider<AppToast> pucToastProvider;

  private final javax.inject.Provider<User> userProvider;

  private final javax.inject.Provider<CompleteProfileLauncher> completeProfileToolProvider;

  public WithdrawActivityMembersInjector(
      javax.inject.Provider<LocationRequester> locationToolProvider,
      javax.inject.Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider,
      javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<User> userProvider,
      javax.inject.Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    this.locationToolProvider = locationToolProvider;
    this.multiFactorAuthenticationToolProvider = multiFactorAuthenticationToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
  }

  public static dagger.MembersInjector<Object> create(
      javax.inject.Provider<LocationRequester> locationToolProvider,
      javax.inject.Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider,
      javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<User> userProvider,
      javax.inject.Provider<CompleteProfileLauncher> completeProfileToolProvider) {
    return new WithdrawActivityMembersInjector(locationToolProvider, multiFactorAuthenticationToolProvider, pucToastProvider, userProvider, completeProfileToolProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The generic overload casts its argument, so anything other than a WithdrawActivity throws
    // ClassCastException before any field is written.
    injectMembers((WithdrawActivity) instance);
  }

  public void injectMembers(WithdrawActivity instance) {
    // Every call fetches a value from each provider again; whether that value is a new or a shared
    // instance depends on how the provider is bound.
    injectLocationTool(instance, locationToolProvider.get());
    injectMultiFactorAuthenticationTool(instance, multiFactorAuthenticationToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
  }

  public static void injectLocationTool(WithdrawActivity instance,
      LocationRequester locationHelper) {
    // Overwrites any earlier value without checks, so a null from the provider is stored as null.
    instance.locationHelper = locationHelper;
  }

  public static void injectMultiFactorAuthenticationTool(WithdrawActivity instance,
      TransactionPinHelper verificationHelper) {
    instance.verificationHelper = verificationHelper;
  }

  public static void injectPucToast(WithdrawActivity instance, AppToast messageToast) {
    instance.messageToast = messageToast;
  }

  public static void injectUser(WithdrawActivity instance, User userAccount) {
    instance.userAccount = userAccount;
  }

  public static void injectCompleteProfileTool(WithdrawActivity instance,
      CompleteProfileLauncher completeProfileHelper) {
    instance.completeProfileHelper = completeProfileHelper;
  }
}
