package com.obbeza.presto.deals.app;

import app.camera.analysis.ApplicationHelper;

import com.google.common.collect.ImmutableMap;
import com.obbeza.presto.deals.search.revamp.searchresults.fragments.ProductListingFragment;
import com.obbeza.presto.deals.search.revamp.searchresults.fragments.ProductListingFragment_MembersInjector;
import com.obbeza.presto.deals.ui.account.AccountFragment;
import com.obbeza.presto.deals.ui.account.AccountFragmentMembersInjector;
import com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceHelper;
import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestListFragment;
import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestListFragmentMembersInjector;
import com.obbeza.presto.deals.ui.friends.main.FriendsFragment;
import com.obbeza.presto.deals.ui.friends.main.FriendsFragment_MembersInjector;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoType;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinDialogFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinDialogFragment_MembersInjector;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessType;
import com.obbeza.presto.deals.ui.inbox.InboxFragment;
import com.obbeza.presto.deals.ui.inbox.InboxFragment_MembersInjector;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyFragment;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyFragment_MembersInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress.MailingAddressFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress.MailingAddressFragment_MembersInjector;
import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusFragment;
import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusFragmentMembersInjector;
import com.obbeza.presto.deals.ui.mall.MallFragment;
import com.obbeza.presto.deals.ui.mall.MallFragmentMembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinFragment_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.LoginCombinationManager;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsMembersInjector;
import com.obbeza.presto.deals.ui.payment.merchant.MerchantFragment;
import com.obbeza.presto.deals.ui.payment.merchant.MerchantFragment_MembersInjector;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodControllerFactory;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragmentMembersInjector;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragment;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageMembersInjector;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragment;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragment_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType;
import com.obbeza.presto.deals.ui.wallet.main.details.prestopay.PrestoPayDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.prestopay.PrestoPayDetailsFragmentMembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogFragment_MembersInjector;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment_MembersInjector;
import com.obbeza.presto.deals.utils.DateFormatter;
import com.obbeza.presto.deals.utils.ProgressDialogTool;

import app.success.GenericSuccessFragment;
import app.success.GenericSuccessFragmentMembersInjector;

import app.paymentsuccess.GenericPaymentSuccessSection;
import app.paymentsuccess.LoyaltyPaymentSuccessSection;
import app.paymentsuccess.RegisterSuccessPresenter;

import app.payment.status.PaymentStatusFragment;
import app.payment.status.PaymentStatusFragmentMembersInjector;

import transactionhistory.ui.TransactionListController;

import java.util.Map;

import app.inject.guestcart.GuestCartFragment;
import app.inject.guestcart.GuestCartFragmentMembersInjector;

import app.fingerprint.PermissionFingerprintFragment;
import app.fingerprint.PermissionFingerprintMembersInjector;

import app.location.LocationPermissionFragment;
import app.location.LocationPermissionFragment_MembersInjector;

import app.permission.PermissionQrPaymentFragment;
import app.permission.PermissionQrPaymentMembersInjector;

import app.ui.permission.PermissionFragmentMembersInjector;
import app.ui.permission.PermissionTransactionPinFragment;

import app.login.LoginWithEmailFragment;
import app.login.LoginWithEmailFragmentMembersInjector;
import app.login.LoginWithMobileFragment;
import app.login.LoginWithMobileFragment_MembersInjector;

import nk.ApplicationModule;

import cytatra.CytaTraFragment;
import cytatra.CytaTraFragmentMembersInjector;

import kyc.intro.VerifyAccountIntroFragment;
import kyc.intro.VerifyAccountIntroFragmentInjector;

import app.deals.infosheet.DefaultBottomSheetInfoRenderer;
import app.deals.infosheet.MigrateExistingNumberBottomSheetInfoRenderer;
import app.deals.infosheet.MigrateWithoutMobileNumberBottomSheetInfoRenderer;

