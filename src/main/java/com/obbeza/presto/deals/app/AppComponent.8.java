package com.obbeza.presto.deals.app;

import account.AccountModule;

import app.accountmigration.AccountMigrationModule;

import addfriendmobile.AddFriendMobileModule;

import velnetia.injection.ProvidesTrueModule;

import ads.AdsModule;

import app.injection.AlwaysEnabledModule;

import android.app.Activity;

import app.inject.captcha.CaptchaModule;

import cart.CartModule;

import app.inject.changemobile.ChangeMobileNumberModule;

import ui.changepassword.ChangePasswordModule;

import com.google.common.collect.ImmutableMap;
import com.obbeza.presto.deals.search.revamp.filter.activities.FilterRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.category.CategoryRevampVM_HiltModules;
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM_HiltModules;
import com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM_HiltModules;
import com.obbeza.presto.deals.search.revamp.viewmodel.SearchRevampVM_HiltModules;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressActivity;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressFeatureFlag;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberActivity;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarActivity;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.MembershipTerminationActivity;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.TerminateMembershipModule;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileModule;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailModule;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordModule;
import com.obbeza.presto.deals.ui.devmode.DeveloperModeActivity;
import com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceModule;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsModule;
import com.obbeza.presto.deals.ui.calvovia.claimprize.ClaimPrizeModule;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryModule;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoModule;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivity;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity;
import com.obbeza.presto.deals.ui.friends.friendrequests.FriendRequestContainerActivity;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchActivity;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity;
import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivity;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsModule;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoActivity;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyModule;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.LoyaltyPinModule;
import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.generic.paymentmethods.PaymentMethodsModule;
import com.obbeza.presto.deals.ui.generic.tnc.GenericTNCActivity;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.inbox.InboxContainerActivity;
import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailActivity;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyFlags;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDFlags;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.AlwaysTrueProvider;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeActivity;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModule;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotPinModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm.AccountMigrationConfirmAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.RegisterModule;
import com.obbeza.presto.deals.ui.o2o.O2OActivity;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM_HiltModules;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentFeatureModule;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogModule;
import com.obbeza.presto.deals.ui.prestocarrots.guest.CarrotsGuestActivity;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivity;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivityModule;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivity;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyLinkageFeatureFlag;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragmentModule;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsModule;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsFeatureModule;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpModule;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivity;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentFeatureProvider;

import common.android.camera.CameraActivity;

import countrycode.CountryCodeModule;

import deals.DealsModule;

import friends.di.DealsFeatureModule;

import emoneytopup.EMoneyTopUpModule;

import emoneytopupselection.EMoneyTopUpSelectionModule;

import enteraccount.EnterAccountModule;

import enteramount.di.EnterAmountModule;

import app.payment.enter.EnterPaymentModule;

import injection.FeatureModule;

import featureflag.FeatureFlagModule;

import app.flags.FeatureFlagProvider;

import featureflags.FeatureFlags;

import wallet.injection.FeatureProvider;

import app.inbox.DefaultFeatures;

import featuresupport.FeatureSupport;

import app.fingerprint.FingerprintModule;

import app.di.FlagModule;

import app.register.FlagsModule;
import app.register.ToggleModule;

import forgotpassword.ForgotPasswordModule;

import forgotpasswordreset.ForgotPasswordResetModule;

import friends.FriendsModule;

import app.friends2.FriendSearchModule;

import genericotp.GenericOtpModule;

import inbox.InboxModule;

import java.util.Map;

import app.login.LoginFeature;

import luckymoney.receive.ui.LuckyMoneyReceiveModule;

import main.MainModule;

import app.deals.MallModule;

import merchant.MerchantModule;

import miniapp.MiniAppModule;

import app.injection2.ModuleFlags;

import o2o.O2OModule;

import orderdetails.OrderDetailsModule;

import deals.paymerchant.PayMerchantModule;

