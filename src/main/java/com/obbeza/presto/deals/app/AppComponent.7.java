package com.obbeza.presto.deals.app;

import appmodules.ProvideApplicationFactory;
import auth.AuthFinalizer;
import app.auth.AuthFlowController;
import builders.FragmentBuilder;
import builders.ViewModelBuilder;
import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsActivity_MembersInjector;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity_MembersInjector;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileActivity_MembersInjector;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarActivity_MembersInjector;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.MembershipTerminationActivity;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.MembershipTerminationActivity_MembersInjector;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity_MembersInjector;
import com.obbeza.presto.deals.ui.devmode.DeveloperModeActivity;
import com.obbeza.presto.deals.ui.devmode.DeveloperModeActivity_MembersInjector;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivity;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivity_MembersInjector;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity_MembersInjector;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity_MembersInjector;
import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivity;
import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivity_MembersInjector;
import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeBottomSheetViewModel;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity_MembersInjector;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity_MembersInjector;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity_MembersInjector;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.main.MainActivity_MembersInjector;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeActivity;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeActivity_MembersInjector;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm.AccountMigrationConfirmAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm.AccountMigrationConfirmAccountActivity_MembersInjector;
import com.obbeza.presto.deals.ui.o2o.O2OActivity;
import com.obbeza.presto.deals.ui.o2o.O2OActivity_MembersInjector;
import com.obbeza.presto.deals.ui.prestocarrots.guest.CarrotsGuestActivity;
import com.obbeza.presto.deals.ui.prestocarrots.guest.CarrotsGuestActivity_MembersInjector;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivity;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivity_MembersInjector;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivity;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivity_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivity;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivity_MembersInjector;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity_MembersInjector;
import com.obbeza.presto.deals.utils.FormatTool;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;
import common.android.arch.resource.ResourceConverter;
import common.android.arch.resource.ResourceErrorHandler;
import common.android.camera.CameraActivity;
import common.android.camera.CameraActivity_MembersInjector;
import common.android.camera.CameraTool;

import app.completeprofile.CompleteProfileLauncher;
import completeprofile.CompleteProfileLauncher_Factory;
import completeprofile.CompleteProfileLauncher_MembersInjector;
import app.nordemex.auth.AuthEntryLauncher;
import factories.InternalFactoriesFactory;
import factories.ViewModelFactories;
import app.location.LocationRequester;
import app.location.LocationRequester_Factory;
import luckymoney.receive.ui.LuckyMoneyReceiveDialogFactory;
import transactionpin.TransactionPinHelper;
import mfa.TransactionPinHelper_Factory;
import app.deals.MiniAppAccessor;
import otp.OtpTool;
import qrcode.QrCodeModel;
import validation.ValidationViewModels;

/**
 * Holds the nested component implementations that wire the app's objects together.
 */
public abstract class AppComponent {

  /** Activity-scoped component: injects activities and builds the tools they depend on. */
  private static final class ActivityComponentImpl extends AbstractAppActivityComponent {
    /**
     * Held so builders created here can be handed this activity component, which lets fragment
     * components reach its bindings.
     */
    private final ActivityComponentImpl componentImpl = this;
    private final AppComponentImpl singletonComponent;
    /**
     * The retained parent component. It is passed on to the fragment and view-model builders so
     * they resolve through the same chain.
     */
    private final ActivityRetainedComponentImpl activityComponentBuilder;