import app.wallet.loyalty.AabLoyaltyRenderer;
import app.wallet.loyalty.AabLoyaltyRendererFactory;
import app.wallet.loyalty.BonusLinkLoyaltyRenderer;
import app.wallet.loyalty.BonusLinkLoyaltyRendererFactory;
import app.wallet.loyalty.KleanLoyaltyRenderer;
import app.wallet.loyalty.KleanLoyaltyRendererFactory;
import app.wallet.loyalty.LoyaltyDetailsFragment;
import app.wallet.loyalty.LoyaltyDetailsFragmentMembersInjector;
import app.wallet.loyalty.LoyaltyRendererMembersInjector;
import app.wallet.loyalty.PlusMilesLoyaltyRenderer;
import app.wallet.loyalty.PlusMilesLoyaltyRendererFactory;
import app.wallet.loyalty.RiseLoyaltyRenderer;
import app.wallet.loyalty.RiseLoyaltyRendererFactory;
import app.wallet.loyalty.SubWalletRenderer;
import app.wallet.loyalty.SubWalletRendererFactory;
import app.wallet.loyalty.VsingLoyaltyRenderer;
import app.wallet.loyalty.VsingLoyaltyRendererFactory;

import wd.OtpTool;

import app.calvovia.DealsFactory;
import app.calvovia.CalvoViaWidgetBinder;

import validation.ValidationViewModelProvider;

import luckymoney.receive.ui.LuckyMoneyReceiveDialogFactory;

public abstract class AppComponent {

  /**
   * Injects fragment members. App-wide objects such as the user, toast, analytics and deeplink
   * store come from javaComponent providers, while per-activity helpers (entry flow, location,
   * MFA, mini-app access, profile completion, loyalty registration, auth flow) come from
   * activityCImpl. Each inject method returns the same instance it was given.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {

    /**
     * Holds a reference to this component under its own type.
     */
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final AppComponentImpl javaComponent;

    private final ActivityRetainedComponentImpl activityComponent;

    private final ActivityComponentImpl activityCImpl;

    /**
     * Each fingerprint permission screen gets its own OtpTool. The user comes from the app-level
     * provider.
     */
    private PermissionFingerprintFragment injectPermissionFingerprintFragment(
        PermissionFingerprintFragment instance) {
      PermissionFingerprintMembersInjector.injectOtpTool(instance, new OtpTool());
      PermissionFingerprintMembersInjector.injectUser(instance, javaComponent.user.get());
      return instance;
    }

    private PermissionTransactionPinFragment injectPermissionTransactionPinFragment(
        PermissionTransactionPinFragment instance) {
      PermissionFragmentMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      PermissionFragmentMembersInjector.injectUser(instance, javaComponent.user.get());
      return instance;
    }

    private PermissionQrPaymentFragment injectPermissionQrPaymentFragment(
        PermissionQrPaymentFragment instance) {
      PermissionQrPaymentMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      PermissionQrPaymentMembersInjector.injectUser(instance, javaComponent.user.get());
      return instance;
    }

    /**
     * Validation view models and the progress dialog are new per fragment. Only the toast is
     * shared through the app provider.
     */
    private ForgotTransactionPinFragment injectForgotTransactionPinFragment2(
        ForgotTransactionPinFragment instance) {
      ForgotTransactionPinFragment_MembersInjector
          .injectValidationVMs(instance, new ValidationViewModelProvider());
      ForgotTransactionPinFragment_MembersInjector
          .injectProgressDialogTool(instance, new ProgressDialogTool());
      ForgotTransactionPinFragment_MembersInjector
          .injectPucToast(instance, javaComponent.pucToast.get());
      return instance;
    }

