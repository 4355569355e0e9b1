/*
 * Dagger members injector for WalletFragment. It holds one javax.inject.Provider for each injected
 * field. injectMembers pulls a value from each provider and assigns it directly to the matching
 * field of the fragment, calling the twelve static setters in a fixed order. The providers are raw
 * types, so each value is cast to its field's type at assignment. A provider that returns the
 * wrong type fails there with ClassCastException. The constructor and create take the providers in
 * the same order.
 */
package com.obbeza.presto.deals.ui.wallet.main;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;
import app.nordemex.auth.AuthEntryLauncher;
import app.completeprofile.CompleteProfileLauncher;
import app.deals.MiniAppAccessor;
import app.location.LocationRequester;
import ui.widget.AppToast;
import app.user.User;

import com.obbeza.presto.deals.utils.DeeplinkStore;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;

import transactionhistory.ui.TransactionListController;

import transactionpin.TransactionPinHelper;

public final class WalletFragment_MembersInjector implements dagger.MembersInjector {
  /**
   * The injector stores the providers, not their values, so get() runs again on every
   * injectMembers call. Whether that yields a new or a shared instance depends on each provider's
   * binding.
   */
  private final javax.inject.Provider pucToastProvider;

  private final javax.inject.Provider userProvider;

  private final javax.inject.Provider progressDialogToolProvider;

  private final javax.inject.Provider entryFlowToolProvider;

  private final javax.inject.Provider locationToolProvider;

  private final javax.inject.Provider multiFactorAuthenticationToolProvider;

  private final javax.inject.Provider transactionListToolProvider;

  private final javax.inject.Provider miniAppAccessingToolProvider;

  private final javax.inject.Provider analyticsToolProvider;

  private final javax.inject.Provider deeplinkDataToolProvider;

  private final javax.inject.Provider completeProfileToolProvider;

  private final javax.inject.Provider registerLoyaltyToolProvider;