    /**
     * Sets MainActivity's fields in the listed order and returns the same instance. The local
     * factory methods all build new objects. So the flow controller, entry launcher,
     * complete-profile launcher, notifier tool and loyalty tool here are separate from those given
     * to any other activity.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectReferralCodeTool(instance, singletonComponent.referralCodeToolProvider.get());
      MainActivity_MembersInjector.injectLocationTool(instance, locationRequester());
      MainActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      MainActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      // The lucky-money dialog tool comes straight from its factory, not from the shared
      // component.
      MainActivity_MembersInjector.injectLuckyMoneyReceiveDialogTool(instance, LuckyMoneyReceiveDialogFactory.newInstance());
      MainActivity_MembersInjector.injectFinalFlowControl(instance, authFlowController());
      MainActivity_MembersInjector.injectGuestEntryFlowTool(instance, authEntryLauncher());
      MainActivity_MembersInjector.injectPendingGuestDataTool(instance, singletonComponent.pendingGuestDataToolProvider.get());
      MainActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      MainActivity_MembersInjector.injectMiniAppAccessingTool(instance, miniAppAccessor());
      MainActivity_MembersInjector.injectNotifierTool(instance, notifierTool());
      MainActivity_MembersInjector.injectCalvoViaSharedPrefTool(instance, singletonComponent.calvoViaSharedPrefTool());
      MainActivity_MembersInjector.injectDeeplinkDataTool(instance, singletonComponent.deeplinkDataToolProvider.get());
      MainActivity_MembersInjector.injectRegisterLoyaltyTool(instance, registerLoyaltyTool());
      MainActivity_MembersInjector.injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());
      return instance;
    }

    private MaintenanceModeActivity injectMaintenanceModeActivity2(
        MaintenanceModeActivity instance) {
      // A new ProgressDialogTool per injection, so no two activities hold the same tool object.
      MaintenanceModeActivity_MembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      MaintenanceModeActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private MembershipTerminationActivity injectMembershipTerminationActivity2(
        MembershipTerminationActivity instance) {
      MembershipTerminationActivity_MembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      MembershipTerminationActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private O2OActivity injectO2OActivity2(O2OActivity instance) {
      O2OActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      return instance;
    }

    private OrderDetailsActivity injectOrderDetailsActivity2(OrderDetailsActivity instance) {
      OrderDetailsActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      ProfileActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      ProfileActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    private ProfileUpdateAvatarActivity injectProfileUpdateAvatarActivity2(
        ProfileUpdateAvatarActivity instance) {
      ProfileUpdateAvatarActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      ProfileUpdateAvatarActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private QRCodeActivity injectQRCodeActivity2(QRCodeActivity instance) {
      // A new QrCodeModel and a new bottom-sheet view model are made for each injection of this
      // activity.
      QRCodeActivity_MembersInjector.injectMainVModel(instance, new QrCodeModel());
      QRCodeActivity_MembersInjector.injectQrCodeBSDVModel(instance, qrCodeBottomSheetViewModel());
      QRCodeActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      QRCodeActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      QRCodeActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      QRCodeActivity_MembersInjector.injectApiModelUtil(instance, singletonComponent.apiModelUtilProvider.get());
      return instance;
    }

    private ReceiveDisplayActivity injectReceiveDisplayActivity2(ReceiveDisplayActivity instance) {
      ReceiveDisplayActivity_MembersInjector.injectLocationTool(instance, locationRequester());
      ReceiveDisplayActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      ReceiveDisplayActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    private SelectFriendActivity injectSelectFriendActivity2(SelectFriendActivity instance) {
      SelectFriendActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      SelectFriendActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      SelectFriendActivity_MembersInjector.injectFriendDbTool(instance, singletonComponent.friendDbTool());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      SettingsActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      SettingsActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      // OtpTool is created per injection, as it is for AddMobileActivity.
      SettingsActivity_MembersInjector.injectOtpTool(instance, new OtpTool());
      return instance;
    }

    private TransactionDetailsActivity injectTransactionDetailsActivity2(
        TransactionDetailsActivity instance) {
      TransactionDetailsActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      TransactionDetailsActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      TransactionDetailsActivity_MembersInjector.injectEntryFlowTool(instance, authEntryLauncher());
      TransactionDetailsActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    private TransactionPinSettingsActivity injectTransactionPinSettingsActivity2(
        TransactionPinSettingsActivity instance) {
      TransactionPinSettingsActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private TransferMoneyActivity injectTransferMoneyActivity2(TransferMoneyActivity instance) {
      TransferMoneyActivity_MembersInjector.injectFriendsDbTool(instance, singletonComponent.friendDbTool());
      TransferMoneyActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    private VerifyAccountActivity injectVerifyAccountActivity2(VerifyAccountActivity instance) {
      VerifyAccountActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      VerifyAccountActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    private VoucherClubActivity injectVoucherClubActivity2(VoucherClubActivity instance) {
      VoucherClubActivity_MembersInjector.injectLocationTool(instance, locationRequester());
      VoucherClubActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      VoucherClubActivity_MembersInjector.injectMultiFactorAuthenticationTool(instance, transactionPinHelper());
      VoucherClubActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      WebViewActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      // This activity's own ProgressDialogTool, set through the manage-card field.
      WebViewActivity_MembersInjector.injectManageCardProgressDialog(instance, new ProgressDialogTool());
      return instance;
    }

    private WithdrawActivity injectWithdrawActivity2(WithdrawActivity instance) {
      WithdrawActivity_MembersInjector.injectLocationTool(instance, locationRequester());
      WithdrawActivity_MembersInjector.injectMultiFactorAuthenticationTool(instance, transactionPinHelper());
      WithdrawActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      WithdrawActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      WithdrawActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    /**
     * New on every call. It takes the application-level context from the shared module, not the
     * activity being injected. The toast, location client and settings client come from the shared
     * providers.
     */
    private LocationRequester locationRequester() {
      return LocationRequester_Factory.newInstance(
          ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule),
          singletonComponent.pucToastProvider.get(), singletonComponent.locationClientProvider.get(),
          singletonComponent.locationSettingsClientProvider.get());
    }

