package com.obbeza.presto.deals.ui.wallet.main;

import analytics.AnalyticsTool;
import app.nordemex.auth.AuthEntryLauncher;
import app.completeprofile.CompleteProfileLauncher;
import app.deals.MiniAppAccessor;
import app.location.LocationRequester;
import toast.PucToast;
import app.user.User;

import com.obbeza.presto.deals.utils.DeeplinkStore;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;

import transactionhistory.ui.TransactionListController;

import transactionpin.TransactionPinHelper;

/**
 * Fills twelve fields of a WalletFragment from the providers it holds. The fields are assigned
 * directly, so they must stay visible to this package.
 */
public final class WalletFragment_MembersInjector implements ek.b_2 {
  private final ql.a_2 pucToastProvider;

  private final ql.a_2 userProvider;

  private final ql.a_2 progressDialogToolProvider;

  private final ql.a_2 entryFlowToolProvider;

  private final ql.a_2 locationToolProvider;

  private final ql.a_2 multiFactorAuthenticationToolProvider;

  private final ql.a_2 transactionListToolProvider;

  private final ql.a_2 miniAppAccessingToolProvider;

  private final ql.a_2 analyticsToolProvider;

  private final ql.a_2 deeplinkDataToolProvider;

  private final ql.a_2 completeProfileToolProvider;

  private final ql.a_2 registerLoyaltyToolProvider;

  /**
   * All parameters have the same type and are matched by position. Swapping two still compiles,
   * but the mistake only shows as a ClassCastException in injectMembers.
   */
  public WalletFragment_MembersInjector(ql.a_2 pucToastProvider,
      ql.a_2 userProvider, ql.a_2 progressDialogToolProvider,
      ql.a_2 entryFlowToolProvider,
      ql.a_2 locationToolProvider,
      ql.a_2 multiFactorAuthenticationToolProvider,
      ql.a_2 transactionListToolProvider,
      ql.a_2 miniAppAccessingToolProvider,
      ql.a_2 analyticsToolProvider,
      ql.a_2 deeplinkDataToolProvider,
      ql.a_2 completeProfileToolProvider,
      ql.a_2 registerLoyaltyToolProvider) {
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
   * as ek.b_2.
   */
  public static ek.b_2 create(ql.a_2 pucToastProvider,
      ql.a_2 userProvider, ql.a_2 progressDialogToolProvider,
      ql.a_2 entryFlowToolProvider,
      ql.a_2 locationToolProvider,
      ql.a_2 multiFactorAuthenticationToolProvider,
      ql.a_2 transactionListToolProvider,
      ql.a_2 miniAppAccessingToolProvider,
      ql.a_2 analyticsToolProvider,
      ql.a_2 deeplinkDataToolProvider,
      ql.a_2 completeProfileToolProvider,
      ql.a_2 registerLoyaltyToolProvider) {
    return new WalletFragment_MembersInjector(pucToastProvider, userProvider, progressDialogToolProvider, entryFlowToolProvider, locationToolProvider, multiFactorAuthenticationToolProvider, transactionListToolProvider, miniAppAccessingToolProvider, analyticsToolProvider, deeplinkDataToolProvider, completeProfileToolProvider, registerLoyaltyToolProvider);
  }

  /**
   * Each static setter assigns one field and needs no injector instance. It does not check the
   * value for null.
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

  public static void injectPucToast(WalletFragment instance, PucToast pucToast) {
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
   * Untyped entry point. Any argument that is not a WalletFragment throws ClassCastException here.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((WalletFragment) instance);
  }

  /**
   * Each provider's get() is called once per field on every call. Whether it returns a shared
   * instance depends on the provider. A provider whose value has the wrong type throws at its own
   * line, and fields set on earlier lines stay assigned.
   */
  public void injectMembers(WalletFragment instance) {
    injectPucToast(instance, (PucToast) pucToastProvider.get());
    injectUser(instance, (User) userProvider.get());
    injectProgressDialogTool(instance, (ProgressDialogTool) progressDialogToolProvider.get());
    injectEntryFlowTool(instance, (AuthEntryLauncher) entryFlowToolProvider.get());
    injectLocationTool(instance, (LocationRequester) locationToolProvider.get());
    injectMultiFactorAuthenticationTool(instance, (TransactionPinHelper) multiFactorAuthenticationToolProvider.get());
    injectTransactionListTool(instance, (TransactionListController) transactionListToolProvider.get());
    injectMiniAppAccessingTool(instance, (MiniAppAccessor) miniAppAccessingToolProvider.get());
    injectAnalyticsTool(instance, (AnalyticsTool) analyticsToolProvider.get());
    injectDeeplinkDataTool(instance, (DeeplinkStore) deeplinkDataToolProvider.get());
    injectCompleteProfileTool(instance, (CompleteProfileLauncher) completeProfileToolProvider.get());
    injectRegisterLoyaltyTool(instance, (RegisterLoyaltyTool) registerLoyaltyToolProvider.get());
  }
}
