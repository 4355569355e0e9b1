/*
 * Dagger member injector for MainActivity with fifteen providers. create and the constructor take
 * them in the same order and store them without calling them. injectMembers calls get on each
 * provider once, in a fixed order, and passes each value to a static setter that assigns one
 * MainActivity field. Several setter names differ from the fields they write, so trace a
 * MainActivity member by its field name.
 */
package com.obbeza.presto.deals.ui.main;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;
import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.ui.calvovia.sharedPref.CalvoViaDialogPrefs;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.ui.nordemex.referral.ReferralCodeTool;
import com.obbeza.presto.deals.utils.DeeplinkStore;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;
import app.completeprofile.CompleteProfileLauncher;
import dagger.MembersInjector;
import app.auth.AuthFlowController;
import app.nordemex.auth.AuthEntryLauncher;
import app.location.LocationRequester;
import luckymoney.receive.ui.LuckyMoneyReceiveDialogLauncher;
import app.deals.MiniAppAccessor;
import ui.widget.AppToast;
import app.user.User;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected member; whether get returns a new or a shared instance depends on
   * the binding's scope, not on this class.
   */
  private final javax.inject.Provider<ReferralCodeTool> referralCodeToolProvider;

  private final javax.inject.Provider<LocationRequester> locationToolProvider;

  private final javax.inject.Provider<AppToast> pucToastProvider;

  private final javax.inject.Provider<User> userProvider;

  private final javax.inject.Provider<LuckyMoneyReceiveDialogLauncher> luckyMoneyReceiveDialogToolProvider;

  private final javax.inject.Provider<AuthFlowController> finalFlowControlProvider;

  private final javax.inject.Provider<AuthEntryLauncher> guestEntryFlowToolProvider;

  private final javax.inject.Provider<PendingGuestDataTool> pendingGuestDataToolProvider;

  private final javax.inject.Provider<CompleteProfileLauncher> completeProfileToolProvider;

  private final javax.inject.Provider<MiniAppAccessor> miniAppAccessingToolProvider;

  private final javax.inject.Provider<NotifierTool> notifierToolProvider;

  private final javax.inject.Provider<CalvoViaDialogPrefs> calvoViaSharedPrefToolProvider;

  private final javax.inject.Provider<DeeplinkStore> deeplinkDataToolProvider;

  private final javax.inject.Provider<RegisterLoyaltyTool> registerLoyaltyToolProvider;

  private final javax.inject.Provider<AnalyticsTool> analyticsToolProvider;

  /**
   * Only stores the providers, so no dependency is built until injectMembers runs.
   */
  public MainActivityMembersInjector(javax.inject.Provider<ReferralCodeTool> referralCodeToolProvider,
      javax.inject.Provider<LocationRequester> locationToolProvider, javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<User> userProvider,
      javax.inject.Provider<LuckyMoneyReceiveDialogLauncher> luckyMoneyReceiveDialogToolProvider,
      javax.inject.Provider<AuthFlowController> finalFlowControlProvider,
      javax.inject.Provider<AuthEntryLauncher> guestEntryFlowToolProvider,
      javax.inject.Provider<PendingGuestDataTool> pendingGuestDataToolProvider,
      javax.inject.Provider<CompleteProfileLauncher> completeProfileToolProvider,
      javax.inject.Provider<MiniAppAccessor> miniAppAccessingToolProvider,
      javax.inject.Provider<NotifierTool> notifierToolProvider,
      javax.inject.Provider<CalvoViaDialogPrefs> calvoViaSharedPrefToolProvider,
      javax.inject.Provider<DeeplinkStore> deeplinkDataToolProvider,
      javax.inject.Provider<RegisterLoyaltyTool> registerLoyaltyToolProvider,
      javax.inject.Provider<AnalyticsTool> analyticsToolProvider) {
    this.referralCodeToolProvider = referralCodeToolProvider;
    this.locationToolProvider = locationToolProvider;
    this.pucToastProvider = pucToastProvider;
    this.userProvider = userProvider;
    this.luckyMoneyReceiveDialogToolProvider = luckyMoneyReceiveDialogToolProvider;
    this.finalFlowControlProvider = finalFlowControlProvider;
    this.guestEntryFlowToolProvider = guestEntryFlowToolProvider;
    this.pendingGuestDataToolProvider = pendingGuestDataToolProvider;
    this.completeProfileToolProvider = completeProfileToolProvider;
    this.miniAppAccessingToolProvider = miniAppAccessingToolProvider;
    this.notifierToolProvider = notifierToolProvider;
    this.calvoViaSharedPrefToolProvider = calvoViaSharedPrefToolProvider;
    this.deeplinkDataToolProvider = deeplinkDataToolProvider;
    this.registerLoyaltyToolProvider = registerLoyaltyToolProvider;
    this.analyticsToolProvider = analyticsToolProvider;
  }

  /**
   * Static factory used by generated component code; it only forwards to the constructor.
   */
  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<ReferralCodeTool> referralCodeToolProvider,
      javax.inject.Provider<LocationRequester> locationToolProvider, javax.inject.Provider<AppToast> pucToastProvider,
      javax.inject.Provider<User> userProvider,
      javax.inject.Provider<LuckyMoneyReceiveDialogLauncher> luckyMoneyReceiveDialogToolProvider,
      javax.inject.Provider<AuthFlowController> finalFlowControlProvider,
      javax.inject.Provider<AuthEntryLauncher> guestEntryFlowToolProvider,
      javax.inject.Provider<PendingGuestDataTool> pendingGuestDataToolProvider,
      javax.inject.Provider<CompleteProfileLauncher> completeProfileToolProvider,
      javax.inject.Provider<MiniAppAccessor> miniAppAccessingToolProvider,
      javax.inject.Provider<NotifierTool> notifierToolProvider,
      javax.inject.Provider<CalvoViaDialogPrefs> calvoViaSharedPrefToolProvider,
      javax.inject.Provider<DeeplinkStore> deeplinkDataToolProvider,
      javax.inject.Provider<RegisterLoyaltyTool> registerLoyaltyToolProvider,
      javax.inject.Provider<AnalyticsTool> analyticsToolProvider) {
    return new MainActivityMembersInjector(referralCodeToolProvider, locationToolProvider, pucToastProvider, userProvider, luckyMoneyReceiveDialogToolProvider, finalFlowControlProvider, guestEntryFlowToolProvider, pendingGuestDataToolProvider, completeProfileToolProvider, miniAppAccessingToolProvider, notifierToolProvider, calvoViaSharedPrefToolProvider, deeplinkDataToolProvider, registerLoyaltyToolProvider, analyticsToolProvider);
  }

  /**
   * Every call pulls a value from each of the fifteen providers and assigns it, so calling it
   * again on the same activity overwrites what the first call set.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Each setter only assigns one field, so no step depends on an earlier one and their order
    // does not matter.
    injectReferralCodeTool(instance, referralCodeToolProvider.get());
    injectLocationTool(instance, locationToolProvider.get());
    injectPucToast(instance, pucToastProvider.get());
    injectUser(instance, userProvider.get());
    injectLuckyMoneyReceiveDialogTool(instance, luckyMoneyReceiveDialogToolProvider.get());
    injectFinalFlowControl(instance, finalFlowControlProvider.get());
    injectGuestEntryFlowTool(instance, guestEntryFlowToolProvider.get());
    injectPendingGuestDataTool(instance, pendingGuestDataToolProvider.get());
    injectCompleteProfileTool(instance, completeProfileToolProvider.get());
    injectMiniAppAccessingTool(instance, miniAppAccessingToolProvider.get());
    injectNotifierTool(instance, notifierToolProvider.get());
    injectCalvoViaSharedPrefTool(instance, calvoViaSharedPrefToolProvider.get());
    injectDeeplinkDataTool(instance, deeplinkDataToolProvider.get());
    injectRegisterLoyaltyTool(instance, registerLoyaltyToolProvider.get());
    injectAnalyticsTool(instance, analyticsToolProvider.get());
  }

  /**
   * The setters assign fields from another class in this package, so none of these MainActivity
   * fields can be private.
   */
  public static void injectReferralCodeTool(MainActivity instance,
      ReferralCodeTool referralCodeTool) {
    instance.referralCodeTool = referralCodeTool;
  }

  /**
   * Writes locationHelper, not a field named after this method; renaming that field means changing
   * this assignment.
   */
  public static void injectLocationTool(MainActivity instance,
      LocationRequester locationHelper) {
    instance.locationHelper = locationHelper;
  }

  /**
   * Writes toaster; the pucToast name appears only in this setter and in its provider.
   */
  public static void injectPucToast(MainActivity instance, AppToast toaster) {
    instance.toaster = toaster;
  }

  /**
   * Writes userSession from the User provider.
   */
  public static void injectUser(MainActivity instance, User userSession) {
    instance.userSession = userSession;
  }

  /**
   * Writes transferDialog from the LuckyMoneyReceiveDialogLauncher provider.
   */
  public static void injectLuckyMoneyReceiveDialogTool(MainActivity instance,
      LuckyMoneyReceiveDialogLauncher transferDialog) {
    instance.transferDialog = transferDialog;
  }

  /**
   * Writes flowExecutor from the AuthFlowController provider.
   */
  public static void injectFinalFlowControl(MainActivity instance, AuthFlowController flowExecutor) {
    instance.flowExecutor = flowExecutor;
  }

  /**
   * Writes entryFlowStarter from the AuthEntryLauncher provider.
   */
  public static void injectGuestEntryFlowTool(MainActivity instance,
      AuthEntryLauncher entryFlowStarter) {
    instance.entryFlowStarter = entryFlowStarter;
  }

  /**
   * Writes pendingGuestData.
   */
  public static void injectPendingGuestDataTool(MainActivity instance,
      PendingGuestDataTool pendingGuestData) {
    instance.pendingGuestData = pendingGuestData;
  }

  /**
   * Writes completeProfileFlow from the CompleteProfileLauncher provider.
   */
  public static void injectCompleteProfileTool(MainActivity instance,
      CompleteProfileLauncher completeProfileFlow) {
    instance.completeProfileFlow = completeProfileFlow;
  }

  /**
   * Writes miniAppManager from the MiniAppAccessor provider.
   */
  public static void injectMiniAppAccessingTool(MainActivity instance,
      MiniAppAccessor miniAppManager) {
    instance.miniAppManager = miniAppManager;
  }

  public static void injectNotifierTool(MainActivity instance, NotifierTool notifierTool) {
    instance.notifierTool = notifierTool;
  }

  /**
   * The field written is calvoViaPrefInitializer.
   */
  public static void injectCalvoViaSharedPrefTool(MainActivity instance,
      CalvoViaDialogPrefs calvoViaPrefInitializer) {
    instance.calvoViaPrefInitializer = calvoViaPrefInitializer;
  }

  /**
   * Writes deeplinkDataSaver from the DeeplinkStore provider.
   */
  public static void injectDeeplinkDataTool(MainActivity instance,
      DeeplinkStore deeplinkDataSaver) {
    instance.deeplinkDataSaver = deeplinkDataSaver;
  }

  public static void injectRegisterLoyaltyTool(MainActivity instance,
      RegisterLoyaltyTool registerLoyaltyTool) {
    instance.registerLoyaltyTool = registerLoyaltyTool;
  }

  /**
   * Writes analyticsLogger from the AnalyticsTool provider.
   */
  public static void injectAnalyticsTool(MainActivity instance, AnalyticsTool analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