    /**
     * The wallet screen draws on both levels: app-level providers for the user, toast, analytics
     * and deeplink data, and activity holders for the flow, location, MFA, mini-app, profile and
     * loyalty tools. The progress dialog and transaction list controller are new objects owned by
     * this fragment alone.
     */
    private WalletFragment injectWalletFragment2(WalletFragment instance) {
      WalletFragment_MembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      WalletFragment_MembersInjector.injectUser(instance, javaComponent.user.get());
      WalletFragment_MembersInjector
          .injectProgressDialogTool(instance, new ProgressDialogTool());
      WalletFragment_MembersInjector.injectEntryFlowTool(instance,
          activityCImpl.getEntryFlowTool());
      WalletFragment_MembersInjector.injectLocationTool(instance,
          activityCImpl.getLocationToolHolder());
      WalletFragment_MembersInjector.injectMultiFactorAuthenticationTool(instance,
          activityCImpl.getMultiFactorAuthenticationToolHolder());
      WalletFragment_MembersInjector.injectTransactionListTool(instance,
          new TransactionListController());
      WalletFragment_MembersInjector.injectMiniAppAccessingTool(instance,
          activityCImpl.getMiniAppAccessingToolHolder());
      WalletFragment_MembersInjector.injectAnalyticsTool(instance,
          javaComponent.analyticsTool.get());
      WalletFragment_MembersInjector.injectDeeplinkDataTool(instance,
          javaComponent.deeplinkStore.get());
      WalletFragment_MembersInjector.injectCompleteProfileTool(instance,
          activityCImpl.getCompleteProfileToolHolder());
      WalletFragment_MembersInjector.injectRegisterLoyaltyTool(instance,
          activityCImpl.getRegisterLoyaltyToolHolder());
      return instance;
    }

    /**
     * The renderer map is built fresh here, so each success fragment owns its own section
     * instances. Changing a GenericSuccessType entry therefore affects only fragments injected
     * afterwards.
     */
    private GenericSuccessFragment injectRendererMapFragment(
        GenericSuccessFragment instance) {
      GenericSuccessFragmentMembersInjector
          .injectRendererMap(instance, createGenericSuccessRendererMap());
      GenericSuccessFragmentMembersInjector.injectUser(instance, javaComponent.user.get());
      return instance;
    }

    private FriendsFragment injectFriendsMain(FriendsFragment instance) {
      FriendsFragment_MembersInjector.injectUser(instance, javaComponent.user.get());
      FriendsFragment_MembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      FriendsFragment_MembersInjector
          .injectCompleteProfileTool(instance, activityCImpl.getCompleteProfileToolHolder());
      return instance;
    }

    /**
     * Pending guest data comes from an app-level provider, so guest cart state is not owned by the
     * fragment.
     */
    private GuestCartFragment injectGuestCartFragment(GuestCartFragment instance) {
      GuestCartFragmentMembersInjector.injectUser(instance, javaComponent.user.get());
      GuestCartFragmentMembersInjector.injectEntryFlowTool(instance,
          activityCImpl.getEntryFlowTool());
      GuestCartFragmentMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      GuestCartFragmentMembersInjector.injectPendingGuestDataTool(instance,
          javaComponent.pendingGuestDataToolProvider.get());
      return instance;
    }

    private LoyaltyDetailsFragment injectLoyaltyDetailsFragment(
        LoyaltyDetailsFragment instance) {
      // Gets a newly built seven-entry renderer map keyed by PaymentMethodType.
      LoyaltyDetailsFragmentMembersInjector.injectRendererMap(instance, createPaymentMethodRendererMap());
      return instance;
    }

    /**
     * The factory only creates the renderer. Its progress dialog, transaction list and toast
     * members are set only by the inject step, so build PlusMiles renderers through this method
     * rather than through the factory alone.
     */
    private PlusMilesLoyaltyRenderer createPlusMilesTool() {
      return injectPlusMilesTool(PlusMilesLoyaltyRendererFactory.newInstance());
    }

    /**
     * All loyalty renderers get the same three members: a new ProgressDialogTool and
     * TransactionListController per renderer, plus the toast from the app-level provider.
     */
    private PlusMilesLoyaltyRenderer injectPlusMilesTool(
        PlusMilesLoyaltyRenderer instance) {
      LoyaltyRendererMembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyRendererMembersInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyRendererMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      return instance;
    }