    /**
     * Built anew on every call, with a new NotifierTool of its own. The user, API helper and
     * session tool come from the shared component's providers, so whether those are shared depends
     * on the scope of each provider.
     */
    private AuthFinalizer authFinalizer() {
      return new AuthFinalizer(singletonComponent.userProvider.get(),
          ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule),
          singletonComponent.apiModelUtilProvider.get(), singletonComponent.sessionToolProvider.get(),
          notifierTool());
    }

    private MiniAppAccessor miniAppAccessor() {
      return new MiniAppAccessor(singletonComponent.userProvider.get());
    }

    /**
     * Each call builds a new AuthFlowController around its own new LocationRequester, so no two
     * callers share one. MainActivity gets one directly and a second one inside
     * authEntryLauncher(), and state kept on either is not seen by the other.
     */
    private AuthFlowController authFlowController() {
      return new AuthFlowController(locationRequester());
    }

    /**
     * Needs only the application context. Each wallet or voucher activity that asks for it
     * receives its own helper.
     */
    private TransactionPinHelper transactionPinHelper() {
      return TransactionPinHelper_Factory.newInstance(
          ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule));
    }

    private CameraTool cameraTool() {
      return new CameraTool(ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule));
    }

    /**
     * New instance per call. MainActivity gets one directly and authFinalizer() makes another, so
     * state kept on the tool itself is not shared between them.
     */
    private NotifierTool notifierTool() {
      return new NotifierTool(singletonComponent.notifierApiProvider.get(), singletonComponent.userProvider.get(),
          ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule),
          singletonComponent.boxStoreProvider.get());
    }

    /**
     * Many activities below use this, and nothing caches the result, so each injection gets its
     * own launcher.
     */
    private CompleteProfileLauncher completeProfileLauncher() {
      return injectCompleteProfileLauncher(CompleteProfileLauncher_Factory.newInstance());
    }

    private QRCodeBottomSheetViewModel qrCodeBottomSheetViewModel() {
      return new QRCodeBottomSheetViewModel(
          ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule));
    }

    /**
     * Wraps a fresh AuthFlowController, so the entry launcher and any flow controller injected
     * next to it are separate objects.
     */
    private AuthEntryLauncher authEntryLauncher() {
      return new AuthEntryLauncher(authFlowController());
    }

    /**
     * The converter, error handler, formatter and progress dialog tool are created only for this
     * tool. Only the API helper and the toast come from shared providers.
     */
    private RegisterLoyaltyTool registerLoyaltyTool() {
      return new RegisterLoyaltyTool(singletonComponent.apiModelUtilProvider.get(),
          new ResourceConverter(), new ResourceErrorHandler(), new FormatTool(),
          singletonComponent.pucToastProvider.get(), new ProgressDialogTool());
    }

    private AccountMigrationConfirmAccountActivity injectAccountMigrationConfirmAccountActivity2(
        AccountMigrationConfirmAccountActivity instance) {
      // ValidationViewModels is built fresh on every injection, so the activities that use it
      // never hold the same instance.
      AccountMigrationConfirmAccountActivity_MembersInjector.injectValidationVMs(instance, new ValidationViewModels());
      return instance;
    }

    private AddFriendMobileActivity injectAddFriendMobileActivity2(AddFriendMobileActivity instance) {
      AddFriendMobileActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      AddFriendMobileActivity_MembersInjector.injectValidationViewModels(instance, new ValidationViewModels());
      return instance;
    }

    private VelneTiaActivity injectVelneTiaActivity2(VelneTiaActivity instance) {
      VelneTiaActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private AddMobileActivity injectAddMobileActivity2(AddMobileActivity instance) {
      AddMobileActivity_MembersInjector.injectValidationViewModels(instance, new ValidationViewModels());
      AddMobileActivity_MembersInjector.injectOtpTool(instance, new OtpTool());
      AddMobileActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      AddMobileActivity_MembersInjector.injectProgressDialog(instance, new ProgressDialogTool());
      AddMobileActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private AdditionalCDDActivity injectAdditionalCDDActivity2(AdditionalCDDActivity instance) {
      AdditionalCDDActivity_MembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      AdditionalCDDActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private AdsActivity injectAdsActivity2(AdsActivity instance) {
      AdsActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      AdsActivity_MembersInjector.injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());
      return instance;
    }

    private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
      AuthenticationActivity_MembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      AuthenticationActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      AuthenticationActivity_MembersInjector.injectPendingGuestDataTool(instance,
          singletonComponent.pendingGuestDataToolProvider.get());
      return instance;
    }

    private CameraActivity injectCameraActivity2(CameraActivity instance) {
      // The camera tool gets only the application context and is new for each camera activity.
      CameraActivity_MembersInjector.injectCameraTool(instance, cameraTool());
      CameraActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private CarrotLandingActivity injectCarrotLandingActivity2(CarrotLandingActivity instance) {
      CarrotLandingActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      CarrotLandingActivity_MembersInjector.injectToast(instance, singletonComponent.pucToastProvider.get());
      CarrotLandingActivity_MembersInjector.injectMiniAppAccessingTool(instance, miniAppAccessor());
      CarrotLandingActivity_MembersInjector.injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());
      CarrotLandingActivity_MembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      return instance;
    }

    private CarrotsGuestActivity injectCarrotsGuestActivity2(CarrotsGuestActivity instance) {
      CarrotsGuestActivity_MembersInjector.injectEntryFlowTool(instance, authEntryLauncher());
      return instance;
    }

    private CarrotsInviteActivity injectCarrotsInviteActivity2(CarrotsInviteActivity instance) {
      CarrotsInviteActivity_MembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      CarrotsInviteActivity_MembersInjector.injectToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    /**
     * The launcher is first built through its factory, then gets its user and AuthFinalizer here.
     * Without this step both fields stay unset. Every completeProfileLauncher() call repeats it,
     * so each call also builds a fresh AuthFinalizer and, through that, a fresh NotifierTool.
     */
    private CompleteProfileLauncher injectCompleteProfileLauncher(CompleteProfileLauncher instance) {
      CompleteProfileLauncher_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      CompleteProfileLauncher_MembersInjector.injectAuthFinalizer(instance, authFinalizer());
      return instance;
    }

    private DeveloperModeActivity injectDeveloperModeActivity2(DeveloperModeActivity instance) {
      DeveloperModeActivity_MembersInjector.injectDevConfig(instance, singletonComponent.devConfigProvider.get());
      return instance;
    }

    private EMoneyTopUpActivity injectEMoneyTopUpActivity2(EMoneyTopUpActivity instance) {
      EMoneyTopUpActivity_MembersInjector.injectLocationTool(instance, locationRequester());
      EMoneyTopUpActivity_MembersInjector.injectMultiFactorAuthenticationTool(instance, transactionPinHelper());
      EMoneyTopUpActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      EMoneyTopUpActivity_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      EMoneyTopUpActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    /**
     * Each call returns a new builder tied to this activity component and its retained parent.
     */
    @Override
    public FragmentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(singletonComponent, activityComponentBuilder, componentImpl);
    }

    /**
     * Pairs the set of view-model keys with a new ViewModelComponentBuilder. That builder is a
     * different object from the one getViewModelComponentBuilder() returns, though both have the
     * same parents.
     */
    @Override
    public ViewModelFactories.InternalFactories getHiltInternalFactoryFactory() {
      return InternalFactoriesFactory.newInstance(getViewModelKeys(),
          new ViewModelComponentBuilder(singletonComponent, activityComponentBuilder));
    }

    /**
     * A new builder on every call. Callers that need the same builder must keep the one they get.
     */
    @Override
    public ViewModelBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilder(singletonComponent, activityComponentBuilder);
    }
  }
}