import app.payment.status.PaymentModule;

import paymentoptions.PaymentOptionsModule;

import app.paymentsuccess.PaymentSuccessModule;

import app.prelaunch.PreLaunchModule;

import profileupdate.ProfileUpdateAvatarModule;

import app.wallet.receive.ReceiveDisplayModule;

import recipient.RecipientModule;

import renvorio.RenvoRioModule;

import resendotp.ResendOtpModule;

import rewards.RewardsModule;

import scan.di.ScanActivityModule;

import setuppin.SetUpPinModule;

import splash.SplashModule;

import app.tnc.TnCModule;

import app.calvovia.ToggleProvider;

import topup.TopUpModule;

import transactiondetails.TransactionDetailsModule;

import transactionpin.TransactionPinSettingsModule;

import transfermoney.TransferMoneyModule;

import app.transferstatus.TransferMoneyStatusModule;

import updateprofile.UpdateProfileModule;

import validation.ValidationModule;

import verification.VerificationModule;

import app.feature.module.VoucherClubModule;

import voucherdetails.VoucherDetailsModule;

import webview.WebViewModule;

import withdraw.WithdrawModule;

/**
 * Outer holder for the component implementations. Only the activity-level implementation appears
 * here, and it refers to AppComponentImpl and ActivityRetainedComponentImpl as its parents.
 */
public abstract class AppComponent {
  /**
   * Activity-level component. Each instance holds the singleton and activity-retained components
   * it was created under, and passes them to the child view builders it makes.
   */
  private static final class ActivityComponentImpl extends AbstractAppActivityComponent {
    /**
     * Self reference, so that view builders created here resolve their bindings through this same
     * activity component instance.
     */
    private final ActivityComponentImpl componentImpl = this;

    /**
     * Shared application-wide component. It is passed down to every child component built from
     * here, so all children see the same singleton instances.
     */
    private final AppComponentImpl singletonComponent;

    /**
     * Despite its name, this holds the activity-retained component this activity component was
     * created under, not a builder. It is handed on unchanged to every ViewComponentBuilder.
     */
    private final ActivityRetainedComponentImpl activityComponentBuilder;

    /**
     * activityParam is accepted to match the creation call but is not stored. Nothing in this
     * class reads the activity after construction.
     */
    private ActivityComponentImpl(AppComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonComponent = singletonCImpl;
      this.activityComponentBuilder = activityRetainedCImpl;
    }

    @Override
    public void injectAccountMigrationActivity(AccountMigrationActivity activity) {
      // Nothing to inject.
    }

    /**
     * Each public override is an entry point required by AbstractAppActivityComponent. Where an
     * activity has members to fill, the override delegates to a matching helper ending in "2",
     * which does the field assignment. Where it has none, the override is left empty.
     */
    @Override
    public void injectAccountMigrationConfirmAccountActivity(
        AccountMigrationConfirmAccountActivity activity) {
      injectAccountMigrationConfirmAccountActivity2(activity);
    }

    @Override
    public void injectAddFriendMobileActivity(AddFriendMobileActivity activity) {
      injectAddFriendMobileActivity2(activity);
    }

    @Override
    public void injectVelneTiaActivity(VelneTiaActivity activity) {
      injectVelneTiaActivity2(activity);
    }

    @Override
    public void injectAddMobileActivity(AddMobileActivity activity) {
      injectAddMobileActivity2(activity);
    }

    @Override
    public void injectAdditionalCDDActivity(AdditionalCDDActivity activity) {
      injectAdditionalCDDActivity2(activity);
    }

    @Override
    public void injectAdsActivity(AdsActivity activity) {
      injectAdsActivity2(activity);
    }

    @Override
    public void injectAuthenticationActivity(AuthenticationActivity activity) {
      injectAuthenticationActivity2(activity);
    }