    /**
     * Created the same way as the other renderers: factory first, then member injection, so the
     * object handed to the map is fully set up.
     */
    private RiseLoyaltyRenderer createRiseLoyaltyTool() {
      return injectRiseLoyaltyTool(RiseLoyaltyRendererFactory.newInstance());
    }

    private AabLoyaltyRenderer createAabLoyaltyTool() {
      return injectAabLoyaltyTool(AabLoyaltyRendererFactory.newInstance());
    }

    private AabLoyaltyRenderer injectAabLoyaltyTool(AabLoyaltyRenderer instance) {
      LoyaltyRendererMembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyRendererMembersInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyRendererMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      return instance;
    }

    private VsingLoyaltyRenderer createVsingLoyaltyTool() {
      return injectVsingLoyaltyTool(VsingLoyaltyRendererFactory.newInstance());
    }

    private VsingLoyaltyRenderer injectVsingLoyaltyTool(
        VsingLoyaltyRenderer instance) {
      LoyaltyRendererMembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyRendererMembersInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyRendererMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      return instance;
    }

    private KleanLoyaltyRenderer createKleanLoyaltyTool() {
      return injectKleanLoyaltyTool(KleanLoyaltyRendererFactory.newInstance());
    }

    private KleanLoyaltyRenderer injectKleanLoyaltyTool(
        KleanLoyaltyRenderer instance) {
      LoyaltyRendererMembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyRendererMembersInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyRendererMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      return instance;
    }

    private Map createBottomSheetInfoRendererMap() {
      // Same rules as the other ImmutableMap.of tables: one renderer per BottomSheetInfoType, no
      // nulls, insertion order kept. A type that is missing here has no renderer in the map;
      // ImmutableMap returns null for it rather than a default, so DEFAULT does not act as a
      // fallback.
      return ImmutableMap.of(BottomSheetInfoType.DEFAULT, new DefaultBottomSheetInfoRenderer(),
          BottomSheetInfoType.MIGRATE_EXISTING_NUMBER, new MigrateExistingNumberBottomSheetInfoRenderer(),
          BottomSheetInfoType.MIGRATE_WITHOUT_MOBILE_NUMBER,
          new MigrateWithoutMobileNumberBottomSheetInfoRenderer());
    }

    /**
     * The BonusLink renderer goes through the same create-then-inject step before it is put into
     * the payment method map.
     */
    private BonusLinkLoyaltyRenderer createBonusLinkTool() {
      return injectBonusLinkLoyaltyTool(BonusLinkLoyaltyRendererFactory.newInstance());
    }

    /**
     * The SubWallet renderer is made the same way and fills the SUB_WALLET slot of the payment
     * method map.
     */
    private SubWalletRenderer createSubWalletTool() {
      return injectSubWalletTool(SubWalletRendererFactory.newInstance());
    }

    /**
     * The binder is created by DealsFactory and then passed through injectMiniAppWidget, whose
     * result is what callers get.
     */
    private CalvoViaWidgetBinder createCalvoViaWidgetBinder() {
      return injectMiniAppWidget(DealsFactory.newInstance());
    }

    private VerifyAccountIntroFragment injectVerifyAccountIntroFragment(
        VerifyAccountIntroFragment instance) {
      VerifyAccountIntroFragmentInjector.injectPucToast(instance, javaComponent.pucToast.get());
      return instance;
    }

    private VerifyAccountStatusFragment injectKycStatus(
        VerifyAccountStatusFragment instance) {
      VerifyAccountStatusFragmentMembersInjector
          .injectPucToast(instance, javaComponent.pucToast.get());
      VerifyAccountStatusFragmentMembersInjector.injectUser(instance, javaComponent.user.get());
      return instance;
    }