  /**
   * Arguments must be passed in exactly this order. Because all of them are raw Providers, a
   * swapped pair still compiles and only fails as a ClassCastException during injection.
   */
  public WalletFragment_MembersInjector(javax.inject.Provider pucToastProvider,
      javax.inject.Provider userProvider, javax.inject.Provider progressDialogToolProvider,
      javax.inject.Provider entryFlowToolProvider,
      javax.inject.Provider locationToolProvider,
      javax.inject.Provider multiFactorAuthenticationToolProvider,
      javax.inject.Provider transactionListToolProvider,
      javax.inject.Provider miniAppAccessingToolProvider,
      javax.inject.Provider analyticsToolProvider,
      javax.inject.Provider deeplinkDataToolProvider,
      javax.inject.Provider completeProfileToolProvider,
      javax.inject.Provider registerLoyaltyToolProvider) {
    // The constructor only stores the providers and invokes none of them. Nothing is fetched until
    // injectMembers runs.
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.progressDialogToolProvider = progressDialogToolProvider;
    this.entryFlowToolProvider = entryFlowToolProvider;
    this.locationToolProvider = locationToolProvider;
    this.multiFactorAuthenticationToolProvider = multiFactorAuthenticationToolProvider;
    this.transactionListToolProvider = transactionListToolProvider;
    this.miniAppAccessingToolProvider = miniAppAccessingToolProvider;
    this.analyticsToolProvider = analyticsToolProvider;
    this.deeplinkDataToolProvider = deeplinkDataToolProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
    this.registerLoyaltyToolProvider = registerLoyaltyToolProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor, and returns the injector typed
   * as MembersInjector.
   */
  public static dagger.MembersInjector create(javax.inject.Provider pucToastProvider,
      javax.inject.Provider userProvider, javax.inject.Provider progressDialogToolProvider,
      javax.inject.Provider entryFlowToolProvider,
      javax.inject.Provider locationToolProvider,
      javax.inject.Provider multiFactorAuthenticationToolProvider,
      javax.inject.Provider transactionListToolProvider,
      javax.inject.Provider miniAppAccessingToolProvider,
      javax.inject.Provider analyticsToolProvider,
      javax.inject.Provider deeplinkDataToolProvider,
      javax.inject.Provider completeProfileToolProvider,
      javax.inject.Provider registerLoyaltyToolProvider) {
    // Returns a new injector on each call; nothing is cached between calls.
    return new WalletFragment_MembersInjector(pucToastProvider, userProvider, progressDialogToolProvider, entryFlowToolProvider, locationToolProvider, multiFactorAuthenticationToolProvider, transactionListToolProvider, miniAppAccessingToolProvider, analyticsToolProvider, deeplinkDataToolProvider, completeProfileToolProvider, registerLoyaltyToolProvider);
  }

  /**
   * The setters are public and static, so a caller can set a single field on a fragment without
   * building the injector. They write the fragment's fields directly, which requires those fields
   * to be non-private and visible in this package. They do no null check, so a null value is
   * stored as is.
   */
  public static void injectAnalyticsTool(WalletFragment instance, AnalyticsTool analyticsTool) {
    instance.analyticsTool = analyticsTool;
  }

  public static void injectCompleteProfileTool(WalletFragment instance,
      CompleteProfileLauncher completeProfileTool) {
    instance.completeProfileTool = completeProfileTool;
  }

  public static void injectDeeplinkDataTool(WalletFragment instance, DeeplinkStore deeplinkDataTool) {
    instance.deeplinkDataTool = deeplinkDataTool;
  }

  public static void injectEntryFlowTool(WalletFragment instance, AuthEntryLauncher entryFlowTool) {
    instance.entryFlowTool = entryFlowTool;
  }

  public static void injectLocationTool(WalletFragment instance, LocationRequester locationTool) {
    instance.locationTool = locationTool;
  }

  public static void injectMiniAppAccessingTool(WalletFragment instance,
      MiniAppAccessor miniAppAccessingTool) {
    instance.miniAppAccessingTool = miniAppAccessingTool;
  }

  public static void injectMultiFactorAuthenticationTool(WalletFragment instance,
      TransactionPinHelper multiFactorAuthenticationTool) {
    instance.multiFactorAuthenticationTool = multiFactorAuthenticationTool;
  }

  public static void injectProgressDialogTool(WalletFragment instance,
      ProgressDialogTool progressDialogTool) {
    instance.progressDialogTool = progressDialogTool;
  }

  public static void injectPucToast(WalletFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  public static void injectRegisterLoyaltyTool(WalletFragment instance,
      RegisterLoyaltyTool registerLoyaltyTool) {
    instance.registerLoyaltyTool = registerLoyaltyTool;
  }

  public static void injectTransactionListTool(WalletFragment instance,
      TransactionListController transactionListTool) {
    instance.transactionListTool = transactionListTool;
  }

  public static void injectUser(WalletFragment instance, User user) {
    instance.user = user;
  }

  /**
   * The untyped overload from dagger.MembersInjector casts to WalletFragment. Passing any other
   * object throws ClassCastException before any field is set.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((WalletFragment) instance);
  }

  /**
   * The get() calls run in this order. If a provider throws, the fields before it are already set
   * and the ones after it stay untouched.
   */
  public void injectMembers(WalletFragment instance) {
    injectPucToast(instance, (AppToast) pucToastProvider.get());
    injectUser(instance, (User) userProvider.get());
    injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
    injectEntryFlowTool(instance, (AuthEntryLauncher) entryFlowToolProvider.get());
    injectLocationTool(instance, (LocationRequester) locationToolProvider.get());
    // The multiFactorAuthenticationTool provider must yield a TransactionPinHelper, the type that
    // both this cast and the setter require.
    injectMultiFactorAuthenticationTool(instance, (TransactionPinHelper) multiFactorAuthenticationToolProvider.get());
    injectTransactionListTool(instance, (TransactionListController) transactionListToolProvider.get());
    injectMiniAppAccessingTool(instance, (MiniAppAccessor) miniAppAccessingToolProvider.get());
    injectAnalyticsTool(instance, (AnalyticsTool) analyticsToolProvider.get());
    injectDeeplinkDataTool(instance, (DeeplinkStore) deeplinkDataToolProvider.get());
    injectCompleteProfileTool(instance, (CompleteProfileLauncher) completeProfileToolProvider.get());
    injectRegisterLoyaltyTool(instance, (RegisterLoyaltyTool) registerLoyaltyToolProvider.get());
  }
}