    /**
     * An activity with an empty inject method still has to be listed, because the abstract base
     * class declares an inject method for each supported activity type.
     */
    @Override
    public void injectBottomSheetInfoActivity(BottomSheetInfoActivity activity) {
      // Nothing to inject.
    }

    @Override
    public void injectCameraActivity(CameraActivity activity) {
      injectCameraActivity2(activity);
    }

    @Override
    public void injectCarrotLandingActivity(CarrotLandingActivity activity) {
      injectCarrotLandingActivity2(activity);
    }

    @Override
    public void injectCarrotsGuestActivity(CarrotsGuestActivity activity) {
      injectCarrotsGuestActivity2(activity);
    }

    @Override
    public void injectCarrotsInviteActivity(CarrotsInviteActivity activity) {
      injectCarrotsInviteActivity2(activity);
    }

    /**
     * ChangeEmailAddressActivity receives no injected members here, even though a flag for it
     * (ChangeEmailAddressFeatureFlag) is listed among the view model keys below. Adding a member
     * to the activity means adding a helper call here.
     */
    @Override
    public void injectChangeEmailAddressActivity(ChangeEmailAddressActivity activity) {
      // Nothing to inject.
    }

    /**
     * ChangeMobileNumberActivity also has nothing injected here, while its key module still
     * appears among the view model keys below.
     */
    @Override
    public void injectChangeMobileNumberActivity(ChangeMobileNumberActivity activity) {
      // Nothing to inject.
    }

    @Override
    public void injectDeveloperModeActivity(DeveloperModeActivity activity) {
      injectDeveloperModeActivity2(activity);
    }

    @Override
    public void injectEMoneyTopUpActivity(EMoneyTopUpActivity activity) {
      injectEMoneyTopUpActivity2(activity);
    }

    @Override
    public void injectEMoneyTopUpSelectionActivity(EMoneyTopUpSelectionActivity activity) {
      injectEMoneyTopUpSelectionActivity2(activity);
    }

    @Override
    public void injectFilterCategoryRevampActivity(FilterCategoryRevampActivity activity) {
      injectFilterCategoryRevampActivity2(activity);
    }

    @Override
    public void injectFilterRevampActivity(FilterRevampActivity activity) {
      injectFilterRevampActivity2(activity);
    }

    @Override
    public void injectFriendInviteActivity(FriendInviteActivity activity) {
      injectFriendInviteActivity2(activity);
    }

    @Override
    public void injectFriendRequestContainerActivity(FriendRequestContainerActivity activity) {
      injectFriendRequestContainerActivity2(activity);
    }

    @Override
    public void injectFriendSearchActivity(FriendSearchActivity activity) {
      injectFriendSearchActivity2(activity);
    }

    @Override
    public void injectGenericOTPActivity(GenericOTPActivity activity) {
      injectGenericOTPActivity2(activity);
    }

    @Override
    public void injectGenericTNCActivity(GenericTNCActivity activity) {
      injectGenericTNCActivity2(activity);
    }

    @Override
    public void injectHelpActivity(HelpActivity activity) {
      injectHelpActivity2(activity);
    }

    @Override
    public void injectInboxContainerActivity(InboxContainerActivity activity) {
      injectInboxContainerActivity2(activity);
    }

    @Override
    public void injectInboxDetailActivity(InboxDetailActivity activity) {
      injectInboxDetailActivity2(activity);
    }

    @Override
    public void injectIntroNordeMexActivity(IntroNordeMexActivity activity) {
      injectIntroNordeMexActivity2(activity);
    }

    @Override
    public void injectLegacyStatusActivity(LegacyStatusActivity activity) {
      injectLegacyStatusActivity2(activity);
    }

    @Override
    public void injectLuckyMoneyOpenedActivity(LuckyMoneyOpenedActivity activity) {
      injectLuckyMoneyOpenedActivity2(activity);
    }

    /**
     * MainActivity is injected through the same delegation pattern. Its member injection lives
     * entirely in injectMainActivity2.
     */
    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    @Override
    public void injectMaintenanceModeActivity(MaintenanceModeActivity activity) {
      injectMaintenanceModeActivity2(activity);
    }