    private VerifyFragment injectVerifyFragment2(VerifyFragment instance) {
      VerifyFragment_MembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      VerifyFragment_MembersInjector.injectUser(instance, javaComponent.user.get());
      VerifyFragment_MembersInjector.injectProgressDialog(instance, new ProgressDialogTool());
      return instance;
    }

    /**
     * Validation view models and the progress dialog belong to this fragment only.
     */
    private MailingAddressFragment injectMailingAddressFragment2(
        MailingAddressFragment instance) {
      MailingAddressFragment_MembersInjector
          .injectValidationViewModels(instance, new ValidationViewModelProvider());
      MailingAddressFragment_MembersInjector
          .injectProgressDialogTool(instance, new ProgressDialogTool());
      MailingAddressFragment_MembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      return instance;
    }

    private CytaTraFragment injectCytaTraFragment(
        CytaTraFragment instance) {
      CytaTraFragmentMembersInjector
          .injectPucToast(instance, javaComponent.pucToast.get());
      CytaTraFragmentMembersInjector
          .injectUser(instance, javaComponent.user.get());
      return instance;
    }

    /**
     * The mall shares pending guest data with the guest cart and payment web view through the same
     * app-level provider.
     */
    private MallFragment injectMall(MallFragment instance) {
      MallFragmentMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      MallFragmentMembersInjector.injectUser(instance, javaComponent.user.get());
      MallFragmentMembersInjector
          .injectCompleteProfileTool(instance, activityCImpl.getCompleteProfileToolHolder());
      MallFragmentMembersInjector
          .injectMiniAppAccessingTool(instance, activityCImpl.getMiniAppAccessingToolHolder());
      MallFragmentMembersInjector.injectAnalyticsTool(instance, javaComponent.analyticsTool.get());
      MallFragmentMembersInjector.injectPendingGuestDataTool(instance, javaComponent.pendingGuestDataToolProvider.get());
      MallFragmentMembersInjector.injectRegisterLoyaltyTool(instance, activityCImpl.getRegisterLoyaltyToolHolder());
      return instance;
    }

    /**
     * The payment method controller is created fresh by its factory for each merchant screen.
     */
    private MerchantFragment injectMerchant(MerchantFragment instance) {
      MerchantFragment_MembersInjector.injectPaymentMethodTool(instance, PaymentMethodControllerFactory.newInstance());
      MerchantFragment_MembersInjector
          .injectPucToast(instance, javaComponent.pucToast.get());
      MerchantFragment_MembersInjector.injectUser(instance, javaComponent.user.get());
      MerchantFragment_MembersInjector
          .injectCompleteProfileTool(instance, activityCImpl.getCompleteProfileToolHolder());
      return instance;
    }

    /**
     * A new lucky money dialog factory instance is made for each inbox fragment.
     */
    private InboxFragment injectInbox(InboxFragment instance) {
      InboxFragment_MembersInjector
          .injectLuckyMoneyReceiveDialogTool(instance, LuckyMoneyReceiveDialogFactory.newInstance());
      InboxFragment_MembersInjector.injectUser(instance, javaComponent.user.get());
      InboxFragment_MembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      InboxFragment_MembersInjector.injectEntryFlowTool(instance,
          activityCImpl.getEntryFlowTool());
      return instance;
    }

    private AccountFragment injectAccount(AccountFragment instance) {
      AccountFragmentMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      AccountFragmentMembersInjector.injectUser(instance, javaComponent.user.get());
      AccountFragmentMembersInjector
          .injectEntryFlowTool(instance, activityCImpl.getEntryFlowTool());
      AccountFragmentMembersInjector.injectMiniAppAccessingTool(instance, activityCImpl.getMiniAppAccessingToolHolder());
      AccountFragmentMembersInjector.injectCompleteProfileTool(instance, activityCImpl.getCompleteProfileToolHolder());
      AccountFragmentMembersInjector.injectAnalyticsTool(instance, javaComponent.analyticsTool.get());
      return instance;
    }

    private PrestoPayDetailsFragment injectPrestoPayDetailsFragment2(
        PrestoPayDetailsFragment instance) {
      PrestoPayDetailsFragmentMembersInjector
          .injectPucToast(instance, javaComponent.pucToast.get());
      PrestoPayDetailsFragmentMembersInjector.injectUser(instance, javaComponent.user.get());
      PrestoPayDetailsFragmentMembersInjector
          .injectTransactionListTool(instance, new TransactionListController());
      return instance;
    }

    /**
     * Location and profile completion holders come from the hosting activity.
     */
    private LuckyMoneyReceiveDialogFragment injectLuckyMoneyReceive(
        LuckyMoneyReceiveDialogFragment instance) {
      LuckyMoneyReceiveDialogFragment_MembersInjector
          .injectPucToast(instance, javaComponent.pucToast.get());
      LuckyMoneyReceiveDialogFragment_MembersInjector.injectLocationTool(instance,
          activityCImpl.getLocationToolHolder());
      LuckyMoneyReceiveDialogFragment_MembersInjector.injectCompleteProfileTool(instance,
          activityCImpl.getCompleteProfileToolHolder());
      return instance;
    }

    /**
     * The email and mobile login screens are wired alike. Each gets its own OtpTool, validation
     * provider and progress dialog, while the auth flow tool comes from the activity so both
     * screens report to the same flow.
     */
    private LoginWithEmailFragment injectOtpFragmentE(LoginWithEmailFragment instance) {
      LoginWithEmailFragmentMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      LoginWithEmailFragmentMembersInjector.injectValidationViewModels(instance, new ValidationViewModelProvider());
      LoginWithEmailFragmentMembersInjector.injectOtpTool(instance, new OtpTool());
      LoginWithEmailFragmentMembersInjector.injectAuthFlowTool(instance, activityCImpl.getAuthFlowTool());
      LoginWithEmailFragmentMembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoginWithEmailFragmentMembersInjector.injectAnalyticsTool(instance, javaComponent.analyticsTool.get());

      return instance;
    }

    /**
     * Mirrors the email login wiring. Keep the two in step when adding a member.
     */
    private LoginWithMobileFragment injectOtpFragmentP(LoginWithMobileFragment instance) {
      LoginWithMobileFragment_MembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      LoginWithMobileFragment_MembersInjector
          .injectValidationViewModels(instance, new ValidationViewModelProvider());
      LoginWithMobileFragment_MembersInjector.injectOtpTool(instance, new OtpTool());
      LoginWithMobileFragment_MembersInjector.injectAuthFlowTool(instance, activityCImpl.getAuthFlowTool());
      LoginWithMobileFragment_MembersInjector
          .injectProgressDialogTool(instance, new ProgressDialogTool());
      LoginWithMobileFragment_MembersInjector.injectAnalyticsTool(instance,
          javaComponent.analyticsTool.get());
      return instance;
    }

    /**
     * Payment details need MFA, mini-app and location holders from the activity, so this fragment
     * must be injected while its hosting activity component is live.
     */
    private PaymentDetailsFragment injectPaymentDetailsFragment2(
        PaymentDetailsFragment instance) {
      PaymentDetailsMembersInjector.injectUser(instance, javaComponent.user.get());
      PaymentDetailsMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      PaymentDetailsMembersInjector
          .injectProgressDialog(instance, new ProgressDialogTool());
      PaymentDetailsMembersInjector.injectMultiFactorAuthenticationTool(instance,
          activityCImpl.getMultiFactorAuthenticationToolHolder());
      PaymentDetailsMembersInjector
          .injectMiniAppAccessingTool(instance, activityCImpl.getMiniAppAccessingToolHolder());
      PaymentDetailsMembersInjector.injectAnalyticsTool(instance, javaComponent.analyticsTool.get());
      PaymentDetailsMembersInjector.injectLocationTool(instance, activityCImpl.getLocationToolHolder());
      return instance;
    }