    @Override
    public void injectMembershipTerminationActivity(MembershipTerminationActivity activity) {
      injectMembershipTerminationActivity2(activity);
    }

    @Override
    public void injectO2OActivity(O2OActivity activity) {
      injectO2OActivity2(activity);
    }

    @Override
    public void injectOrderDetailsActivity(OrderDetailsActivity activity) {
      injectOrderDetailsActivity2(activity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity activity) {
      injectProfileActivity2(activity);
    }

    @Override
    public void injectProfileUpdateAvatarActivity(ProfileUpdateAvatarActivity activity) {
      injectProfileUpdateAvatarActivity2(activity);
    }

    @Override
    public void injectQRCodeActivity(QRCodeActivity activity) {
      injectQRCodeActivity2(activity);
    }

    @Override
    public void injectReceiveDisplayActivity(ReceiveDisplayActivity activity) {
      injectReceiveDisplayActivity2(activity);
    }

    @Override
    public void injectSelectFriendActivity(SelectFriendActivity activity) {
      injectSelectFriendActivity2(activity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity activity) {
      injectSettingsActivity2(activity);
    }

    @Override
    public void injectTransactionDetailsActivity(TransactionDetailsActivity activity) {
      injectTransactionDetailsActivity2(activity);
    }

    @Override
    public void injectTransactionPinSettingsActivity(TransactionPinSettingsActivity activity) {
      injectTransactionPinSettingsActivity2(activity);
    }

    @Override
    public void injectTransferMoneyActivity(TransferMoneyActivity activity) {
      injectTransferMoneyActivity2(activity);
    }

    @Override
    public void injectVerifyAccountActivity(VerifyAccountActivity activity) {
      injectVerifyAccountActivity2(activity);
    }

    @Override
    public void injectVoucherClubActivity(VoucherClubActivity activity) {
      injectVoucherClubActivity2(activity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity activity) {
      injectWebViewActivity2(activity);
    }

    @Override
    public void injectWithdrawActivity(WithdrawActivity activity) {
      injectWithdrawActivity2(activity);
    }

    // Keys of the view models this activity component can provide, each with its key module's flag.
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Every call rebuilds this map and calls each module's provide() again, so a flag read here
      // reflects its value at call time; nothing is cached. ImmutableMap.Builder.build() throws
      // IllegalArgumentException if two entries share a key, so adding a second entry under an
      // existing ViewModelNames key fails as soon as this method runs. The expected size of 111
      // matches the 111 entries now present; keep it in step when entries change, although a wrong
      // size only costs a resize. ImmutableMap keeps insertion order. The String-keyed map is
      // passed through qk.c_2.of to produce the returned Class-keyed map.
      return qk.c_2.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(111).put(ViewModelNames.account, AccountModule.provide()).put(ViewModelNames.accountMigration, AccountMigrationModule.provide()).put(ViewModelNames.addFriendMobile, AddFriendMobileModule.provide()).put(ViewModelNames.featureFlag, FeatureFlagModule.provide()).put(ViewModelNames.velneTia, ProvidesTrueModule.provide()).put(ViewModelNames.addPaymentMethod, AddPaymentMethodsModule.provide()).put(ViewModelNames.additionalCdd, AdditionalCDDFlags.provide()).put(ViewModelNames.deals, DealsModule.provide()).put(ViewModelNames.ads, AdsModule.provide()).put(ViewModelNames.authentication, AuthenticationModule.provide()).put(ViewModelNames.captcha, CaptchaModule.provide()).put(ViewModelNames.cards, CardsFeatureModule.provide()).put(ViewModelNames.carrotsHarvestSuccessDialog, CarrotsHarvestSuccessDialogModule.provide()).put(ViewModelNames.carrotsInvite, CarrotsInviteActivityModule.provide()).put(ViewModelNames.cart, CartModule.provide()).put(ViewModelNames.categoryRevamp, CategoryRevampVM_HiltModules.KeyModule.provide()).put(ViewModelNames.changeEmailAddress, ChangeEmailAddressFeatureFlag.provide()).put(ViewModelNames.changeMobileNumber, ChangeMobileNumberModule.provide()).put(ViewModelNames.changePassword, ChangePasswordModule.provide()).put(ViewModelNames.completeProfile, CompleteProfileModule.provide()).put(ViewModelNames.countryCode, CountryCodeModule.provide()).put(ViewModelNames.creditsTopUp, CreditsTopUpModule.provide()).put(ViewModelNames.claimPrize, ClaimPrizeModule.provide()).put(ViewModelNames.calvoViaDetails, CalvoViaDetailsModule.provide()).put(ViewModelNames.calvoViaTicketsHistory, CalvoViaTicketsHistoryModule.provide()).put(ViewModelNames.calvoViaTicketsInfo, CalvoViaTicketsInfoModule.provide()).put(ViewModelNames.toggleProvider, ToggleProvider.provide()).put(ViewModelNames.eMoneyTopUp, EMoneyTopUpModule.provide()).put(ViewModelNames.eMoneyTopUpSelection, EMoneyTopUpSelectionModule.provide()).put(ViewModelNames.editLoyalty, EditLoyaltyModule.provide()).put(ViewModelNames.employmentDetails, AlwaysTrueProvider.provide()).put(ViewModelNames.mall, MallModule.provide()).put(ViewModelNames.enterAccount, EnterAccountModule.provide()).put(ViewModelNames.enterAmount, EnterAmountModule.provide()).put(ViewModelNames.enterPayment, EnterPaymentModule.provide()).put(ViewModelNames.filterRevamp, FilterRevampVM_HiltModules.KeyModule.provide()).put(ViewModelNames.forgotPassword, ForgotPasswordModule.provide()).put(ViewModelNames.forgotPasswordReset, ForgotPasswordResetModule.provide()).put(ViewModelNames.forgotPin, ForgotPinModule.provide()).put(ViewModelNames.alwaysEnabled, AlwaysEnabledModule.provide()).put(ViewModelNames.featureFlags, FeatureFlags.provide()).put(ViewModelNames.friendSearch, FriendSearchModule.provide()).put(ViewModelNames.friends, FriendsModule.provide()).put(ViewModelNames.genericOtp, GenericOtpModule.provide()).put(ViewModelNames.flag, FlagModule.provide()).put(ViewModelNames.paymentMethodDetails, PaymentMethodDetailsModule.provide()).put(ViewModelNames.tnc, TnCModule.provide()).put(ViewModelNames.defaultFeatures, DefaultFeatures.provide()).put(ViewModelNames.inbox, InboxModule.provide()).put(ViewModelNames.loyaltyPin, LoyaltyPinModule.provide()).put(ViewModelNames.introNordeMex, IntroNordeMexModule.provide()).put(ViewModelNames.loginFeature, LoginFeature.provide()).put(ViewModelNames.loyaltyLinkage, LoyaltyLinkageFeatureFlag.provide()).put(ViewModelNames.featureProvider, FeatureProvider.provide()).put(ViewModelNames.luckyMoneyReceive, LuckyMoneyReceiveModule.provide()).put(ViewModelNames.main, MainModule.provide()).put(ViewModelNames.maintenance, MaintenanceModule.provide()).put(ViewModelNames.merchant, MerchantModule.provide()).put(ViewModelNames.miniApp, MiniAppModule.provide()).put(ViewModelNames.o2o, O2OModule.provide()).put(ViewModelNames.orderDetails, OrderDetailsModule.provide()).put(ViewModelNames.payMerchant, PayMerchantModule.provide()).put(ViewModelNames.confirmPayment, PaymentFeatureModule.provide()).put(ViewModelNames.paymentOptions, PaymentOptionsModule.provide()).put(ViewModelNames.payment, PaymentModule.provide()).put(ViewModelNames.webViewPayment, PaymentFeatureProvider.provide()).put(ViewModelNames.paymentSuccess, PaymentSuccessModule.provide()).put(ViewModelNames.fingerprint, FingerprintModule.provide()).put(ViewModelNames.preLaunch, PreLaunchModule.provide()).put(ViewModelNames.productListing, ProductListingVM_HiltModules.KeyModule.provide()).put(ViewModelNames.profileUpdateAvatar, ProfileUpdateAvatarModule.provide()).put(ViewModelNames.moduleFlags, ModuleFlags.provide()).put(ViewModelNames.receiveDisplay, ReceiveDisplayModule.provide()).put(ViewModelNames.recipient, RecipientModule.provide()).put(ViewModelNames.renvoRio, RenvoRioModule.provide()).put(ViewModelNames.redemption, RedemptionVM_HiltModules.KeyModule.provide()).put(ViewModelNames.flags, FlagsModule.provide()).put(ViewModelNames.featureSupport, FeatureSupport.provide()).put(ViewModelNames.toggle, ToggleModule.provide()).put(ViewModelNames.resendOtp, ResendOtpModule.provide()).put(ViewModelNames.rewards, RewardsModule.provide()).put(ViewModelNames.srContainer, SRContainerModule.provide()).put(ViewModelNames.srLogin, SRLoginModule.provide()).put(ViewModelNames.srRegister, RegisterModule.provide()).put(ViewModelNames.scan, ScanActivityModule.provide()).put(ViewModelNames.searchRevamp, SearchRevampVM_HiltModules.KeyModule.provide()).put(ViewModelNames.dealsFeature, DealsFeatureModule.provide()).put(ViewModelNames.selectLogin, SelectLoginModule.provide()).put(ViewModelNames.paymentMethods, PaymentMethodsModule.provide()).put(ViewModelNames.setUpEmail, SetUpEmailModule.provide()).put(ViewModelNames.setUpPin, SetUpPinModule.provide()).put(ViewModelNames.setupPassword, SetupPasswordModule.provide()).put(ViewModelNames.splash, SplashModule.provide()).put(ViewModelNames.terminateMembership, TerminateMembershipModule.provide()).put(ViewModelNames.topUp, TopUpModule.provide()).put(ViewModelNames.feature, FeatureModule.provide()).put(ViewModelNames.transactionDetails, TransactionDetailsModule.provide()).put(ViewModelNames.transactionPinSettings, TransactionPinSettingsModule.provide()).put(ViewModelNames.transferMoneyStatus, TransferMoneyStatusModule.provide()).put(ViewModelNames.transferMoney, TransferMoneyModule.provide()).put(ViewModelNames.featureFlagProvider, FeatureFlagProvider.provide()).put(ViewModelNames.updateProfile, UpdateProfileModule.provide()).put(ViewModelNames.urlTrace, UrlTraceModule.provide()).put(ViewModelNames.validation, ValidationModule.provide()).put(ViewModelNames.verification, VerificationModule.provide()).put(ViewModelNames.verifyFlow, VerifyFlags.provide()).put(ViewModelNames.voucherClub, VoucherClubModule.provide()).put(ViewModelNames.voucherDetails, VoucherDetailsModule.provide()).put(ViewModelNames.wallet, WalletFragmentModule.provide()).put(ViewModelNames.webView, WebViewModule.provide()).put(ViewModelNames.withdraw, WithdrawModule.provide()).build());
    }

    /**
     * Returns a fresh builder on every call. Every builder shares the same singleton, retained and
     * activity components, so views built from separate builders still resolve against the same
     * parents.
     */
    @Override
    public kk.e_2 viewComponentBuilder() {
      return new ViewComponentBuilder(singletonComponent, activityComponentBuilder, componentImpl);
    }
  }
}