    /**
     * Both location clients come from app-level providers rather than being created per fragment.
     */
    private LocationPermissionFragment injectLocationFragment(
        LocationPermissionFragment instance) {
      LocationPermissionFragment_MembersInjector
          .injectPucToast(instance, javaComponent.pucToast.get());
      LocationPermissionFragment_MembersInjector
          .injectFusedLocationClient(instance, javaComponent.fusedLocationClientProvider.get());
      LocationPermissionFragment_MembersInjector
          .injectSettingsClient(instance, javaComponent.settingsClientProvider.get());
      return instance;
    }

    private PaymentMethodDialogFragment injectPaymentMethod(
        PaymentMethodDialogFragment instance) {
      PaymentMethodDialogFragmentMembersInjector
          .injectPucToast(instance, javaComponent.pucToast.get());
      return instance;
    }

    private PaymentStatusFragment injectPaymentStatusFragment(PaymentStatusFragment instance) {
      PaymentStatusFragmentMembersInjector.injectUser(instance, javaComponent.user.get());
      return instance;
    }

    /**
     * The progress dialog and validation provider are new per dialog; the toast and user are
     * shared.
     */
    private LoyaltyAccountLinkageDialogFragment injectLoyaltyAccountLinkageDialogFragment2(LoyaltyAccountLinkageDialogFragment instance) {
      LoyaltyAccountLinkageMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      LoyaltyAccountLinkageMembersInjector.injectUser(instance, javaComponent.user.get());
      LoyaltyAccountLinkageMembersInjector.injectProgressDialog(instance, new ProgressDialogTool());
      LoyaltyAccountLinkageMembersInjector.injectValidationViewModels(instance, new ValidationViewModelProvider());
      return instance;
    }

    private Map createGenericSuccessRendererMap() {
      // ImmutableMap.of rejects duplicate keys with IllegalArgumentException and null keys or
      // values with NullPointerException, so every GenericSuccessType listed must be distinct and
      // every factory call must return an object. The map is rebuilt on every call, so each
      // GenericSuccessFragment gets fresh section objects. The raw Map return type means callers
      // get no type check on keys or values.
      return ImmutableMap.of(
          GenericSuccessType.DEFAULT, new GenericPaymentSuccessSection(),
          GenericSuccessType.PAYMENT_WITH_PRODUCT_ITEMS, createPaymentWithProductItemsRenderer(),
          GenericSuccessType.REGISTER_SUCCESS, createRegisterSuccessRenderer());
    }

    /**
     * Argument order must match the LoyaltyPaymentSuccessSection constructor: progress dialog,
     * toast, date formatter, loyalty registration holder. A new dialog tool and formatter are made
     * for every map build.
     */
    private LoyaltyPaymentSuccessSection createPaymentWithProductItemsRenderer() {
      return new LoyaltyPaymentSuccessSection(new ProgressDialogTool(),
          javaComponent.pucToast.get(), createTimeZoneHelper()
          , activityCImpl.getRegisterLoyaltyToolHolder());
    }

    /**
     * Wraps the Application object that ApplicationModule supplies from
     * javaComponent.applicationModule.
     */
    private ApplicationHelper createApplicationHelper() {
      return new ApplicationHelper(ApplicationModule.provideApplication(javaComponent.applicationModule));
    }

    /**
     * The formatter is handed whatever the timeZone provider returns at the moment of this call.
     * Each payment-with-items section gets its own formatter.
     */
    private DateFormatter createTimeZoneHelper() {
      return new DateFormatter(javaComponent.timeZone.get());
    }

    /**
     * Constructor order is toast, progress dialog, auth flow tool, loyalty registration holder.
     * The auth flow and loyalty holders come from the activity component, so this presenter is
     * bound to the current activity.
     */
    private RegisterSuccessPresenter createRegisterSuccessRenderer() {
      return new RegisterSuccessPresenter(
          javaComponent.pucToast.get(),
          new ProgressDialogTool(),
          activityCImpl.getAuthFlowTool(),
          activityCImpl.getRegisterLoyaltyToolHolder()
      );
    }

    private FriendRequestListFragment injectFriendRequestsListing(
        FriendRequestListFragment instance) {
      FriendRequestListFragmentMembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      FriendRequestListFragmentMembersInjector.injectUser(instance, javaComponent.user.get());
      return instance;
    }

    private ProductListingFragment injectProductListingFragment2(
        ProductListingFragment instance) {
      ProductListingFragment_MembersInjector
          .injectProgressDialogTool(instance, new ProgressDialogTool());
      ProductListingFragment_MembersInjector
          .injectPucToast(instance, javaComponent.pucToast.get());
      ProductListingFragment_MembersInjector
          .injectMiniAppAccessingTool(instance, activityCImpl.getMiniAppAccessingToolHolder());
      ProductListingFragment_MembersInjector
          .injectAnalyticsTool(instance, javaComponent.analyticsTool.get());
      return instance;
    }

    private InputLoyaltyPinDialogFragment injectInputLoyaltyPinDialogFragment2(
        InputLoyaltyPinDialogFragment instance) {
      InputLoyaltyPinDialogFragment_MembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      InputLoyaltyPinDialogFragment_MembersInjector
          .injectProgressDialogTool(instance, new ProgressDialogTool());
      return instance;
    }

    private Map createPaymentMethodRendererMap() {
      // Guava builds this map in insertion order and fails in build() with
      // IllegalArgumentException if two puts share a PaymentMethodType, so each type must appear
      // once. The 7 is only a capacity hint matched to the seven puts below; adding a renderer
      // without raising it still works but may resize. Each call builds seven new renderers, so
      // every LoyaltyDetailsFragment gets its own set and no renderer state is shared between
      // fragments.
      return ImmutableMap.builderWithExpectedSize(
          7).put(PaymentMethodType.BONUS_LINK, createBonusLinkTool())
          .put(PaymentMethodType.AAB_LOYALTY, createAabLoyaltyTool())
          .put(PaymentMethodType.RISE_LOYALTY, createRiseLoyaltyTool())
          .put(PaymentMethodType.PLUS_MILES, createPlusMilesTool())
          .put(PaymentMethodType.VSING_LOYALTY, createVsingLoyaltyTool())
          .put(PaymentMethodType.KLEAN_LOYALTY, createKleanLoyaltyTool())
          .put(PaymentMethodType.SUB_WALLET, createSubWalletTool()).build();
    }

    /**
     * A new UrlTraceHelper is made per web view. The developer mode config and pending guest data
     * come from app-level providers.
     */
    private PaymentWebViewFragment injectPaymentWebViewFragment2(
        PaymentWebViewFragment instance) {
      PaymentWebViewFragment_MembersInjector.injectPucToast(instance, javaComponent.pucToast.get());
      PaymentWebViewFragment_MembersInjector.injectUser(instance, javaComponent.user.get());
      PaymentWebViewFragment_MembersInjector
          .injectCompleteProfileTool(instance, activityCImpl.getCompleteProfileToolHolder());
      PaymentWebViewFragment_MembersInjector
          .injectDeveloperModeConfig(instance, javaComponent.developerModeConfigProvider.get());
      PaymentWebViewFragment_MembersInjector
          .injectUrlTraceHelper(instance, new UrlTraceHelper());
      PaymentWebViewFragment_MembersInjector.injectAnalyticsTool(instance, javaComponent.analyticsTool.get());
      PaymentWebViewFragment_MembersInjector.injectPendingGuestDataTool(instance, javaComponent.pendingGuestDataToolProvider.get());
      return instance;
    }

    /**
     * Each call builds a new manager with its own validation provider.
     */
    private LoginCombinationManager createSimplifiedLoginViewModel() {
      return new LoginCombinationManager(new ValidationViewModelProvider());
    }
  }
}
