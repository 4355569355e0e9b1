package com.obbeza.presto.deals.app;

import android.app.Service;
import android.content.Context;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.WorkerParameters;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import app.http.ApiClient;
import app.http.ApiClientFactory;
import app.http.ConnectorProxy;
import app.http.ConnectorProxyFactory;
import app.http.CouponApi;
import app.http.CouponRepository;
import app.http.CouponRepositoryFactory;
import app.http.HttpConnector;
import app.http.HttpConnectorFactory;
import app.http.NotifierApi;
import app.http.NotifierSyncApi;
import app.http.ServiceApi;

import app.auth.AppUpdateChecker;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.notifier.backgroundworker.NotifierSyncWorker;
import com.obbeza.presto.deals.service.PrestoFirebaseMessagingService;
import com.obbeza.presto.deals.service.PrestoMessagingMembersInjector;
import com.obbeza.presto.deals.ui.devmode.DevConfig;
import com.obbeza.presto.deals.ui.calvovia.sharedPref.CalvoViaDialogPrefs;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeTool;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.ui.nordemex.referral.ReferralCodeTool;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.BinaryIntegrityTool;
import com.obbeza.presto.deals.utils.DeeplinkStore;
import com.obbeza.presto.deals.utils.ErrorLiveData;
import com.obbeza.presto.deals.utils.GeneralInfoCache;
import com.obbeza.presto.deals.utils.PaymentApiFactory;
import com.obbeza.presto.deals.utils.PaymentWsClientFactory;
import com.obbeza.presto.deals.utils.RemoteConfigManager;
import com.obbeza.presto.deals.utils.RemoteConfigRepository;
import com.obbeza.presto.deals.utils.SearchApiFactory;
import com.obbeza.presto.deals.utils.WsClientFactory;
import com.obbeza.presto.deals.worker.InboxWorker;
import com.obbeza.presto.deals.worker.InboxWorkerMembersInjector;

import common.android.arch.resource.InitializedLiveData;
import common.android.arch.resource.LoadingLiveData;
import common.android.arch.resource.ResourceEventLiveData;


import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.objectbox.FriendDao;

import inboxworker.WorkerCreator;
import inboxworker.WorkerCreatorFactory;

import io.objectbox.BoxStore;

import java.util.Map;
import java.util.Set;

import app.di2.FusedLocationFactory;
import app.di2.EvvaRaFactory;
import app.di2.MallLegacyApiFactory;
import app.di2.NotifierSyncApiFactory;
import app.di2.O2OApiFactory;
import app.di2.ObjectBoxFactory;
import app.di2.OkHttpClientFactory;
import app.di2.ProgressListenerPoolFactory;
import app.di2.AuthApiFactory;
import app.di2.ToastFactory;
import app.di2.ToastModule;
import app.di2.ServiceModule;
import app.di2.SettingsClientFactory;
import app.di2.TargetTimeZoneFactory;

import notifier.injection.NotifierSyncWorkerFactory;
import notifier.injection.NotifierSyncWorkerMembersInjector;
import notifier.injection.NotifierSyncWorkerProvider;

import okhttp3.OkHttpClient;

import progress.ProgressListenerRegistry;

import app.secure.prefs.EncryptedPrefsStore;

import ui.widget.AppToast;

import app.user.User;
import common.android.qrscanner.QRScannerTool;
import app.user.UserProvider;
import app.user.UserProviderFactory;

import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressViewModel;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileViewModel;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsViewModel;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaViewModel;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteViewModel;
import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestViewModel;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchViewModel;
import com.obbeza.presto.deals.ui.friends.main.FriendsViewModel;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.inbox.InboxViewModel;
import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailViewModel;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsViewModel;
import com.obbeza.presto.deals.ui.main.MainActivityViewModel;
import com.obbeza.presto.deals.ui.mall.MallViewModel;
import com.obbeza.presto.deals.ui.mall.endlessitem.parsestrategy.MallProductsParseStrategyType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinViewModel;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPayViewModel;
import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.landing.viewmodel.CarrotsLandingViewModel;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioViewModel;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusViewModel;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageViewModel;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawViewModel;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewModel;
import common.android.arch.resource.NonNullLiveData;
import app.otp.strategies.ForgotPasswordOtpStrategy;
import app.otp.strategies.ForgotTransactionPinOtpHandler;
import app.otp.strategies.LoginOtpStrategy;
import app.otp.strategies.MigrationOtpStrategy;
import app.otp.strategies.RegistrationOtpStrategy;
import app.otp.strategies.UpdateBiometricOtpStrategy;
import parsestrategy.DealsDisplayCornerParseStrategy;
import parsestrategy.HotSellingParseStrategy;
import parsestrategy.MadnessHourParseStrategy;
import parsestrategy.MadnessSaleParseStrategy;
import parsestrategy.NewArrivalsParseStrategy;
import parsestrategy.RecommendationForYouParseStrategy;
import com.obbeza.presto.deals.ui.account.AccountViewModel;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsViewModel;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsViewModel;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinViewModel;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileViewModel;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailViewModel;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordViewModel;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendViewModel;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyViewModel;
import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusViewModel;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubVModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestViewModel;
import com.obbeza.presto.deals.ui.scanner.ScanViewModel;
import com.obbeza.presto.deals.ui.splash.SplashViewModel;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpViewModel;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel.TxnDetailsViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyViewModel;
import com.obbeza.presto.deals.ui.webview.common.WebViewViewModel;
import com.obbeza.presto.deals.utils.DateFormatter;
import app.otp.strategies.ChangeMobileOtpStrategy;
import app.otp.strategies.UpdateEmailOtpHandler;
import app.auth.AuthFlowManager;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;
import java.util.TimeZone;
import com.obbeza.presto.deals.search.revamp.filter.category.CategoryRevampVM;
import com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM;
import com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM;
import com.obbeza.presto.deals.search.revamp.viewmodel.SearchRevampVM;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.TerminateMembershipViewModel;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsViewModel;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsViewModel;
import com.obbeza.presto.deals.ui.calvovia.widget.CalvoViaWidgetToolViewModel;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodViewModel;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyViewModel;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinViewModel;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsViewModel;
import com.obbeza.presto.deals.ui.generic.paymentmethods.PaymentMethodsResource;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.AddressViewModel;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsViewModel;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeViewModel;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;
import com.obbeza.presto.deals.ui.o2o.remote.O2OApi;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.landing.utils.CarrotTimeKeeper;
import com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListToolVM;
import com.obbeza.presto.deals.utils.PaymentWsClient;
import com.obbeza.presto.deals.utils.SearchApi;
import ui.changepassword.ChangePasswordViewModelFactory;
import app.deals.ArchBase;
import app.deals.CategoryStateHolder;
import app.deals.MallProductsViewModelFactory;
import app.di.DealsStateFactory;
import app.di.DealsViewModelFactory;
import app.di.OutstandingPaymentViewModelFactory;
import common.android.arch.PlainConsumableLiveData;
import com.obbeza.presto.deals.search.revamp.filter.activities.FilterRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.activities.FilterRevampActivity_MembersInjector;
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryRevampActivity_MembersInjector;
import com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceViewModel;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteMembersInjector;
import com.obbeza.presto.deals.ui.friends.friendrequests.FriendRequestContainerActivity;
import com.obbeza.presto.deals.ui.friends.friendrequests.FriendRequestContainerMembersInjector;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchActivity;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchActivityMembersInjector;
import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity_MembersInjector;
import com.obbeza.presto.deals.ui.generic.tnc.GenericTNCActivity;
import com.obbeza.presto.deals.ui.generic.tnc.GenericTNCActivityMembersInjector;
import com.obbeza.presto.deals.ui.generic.walletservicetool.WalletServiceViewModel;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.help.HelpActivityMembersInjector;
import com.obbeza.presto.deals.ui.inbox.InboxContainerActivity;
import com.obbeza.presto.deals.ui.inbox.InboxContainerActivityMembersInjector;
import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailActivity;
import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailActivityInjector;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusMembersInjector;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.main.WalletHelper;
import com.obbeza.presto.deals.ui.wallet.main.WalletViewModel;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivityMembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivityMembersInjector;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.forms.validations.password.PasswordViewModel;
import com.obbeza.presto.deals.utils.forms.validations.verifypassword.VerifyPasswordInitialFocusFlag;
import app.email.EmailHelperLiveData;
import app.email.EmailValidationViewModel;
import validation.ValidationLiveData;
import validation.ValidationViewModel;
import fieldvalidation.HelperTextLive;
import fieldvalidation.MobileFieldViewModel;
import validation.viewmodel.HelperTextLiveData;
import validation.viewmodel.FormFieldValidationViewModel;
import livedata.RequirementListLiveData;
import helpertext.HelperTextHolder;
import form.verifypassword.VerifyPasswordValidator;
import app.auth.AuthFlowController;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsMembersInjector;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivityMembersInjector;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileActivityMembersInjector;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarActivity_MembersInjector;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.MembershipTerminationActivity;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.MembershipTerminationActivity_MembersInjector;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivityMembersInjector;
import com.obbeza.presto.deals.ui.devmode.DeveloperModeActivity;
import com.obbeza.presto.deals.ui.devmode.DeveloperModeActivity_MembersInjector;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivity;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivityMembersInjector;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivityMembersInjector;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivityMembersInjector;
import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivity;
import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivityMembersInjector;
import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeBottomSheetViewModel;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity_MembersInjector;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivityMembersInjector;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivityMembersInjector;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.main.MainActivityMembersInjector;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeActivity;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeActivityMembersInjector;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivityMembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm.AccountMigrationConfirmAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm.AccountMigrationConfirmAccountActivityMembersInjector;
import com.obbeza.presto.deals.ui.o2o.O2OActivity;
import com.obbeza.presto.deals.ui.o2o.O2OActivity_MembersInjector;
import com.obbeza.presto.deals.ui.prestocarrots.guest.CarrotsGuestActivity;
import com.obbeza.presto.deals.ui.prestocarrots.guest.CarrotsGuestActivityMembersInjector;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivity;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivityMembersInjector;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivity;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivity_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivityMembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsMembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivity;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivityMembersInjector;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivityMembersInjector;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;
import common.android.camera.CameraActivity;
import common.android.camera.CameraActivity_MembersInjector;
import common.android.camera.CameraTool;
import app.completeprofile.CompleteProfileLauncher;
import app.completeprofile.CompleteProfileProvider;
import app.completeprofile.CompleteProfileMembersInjector;
import app.nordemex.auth.AuthEntryLauncher;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.location.LocationRequester;
import app.location.LocationRequester_Factory;
import luckymoney.receive.ui.LuckyMoneyReceiveDialogFactory;
import transactionpin.TransactionPinHelper;
import transactionpin.TransactionPinHelperFactory;
import app.deals.MiniAppAccessor;
import otp.OtpTool;
import id.QrCodeModel;
import account.AccountModule;
import migration.MigrationModule;
import addfriendmobile.AddFriendMobileModule;
import velnetia.injection.ProvidesTrueModule;
import ads.AdsModule;
import app.injection.AlwaysEnabledModule;
import android.app.Activity;
import app.inject.captcha.CaptchaModule;
import cart.CartModule;
import app.inject.changemobile.ChangeMobileNumberModule;
import ui.changepassword.ChangePasswordModule;
import com.obbeza.presto.deals.search.revamp.filter.category.CategoryRevampVM_HiltModules;
import com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM_HiltModules;
import com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM_HiltModules;
import com.obbeza.presto.deals.search.revamp.viewmodel.SearchRevampVM_HiltModules;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressActivity;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressFeatureFlag;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberActivity;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileModule;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailModule;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordModule;
import com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceModule;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsModule;
import com.obbeza.presto.deals.ui.calvovia.claimprize.ClaimPrizeModule;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryModule;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoModule;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsModule;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoActivity;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyModule;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.LoyaltyPinModule;
import com.obbeza.presto.deals.ui.generic.paymentmethods.PaymentMethodsModule;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyFlags;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDFlags;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.AlwaysTrueProvider;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeProvider;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotPinModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginModule;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.RegisterModule;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM_HiltModules;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentFeatureModule;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogModule;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivityModule;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyLinkageFeatureFlag;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragmentModule;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsModule;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsFeatureModule;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpModule;
import com.obbeza.presto.deals.ui.webview.payment.PaymentFeatureProvider;
import countrycode.CountryCodeModule;
import deals.DealsModule;
import friends.di.DealsFeatureModule;
import emoneytopup.EMoneyTopUpModule;
import emoneytopupselection.EMoneyTopUpSelectionModule;
import enteraccount.EnterAccountModule;
import enteramount.di.EnterAmountModule;
import app.payment.enter.EnterPaymentModule;
import injection.FeatureModule;
import app.di4.FeatureFlagModule;
import app.flags.FeatureFlagProvider;
import app.friends.FeatureFlags;
import wallet.injection.FeatureProvider;
import app.inbox.DefaultFeatures;
import app.loyalty.FeatureSupport;
import app.fingerprint.FingerprintModule;
import app.di.FlagModule;
import app.register.FlagsModule;
import app.register.ToggleModule;
import forgotpassword.ForgotPasswordModule;
import friends.FriendsModule;
import app.friends2.FriendSearchModule;
import genericotp.GenericOtpModule;
import inbox.InboxModule;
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
import splash.SplashModule;
import app.tnc.TnCModule;
import app.calvovia.ToggleProvider;
import topup.TopUpModule;
import transactiondetails.TransactionDetailsModule;
import transactionpin.TransactionPinSettingsModule;
import transfermoney.TransferMoneyModule;
import app.transferstatus.TransferMoneyStatusModule;
import validation.ValidationModule;
import verification.VerificationModule;
import app.feature.module.VoucherClubModule;
import voucherdetails.VoucherDetailsModule;
import webview.WebViewModule;
import wallet.withdraw.model.WithdrawFeatures;
import android.view.View;
import com.obbeza.presto.deals.search.revamp.activity.SearchRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.brand.FilterBrandRevampActivity;
import com.obbeza.presto.deals.search.revamp.searchresults.activity.SearchResultsActivity;
import com.obbeza.presto.deals.ui.account.settings.changepassword.ChangePasswordActivity;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileRootActivity;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailActivity;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordActivity;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsActivity;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoActivity;
import com.obbeza.presto.deals.ui.friends.fullscreenimage.FullScreenImageActivity;
import com.obbeza.presto.deals.ui.friends.main.FriendsActivity;
import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.ui.generic.combinedpayment.GenericCombinedPaymentActivity;
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.insufficientbalance.GenericInsufficientBalanceActivity;
import com.obbeza.presto.deals.ui.generic.outstanding.GenericOutstandingActivity;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsActivity;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessActivity;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterCreateAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsActivity;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioActivity;
import com.obbeza.presto.deals.ui.scanner.ScanActivity;
import com.obbeza.presto.deals.ui.splash.SplashActivity;
import com.obbeza.presto.deals.ui.unmannedfridge.UnmannedFridgeActivity;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyFragmentMembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyFragment_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyFragmentMembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryFragmentMembersInjector;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPaymentFragment;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPaymentFragmentMembersInjector;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodControllerFactory;
import deals.transfer.status.TransferLuckyMoneyStatusFragment;
import deals.transfer.status.TransferStatusFragmentMembersInjector;
import app.transferstatus.TransferMoneyStatusFragment;
import app.transferstatus.TransferMoneyStatusFragment_MembersInjector;
import app.inject.captcha.ForgotPasswordCaptchaValidationFragment;
import app.inject.captcha.ForgotPasswordCaptchaValidationFragmentMembersInjector;
import app.forgotpassword.ForgotPasswordCreatePasswordFragment;
import app.forgotpassword.ForgotPasswordMembersInjector;
import forgotpassword.ForgotPasswordFragment;
import validation.ValidationViewModelProvider;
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
import com.obbeza.presto.deals.ui.mall.MallFragment_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinFragment_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.LoginCombinationManager;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsMembersInjector;
import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantFragmentMembersInjector;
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
import app.success.GenericSuccessFragment;
import app.success.GenericSuccessFragmentMembersInjector;
import app.paymentsuccess.GenericPaymentSuccessSection;
import app.paymentsuccess.LoyaltyPaymentSuccessSection;
import app.paymentsuccess.RegisterSuccessPresenter;
import app.payment.status.PaymentStatusFragment;
import app.payment.status.PaymentStatusFragmentMembersInjector;
import transactionhistory.ui.TransactionListController;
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
import cytatra.CytaTraFragment;
import cytatra.CytaTraFragmentMembersInjector;
import kyc.intro.VerifyAccountIntroFragment;
import kyc.intro.VerifyAccountIntroFragmentInjector;
import app.deals.infosheet.BottomSheetInfoHandler;
import app.deals.infosheet.BottomSheetInfoHandlerAlt;
import app.deals.infosheet.BottomSheetInfoHandlerSecondary;
import app.wallet.loyalty.BasicLoyaltyRenderer;
import app.wallet.loyalty.BasicLoyaltyRendererFactory;
import app.wallet.loyalty.BonusLinkLoyaltyRenderer;
import app.wallet.loyalty.BonusLinkLoyaltyRendererFactory;
import app.wallet.loyalty.KleanLoyaltyRenderer;
import app.wallet.loyalty.KleanLoyaltyRendererFactory;
import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment;
import app.wallet.loyalty.RendererMapInjector;
import app.wallet.loyalty.LoyaltyInjector;
import app.wallet.loyalty.PlusMilesLoyaltyRenderer;
import app.wallet.loyalty.PlusMilesLoyaltyRendererFactory;
import app.wallet.loyalty.RiseLoyaltyRenderer;
import app.wallet.loyalty.RiseLoyaltyRendererFactory;
import app.wallet.loyalty.SubWalletDetailsFragment;
import app.wallet.loyalty.SubWalletDetailsFragmentFactory;
import app.wallet.loyalty.LoyaltyWalletDetailsFragment;
import app.wallet.loyalty.LoyaltyWalletDetailsFragmentFactory;
import app.calvovia.DealsFactory;
import app.calvovia.CalvoViaWidgetBinder;
import bottomsheet.info.BottomSheetInfoFragment;
import bottomsheet.info.BottomSheetInfoFragmentInjector;
import com.obbeza.presto.deals.search.recentsearchtool.RecentSearchListTool;
import com.obbeza.presto.deals.search.revamp.fragment.SearchRevampFragment;
import com.obbeza.presto.deals.search.revamp.fragment.SearchRevampFragment_MembersInjector;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressFragment;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressFragment_MembersInjector;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberFragment;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberFragment_MembersInjector;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinFragment;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinFragment_MembersInjector;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileFragment;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileFragment_MembersInjector;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailFragment;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailFragment_MembersInjector;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetUpPasswordFragment;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetUpPasswordFragment_MembersInjector;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsFragment;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsFragment_MembersInjector;
import com.obbeza.presto.deals.ui.calvovia.claimprize.CalvoViaClaimPrizeFragment;
import com.obbeza.presto.deals.ui.calvovia.claimprize.ClaimPrizeFragmentMembersInjector;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragment;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragmentMembersInjector;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoFragment;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoFragmentMembersInjector;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsMembersInjector;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsFragment;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsMembersInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress.ResidentialAddressFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress.ResidentialAddressFragment_MembersInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsFragment_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragmentMembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragmentMembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragmentMembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsFragment_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment_MembersInjector;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogFragment;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogMembersInjector;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioFragment;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioFragment_MembersInjector;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusFragment;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusFragment_MembersInjector;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsDetailsFragmentMembersInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.CreditsDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.CreditsDetailsFragmentMembersInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpFragmentMembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyMembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyFragmentMembersInjector;
import app.calvovia.DealsMembersInjector;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ui.changepassword.ChangePasswordFragment;
import ui.changepassword.ChangePasswordFragmentMembersInjector;
import app.deals.EndlessProductsFragment;
import app.deals.EndlessProductsMembersInjector;
import fullscreen.FullScreenImageFragment;
import app.di.GenericOutstandingFragment;
import app.login.LoginContainerFragment;
import app.nordemex.migration.AccountMigrationIntroFragment;
import app.valvabex.ValvaBexFragment;
import payment.error.ui.PaymentErrorFragment;
import transactionpin2.TransactionPinUpdatedFragment;
import transactionpin2.TransactionPinUpdatedFragment_MembersInjector;
import app.prelaunch.PreLaunchFragment;
import app.register.RegisterCreateAccountFragment;
import app.register.RegisterFragmentMembersInjector;
import com.obbeza.presto.deals.search.revamp.fragment.PopularKeywordsFragment;
import com.obbeza.presto.deals.ui.account.settings.status.SettingsUpdatedFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.addloyalty.AddLoyaltyPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.paymentmethods.BankingMethodsFragment;
import com.obbeza.presto.deals.ui.o2o.orderlist.view.OrderListFragment;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view.OrderVoucherDetailsFragment;
import com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view.PreRedemptionFragment;
import com.obbeza.presto.deals.ui.o2o.redemption.redeemsuccess.view.RedeemSuccessFragment;
import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantFragment;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodControllerFactory;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsInviteFragmentDialog;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyFragment_MembersInjector;

/**
 * Entry point for the application-wide object graph. Use builder() to create the single component
 * the application injects itself from.
 */
public abstract class AppComponent {

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    /**
     * Collects the modules for one AppComponentImpl. Setters may be called in any order and
     * repeated; the last value wins.
     */
    public static final class ComponentBuilder {
        private ApplicationContextModule applicationModule;
        private ToastModule pucAppModule;
        private ServiceModule repositoryModule;
        private UserProvider userModule;

        public ComponentBuilder applicationContextModule(ApplicationContextModule module) {
            // A null module fails here with NullPointerException, not later inside build().
            applicationModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Each call creates a separate component, and so a separate set of singletons.
         */
        public SingletonC build() {
            // Throws IllegalStateException when applicationContextModule(...) was never called. It
            // is the only module without a default.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
            // The other three modules fall back to a no-argument instance when the caller set
            // none.
            if (pucAppModule == null) {
                pucAppModule = new ToastModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new ServiceModule();
            }
            if (userModule == null) {
                userModule = new UserProvider();
            }
            return new AppComponentImpl(applicationModule, pucAppModule, repositoryModule, userModule);
        }

        public ComponentBuilder pucAppModule(ToastModule pucAppModule) {
            this.pucAppModule = Preconditions.checkNotNull(pucAppModule);
            return this;
        }

        public ComponentBuilder repositoryModule(ServiceModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public ComponentBuilder userModule(UserProvider userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        private ComponentBuilder() {}
    }

    /**
     * Holds one lazily created instance of each scoped binding for as long as this component
     * lives. Service and activity-retained components are built on top of it and share these
     * instances.
     */
    private static final class AppComponentImpl extends SingletonC {
        private final ApplicationContextModule applicationModule;
        private final ToastModule pucAppModule;
        private final ServiceModule repositoryModule;
        private final UserProvider userModule;
        /**
         * A reference to this component handed to nested providers and builders. It lets them
         * reach the shared provider fields.
         */
        private final AppComponentImpl self = this;

        private Provider<BoxStore> boxStoreProvider;

        private Provider<ProgressListenerRegistry> progressListenerPoolProvider;

        private Provider<OkHttpClient> okHttpClientProvider;

        private Provider<PendingGuestDataTool> pendingGuestDataToolProvider;

        private Provider<AppUpdateChecker> appUpdateToolProvider;

        private Provider<ApiModelUtil> apiModelUtilProvider;

        private Provider<ApiClient> puc_appModuleProvider;

        private Provider<ServiceApi> pucAuthApiProvider;

        private Provider<FusedLocationProviderClient> fusedLocationProviderProvider;

        private Provider<AppToast> pucToastProvider;

        private Provider<MaintenanceModeTool> maintenanceModeToolProvider;

        private Provider<RemoteConfigRepository> utilsProvider;

        private Provider<RemoteConfigManager> nullableUtilProvider;

        private Provider<WorkerCreator> inboxWorkerFactoryProvider;

        private Provider<NotifierSyncApi> notifierSyncApiProvider;

        private Provider<NotifierSyncWorkerFactory> notifierSyncWorkerFactoryProvider;

        private Provider<BinaryIntegrityTool> binaryIntegrityToolProvider;

        private Provider<EncryptedPrefsStore> encryptedStoreProvider;

        private Provider<User> userProvider;

        private Provider<PrestoPaymentApi> paymentApiProvider;

        private Provider<NotifierApi> mallLegacyApiProvider;

        private Provider<AnalyticsTool> analyticsToolProvider;

        private Provider<DevConfig> devModeProvider;

        private Provider<ReferralCodeTool> referralCodeToolProvider;

        private Provider<com.google.android.gms.location.SettingsClient> settingsClientProvider;

        private Provider<DeeplinkStore> deeplinkStoreProvider;

        private Provider<TimeZone> targetTimeZoneProvider;

        private Provider<CouponApi> evvaRaProvider;

        private Provider<CouponRepository> couponRepositoryProvider;

        private Provider<SearchApi> searchApiProvider;

        private Provider<GeneralInfoCache> generalInfoCacheProvider;

        private Provider<PaymentWsClient> paymentWsClientProvider;

        private Provider<O2OApi> o2oApiProvider;

        private Provider<HttpConnector> httpConnectorProvider;

        private Provider<ConnectorProxy> connectorProxyProvider;

        private AppComponentImpl(ApplicationContextModule applicationContextModuleParam,
                                 ToastModule pucAppModuleParam, ServiceModule repositoryModuleParam,
                                 UserProvider userProviderParam) {


            // The module fields must be set before initialize(), and before any get().
            // BindingProvider reads repositoryModule, applicationModule, pucAppModule and
            // userModule from this instance each time it builds something.
            this.repositoryModule = repositoryModuleParam;
            this.applicationModule = applicationContextModuleParam;
            this.pucAppModule = pucAppModuleParam;
            this.userModule = userProviderParam;
            this.initialize(applicationContextModuleParam, pucAppModuleParam, repositoryModuleParam, userProviderParam);


        }

        private CalvoViaDialogPrefs createCalvoViaSharedPrefTool() {
            return new CalvoViaDialogPrefs(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule));
        }

        private MaintenanceModeTool.MaintenanceModeEvents createMaintenanceModeTool() {
            return new MaintenanceModeTool.MaintenanceModeEvents(new LoadingLiveData(), new ErrorLiveData(), new InitializedLiveData());
        }

        private FriendDao createFriendDbTool() {
            return new FriendDao((BoxStore) boxStoreProvider.get());
        }

        private HiltWorkerFactory createWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(createWorkerFactoryMap());
        }

        /**
         * Always returns an empty set; nothing contributes a value for this setting.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        private void initialize(final ApplicationContextModule applicationContextModuleParam,
                                final ToastModule pucAppModuleParam, final ServiceModule repositoryModuleParam,
                                final UserProvider userModuleParam) {
            // Assignment order here does not follow the ids (1 comes after 2, 29 before 27, 34
            // before 33), and it need not: a BindingProvider reads the other provider fields only
            // when get() runs, not when it is built. What must hold is that every field is
            // assigned before the first get(). Because of that, the constructor calls initialize()
            // last.
            this.boxStoreProvider = DoubleCheck.provider(new BindingProvider(this.self, 0));
            this.progressListenerPoolProvider = DoubleCheck.provider(new BindingProvider(this.self, 2));
            this.okHttpClientProvider = DoubleCheck.provider(new BindingProvider(this.self, 1));
            this.pendingGuestDataToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 3));
            this.appUpdateToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 4));
            this.apiModelUtilProvider = DoubleCheck.provider(new BindingProvider(this.self, 5));
            this.puc_appModuleProvider = DoubleCheck.provider(new BindingProvider(this.self, 6));
            this.pucAuthApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 7));
            this.fusedLocationProviderProvider = DoubleCheck.provider(new BindingProvider(this.self, 8));
            this.pucToastProvider = DoubleCheck.provider(new BindingProvider(this.self, 9));
            this.maintenanceModeToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 10));
            this.utilsProvider = DoubleCheck.provider(new BindingProvider(this.self, 11));
            this.nullableUtilProvider = DoubleCheck.provider(new BindingProvider(this.self, 12));
            // SingleCheck, unlike the DoubleCheck wrappers around it, caches without locking. If
            // threads race on the first get(), more than one creator may be built, though each one
            // behaves the same.
            this.inboxWorkerFactoryProvider = SingleCheck.provider(new BindingProvider(this.self, 13));
            this.notifierSyncApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 15));
            // Built from id 14, while the NotifierSyncApi it needs is id 15, assigned just above.
            // Only assignment before first use matters, not the numeric order.
            this.notifierSyncWorkerFactoryProvider = SingleCheck.provider(new BindingProvider(this.self, 14));
            this.binaryIntegrityToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 16));
            this.encryptedStoreProvider = DoubleCheck.provider(new BindingProvider(this.self, 17));
            this.userProvider = DoubleCheck.provider(new BindingProvider(this.self, 18));
            this.paymentApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 19));
            this.mallLegacyApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 20));
            this.analyticsToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 21));
            this.devModeProvider = DoubleCheck.provider(new BindingProvider(this.self, 22));
            this.referralCodeToolProvider = DoubleCheck.provider(new BindingProvider(this.self, 23));
            this.settingsClientProvider = DoubleCheck.provider(new BindingProvider(this.self, 24));
            this.deeplinkStoreProvider = DoubleCheck.provider(new BindingProvider(this.self, 25));
            this.targetTimeZoneProvider = DoubleCheck.provider(new BindingProvider(this.self, 26));
            this.evvaRaProvider = DoubleCheck.provider(new BindingProvider(this.self, 29));
            this.couponRepositoryProvider = DoubleCheck.provider(new BindingProvider(this.self, 28));
            this.searchApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 27));
            this.generalInfoCacheProvider = DoubleCheck.provider(new BindingProvider(this.self, 30));
            this.paymentWsClientProvider = DoubleCheck.provider(new BindingProvider(this.self, 31));
            this.o2oApiProvider = DoubleCheck.provider(new BindingProvider(this.self, 32));
            this.httpConnectorProvider = DoubleCheck.provider(new BindingProvider(this.self, 34));
            this.connectorProxyProvider = DoubleCheck.provider(new BindingProvider(this.self, 33));
        }

        /**
         * Field injection happens after construction, so InboxWorker must not use ApiModelUtil
         * from its constructor.
         */
        private InboxWorker injectInboxWorker(InboxWorker instance) {
            InboxWorkerMembersInjector.injectApiModelUtil(instance, (ApiModelUtil) apiModelUtilProvider.get());
            return instance;
        }

        /**
         * The worker receives the component-wide BoxStore, the same instance used by FriendDao and
         * NotifierTool.
         */
        private NotifierSyncWorker injectNotifierSyncWorker(NotifierSyncWorker instance) {
            NotifierSyncWorkerMembersInjector.injectNotifierSyncAPI(instance, (NotifierSyncApi) notifierSyncApiProvider.get());
            NotifierSyncWorkerMembersInjector.injectBoxStore(instance, (BoxStore) boxStoreProvider.get());
            return instance;
        }

        private PucApplication injectApplication(PucApplication instance) {
            // FriendDao is unscoped: each call makes a new DAO, but all of them wrap the single
            // BoxStore from id 0.
            PucApplicationMembersInjector.injectFriendDbTool(instance, createFriendDbTool());
            PucApplicationMembersInjector.injectOkHttpClient(instance, (OkHttpClient) okHttpClientProvider.get());
            PucApplicationMembersInjector.injectPendingGuestDataTool(instance, (PendingGuestDataTool) pendingGuestDataToolProvider.get());
            // Unscoped as well; a new CalvoViaDialogPrefs is made per injection, built over the
            // application context.
            PucApplicationMembersInjector.injectCalvoViaSharedPrefTool(instance, createCalvoViaSharedPrefTool());
            PucApplicationMembersInjector.injectAppUpdateTool(instance, (AppUpdateChecker) appUpdateToolProvider.get());
            PucApplicationMembersInjector.injectMaintenanceModeTool(instance, (MaintenanceModeTool) maintenanceModeToolProvider.get());
            // The worker factory and its map are rebuilt on each call. The two creators inside
            // come from the cached SingleCheck providers.
            PucApplicationMembersInjector.injectWorkerFactory(instance, createWorkerFactory());
            PucApplicationMembersInjector.injectBinaryIntegrityTool(instance, (BinaryIntegrityTool) binaryIntegrityToolProvider.get());
            PucApplicationMembersInjector.injectEncryptedStore(instance, (EncryptedPrefsStore) encryptedStoreProvider.get());
            // Passed as a Lazy, so the User binding, and with it the EncryptedPrefsStore it reads,
            // is resolved on the first get() by the application, not during injection. Later get()
            // calls return that same instance.
            PucApplicationMembersInjector.injectUser(instance, DoubleCheck.lazy(userProvider));
            return instance;
        }

        /**
         * Keys must be the exact fully qualified class names of the workers. Moving or renaming
         * InboxWorker or NotifierSyncWorker without updating these strings means that worker is no
         * longer built through these creators. ImmutableMap.of rejects duplicate keys with
         * IllegalArgumentException, so the two names must differ.
         */
        private Map createWorkerFactoryMap() {
            return ImmutableMap.of("com.obbeza.presto.deals.worker.InboxWorker"
                    , inboxWorkerFactoryProvider, "com.obbeza.presto.deals.notifier.backgroundworker.NotifierSyncWorker"
                    , notifierSyncWorkerFactoryProvider);
        }

        @Override
        public void injectPucApplication(PucApplication pucApplication) {
            injectApplication(pucApplication);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call yields a new builder bound to this component. Retained components built
            // from it reuse the app-wide singletons.
            return new ActivityRetainedCBuilder(this.self);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // Same as above for services: a new builder each time, sharing this component's
            // singletons.
            return new ServiceCBuilder(this.self);
        }

        // Creates the singleton binding selected by id.
        private static final class BindingProvider implements Provider {
            private final AppComponentImpl appComponent;

            private final int id;

            BindingProvider(final AppComponentImpl appComponent, final int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            /**
             * Builds a fresh object on every call and keeps nothing. The
             * one-instance-per-component behaviour comes only from the DoubleCheck or SingleCheck
             * wrapper in initialize(). Calling a bare BindingProvider directly would bypass it.
             */
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return ObjectBoxFactory.provideObjectBox(appComponent.repositoryModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 1:
                        // The OkHttp client shares the one progress listener registry from id 2
                        // with every Retrofit-style API built below (ids 7, 15, 20, 29, 32).
                        return OkHttpClientFactory.provideOkHttpClient(appComponent.repositoryModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 2:
                        return ProgressListenerPoolFactory.provideProgressListenerPool(appComponent.repositoryModule);
                    case 3:
                        return new PendingGuestDataTool();
                    case 4:
                        // AppUpdateChecker gets its own ResourceEventLiveData, not shared with any
                        // other binding.
                        return new AppUpdateChecker((ApiModelUtil) appComponent.apiModelUtilProvider.get(), new ResourceEventLiveData(), (AppToast) appComponent.pucToastProvider.get());
                    case 5:
                        return WsClientFactory.newInstance((ApiClient) appComponent.puc_appModuleProvider.get());
                    case 6:
                        // The ApiClient sits under ids 5, 19 and 31. Its first get() pulls in the
                        // OkHttp client (1), the progress listener registry (2), the auth API (7)
                        // and the location client (8), in that order. Any binding that makes one
                        // of these depend back on id 6 would recurse.
                        return ApiClientFactory.newInstance((OkHttpClient) appComponent.okHttpClientProvider.get(), (ServiceApi) appComponent.pucAuthApiProvider.get(), (FusedLocationProviderClient) appComponent.fusedLocationProviderProvider.get());
                    case 7:
                        return AuthApiFactory.providePucAuthApi(appComponent.repositoryModule, (OkHttpClient) appComponent.okHttpClientProvider.get(), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 8:
                        return FusedLocationFactory.provideFusedLocationProvider(appComponent.repositoryModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 9:
                        return ToastFactory.providePucToast(appComponent.pucAppModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 10:
                        // The three LiveData objects are created here, but only once per
                        // component, since id 10 is wrapped in DoubleCheck.
                        return new MaintenanceModeTool(appComponent.createMaintenanceModeTool(), (RemoteConfigRepository) appComponent.utilsProvider.get());
                    case 11:
                        return new RemoteConfigRepository((RemoteConfigManager) appComponent.nullableUtilProvider.get());
                    case 12:
                        return new RemoteConfigManager();
                    case 13:
                        return new WorkerCreator() {
                            @Override
                            public InboxWorker create(Context context, WorkerParameters params) {
                                // The creator is cached, but every create() call constructs a new
                                // InboxWorker and then field-injects it. A worker is only usable
                                // after injectInboxWorker returns.
                                return appComponent.injectInboxWorker(WorkerCreatorFactory.newInstance(context, params));
                            }
                        };
                    case 14:
                        return new NotifierSyncWorkerFactory() {
                            @Override
                            public NotifierSyncWorker create(Context context, WorkerParameters params) {
                                // Same pattern as id 13: a new NotifierSyncWorker per call, given
                                // its API and BoxStore after construction.
                                return appComponent.injectNotifierSyncWorker(NotifierSyncWorkerProvider.newInstance(context, params));
                            }
                        };
                    case 15:
                        return NotifierSyncApiFactory.provideNotifierSyncApi(appComponent.repositoryModule, (OkHttpClient) appComponent.okHttpClientProvider.get(), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 16:
                        return new BinaryIntegrityTool();
                    case 17:
                        return new EncryptedPrefsStore(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 18:
                        // Depends on id 17, so the User is built over the same EncryptedPrefsStore
                        // instance the application receives.
                        return UserProviderFactory.provideUser(appComponent.userModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), (EncryptedPrefsStore) appComponent.encryptedStoreProvider.get());
                    case 19:
                        return PaymentApiFactory.newInstance((ApiClient) appComponent.puc_appModuleProvider.get());
                    case 20:
                        return MallLegacyApiFactory.provideMallLegacyApi(appComponent.repositoryModule, (OkHttpClient) appComponent.okHttpClientProvider.get(), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 21:
                        return new AnalyticsTool(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 22:
                        return new DevConfig();
                    case 23:
                        // Receives the providers themselves, not instances. ApiModelUtil and User
                        // are therefore resolved only when ReferralCodeTool calls get(), which
                        // lets it be built before either exists.
                        return new ReferralCodeTool(appComponent.apiModelUtilProvider, appComponent.userProvider);
                    case 24:
                        return SettingsClientFactory.provideSettingsClient(appComponent.repositoryModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 25:
                        return new DeeplinkStore();
                    case 26:
                        return TargetTimeZoneFactory.provideTargetTimeZone(appComponent.repositoryModule);
                    case 27:
                        return SearchApiFactory.newInstance((CouponRepository) appComponent.couponRepositoryProvider.get());
                    case 28:
                        // Id 28 needs ids 29 and 20, and id 27 (search API) needs id 28. Creating
                        // the search API therefore builds both mall APIs and the OkHttp client
                        // first.
                        return CouponRepositoryFactory.newInstance((CouponApi) appComponent.evvaRaProvider.get(), (NotifierApi) appComponent.mallLegacyApiProvider.get());
                    case 29:
                        return EvvaRaFactory.provideEvvaRa(appComponent.repositoryModule, (OkHttpClient) appComponent.okHttpClientProvider.get(), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 30:
                        return new GeneralInfoCache((ApiModelUtil) appComponent.apiModelUtilProvider.get());
                    case 31:
                        return PaymentWsClientFactory.newInstance((ApiClient) appComponent.puc_appModuleProvider.get());
                    case 32:
                        return O2OApiFactory.provideO2OApi(appComponent.repositoryModule, (OkHttpClient) appComponent.okHttpClientProvider.get(), (ProgressListenerRegistry) appComponent.progressListenerPoolProvider.get());
                    case 33:
                        // Id 33 needs id 34, which in turn needs the shared OkHttp client.
                        return ConnectorProxyFactory.newInstance((HttpConnector) appComponent.httpConnectorProvider.get());
                    case 34:
                        return HttpConnectorFactory.newInstance((OkHttpClient) appComponent.okHttpClientProvider.get());
                }
                // Reached for any id outside 0 to 34. Each new binding needs both a case here and
                // a provider field assigned in initialize() with the same id.
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Injects a single messaging service. Its bindings come from the application component, apart
     * from NotifierTool, which is made per injection.
     */
    private static final class ServiceComponentImpl extends ServiceC {
        private final ServiceComponentImpl self = this;
        private final AppComponentImpl appComponent;

        private PrestoFirebaseMessagingService injectMessagingService(PrestoFirebaseMessagingService service) {
            // Unlike the application, which gets a Lazy, the service resolves User immediately,
            // building it and the encrypted store if not yet created.
            PrestoMessagingMembersInjector.injectUser(service, (User) appComponent.userProvider.get());
            PrestoMessagingMembersInjector.injectNotifierTool(service, createNotifierTool());
            return service;
        }

        /**
         * A new NotifierTool per call. It wraps the shared legacy mall API, User and BoxStore
         * singletons.
         */
        private NotifierTool createNotifierTool() {
            return new NotifierTool((NotifierApi) appComponent.mallLegacyApiProvider.get(), (User) appComponent.userProvider.get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                    (BoxStore) appComponent.boxStoreProvider.get());
        }

        @Override
        public void injectPrestoFirebaseMessagingService(PrestoFirebaseMessagingService service) {
            injectMessagingService(service);
        }

        private ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            this.appComponent = appComponent;
        }
    }

    /**
     * One per retained activity scope. Its only own binding is the retained lifecycle.
     */
    private static final class ActivityRetainedComponentImpl extends AbstractAppComponent {
        private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
        private final ActivityRetainedComponentImpl self = this;
        private final AppComponentImpl appComponent;

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck keeps one ActivityRetainedLifecycle per retained component. The retained
            // component's lifecycle getter keeps returning that same object.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new RetainedBindingProvider(appComponent, self, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(appComponent, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponent = appComponent;
            initialize(savedStateHandleHolder);
        }

        private static final class RetainedBindingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final int id;

            RetainedBindingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Only id 0 exists in this scope. Any other id throws AssertionError.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * One instance holds one set of provider fields and hands them out through
     * getHiltViewModelMap. The events and helper builders create new objects on every call instead
     * of caching them.
     */
    private static final class ViewModelFactoryImpl extends ViewModelC {
        /**
         * The self reference is passed to every provider, so a provider can reach this factory's
         * private builders through the static access methods.
         */
        private final ViewModelFactoryImpl self = this;

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityComponent;

        private Provider calvoViaTicketsViewModelProvider;

        private Provider accountInfoViewModelProvider;

        private Provider accountViewModelProvider;

        private Provider addFriendMobileViewModelProvider;

        private Provider velneTiaViewModelProvider;

        private Provider loyaltyViewModelProvider;

        private Provider creditsDetailsViewModelProvider;

        private Provider addressViewModelProvider;

        private Provider adsViewModelProvider;

        private Provider authenticationViewModelProvider;

        private Provider cardsViewModelProvider;

        private Provider kycStatusViewModelProvider;

        private Provider carrotsGuestViewModelProvider;

        private Provider carrotsInviteViewModelProvider;

        private Provider carrotsLandingViewModelProvider;

        private Provider categoryRevampVMProvider;

        private Provider changeEmailAddressViewModelProvider;

        private Provider changeMobileNumberViewModelProvider;

        private Provider merchantViewModelProvider;

        private Provider completeProfileViewModelProvider;

        private Provider prestoPayViewModelProvider;

        private Provider creditsTopUpViewModelProvider;

        private Provider inviteViewModelProvider;

        private Provider calvoViaDetailsViewModelProvider;

        private Provider addressDetailsViewModelProvider;

        private Provider paymentProcessViewModelProvider;

        private Provider calvoViaWidgetToolViewModelProvider;

        private Provider eMoneyTopUpSelectionViewModelProvider;

        private Provider eMoneyTopUpViewModelProvider;

        private Provider editLoyaltyViewModelProvider;

        private Provider employmentDetailsViewModelProvider;

        private Provider otpViewModelProvider;

        private Provider enterLuckyMoneyViewModelProvider;

        private Provider enterMoneyViewModelProvider;

        private Provider enterPayViewModelProvider;

        private Provider filterRevampVMProvider;

        private Provider calvoViaInfoViewModelProvider;

        private Provider cddViewModelProvider;

        private Provider forgotTransactionPinViewModelProvider;

        private Provider friendInviteViewModelProvider;

        private Provider friendRequestViewModelProvider;

        private Provider friendSearchViewModelProvider;

        private Provider friendsViewModelProvider;

        private Provider carrotsHarvestViewModelProvider;

        private Provider onePrestoLoginViewModelProvider;

        private Provider genericPaymentMethodDetailsViewModelProvider;

        private Provider qrCodeViewModelProvider;

        private Provider inboxDetailProvider;

        private Provider inboxViewModelProvider;

        private Provider inputLoyaltyPinViewModelProvider;

        private Provider introNordeMexActivityProvider;

        private Provider locationViewModelProvider;

        private Provider loyaltyAccountLinkageViewModelProvider;

        private Provider registerViewModelProvider;

        private Provider luckyMoneyReceiveDialogViewModelProvider;

        private Provider mainActivityViewModelProvider;

        private Provider maintenanceModeViewModelProvider;

        private Provider mallViewModelProvider;

        private Provider luckyMoneyReviewViewModelProvider;

        private Provider mapViewModelProvider;

        private Provider orderDetailsViewModelProvider;

        private Provider payMerchantViewModelProvider;

        private Provider paymentDetailsViewModelProvider;

        private Provider paymentMethodViewModelProvider;

        private Provider cardsDetailsViewModelProvider;

        private Provider paymentWebViewModelProvider;

        private Provider enterAmountViewModelProvider;

        private Provider loginViewModelProvider;

        private Provider prestoCarrotsViewModelProvider;

        private Provider productListingVMProvider;

        private Provider mobileViewModelProvider;

        private Provider profileViewModelProvider;

        private Provider rewardsViewModelProvider;

        private Provider renvoRioStatusViewModelProvider;

        private Provider renvoRioViewModelProvider;

        private Provider redemptionVMProvider;

        private Provider walletTxnViewModelProvider;

        private Provider profileDetailsViewModelProvider;

        private Provider onePrestoRegisterProvider;

        private Provider reviewTransferLuckyMoneyViewModelProvider;

        private Provider reviewTransferMoneyViewModelProvider;

        private Provider srContainerViewModelProvider;

        private Provider srLoginViewModelProvider;

        private Provider srRegisterViewModelProvider;

        private Provider scanViewModelProvider;

        private Provider searchRevampVMProvider;

        private Provider selectFriendViewModelProvider;

        private Provider selectLoginMethodsViewModelProvider;

        private Provider selectPaymentMethodsViewModelProvider;

        private Provider setUpEmailViewModelProvider;

        private Provider onboardingViewModelProvider;

        private Provider setupPasswordViewModelProvider;

        private Provider splashViewModelProvider;

        private Provider terminateMembershipViewModelProvider;

        private Provider transactionListToolVMProvider;

        private Provider transactionPinSettingsViewModelProvider;

        private Provider transactionPinViewModelProvider;

        private Provider transferLuckyMoneyViewModelProvider;

        private Provider kycViewModelProvider;

        private Provider transferMoneyViewModelProvider;

        private Provider txnDetailsViewModelProvider;

        private Provider txnHistoryViewModelProvider;

        private Provider urlTraceViewModelProvider;

        // Providers held by this component but not placed in the view-model map.
        private Provider firstUnmappedProvider;

        private Provider secondUnmappedProvider;

        private Provider thirdUnmappedProvider;

        private Provider fourthUnmappedProvider;

        private Provider fifthUnmappedProvider;

        /**
         * The five fields above are the only ones left out of the map. This field and the seven
         * after it are mapped, which brings the count back to 111.
         */
        private Provider mapFactoryViewModelProvider;

        private Provider verifyAccountStatusViewModelProvider;

        private Provider verifyViewModelProvider;

        private Provider voucherClubVModelProvider;

        private Provider walletServiceViewModelProvider;

        private Provider walletViewModelProvider;

        private Provider webViewViewModelProvider;

        private Provider withdrawViewModelProvider;

        /**
         * Takes the app-wide and activity-retained components plus a saved-state handle and a
         * registry, and fills the provider fields. Every field read by getHiltViewModelMap has to
         * be non-null once construction ends, because Guava's ImmutableMap.Builder.put throws
         * NullPointerException on a null value.
         */
        private ViewModelFactoryImpl(AppComponentImpl appComponentImpl,
                                     ActivityRetainedComponentImpl activityRetainedImpl,
                                     SavedStateHandle savedStateHandle, ViewModelLifecycle providerRegistry) {

            // Both component references are assigned before either initialize call runs, so
            // anything those calls read through appComponent or activityComponent is already set.
            this.appComponent = appComponentImpl;
            this.activityComponent = activityRetainedImpl;

            // initializeProvidersA runs before initializeProvidersB, and both get the same
            // savedStateHandle and providerRegistry. Keep this order when moving assignments
            // between the two halves.
            initializeProvidersA(savedStateHandle, providerRegistry);

            initializeProvidersB(savedStateHandle, providerRegistry);

        }

        /**
         * Builds a new DateFormatter on every call, so callers never share one. The time zone
         * comes from the app component's targetTimeZoneProvider. The cast throws
         * ClassCastException if that provider yields something other than a TimeZone.
         */
        private DateFormatter dateFormatter() {
            return new DateFormatter((TimeZone) appComponent.targetTimeZoneProvider.get());
        }

        /**
         * Each call creates fresh LiveData objects, so two view models built from separate calls
         * never share an event stream. Arguments bind by position. Because all four
         * InitializedLiveData arguments are new and empty, reordering them changes nothing. Moving the
         * Error or Loading argument out of the first two slots only works if the constructor's
         * parameter types allow it.
         */
        private TxnDetailsViewModel.TxnDetailsEvents txnDetailsEvents() {
            return new TxnDetailsViewModel.TxnDetailsEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        /**
         * Builds a new AuthFlowManager on every call. User, ApiModelUtil and PrestoPaymentApi are
         * taken from the app component's providers and cast to their types, and the Application
         * comes through ApplicationContextModule_ProvideApplicationFactory.provideApplication. A provider returning the wrong type fails here
         * with ClassCastException, not later.
         */
        private AuthFlowManager authFlowManager() {
            return new AuthFlowManager((User) appComponent.userProvider.get(),
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                    (ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                    (PrestoPaymentApi) appComponent.paymentApiProvider.get(),
                    notifierTool());
        }

        /**
         * The type order is Error, Loading, then three Initialized, and it has to match the
         * constructor's parameter order. All instances are new per call.
         */
        private TxnHistoryViewModel.Events txnHistoryEvents() {
            return new TxnHistoryViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        /**
         * This one takes no LoadingLiveData: an error stream followed by three Initialized streams,
         * all new per call.
         */
        private AccountViewModel.AccountEvents accountEvents() {
            return new AccountViewModel.AccountEvents(new ErrorLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        /**
         * The type order is Error, Loading, then one Initialized. ChangeMobileNumber and
         * CompleteProfile below use the same shape.
         */
        private VerifyAccountStatusViewModel.StatusEvents verifyAccountStatusEvents() {
            return new VerifyAccountStatusViewModel.StatusEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        private ChangeMobileNumberViewModel.ChangeMobileNumberEvents changeMobileNumberEvents() {
            return new ChangeMobileNumberViewModel.ChangeMobileNumberEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Eleven arguments. ErrorLiveData sits in positions 1, 5 and 8, and the last three are
         * NonNullLiveData. Adding a stream means matching the constructor's exact position,
         * since several same-typed slots sit side by side.
         */
        private VerifyViewModel.VerifyEvents verifyEvents() {
            return new VerifyViewModel.VerifyEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(), new ErrorLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new NonNullLiveData());
        }

        private CompleteProfileViewModel.EventSources completeProfileEvents() {
            return new CompleteProfileViewModel.EventSources(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        /**
         * LoadingLiveData comes first and ErrorLiveData second here, the reverse of most builders
         * in this class. A second ErrorLiveData sits at position 5. Keep this order if the
         * constructor changes.
         */
        private VoucherClubVModel.VoucherClubEvents voucherClubEvents() {
            return new VoucherClubVModel.VoucherClubEvents(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        /**
         * Nine arguments: Error, Loading, six Initialized, and a final NonNullLiveData. All are
         * new per call.
         */
        private CreditsTopUpViewModel.Events creditsTopUpEvents() {
            return new CreditsTopUpViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new NonNullLiveData());
        }

        /**
         * This also uses the Loading-before-Error order, like VoucherClub and
         * EMoneyTopUpSelection.
         */
        private CarrotsHarvestViewModel.Events carrotsHarvestEvents() {
            return new CarrotsHarvestViewModel.Events(new LoadingLiveData(),
                    new ErrorLiveData(), new InitializedLiveData());
        }

        /**
         * Loading first, then Error, then three Initialized streams, all new per call.
         */
        private EMoneyTopUpSelectionViewModel.Events eMoneyTopUpSelectionEvents() {
            return new EMoneyTopUpSelectionViewModel.Events(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        /**
         * This starts with a NonNullLiveData, not Error or Loading. Error is second, then two more
         * NonNullLiveData and two InitializedLiveData. It has no LoadingLiveData.
         */
        private WebViewViewModel.WebViewEvents webViewEvents() {
            return new WebViewViewModel.WebViewEvents(new NonNullLiveData(), new ErrorLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // There are 111 entries: the 103 fields from calvoViaTicketsViewModelProvider through
            // urlTraceViewModelProvider, plus the 8 from mapFactoryViewModelProvider through
            // withdrawViewModelProvider. The builder size is only a capacity hint, so a wrong
            // number still builds, but keep it in step when adding or removing an entry. build()
            // throws IllegalArgumentException if two puts use the same key, so each
            // ViewModelClassNames constant may appear once. A null provider fails at put with
            // NullPointerException.
            return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(111)
                    .put(ViewModelClassNames.launchViewModelClassName, calvoViaTicketsViewModelProvider)
                    .put(ViewModelClassNames.accountMigrationViewModelClassName, accountInfoViewModelProvider)
                    .put(ViewModelClassNames.accountViewModelClassName, accountViewModelProvider)
                    .put(ViewModelClassNames.addFriendMobileViewModelClassName, addFriendMobileViewModelProvider)
                    .put(ViewModelClassNames.velneTiaViewModelClassName, velneTiaViewModelProvider)
                    .put(ViewModelClassNames.addPaymentMethodViewModelClassName, loyaltyViewModelProvider)
                    .put(ViewModelClassNames.additionalCddViewModelClassName, creditsDetailsViewModelProvider)
                    .put(ViewModelClassNames.addressViewModelClassName, addressViewModelProvider)
                    .put(ViewModelClassNames.adsViewModelClassName, adsViewModelProvider)
                    .put(ViewModelClassNames.authenticationViewModelClassName, authenticationViewModelProvider)
                    .put(ViewModelClassNames.captchaVerificationViewModelClassName, cardsViewModelProvider)
                    .put(ViewModelClassNames.cardListViewModelClassName, kycStatusViewModelProvider)
                    .put(ViewModelClassNames.carrotsHarvestViewModelClassName, carrotsGuestViewModelProvider)
                    .put(ViewModelClassNames.carrotsInviteViewModelClassName, carrotsInviteViewModelProvider)
                    .put(ViewModelClassNames.carrotsLandingViewModelClassName, carrotsLandingViewModelProvider)
                    .put(ViewModelClassNames.categoryRevampVMClassName, categoryRevampVMProvider)
                    .put(ViewModelClassNames.changeEmailAddressViewModelClassName, changeEmailAddressViewModelProvider)
                    .put(ViewModelClassNames.changeMobileNumberViewModelClassName, changeMobileNumberViewModelProvider)
                    .put(ViewModelClassNames.changePasswordViewModelClassName, merchantViewModelProvider)
                    .put(ViewModelClassNames.completeProfileViewModelClassName, completeProfileViewModelProvider)
                    .put(ViewModelClassNames.countryCodeViewModelClassName, prestoPayViewModelProvider)
                    .put(ViewModelClassNames.creditsTopUpViewModelClassName, creditsTopUpViewModelProvider)
                    .put(ViewModelClassNames.claimPrizeViewModelClassName, inviteViewModelProvider)
                    .put(ViewModelClassNames.calvoviaDetailsViewModelClassName, calvoViaDetailsViewModelProvider)
                    .put(ViewModelClassNames.ticketHistoryViewModelClassName, addressDetailsViewModelProvider)
                    .put(ViewModelClassNames.ticketKycViewModelClassName, paymentProcessViewModelProvider)
                    .put(ViewModelClassNames.calvoViaWidgetToolViewModelClassName, calvoViaWidgetToolViewModelProvider)
                    .put(ViewModelClassNames.eMoneyTopUpSelectionViewModelClassName, eMoneyTopUpSelectionViewModelProvider)
                    .put(ViewModelClassNames.eMoneyTopUpViewModelClassName, eMoneyTopUpViewModelProvider)
                    .put(ViewModelClassNames.editLoyaltyViewModelClassName, editLoyaltyViewModelProvider)
                    .put(ViewModelClassNames.employmentDetailsViewModelClassName, employmentDetailsViewModelProvider)
                    .put(ViewModelClassNames.mallProductsViewModelClassName, otpViewModelProvider)
                    .put(ViewModelClassNames.enterLuckyMoneyViewModelClassName, enterLuckyMoneyViewModelProvider)
                    .put(ViewModelClassNames.enterMoneyViewModelClassName, enterMoneyViewModelProvider)
                    .put(ViewModelClassNames.enterPayViewModelClassName, enterPayViewModelProvider)
                    .put(ViewModelClassNames.filterRevampVMClassName, filterRevampVMProvider)
                    .put(ViewModelClassNames.forgotPasswordViewModelClassName, calvoViaInfoViewModelProvider)
                    .put(ViewModelClassNames.passwordRecoveryViewModelClassName, cddViewModelProvider)
                    .put(ViewModelClassNames.forgotTransactionPinViewModelClassName, forgotTransactionPinViewModelProvider)
                    .put(ViewModelClassNames.friendInviteViewModelClassName, friendInviteViewModelProvider)
                    .put(ViewModelClassNames.friendRequestViewModelClassName, friendRequestViewModelProvider)
                    .put(ViewModelClassNames.friendSearchViewModelClassName, friendSearchViewModelProvider)
                    .put(ViewModelClassNames.friendsViewModelClassName, friendsViewModelProvider)
                    .put(ViewModelClassNames.generalViewModelClassName, carrotsHarvestViewModelProvider)
                    .put(ViewModelClassNames.outstandingPaymentViewModelClassName, onePrestoLoginViewModelProvider)
                    .put(ViewModelClassNames.detailsViewModelClassName, genericPaymentMethodDetailsViewModelProvider)
                    .put(ViewModelClassNames.hideDealsStateViewModelClassName, qrCodeViewModelProvider)
                    .put(ViewModelClassNames.inboxDetailViewModelClassName, inboxDetailProvider)
                    .put(ViewModelClassNames.inboxViewModelClassName, inboxViewModelProvider)
                    .put(ViewModelClassNames.inputLoyaltyPinViewModelClassName, inputLoyaltyPinViewModelProvider)
                    .put(ViewModelClassNames.introViewModelClassName, introNordeMexActivityProvider)
                    .put(ViewModelClassNames.loginViewModelClassName, locationViewModelProvider)
                    .put(ViewModelClassNames.loyaltyAccountLinkageViewModelClassName, loyaltyAccountLinkageViewModelProvider)
                    .put(ViewModelClassNames.luckyMoneyOpenedViewModelClassName, registerViewModelProvider)
                    .put(ViewModelClassNames.luckyMoneyReceiveDialogViewModelClassName, luckyMoneyReceiveDialogViewModelProvider)
                    .put(ViewModelClassNames.mainActivityViewModelClassName, mainActivityViewModelProvider)
                    .put(ViewModelClassNames.maintenanceModeViewModelClassName, maintenanceModeViewModelProvider)
                    .put(ViewModelClassNames.mallViewModelClassName, mallViewModelProvider)
                    .put(ViewModelClassNames.miniAppUrlViewModelClassName, luckyMoneyReviewViewModelProvider)
                    .put(ViewModelClassNames.oTPViewModelClassName, mapViewModelProvider)
                    .put(ViewModelClassNames.orderDetailsViewModelClassName, orderDetailsViewModelProvider)
                    .put(ViewModelClassNames.payMerchantViewModelClassName, payMerchantViewModelProvider)
                    .put(ViewModelClassNames.paymentDetailsViewModelClassName, paymentDetailsViewModelProvider)
                    .put(ViewModelClassNames.paymentMethodViewModelClassName, paymentMethodViewModelProvider)
                    .put(ViewModelClassNames.paymentStatusViewModelClassName, cardsDetailsViewModelProvider)
                    .put(ViewModelClassNames.paymentWebViewModelClassName, paymentWebViewModelProvider)
                    .put(ViewModelClassNames.sectionViewModelClassName, enterAmountViewModelProvider)
                    .put(ViewModelClassNames.fingerprintViewModelClassName, loginViewModelProvider)
                    .put(ViewModelClassNames.preLaunchVerificationViewModelClassName, prestoCarrotsViewModelProvider)
                    .put(ViewModelClassNames.productListingVMClassName, productListingVMProvider)
                    .put(ViewModelClassNames.profileUpdateAvatarViewModelClassName, mobileViewModelProvider)
                    .put(ViewModelClassNames.profileViewModelClassName, profileViewModelProvider)
                    .put(ViewModelClassNames.receiveDisplayViewModelClassName, rewardsViewModelProvider)
                    .put(ViewModelClassNames.renvoRioStatusViewModelClassName, renvoRioStatusViewModelProvider)
                    .put(ViewModelClassNames.renvoRioViewModelClassName, renvoRioViewModelProvider)
                    .put(ViewModelClassNames.redemptionVMClassName, redemptionVMProvider)
                    .put(ViewModelClassNames.signUpViewModelClassName, walletTxnViewModelProvider)
                    .put(ViewModelClassNames.loyaltyRegisterViewModelClassName, profileDetailsViewModelProvider)
                    .put(ViewModelClassNames.registerViewModelClassName, onePrestoRegisterProvider)
                    .put(ViewModelClassNames.reviewTransferLuckyMoneyViewModelClassName, reviewTransferLuckyMoneyViewModelProvider)
                    .put(ViewModelClassNames.reviewTransferMoneyViewModelClassName, reviewTransferMoneyViewModelProvider)
                    .put(ViewModelClassNames.srContainerViewModelClassName, srContainerViewModelProvider)
                    .put(ViewModelClassNames.srLoginViewModelClassName, srLoginViewModelProvider)
                    .put(ViewModelClassNames.srRegisterViewModelClassName, srRegisterViewModelProvider)
                    .put(ViewModelClassNames.scanViewModelClassName, scanViewModelProvider)
                    .put(ViewModelClassNames.searchRevampVMClassName, searchRevampVMProvider)
                    .put(ViewModelClassNames.selectFriendViewModelClassName, selectFriendViewModelProvider)
                    .put(ViewModelClassNames.selectLoginMethodsViewModelClassName, selectLoginMethodsViewModelProvider)
                    .put(ViewModelClassNames.selectPaymentMethodsViewModelClassName, selectPaymentMethodsViewModelProvider)
                    .put(ViewModelClassNames.setUpEmailViewModelClassName, setUpEmailViewModelProvider)
                    .put(ViewModelClassNames.settingsViewModelClassName, onboardingViewModelProvider)
                    .put(ViewModelClassNames.setupPasswordViewModelClassName, setupPasswordViewModelProvider)
                    .put(ViewModelClassNames.splashViewModelClassName, splashViewModelProvider)
                    .put(ViewModelClassNames.terminateMembershipViewModelClassName, terminateMembershipViewModelProvider)
                    .put(ViewModelClassNames.transactionListToolVMClassName, transactionListToolVMProvider)
                    .put(ViewModelClassNames.transactionPinSettingsViewModelClassName, transactionPinSettingsViewModelProvider)
                    .put(ViewModelClassNames.transactionPinViewModelClassName, transactionPinViewModelProvider)
                    .put(ViewModelClassNames.transferLuckyMoneyViewModelClassName, transferLuckyMoneyViewModelProvider)
                    .put(ViewModelClassNames.transferStatusViewModelClassName, kycViewModelProvider)
                    .put(ViewModelClassNames.transferMoneyViewModelClassName, transferMoneyViewModelProvider)
                    .put(ViewModelClassNames.txnDetailsViewModelClassName, txnDetailsViewModelProvider)
                    .put(ViewModelClassNames.txnHistoryViewModelClassName, txnHistoryViewModelProvider)
                    .put(ViewModelClassNames.urlTraceViewModelClassName, urlTraceViewModelProvider)
                    .put(ViewModelClassNames.formValidationViewModelClassName, mapFactoryViewModelProvider)
                    .put(ViewModelClassNames.verifyAccountStatusViewModelClassName, verifyAccountStatusViewModelProvider)
                    .put(ViewModelClassNames.verifyViewModelClassName, verifyViewModelProvider)
                    .put(ViewModelClassNames.voucherClubVModelClassName, voucherClubVModelProvider)
                    .put(ViewModelClassNames.walletServiceViewModelClassName, walletServiceViewModelProvider)
                    .put(ViewModelClassNames.walletViewModelClassName, walletViewModelProvider)
                    .put(ViewModelClassNames.webViewViewModelClassName, webViewViewModelProvider)
                    .put(ViewModelClassNames.withdrawViewModelClassName, withdrawViewModelProvider)
                    .build());
        }

        /**
         * This map is always empty, so no view model gets an entry here, only in
         * getHiltViewModelMap.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }
    /**
     * Builds a new set of event holders on each call, so two ViewModels never share one. Arguments
     * are positional and several share a type; three ErrorLiveData and six InitializedLiveData
     * appear here. Swapping two of the same type still compiles but wires the wrong event, so the
     * order must follow the constructor's parameter order.
     */
    private EMoneyTopUpViewModel.TopUpEvents eMoneyTopUpFactory() {
      return new EMoneyTopUpViewModel.TopUpEvents(new ErrorLiveData(), new ErrorLiveData(), new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Builds a new events object on each call, in the order error, loading and then two
     * initialized holders.
     */
    private WithdrawViewModel.Events withdrawFactory() {
      return new WithdrawViewModel.Events(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * The last holder is a NonNullLiveData, unlike the InitializedLiveData before it. It has to
     * stay in the final position.
     */
    private EnterLuckyMoneyViewModel.Events enterLuckyMoneyFactory() {
      return new EnterLuckyMoneyViewModel.Events(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new NonNullLiveData());
    }

    /**
     * Builds a new error, loading and initialized holder triple on each call.
     */
    private CarrotsInviteViewModel.InviteEvents carrotsInviteFactory() {
      return new CarrotsInviteViewModel.InviteEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData());
    }

    /**
     * Builds a new events object on each call with three initialized holders after the error and
     * loading ones.
     */
    private EnterMoneyViewModel.Events enterMoneyFactory() {
      return new EnterMoneyViewModel.Events(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Builds a new events object on each call with four initialized holders after the error and
     * loading ones.
     */
    private CarrotsLandingViewModel.CarrotsLandingEvents carrotsLandingFactory() {
      return new CarrotsLandingViewModel.CarrotsLandingEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    private EnterPayViewModel.Events enterPayFactory() {
      return new EnterPayViewModel.Events(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * This constructor takes loading before error, the reverse of most events built here. Copying
     * the usual order would not compile, because the two types differ.
     */
    private ChangeEmailAddressViewModel.ChangeEmailAddressEvents changeEmailAddressFactory() {
      return new ChangeEmailAddressViewModel.ChangeEmailAddressEvents(new LoadingLiveData(), new ErrorLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Builds a new error, loading and initialized holder triple on each call.
     */
    private ForgotTransactionPinViewModel.Events forgotTransactionPinFactory() {
      return new ForgotTransactionPinViewModel.Events(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData());
    }

    // Creates the switching providers with ids 0 to 99; each provider is keyed by its id.
    private void initializeProvidersA(SavedStateHandle state, ViewModelLifecycle lifecycle) {
      // Ids must be unique across both initialize methods. Whatever the provider yields follows
      // from the id it was given, not from the field it is stored in.
      calvoViaTicketsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 0);
      accountInfoViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 1);
      accountViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 2);
      addFriendMobileViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 3);
      velneTiaViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 4);
      loyaltyViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 5);
      creditsDetailsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 6);
      addressViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 7);
      adsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 8);
      authenticationViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 9);
      cardsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 10);
      kycStatusViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 11);
      carrotsGuestViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 12);
      carrotsInviteViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 13);
      carrotsLandingViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 14);
      categoryRevampVMProvider = new SwitchingProvider(appComponent, activityComponent, self, 15);
      changeEmailAddressViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 16);
      changeMobileNumberViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 17);
      merchantViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 18);
      completeProfileViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 19);
      prestoPayViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 20);
      creditsTopUpViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 21);
      inviteViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 22);
      calvoViaDetailsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 23);
      addressDetailsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 24);
      paymentProcessViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 25);
      calvoViaWidgetToolViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 26);
      eMoneyTopUpSelectionViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 27);
      eMoneyTopUpViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 28);
      editLoyaltyViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 29);
      employmentDetailsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 30);
      otpViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 31);
      enterLuckyMoneyViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 32);
      enterMoneyViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 33);
      enterPayViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 34);
      filterRevampVMProvider = new SwitchingProvider(appComponent, activityComponent, self, 35);
      calvoViaInfoViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 36);
      cddViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 37);
      forgotTransactionPinViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 38);
      friendInviteViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 39);
      friendRequestViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 40);
      friendSearchViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 41);
      friendsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 42);
      carrotsHarvestViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 43);
      onePrestoLoginViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 44);
      genericPaymentMethodDetailsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 45);
      qrCodeViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 46);
      inboxDetailProvider = new SwitchingProvider(appComponent, activityComponent, self, 47);
      inboxViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 48);
      inputLoyaltyPinViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 49);
      introNordeMexActivityProvider = new SwitchingProvider(appComponent, activityComponent, self, 50);
      locationViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 51);
      loyaltyAccountLinkageViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 52);
      registerViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 53);
      luckyMoneyReceiveDialogViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 54);
      mainActivityViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 55);
      maintenanceModeViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 56);
      mallViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 57);
      luckyMoneyReviewViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 58);
      mapViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 59);
      orderDetailsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 60);
      payMerchantViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 61);
      paymentDetailsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 62);
      paymentMethodViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 63);
      cardsDetailsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 64);
      paymentWebViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 65);
      enterAmountViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 66);
      loginViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 67);
      prestoCarrotsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 68);
      productListingVMProvider = new SwitchingProvider(appComponent, activityComponent, self, 69);
      mobileViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 70);
      profileViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 71);
      rewardsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 72);
      renvoRioStatusViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 73);
      renvoRioViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 74);
      redemptionVMProvider = new SwitchingProvider(appComponent, activityComponent, self, 75);
      walletTxnViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 76);
      profileDetailsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 77);
      onePrestoRegisterProvider = new SwitchingProvider(appComponent, activityComponent, self, 78);
      reviewTransferLuckyMoneyViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 79);
      reviewTransferMoneyViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 80);
      srContainerViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 81);
      srLoginViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 82);
      srRegisterViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 83);
      scanViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 84);
      searchRevampVMProvider = new SwitchingProvider(appComponent, activityComponent, self, 85);
      selectFriendViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 86);
      selectLoginMethodsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 87);
      selectPaymentMethodsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 88);
      setUpEmailViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 89);
      onboardingViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 90);
      setupPasswordViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 91);
      splashViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 92);
      terminateMembershipViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 93);
      transactionListToolVMProvider = new SwitchingProvider(appComponent, activityComponent, self, 94);
      transactionPinSettingsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 95);
      transactionPinViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 96);
      transferLuckyMoneyViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 97);
      kycViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 98);
      transferMoneyViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 99);
    }

    /**
     * Builds a new error, loading and initialized holder triple on each call.
     */
    private FriendInviteViewModel.FriendInviteEvents friendInviteFactory() {
      return new FriendInviteViewModel.FriendInviteEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData());
    }

    // Creates the switching providers with ids 100 to 115.
    private void initializeProvidersB(SavedStateHandle state, ViewModelLifecycle lifecycle) {
      // The ids continue straight on from the 0 to 99 block. A new binding takes the next free id
      // and a matching field.
      txnDetailsViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 100);
      txnHistoryViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 101);
      urlTraceViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 102);
      firstUnmappedProvider = new SwitchingProvider(appComponent, activityComponent, self, 104);
      secondUnmappedProvider = new SwitchingProvider(appComponent, activityComponent, self, 105);
      thirdUnmappedProvider = new SwitchingProvider(appComponent, activityComponent, self, 106);
      fourthUnmappedProvider = new SwitchingProvider(appComponent, activityComponent, self, 107);
      fifthUnmappedProvider = new SwitchingProvider(appComponent, activityComponent, self, 108);
      // Provider 103 is created after 108 rather than in numeric order. Every id from 100 to 115
      // is still created exactly once.
      mapFactoryViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 103);
      verifyAccountStatusViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 109);
      verifyViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 110);
      voucherClubVModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 111);
      walletServiceViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 112);
      walletViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 113);
      webViewViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 114);
      withdrawViewModelProvider = new SwitchingProvider(appComponent, activityComponent, self, 115);
    }

    /**
     * Builds new holders on each call: error, loading and then two initialized ones.
     */
    private AddFriendMobileViewModel.Events addFriendMobileFactory() {
      return new AddFriendMobileViewModel.Events(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Maps each mall product section type to its parser. The result is a raw Map, so callers get
     * no compile-time check on key or value types.
     */
    private Map buildParseStrategyMap() {
      // The expected size of 6 matches the six entries that follow; it only presizes the builder.
      // build() throws IllegalArgumentException if a key is put twice, and put throws
      // NullPointerException on a null key or value. The map iterates in insertion order, and
      // every call creates new parser instances.
      return ImmutableMap.builderWithExpectedSize(6).put(MallProductsParseStrategyType.MADNESS_HOUR, new MadnessHourParseStrategy())
          .put(MallProductsParseStrategyType.MADNESS_SALE, new MadnessSaleParseStrategy())
          .put(MallProductsParseStrategyType.HOT_SELLING, new HotSellingParseStrategy())
          .put(MallProductsParseStrategyType.DEALS_DISPLAY_CORNER, new DealsDisplayCornerParseStrategy())
          .put(MallProductsParseStrategyType.RECOMMENDATION_FOR_YOU, new RecommendationForYouParseStrategy())
          .put(MallProductsParseStrategyType.NEW_ARRIVALS, new NewArrivalsParseStrategy()).build();
    }

    /**
     * Builds a new events object on each call with three initialized holders after the error and
     * loading ones.
     */
    private FriendRequestViewModel.FriendRequestEvents friendRequestFactory() {
      return new FriendRequestViewModel.FriendRequestEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Maps each OTP flow type to the object that handles it. Each call builds all eight handlers
     * anew, even when the caller needs only one.
     */
    private Map buildOtpStrategyMap() {
      // Eight entries match the presized capacity. A duplicate type makes build() throw
      // IllegalArgumentException, and a strategy method that returns null makes put throw
      // NullPointerException, so no type may be left without a handler. FORGOT_TRANSACTION_PIN
      // maps to a ForgotTransactionPinOtpHandler, not to a class named as a strategy.
      return ImmutableMap.builderWithExpectedSize(8).put(OTPStrategyType.REGISTER, registrationOtpStrategy())
          .put(OTPStrategyType.LOGIN, loginOtpStrategy()).put(OTPStrategyType.FORGOT_PASSWORD, forgotPasswordOtpStrategy())
          .put(OTPStrategyType.MIGRATION, migrationOtpStrategy()).put(OTPStrategyType.UPDATE_MOBILE, changeMobileOtpStrategyFactory())
          .put(OTPStrategyType.UPDATE_BIOMETRIC, updateBiometricOtpStrategy()).put(OTPStrategyType.FORGOT_TRANSACTION_PIN, forgotTransactionPinOtpStrategy())
          .put(OTPStrategyType.UPDATE_EMAIL, updateEmailOtpHandlerViewModelFactory()).build();
    }

    /**
     * Seven holders in all: error, loading and then five initialized ones, in constructor order.
     */
    private FriendSearchViewModel.SearchEvents friendSearchFactory() {
      return new FriendSearchViewModel.SearchEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Builds a new NotifierTool on each call and reads every dependency from its provider at that
     * moment. The casts are needed because the provider accessors return an untyped value.
     */
    private NotifierTool notifierTool() {
      // Arguments go in the order API, user, application and object store, matching the
      // NotifierTool constructor. The application comes from the app component's application
      // context module, not from a provider.
      return new NotifierTool((NotifierApi) appComponent.mallLegacyApiProvider.get(), (User) appComponent.userProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
          (BoxStore) appComponent.boxStoreProvider.get());
    }

    /**
     * Two LoadingLiveData holders sit side by side in positions two and three. Swapping them
     * compiles but drives the other loading state.
     */
    private FriendsViewModel.FriendsEvents friendsFactory() {
      return new FriendsViewModel.FriendsEvents(new ErrorLiveData(), new LoadingLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Each call creates a new strategy around whatever ApiModelUtil the provider returns at that
     * moment.
     */
    private ForgotPasswordOtpStrategy forgotPasswordOtpStrategy() {
      return new ForgotPasswordOtpStrategy((ApiModelUtil) appComponent.apiModelUtilProvider.get());
    }

    /**
     * The error holder sits second, between NonNullLiveData holders, and this object takes no
     * loading holder.
     */
    private InboxDetailViewModel.Events inboxDetailFactory() {
      return new InboxDetailViewModel.Events(new NonNullLiveData(), new ErrorLiveData(), new NonNullLiveData(), new NonNullLiveData());
    }

    /**
     * Returns a handler type even though the method name says strategy. The OTP map stores it
     * under FORGOT_TRANSACTION_PIN.
     */
    private ForgotTransactionPinOtpHandler forgotTransactionPinOtpStrategy() {
      return new ForgotTransactionPinOtpHandler((ApiModelUtil) appComponent.apiModelUtilProvider.get());
    }

    /**
     * Two LoadingLiveData holders in positions two and three, then six initialized ones. As with
     * the friends events, same-type neighbors must not be swapped.
     */
    private InboxViewModel.Events inboxFactory() {
      return new InboxViewModel.Events(new ErrorLiveData(), new LoadingLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    private LoginOtpStrategy loginOtpStrategy() {
      return new LoginOtpStrategy((ApiModelUtil) appComponent.apiModelUtilProvider.get());
    }

    /**
     * Builds new holders on each call: error, loading and then two initialized ones.
     */
    private LoyaltyAccountLinkageViewModel.Events loyaltyAccountLinkageFactory() {
      return new LoyaltyAccountLinkageViewModel.Events(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Unlike the other OTP strategies here, this one takes a second dependency besides
     * ApiModelUtil.
     */
    private MigrationOtpStrategy migrationOtpStrategy() {
      return new MigrationOtpStrategy((ApiModelUtil) appComponent.apiModelUtilProvider.get(), authFlowManager());
    }

    /**
     * This constructor takes loading before error, the reverse of most events built here.
     */
    private LuckyMoneyOpenedViewModel.Events luckyMoneyOpenedFactory() {
      return new LuckyMoneyOpenedViewModel.Events(new LoadingLiveData(), new ErrorLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    private RegistrationOtpStrategy registrationOtpStrategy() {
      return new RegistrationOtpStrategy((ApiModelUtil) appComponent.apiModelUtilProvider.get());
    }

    /**
     * This constructor takes loading before error, then one initialized holder.
     */
    private LuckyMoneyReceiveDialogViewModel.Events luckyMoneyReceiveFactory() {
      return new LuckyMoneyReceiveDialogViewModel.Events(new LoadingLiveData(), new ErrorLiveData(), new InitializedLiveData());
    }

    private UpdateBiometricOtpStrategy updateBiometricOtpStrategy() {
      return new UpdateBiometricOtpStrategy((ApiModelUtil) appComponent.apiModelUtilProvider.get());
    }

        /**
         * Returns a fresh holder on each call, so two view models built from this factory never
         * share an event stream. The constructor takes 20 positional arguments: ErrorLiveData at
         * slots 1 and 16, LoadingLiveData at slot 2, NonNullLiveData at slot 18, and
         * InitializedLiveData in every other slot. Most slots share a type, so swapping two of
         * them still compiles but sends events to the wrong observer.
         */
        private MainActivityViewModel.MainActivityEvents mainActivityViewModelFactory() {
            return new MainActivityViewModel.MainActivityEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new ErrorLiveData(), new InitializedLiveData(),
                    new NonNullLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Builds a new handler on each call, pulling ApiModelUtil from the app component's
         * provider at that moment. Whether the handlers share one ApiModelUtil depends on that
         * provider, not on this method. The cast narrows the provider's result, so a provider that
         * yields another type fails here with ClassCastException.
         */
        private UpdateEmailOtpHandler updateEmailOtpHandlerViewModelFactory() {
            return new UpdateEmailOtpHandler(
                    (ApiModelUtil) appComponent.apiModelUtilProvider.get());
        }

        /**
         * Seven slots: error first, loading second, and a single NonNullLiveData at slot 5 among
         * the InitializedLiveData slots.
         */
        private MallViewModel.Events mallViewModelFactory() {
            return new MallViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new NonNullLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Same pattern as the email OTP handler: a new strategy on each call, backed by whatever
         * the ApiModelUtil provider returns. A wrong provider type fails at the cast, not at
         * compile time.
         */
        private ChangeMobileOtpStrategy changeMobileOtpStrategyFactory() {
            return new ChangeMobileOtpStrategy(
                    (ApiModelUtil) appComponent.apiModelUtilProvider.get());
        }

        /**
         * Takes two ErrorLiveData instances, at slots 1 and 5, so the order of these seven
         * arguments decides which error stream the view model observes for each failure.
         */
        private VelneTiaViewModel.SearchEvents velneTiaViewModelFactory() {
            return new VelneTiaViewModel.SearchEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        /**
         * The smallest common shape used here: error, loading and two InitializedLiveData slots.
         */
        private OrderDetailsViewModel.ViewEvents orderDetailsViewModelFactory() {
            return new OrderDetailsViewModel.ViewEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        /**
         * Eight slots with errors at 1, 6 and 8. All three are separate instances, so an error
         * posted to one is not seen by observers of the others.
         */
        private PayMerchantViewModel.Events payMerchantViewModelFactory() {
            return new PayMerchantViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new ErrorLiveData(), new InitializedLiveData(),
                    new ErrorLiveData());
        }

        /**
         * Unlike most holders in this class, loading comes before error here. Copying the
         * error-then-loading order from a neighbour would still compile, but it would swap the two
         * streams.
         */
        private PaymentMethodViewModel.PaymentMethodEvents paymentMethodListViewModelFactory() {
            return new PaymentMethodViewModel.PaymentMethodEvents(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        /**
         * This holder has no LoadingLiveData. Slot 1 is an error, slots 2 to 4 are
         * NonNullLiveData, and slots 5 to 11 are InitializedLiveData, 11 arguments in all.
         */
        private PaymentWebViewModel.PaymentEvents paymentWebViewModelFactory() {
            return new PaymentWebViewModel.PaymentEvents(new ErrorLiveData(), new NonNullLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Error, loading and three InitializedLiveData slots, five arguments in all.
         */
        private ProfileUpdateAvatarViewModel.AvatarEvents avatarViewModelFactory() {
            return new ProfileUpdateAvatarViewModel.AvatarEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        private ProfileViewModel.Events profileViewModelFactory() {
            return new ProfileViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        private ReceiveDisplayViewModel.ViewEvents receiveDisplayFactory() {
            return new ReceiveDisplayViewModel.ViewEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Loading first, then error, like the payment method and reward code holders. Keep this
         * order if more slots are added.
         */
        private RenvoRioStatusViewModel.LoadingEvents renvoRioStatusViewModelFactory() {
            return new RenvoRioStatusViewModel.LoadingEvents(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Loading precedes error here as well. The single InitializedLiveData is the third slot.
         */
        private RenvoRioViewModel.RenvoRioEvents renvoRioViewModelFactory() {
            return new RenvoRioViewModel.RenvoRioEvents(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Error, loading and one InitializedLiveData. It has the same shape as the money transfer
         * review holder below but is built separately, so the two flows keep their own streams.
         */
        private ReviewTransferLuckyMoneyViewModel.LuckyMoneyEvents reviewTransferLuckyMoneyFactory() {
            return new ReviewTransferLuckyMoneyViewModel.LuckyMoneyEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        /**
         * This holder has neither an ErrorLiveData nor a NonNullLiveData. Its first slot is
         * loading, followed by two InitializedLiveData slots.
         */
        private AdsViewModel.AdsViewModelEvents adsViewModelFactory() {
            return new AdsViewModel.AdsViewModelEvents(new LoadingLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        private ReviewTransferMoneyViewModel.MoneyEvents reviewTransferMoneyFactory() {
            return new ReviewTransferMoneyViewModel.MoneyEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Only two slots, error then one InitializedLiveData, with no loading stream.
         */
        private SRContainerViewModel.Events srContainerViewModelFactory() {
            return new SRContainerViewModel.Events(new ErrorLiveData(), new InitializedLiveData());
        }

        /**
         * Loading precedes error. The two NonNullLiveData slots sit at positions 4 and 5, between
         * InitializedLiveData slots 3 and 6.
         */
        private SRLoginViewModel.LoginLiveData srLoginViewModelFactory() {
            return new SRLoginViewModel.LoginLiveData(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new NonNullLiveData(),
                    new NonNullLiveData(), new InitializedLiveData());
        }

        /**
         * Loading comes first here, although the container holder above puts error first. Each
         * holder follows its own constructor's order.
         */
        private SRRegisterViewModel.Events srRegisterViewModelFactory() {
            return new SRRegisterViewModel.Events(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        /**
         * Eleven slots: loading first, error second, eight InitializedLiveData, then a second
         * ErrorLiveData last. The two error instances are separate, so each one reaches only its
         * own observers.
         */
        private ScanViewModel.ScanEvents scanViewModelFactory() {
            return new ScanViewModel.ScanEvents(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(), new ErrorLiveData());
        }

        /**
         * Takes two separate LoadingLiveData instances, at slots 2 and 3, so two loading states
         * can be shown independently. Swapping them still compiles but switches which indicator
         * responds.
         */
        private SelectFriendViewModel.ViewEvents selectFriendViewModelFactory() {
            return new SelectFriendViewModel.ViewEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new LoadingLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Three InitializedLiveData slots and no error or loading stream. All three are the same
         * type, so their order is the only thing that tells them apart.
         */
        private SelectLoginMethodsViewModel.LoginMethodsEvents selectLoginMethodsViewModelFactory() {
            return new SelectLoginMethodsViewModel.LoginMethodsEvents(new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        /**
         * Error, loading and two InitializedLiveData, four arguments in all.
         */
        private SetUpEmailViewModel.Events setupEmailViewModelFactory() {
            return new SetUpEmailViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        /**
         * Error, loading and five InitializedLiveData, seven arguments in all.
         */
        private SettingsViewModel.Events settingsViewModelFactory() {
            return new SettingsViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Error, loading and a single InitializedLiveData.
         */
        private SetupPasswordViewModel.Events setupPasswordViewModelFactory() {
            return new SetupPasswordViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Loading is the first argument and error the second, the reverse of the email and
         * password setup holders.
         */
        private AuthenticationViewModel.ViewEvents loginComponentViewModelFactory() {
            return new AuthenticationViewModel.ViewEvents(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        /**
         * This holder has no LoadingLiveData. Error comes first, followed by two
         * InitializedLiveData slots.
         */
        private SplashViewModel.SplashEvents splashViewModelFactory() {
            return new SplashViewModel.SplashEvents(new ErrorLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Error, loading and one InitializedLiveData. This holder is separate from the larger
         * transaction PIN holder below, even though the type names match.
         */
        private TransactionPinSettingsViewModel.TransactionPinEvents transactionPinSettingsViewModelFactory() {
            return new TransactionPinSettingsViewModel.TransactionPinEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Nineteen positional slots: error at 1, loading at 2, InitializedLiveData at 3 through
         * 18, and a second ErrorLiveData at 19. Inserting a slot anywhere before 19 shifts the
         * trailing error into an InitializedLiveData position, which a compile error exposes only
         * if the types differ.
         */
        private TransactionPinViewModel.TransactionPinEvents transactionPinViewModelFactory() {
            return new TransactionPinViewModel.TransactionPinEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(), new ErrorLiveData());
        }

        /**
         * Error, loading, three NonNullLiveData at slots 3 to 5, and two InitializedLiveData at
         * slots 6 and 7.
         */
        private TransferLuckyMoneyViewModel.Events transferLuckyMoneyViewModelFactory() {
            return new TransferLuckyMoneyViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new NonNullLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        /**
         * Same opening as the lucky money holder, but with only one NonNullLiveData, at slot 3,
         * followed by two InitializedLiveData, five arguments in all.
         */
        private TransferMoneyViewModel.Events transferMoneyViewModelFactory() {
            return new TransferMoneyViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new NonNullLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        // Fully qualified names of the classes keyed in this component
        private static abstract class ViewModelClassNames {
            /**
             * Each value must match the name the class reports at run time. Moving or renaming a
             * class without updating its string breaks the key for that class.
             */
            static String launchViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationCompositeViewModel";
            static String accountMigrationViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditViewModel";
            static String accountViewModelClassName = "com.obbeza.presto.deals.ui.account.AccountViewModel";
            static String addFriendMobileViewModelClassName = "com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel";
            static String velneTiaViewModelClassName = "com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaViewModel";
            static String addPaymentMethodViewModelClassName = "com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodViewModel";
            static String additionalCddViewModelClassName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddViewModel";
            static String addressViewModelClassName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.AddressViewModel";
            static String adsViewModelClassName = "com.obbeza.presto.deals.ui.ads.fullscreenads.AdsViewModel";
            static String authenticationViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationViewModel";
            static String captchaVerificationViewModelClassName = "app.inject.captcha.CaptchaVerificationViewModel";
            static String cardListViewModelClassName = "com.obbeza.presto.deals.ui.wallet.main.details.cards.CardListViewModel";
            static String carrotsHarvestViewModelClassName = "com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestViewModel";
            static String carrotsInviteViewModelClassName = "com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteViewModel";
            static String carrotsLandingViewModelClassName = "com.obbeza.presto.deals.ui.prestocarrots.landing.viewmodel.CarrotsLandingViewModel";
            static String categoryRevampVMClassName = "com.obbeza.presto.deals.search.revamp.filter.category.CategoryRevampVM";
            static String changeEmailAddressViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressViewModel";
            static String changeMobileNumberViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel";
            static String changePasswordViewModelClassName = "ui.changepassword.ChangePasswordViewModel";
            static String completeProfileViewModelClassName = "com.obbeza.presto.deals.ui.completeprofile.CompleteProfileViewModel";
            static String countryCodeViewModelClassName = "com.obbeza.presto.deals.ui.generic.countrycode.CountryCodeViewModel";
            static String creditsTopUpViewModelClassName = "com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpViewModel";
            static String claimPrizeViewModelClassName = "com.obbeza.presto.deals.ui.calvovia.claimprize.ClaimPrizeViewModel";
            static String calvoviaDetailsViewModelClassName = "com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsViewModel";
            static String ticketHistoryViewModelClassName = "com.obbeza.presto.deals.ui.calvovia.history.TicketHistoryViewModel";
            static String ticketKycViewModelClassName = "com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsViewModel";
            static String calvoViaWidgetToolViewModelClassName = "com.obbeza.presto.deals.ui.calvovia.widget.CalvoViaWidgetToolViewModel";
            static String eMoneyTopUpSelectionViewModelClassName = "com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionViewModel";
            static String eMoneyTopUpViewModelClassName = "com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpViewModel";
            static String editLoyaltyViewModelClassName = "com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyViewModel";
            static String employmentDetailsViewModelClassName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsViewModel";
            static String mallProductsViewModelClassName = "app.deals.MallProductsViewModel";
            static String enterLuckyMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyViewModel";
            static String enterMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyViewModel";
            static String enterPayViewModelClassName = "com.obbeza.presto.deals.ui.payment.enterpayment.EnterPayViewModel";
            static String filterRevampVMClassName = "com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM";
            static String forgotPasswordViewModelClassName = "app.forgotpassword.ForgotPasswordViewModel";
            static String passwordRecoveryViewModelClassName = "forgotpassword.ForgotPasswordViewModel";
            static String forgotTransactionPinViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinViewModel";
            static String friendInviteViewModelClassName = "com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteViewModel";
            static String friendRequestViewModelClassName = "com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestViewModel";
            static String friendSearchViewModelClassName = "com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchViewModel";
            static String friendsViewModelClassName = "com.obbeza.presto.deals.ui.friends.main.FriendsViewModel";
            static String generalViewModelClassName = "com.obbeza.presto.deals.ui.generic.insufficientbalance.GenericCombinedBalanceViewModel";
            static String outstandingPaymentViewModelClassName = "app.di.OutstandingPaymentViewModel";
            static String detailsViewModelClassName = "com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel";
            static String hideDealsStateViewModelClassName = "app.tnc.BiometricTnCViewModel";
            static String inboxDetailViewModelClassName = "com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailViewModel";
            static String inboxViewModelClassName = "com.obbeza.presto.deals.ui.inbox.InboxViewModel";
            static String inputLoyaltyPinViewModelClassName = "com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinViewModel";
            static String introViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity$IntroViewModel";
            static String loginViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginViewModel";
            static String loyaltyAccountLinkageViewModelClassName = "com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageViewModel";
            static String luckyMoneyOpenedViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedViewModel";
            static String luckyMoneyReceiveDialogViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogViewModel";
            static String mainActivityViewModelClassName = "com.obbeza.presto.deals.ui.main.MainActivityViewModel";
            static String maintenanceModeViewModelClassName = "com.obbeza.presto.deals.ui.maintenance.MaintenanceModeViewModel";
            static String mallViewModelClassName = "com.obbeza.presto.deals.ui.mall.MallViewModel";
            static String miniAppUrlViewModelClassName = "miniapp.MiniAppUrlViewModel";
            static String oTPViewModelClassName = "com.obbeza.presto.deals.ui.generic.otp.OTPViewModel";
            static String orderDetailsViewModelClassName = "com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsViewModel";
            static String payMerchantViewModelClassName = "com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel";
            static String paymentDetailsViewModelClassName = "com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsViewModel";
            static String paymentMethodViewModelClassName = "com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodViewModel";
            static String paymentStatusViewModelClassName = "com.obbeza.presto.deals.ui.payment.status.paymentstatus.PaymentStatusViewModel";
            static String paymentWebViewModelClassName = "com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewModel";
            static String sectionViewModelClassName = "app.paymentsuccess.LoyaltyPaymentSuccessSection$LoyaltyRegisterViewModel";
            static String fingerprintViewModelClassName = "com.obbeza.presto.deals.ui.fullscreendialog.fingerprintpermission.PermissionFingerprintViewModel";
            static String preLaunchVerificationViewModelClassName = "app.prelaunch.PreLaunchVerificationViewModel";
            static String productListingVMClassName = "com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM";
            static String profileUpdateAvatarViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel";
            static String profileViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.profile.ProfileViewModel";
            static String receiveDisplayViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel";
            static String renvoRioStatusViewModelClassName = "com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusViewModel";
            static String renvoRioViewModelClassName = "com.obbeza.presto.deals.ui.renvorio.RenvoRioViewModel";
            static String redemptionVMClassName = "com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM";
            static String signUpViewModelClassName = "app.register.SignUpViewModel";
            static String loyaltyRegisterViewModelClassName = "app.loyalty.LoyaltyRegisterViewModel";
            static String registerViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterViewModel";
            static String reviewTransferLuckyMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyViewModel";
            static String reviewTransferMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyViewModel";
            static String srContainerViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerViewModel";
            static String srLoginViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginViewModel";
            static String srRegisterViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterViewModel";
            static String scanViewModelClassName = "com.obbeza.presto.deals.ui.scanner.ScanViewModel";
            static String searchRevampVMClassName = "com.obbeza.presto.deals.search.revamp.viewmodel.SearchRevampVM";
            static String selectFriendViewModelClassName = "com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendViewModel";
            static String selectLoginMethodsViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsViewModel";
            static String selectPaymentMethodsViewModelClassName = "com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsViewModel";
            static String setUpEmailViewModelClassName = "com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailViewModel";
            static String settingsViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.main.SettingsViewModel";
            static String setupPasswordViewModelClassName = "com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordViewModel";
            static String splashViewModelClassName = "com.obbeza.presto.deals.ui.splash.SplashViewModel";
            static String terminateMembershipViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.terminatemembership.TerminateMembershipViewModel";
            static String transactionListToolVMClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListToolVM";
            static String transactionPinSettingsViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsViewModel";
            static String transactionPinViewModelClassName = "com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinViewModel";
            static String transferLuckyMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyViewModel";
            static String transferStatusViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.status.money.TransferMoneyStatusViewModel";
            static String transferMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyViewModel";
            static String txnDetailsViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel.TxnDetailsViewModel";
            static String txnHistoryViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryViewModel";
            static String urlTraceViewModelClassName = "com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceViewModel";
            static String formValidationViewModelClassName = "validation.ValidationViewModel";
            static String verifyAccountStatusViewModelClassName = "com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusViewModel";
            static String verifyViewModelClassName = "com.obbeza.presto.deals.ui.kyc.flow.VerifyViewModel";
            static String voucherClubVModelClassName = "com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubVModel";
            static String walletServiceViewModelClassName = "com.obbeza.presto.deals.ui.generic.walletservicetool.WalletServiceViewModel";
            static String walletViewModelClassName = "com.obbeza.presto.deals.ui.wallet.main.WalletViewModel";
            static String webViewViewModelClassName = "com.obbeza.presto.deals.ui.webview.common.WebViewViewModel";
            static String withdrawViewModelClassName = "com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawViewModel";
        }


        /**
         * Every instance carries the same two component references and the same factory. Only
         * index differs between instances.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ViewModelFactoryImpl viewModelComponent;
            /**
             * Selects the branch: createViewModelBelow100 for 0 through 99, createViewModel for
             * 100 through 115; any other value ends in an AssertionError.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl,
                              ActivityRetainedComponentImpl activityRetainedImpl,
                              ViewModelFactoryImpl componentImpl, int indexValue) {

                this.appComponent = appComponentImpl;
                this.activityRetainedComponent = activityRetainedImpl;
                this.viewModelComponent = componentImpl;
                this.id = indexValue;
            }

            // Builds the view model that belongs to this provider's id.
            private Object createViewModelBelow100() {
                // Each call runs the matching case from scratch, so it always returns a new view
                // model object. Every argument written as "new ..." inside a case is also fresh
                // per call, so two view models never share those holders. Arguments obtained
                // through ".get()" are whatever the provider returns; this method does not decide
                // whether they are shared. Ids must stay unique, and renumbering a case changes
                // what a provider holding that id builds.
                switch (id) {
                    case 0:
                        // Needs no component dependency; its argument holder is constructed right
                        // here, one per view model.
                        return new com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationCompositeViewModel(new com.obbeza.presto.deals.ui.nordemex.onepresto.migration.MigrationArgumentLiveData());
                    case 1:
                        // Arguments are positional: the Application from the context module first,
                        // then the result holder, AppTool and the shared factory. The Application
                        // comes from Hilt's ApplicationContextModule rather than a provider, so it
                        // takes no cast.
                        return new com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), new livedata.MigrationResultLiveData(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.authFlowManager());
                    case 2:
                        // Each cast pins a provider's result to the constructor's parameter type.
                        // A provider wired to another type fails here with a ClassCastException
                        // when the view model is created, not at compile time.
                        return new AccountViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.accountEvents());
                    case 3:
                        return new AddFriendMobileViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.addFriendMobileFactory());
                    case 4:
                        return new VelneTiaViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.velneTiaViewModelFactory());
                    case 5:
                        // Unlike most cases, the repository comes first here and AppTool second.
                        // The order follows this constructor, so do not align it with the other
                        // cases.
                        return new AddPaymentMethodViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), (User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                new com.obbeza.presto.deals.ui.generic.addpaymentmethod.UiPaymentMethodsListState());
                    case 6:
                        // Gets one fresh ResourceEventLiveData that belongs to this view model
                        // alone.
                        return new com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), new ResourceEventLiveData());
                    case 7:
                        // Ten ResourceEventLiveData arguments of the same type follow AppTool.
                        // Their meaning is set only by position, and swapping two compiles without
                        // complaint, so keep the order in step with the constructor.
                        return new AddressViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 8:
                        return new AdsViewModel(viewModelComponent.adsViewModelFactory());
                    case 9:
                        // Takes two different factories: its own loginComponentViewModelFactory first and
                        // authFlowManager last. A validator created here makes each instance check
                        // input with its own object.
                        return new AuthenticationViewModel(viewModelComponent.loginComponentViewModelFactory(), new otp.OtpTimeKeeper(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.authFlowManager());
                    case 10:
                        // Built through static newInstance helpers rather than "new". The captcha
                        // repository is created afresh for each view model, while AppTool comes
                        // from the provider.
                        return app.inject.captcha.CaptchaVerificationViewModelFactory.newInstance(app.inject.captcha.ForgotPasswordVerificationResultFactory.newInstance(), (ApiModelUtil) appComponent.apiModelUtilProvider.get());
                    case 11:
                        // The two trailing ResourceEventLiveData objects are distinct instances;
                        // their order maps them to separate constructor parameters.
                        return new com.obbeza.presto.deals.ui.wallet.main.details.cards.CardListViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 12:
                        // The factory comes first here, then the repository and AppTool. The same
                        // three kinds of argument appear in a different order in neighbouring
                        // cases.
                        return new com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestViewModel(viewModelComponent.carrotsHarvestEvents(), (User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get());
                    case 13:
                        // Each instance gets its own CarrotTimeKeeper. Timing state is therefore
                        // not shared between the invite and landing view models.
                        return new CarrotsInviteViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.carrotsInviteFactory(), new CarrotTimeKeeper());
                    case 14:
                        return new CarrotsLandingViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.carrotsLandingFactory(), new CarrotTimeKeeper());
                    case 15:
                        // Gets the repository, the SearchApi and one fresh ResourceEventLiveData.
                        // Cases 35 and 69 are built the same way.
                        return new CategoryRevampVM((User) appComponent.userProvider.get(), (SearchApi) appComponent.searchApiProvider.get(), new ResourceEventLiveData());
                    case 16:
                        return new ChangeEmailAddressViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), (GeneralInfoCache) appComponent.generalInfoCacheProvider.get(), viewModelComponent.changeEmailAddressFactory());
                    case 17:
                        return new ChangeMobileNumberViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.changeMobileNumberEvents());
                    case 18:
                        // The password result live data comes from a static newInstance call, so
                        // each view model gets its own.
                        return ChangePasswordViewModelFactory.newInstance((ApiModelUtil) appComponent.apiModelUtilProvider.get(), ui.changepassword.ChangePasswordLiveDataFactory.newInstance());
                    case 19:
                        return new CompleteProfileViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.completeProfileEvents());
                    case 20:
                        // Both nested data holders are created per instance. The selected country
                        // and the country list therefore start empty for every new view model,
                        // whatever an earlier one held.
                        return new com.obbeza.presto.deals.ui.generic.countrycode.CountryCodeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                                new com.obbeza.presto.deals.ui.generic.countrycode.CountryCodeViewModel.CountryListLiveData(),
                                new com.obbeza.presto.deals.ui.generic.countrycode.CountryCodeViewModel.ResourceStateLiveData());
                    case 21:
                        return new CreditsTopUpViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (PrestoPaymentApi) appComponent.paymentApiProvider.get(), viewModelComponent.creditsTopUpEvents());
                    case 22:
                        return new com.obbeza.presto.deals.ui.calvovia.claimprize.ClaimPrizeViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.authFlowManager(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 23:
                        return new CalvoViaDetailsViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (RemoteConfigRepository) appComponent.utilsProvider.get(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 24:
                        return new com.obbeza.presto.deals.ui.calvovia.history.TicketHistoryViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 25:
                        return new CalvoViaTicketsViewModel((User) appComponent.userProvider.get(), (ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 26:
                        return new CalvoViaWidgetToolViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 27:
                        return new EMoneyTopUpSelectionViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.eMoneyTopUpSelectionEvents());
                    case 28:
                        return new EMoneyTopUpViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                                viewModelComponent.eMoneyTopUpFactory());
                    case 29:
                        // Depends on nothing from either component; only its two event holders are
                        // supplied.
                        return new EditLoyaltyViewModel(new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 30:
                        return new EmploymentDetailsViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(),
                                new ResourceEventLiveData());
                    case 31:
                        // Takes ApiModelUtil, SearchApi, the user and the parse-strategy map, then
                        // three holders created here: the products state, a paging live data and
                        // the categories state. Each view model starts with empty list and
                        // category holders of its own.
                        return MallProductsViewModelFactory.newInstance((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (SearchApi) appComponent.searchApiProvider.get(), (User) appComponent.userProvider.get(), viewModelComponent.buildParseStrategyMap(), new ArchBase(),
                                new PlainConsumableLiveData(), new CategoryStateHolder());
                    case 32:
                        return new EnterLuckyMoneyViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.enterLuckyMoneyFactory());
                    case 33:
                        return new EnterMoneyViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.enterMoneyFactory());
                    case 34:
                        // Uses only the payment API and its factory. It has no AppTool or
                        // repository.
                        return new EnterPayViewModel((PrestoPaymentApi) appComponent.paymentApiProvider.get(), viewModelComponent.enterPayFactory());
                    case 35:
                        return new FilterRevampVM((User) appComponent.userProvider.get(), (SearchApi) appComponent.searchApiProvider.get(), new ResourceEventLiveData());
                    case 36:
                        // Cases 36 and 37 each build their result holder inline, so both end up
                        // with a per-instance holder.
                        return app.forgotpassword.ForgotPasswordViewModelFactory.newInstance((ApiModelUtil) appComponent.apiModelUtilProvider.get(), new app.forgotpassword.ForgotPasswordStore());
                    case 37:
                        return new forgotpassword.ForgotPasswordViewModel(new forgotpassword.ForgotPasswordBaseViewModel(), (ApiModelUtil) appComponent.apiModelUtilProvider.get());
                    case 38:
                        return new ForgotTransactionPinViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                viewModelComponent.forgotTransactionPinFactory());
                    case 39:
                        return new FriendInviteViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.friendInviteFactory());
                    case 40:
                        return new FriendRequestViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.friendRequestFactory());
                    case 41:
                        return new FriendSearchViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.friendSearchFactory(), appComponent.createFriendDbTool());
                    case 42:
                        return new FriendsViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), appComponent.createFriendDbTool(), viewModelComponent.friendsFactory());
                    case 43:
                        return new com.obbeza.presto.deals.ui.generic.insufficientbalance.GenericCombinedBalanceViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(), (User) appComponent.userProvider.get());
                    case 44:
                        // Gets the Application, user, payment API, ApiModelUtil and a date
                        // formatter, then the outstanding-data and load-state holders. The last
                        // three are newly created for this view model.
                        return OutstandingPaymentViewModelFactory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), (User) appComponent.userProvider.get(),
                                (PrestoPaymentApi) appComponent.paymentApiProvider.get(), (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.dateFormatter(),
                                DealsViewModelFactory.newInstance(), DealsStateFactory.newInstance());
                    case 45:
                        return new GenericPaymentMethodDetailsViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (RemoteConfigRepository) appComponent.utilsProvider.get(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new InitializedLiveData());
                    case 46:
                        // The terms screen's (GenericTNCActivity) view model: the payment API and a fresh state holder.
                        return new app.tnc.BiometricTnCViewModel((User) appComponent.userProvider.get(), (PrestoPaymentApi) appComponent.paymentApiProvider.get(), app.tnc.TnCViewModelFactory.newInstance());
                    case 47:
                        return new com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailViewModel(viewModelComponent.inboxDetailFactory());
                    case 48:
                        return new InboxViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.inboxFactory());
                    case 49:
                        // The two event holders come before AppTool and the repository, the
                        // reverse of most cases.
                        return new InputLoyaltyPinViewModel(new ResourceEventLiveData(), new ResourceEventLiveData(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (User) appComponent.userProvider.get());
                    case 50:
                        // The pages and loading state live data are created per view model, so each
                        // intro screen starts from new state objects.
                        return com.obbeza.presto.deals.ui.nordemex.IntroViewModel_Factory.newInstance(com.obbeza.presto.deals.ui.nordemex.IntroPagesLiveData_Factory.newInstance(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                com.obbeza.presto.deals.ui.nordemex.LoadingStateLiveData_Factory.newInstance(), (GeneralInfoCache) appComponent.generalInfoCacheProvider.get());
                    case 51:
                        // Gets a new LoginEntryModel and LoginBaseViewModel from their generated
                        // factories for each view model; the component holds neither.
                        return com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginViewModelFactory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginEntryModelFactory.newInstance(),
                                app.login.LoginBaseViewModel_Factory.newInstance(), viewModelComponent.authFlowManager());
                    case 52:
                        return new LoyaltyAccountLinkageViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), new otp.OtpTimeKeeper(), viewModelComponent.loyaltyAccountLinkageFactory());
                    case 53:
                        return new LuckyMoneyOpenedViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.luckyMoneyOpenedFactory());
                    case 54:
                        return new LuckyMoneyReceiveDialogViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.luckyMoneyReceiveFactory());
                    case 55:
                        return new MainActivityViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (PrestoPaymentApi) appComponent.paymentApiProvider.get(), (RemoteConfigRepository) appComponent.utilsProvider.get(), (User) appComponent.userProvider.get(), viewModelComponent.authFlowManager(),
                                (ReferralCodeTool) appComponent.referralCodeToolProvider.get(), viewModelComponent.mainActivityViewModelFactory());
                    case 56:
                        // The only dependency is the maintenance mode tool from the app component.
                        return new MaintenanceModeViewModel((MaintenanceModeTool) appComponent.maintenanceModeToolProvider.get());
                    case 57:
                        return new MallViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(), (SearchApi) appComponent.searchApiProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.mallViewModelFactory());
                    case 58:
                        // Only the repository comes from the component; the mini app repository is
                        // created per instance.
                        return new miniapp.MiniAppUrlViewModel((User) appComponent.userProvider.get(), miniapp.MiniAppUrlLiveDataFactory.newInstance());
                    case 59:
                        // Takes no AppTool or repository: only a fresh validator and its own
                        // factory.
                        return com.obbeza.presto.deals.ui.generic.otp.OTPViewModel_Factory.newInstance(new otp.OtpTimeKeeper(), viewModelComponent.buildOtpStrategyMap());
                    case 60:
                        return new OrderDetailsViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.orderDetailsViewModelFactory());
                    case 61:
                        // Besides the payment API it gets the payment socket client,
                        // PaymentWsClient, from the app component, ahead of the repository and
                        // factory.
                        return new PayMerchantViewModel((PrestoPaymentApi) appComponent.paymentApiProvider.get(), (PaymentWsClient) appComponent.paymentWsClientProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.payMerchantViewModelFactory());
                    case 62:
                        // Has the longest list. After the payment API come ten
                        // ResourceEventLiveData objects and one RepositoryRequest. Then come five
                        // MutableResourceLiveData, one ResourceMediatorLiveData, two
                        // ResourceLiveData, one ErrorLiveData and a final MutableResourceLiveData.
                        // Same-type neighbours are told apart only by position, so any change must
                        // mirror the constructor exactly.
                        return new PaymentDetailsViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (PrestoPaymentApi) appComponent.paymentApiProvider.get(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new common.android.arch.repository.RemoteRepository(),
                                new common.android.arch.resource.MutableResourceLiveData(), new common.android.arch.resource.MutableResourceLiveData(),
                                new common.android.arch.resource.MutableResourceLiveData(), new common.android.arch.resource.MutableResourceLiveData(),
                                new common.android.arch.resource.MutableResourceLiveData(), new androidx.lifecycle.MediatorLiveData(),
                                new common.android.arch.resource.ResourceLiveData(), new common.android.arch.resource.ResourceLiveData(),
                                new ErrorLiveData(), new common.android.arch.resource.MutableResourceLiveData());
                    case 63:
                        return new PaymentMethodViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.paymentMethodListViewModelFactory());
                    case 64:
                        // Cases 64, 67 and 98 take no arguments at all.
                        return new com.obbeza.presto.deals.ui.payment.status.paymentstatus.PaymentStatusViewModel();
                    case 65:
                        // The factory comes first here, then AppTool, the payment API and remote
                        // config.
                        return new PaymentWebViewModel(viewModelComponent.paymentWebViewModelFactory(), (ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (PrestoPaymentApi) appComponent.paymentApiProvider.get(), (RemoteConfigRepository) appComponent.utilsProvider.get());
                    case 66:
                        return new app.paymentsuccess.LoyaltyPaymentSuccessSection.LoyaltyRegisterViewModel((User) appComponent.userProvider.get(), (ApiModelUtil) appComponent.apiModelUtilProvider.get());
                    case 67:
                        return new com.obbeza.presto.deals.ui.fullscreendialog.fingerprintpermission.PermissionFingerprintViewModel();
                    case 68:
                        // The repository and state are created for each instance before the
                        // component dependencies. The Application is the last argument.
                        return new app.prelaunch.PreLaunchVerificationViewModel(new app.prelaunch.PreLaunchViewModelBase(), new app.prelaunch.PreLaunchModelBase(), (User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (PrestoPaymentApi) appComponent.paymentApiProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    case 69:
                        return new ProductListingVM((User) appComponent.userProvider.get(), (SearchApi) appComponent.searchApiProvider.get(), new ResourceEventLiveData());
                    case 70:
                        return new ProfileUpdateAvatarViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.avatarViewModelFactory());
                    case 71:
                        return new ProfileViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.profileViewModelFactory());
                    case 72:
                        return new ReceiveDisplayViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.receiveDisplayFactory());
                    case 73:
                        return new RenvoRioStatusViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.renvoRioStatusViewModelFactory());
                    case 74:
                        return new RenvoRioViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.renvoRioViewModelFactory());
                    case 75:
                        // Takes the O2O API from the app component alongside the Application,
                        // AppTool, repository and remote config, in that order.
                        return new RedemptionVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (O2OApi) appComponent.o2oApiProvider.get(),
                                (User) appComponent.userProvider.get(), (RemoteConfigRepository) appComponent.utilsProvider.get());
                    case 76:
                        return app.register.SignUpViewModelFactory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), app.register.StatusLiveDataFactory.newInstance(),
                                app.register.ResultLiveDataFactory.newInstance(), viewModelComponent.authFlowManager());
                    case 77:
                        return new app.loyalty.LoyaltyRegisterViewModel((User) appComponent.userProvider.get(), (ApiModelUtil) appComponent.apiModelUtilProvider.get());
                    case 78:
                        // Takes only AppTool and a newly built register result live data.
                        return com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterViewModelFactory.newInstance((ApiModelUtil) appComponent.apiModelUtilProvider
                                .get(), com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterLiveDataFactory.newInstance());
                    case 79:
                        // The screen factory comes second and the repository last, unlike most
                        // transfer cases where the repository is second.
                        return new ReviewTransferLuckyMoneyViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                viewModelComponent.reviewTransferLuckyMoneyFactory(), (User) appComponent.userProvider.get());
                    case 80:
                        return new ReviewTransferMoneyViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                viewModelComponent.reviewTransferMoneyFactory(), (User) appComponent.userProvider.get());
                    case 81:
                        // Gets only the general info cache and its own factory.
                        return new SRContainerViewModel((GeneralInfoCache) appComponent.generalInfoCacheProvider.get(), viewModelComponent.srContainerViewModelFactory());
                    case 82:
                        return new SRLoginViewModel(viewModelComponent.srLoginViewModelFactory(), new otp.OtpTimeKeeper(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (GeneralInfoCache) appComponent.generalInfoCacheProvider.get(), viewModelComponent.authFlowManager(),
                                (AnalyticsTool) appComponent.analyticsToolProvider.get());
                    case 83:
                        return new SRRegisterViewModel(viewModelComponent.srRegisterViewModelFactory(), new otp.OtpTimeKeeper(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.authFlowManager(), (AnalyticsTool) appComponent.analyticsToolProvider.get());
                    case 84:
                        return new ScanViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (PrestoPaymentApi) appComponent.paymentApiProvider.get(),
                                (ConnectorProxy) appComponent.connectorProxyProvider.get(), (RemoteConfigRepository) appComponent.utilsProvider.get(), viewModelComponent.scanViewModelFactory());
                    case 85:
                        return new SearchRevampVM((User) appComponent.userProvider.get(), (SearchApi) appComponent.searchApiProvider.get(), new ResourceEventLiveData(),
                                new ResourceEventLiveData());
                    case 86:
                        return new SelectFriendViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.selectFriendViewModelFactory(), appComponent.createFriendDbTool());
                    case 87:
                        return new SelectLoginMethodsViewModel(viewModelComponent.selectLoginMethodsViewModelFactory(), (GeneralInfoCache) appComponent.generalInfoCacheProvider.get());
                    case 88:
                        // Each of the two PaymentMethodsResource holders is a separate instance.
                        // The first and second constructor parameters never share state.
                        return new SelectPaymentMethodsViewModel((User) appComponent.userProvider.get(), new PaymentMethodsResource(), new PaymentMethodsResource());
                    case 89:
                        return new SetUpEmailViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.setupEmailViewModelFactory(), new otp.OtpTimeKeeper());
                    case 90:
                        // Gets two builders from this factory, notifierTool and then
                        // settingsViewModelFactory.
                        return new SettingsViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.notifierTool(), viewModelComponent.settingsViewModelFactory());
                    case 91:
                        return new SetupPasswordViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.setupPasswordViewModelFactory());
                    case 92:
                        return new SplashViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (PrestoPaymentApi) appComponent.paymentApiProvider.get(), viewModelComponent.splashViewModelFactory());
                    case 93:
                        return new TerminateMembershipViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (RemoteConfigRepository) appComponent.utilsProvider.get(), new ResourceEventLiveData(),
                                new ResourceEventLiveData());
                    case 94:
                        // The Application is first here, then the repository and AppTool, followed
                        // by two fresh event holders.
                        return new TransactionListToolVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule), (User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 95:
                        return new TransactionPinSettingsViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(), viewModelComponent.transactionPinSettingsViewModelFactory());
                    case 96:
                        // The payment API is placed between AppTool and the repository.
                        return new TransactionPinViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (PrestoPaymentApi) appComponent.paymentApiProvider.get(), (User) appComponent.userProvider.get(), viewModelComponent.transactionPinViewModelFactory());
                    case 97:
                        return new TransferLuckyMoneyViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.transferLuckyMoneyViewModelFactory());
                    case 98:
                        return new com.obbeza.presto.deals.ui.wallet.transaction.transfer.status.money.TransferMoneyStatusViewModel();
                    case 99:
                        return new TransferMoneyViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(), viewModelComponent.transferMoneyViewModelFactory());
                    default:
                        // Reached only for an id outside 0 to 99. It fails at once with the bad id
                        // as the message instead of returning null to the caller.
                        throw new AssertionError(id);
                }
            }

            /**
             * Handles indices 100 to 115 only. Every case builds a new object on every call, and
             * nothing here caches the result. Any reuse of a view model has to come from whoever
             * calls get().
             */
            private Object createViewModel() {
                switch (id) {
                    case 100: {
                        // The casts run when the view model is built. If a provider ever yields
                        // another type, this call throws ClassCastException rather than failing
                        // earlier.
                        return new TxnDetailsViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                viewModelComponent.txnDetailsEvents());
                    }
                    case 101: {
                        return new TxnHistoryViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                viewModelComponent.txnHistoryEvents());
                    }
                    case 102: {
                        // Gets its own new ResourceEventLiveData, so no events are shared with the
                        // wallet view models that build their own.
                        return new UrlTraceViewModel(new ResourceEventLiveData());
                    }
                    case 103: {
                        // Receives the five field providers, not built field view models. The
                        // arguments are positional and must follow the constructor's order: name,
                        // email, mobile, password, verify password. Swapping two of them would
                        // hand a field the wrong validator.
                        return new ValidationViewModel(viewModelComponent.firstUnmappedProvider,
                                viewModelComponent.secondUnmappedProvider,
                                viewModelComponent.thirdUnmappedProvider,
                                viewModelComponent.fourthUnmappedProvider,
                                viewModelComponent.fifthUnmappedProvider);
                    }
                    case 104: {
                        // Each field view model gets its own new ValidationLiveData. Validation
                        // state in one field therefore cannot leak into another field.
                        return new FormFieldValidationViewModel(new ValidationLiveData(), new HelperTextLiveData(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    }
                    case 105: {
                        return new EmailValidationViewModel(new ValidationLiveData(), new EmailHelperLiveData(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    }
                    case 106: {
                        // The mobile field is the only one of these that also takes a
                        // HelperTextHolder.
                        return new MobileFieldViewModel(new ValidationLiveData(), new HelperTextLive(),
                                new HelperTextHolder(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    }
                    case 107: {
                        // Like the other fields, this one builds new helper text and requirement
                        // list live data per view model. Two password fields on one screen do not
                        // share that state.
                        return new PasswordViewModel(new ValidationLiveData(), new HelperTextLiveData(),
                                new RequirementListLiveData(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    }
                    case 108: {
                        // The VerifyPasswordInitialFocusFlag is new on every build, so each view
                        // model starts from the flag's initial value.
                        return new VerifyPasswordValidator(new ValidationLiveData(), new form.verifypassword.HelperTextLiveData(),
                                new VerifyPasswordInitialFocusFlag(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule));
                    }
                    case 109: {
                        // The user and the API helper come from app-level providers. The
                        // dependency object comes from this component, so its lifetime follows the
                        // ViewModelFactoryImpl instance.
                        return new VerifyAccountStatusViewModel((User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                viewModelComponent.verifyAccountStatusEvents());
                    }
                    case 110: {
                        // The argument order here is API helper, user, application, dependencies.
                        // It differs from the neighbouring cases because each call follows its own
                        // constructor.
                        return new VerifyViewModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationModule),
                                viewModelComponent.verifyEvents());
                    }
                    case 111: {
                        return new VoucherClubVModel((ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get(),
                                viewModelComponent.voucherClubEvents());
                    }
                    case 112: {
                        // This constructor takes the live data first, then the API helper, then
                        // the user.
                        return new WalletServiceViewModel(new ResourceEventLiveData(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get(),
                                (User) appComponent.userProvider.get());
                    }
                    case 113: {
                        // The three ResourceEventLiveData arguments are separate objects. Events
                        // posted on one are not seen through the others, and their positions must
                        // match the constructor's parameters.
                        return new WalletViewModel((User) appComponent.userProvider.get(), (ApiModelUtil) appComponent.apiModelUtilProvider.get(), (PrestoPaymentApi) appComponent.paymentApiProvider.get(), new ResourceEventLiveData(), new WalletHelper(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    }
                    case 114: {
                        return new WebViewViewModel(viewModelComponent.webViewEvents(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get());
                    }
                    case 115: {
                        // The dependencies come first here, followed by the user and the API
                        // helper.
                        return new WithdrawViewModel(viewModelComponent.withdrawFactory(),
                                (User) appComponent.userProvider.get(),
                                (ApiModelUtil) appComponent.apiModelUtilProvider.get());
                    }
                    // Reached by any id from 116 to 199, since get() sends the whole 100 to 199
                    // range here. A new case is needed before such an id is handed out.
                    default: throw new AssertionError(id);
                }
            }

            @Override
            public Object get() {
                // Ids are split by hundreds across the builder methods
                int group = id / 100;
                // Example: id 107 gives group 1 and builds a PasswordFieldViewModel. Index 250
                // gives group 2 and throws. Java division truncates toward zero, so a negative
                // id such as -5 gives group 0 and takes the below-100 path.
                if (group != 0) {
                    if (group != 1) {
                        // Only groups 0 and 1 are served, so any id of 200 or more fails here
                        // with the id in the error.
                        throw new AssertionError(id);
                    }
                    return createViewModel();
                }
                // Indices 0 to 99 are built by the other builder method. Keeping each method to a
                // hundred cases keeps the switch statements split.
                return createViewModelBelow100();
            }
        }
    }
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
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * activityParam is accepted to match the creation call but is not stored. Nothing in this
     * class reads the activity after construction.
     */
    private ActivityComponentImpl(AppComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonComponent = singletonCImpl;
      this.activityRetainedComponent = activityRetainedCImpl;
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
      // passed through LazyClassKeyMap.of to produce the returned Class-keyed map.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(111).put(ViewModelNames.launchViewModelName, AccountModule.provide()).put(ViewModelNames.accountMigrationViewModelName, MigrationModule.provide()).put(ViewModelNames.accountViewModelName, AddFriendMobileModule.provide()).put(ViewModelNames.addFriendMobileViewModelName, FeatureFlagModule.provide()).put(ViewModelNames.velneTiaViewModelName, ProvidesTrueModule.provide()).put(ViewModelNames.addPaymentMethodViewModelName, AddPaymentMethodsModule.provide()).put(ViewModelNames.additionalCddViewModelName, AdditionalCDDFlags.provide()).put(ViewModelNames.addressViewModelName, DealsModule.provide()).put(ViewModelNames.adsViewModelName, AdsModule.provide()).put(ViewModelNames.authenticationViewModelName, AuthenticationModule.provide()).put(ViewModelNames.captchaVerificationViewModelName, CaptchaModule.provide()).put(ViewModelNames.cardListViewModelName, CardsFeatureModule.provide()).put(ViewModelNames.carrotsHarvestViewModelName, CarrotsHarvestSuccessDialogModule.provide()).put(ViewModelNames.carrotsInviteViewModelName, CarrotsInviteActivityModule.provide()).put(ViewModelNames.carrotsLandingViewModelName, CartModule.provide()).put(ViewModelNames.categoryRevampViewModelName, CategoryRevampVM_HiltModules.KeyModule.provide()).put(ViewModelNames.changeEmailAddressViewModelName, ChangeEmailAddressFeatureFlag.provide()).put(ViewModelNames.changeMobileNumberViewModelName, ChangeMobileNumberModule.provide()).put(ViewModelNames.changePasswordViewModelName, ChangePasswordModule.provide()).put(ViewModelNames.completeProfileViewModelName, CompleteProfileModule.provide()).put(ViewModelNames.countryCodeViewModelName, CountryCodeModule.provide()).put(ViewModelNames.creditsTopUpViewModelName, CreditsTopUpModule.provide()).put(ViewModelNames.claimPrizeViewModelName, ClaimPrizeModule.provide()).put(ViewModelNames.calvoViaDetailsViewModelName, CalvoViaDetailsModule.provide()).put(ViewModelNames.ticketHistoryViewModelName, CalvoViaTicketsHistoryModule.provide()).put(ViewModelNames.ticketKycViewModelName, CalvoViaTicketsInfoModule.provide()).put(ViewModelNames.calvoViaWidgetToolViewModelName, ToggleProvider.provide()).put(ViewModelNames.eMoneyTopUpSelectionViewModelName, EMoneyTopUpModule.provide()).put(ViewModelNames.eMoneyTopUpViewModelName, EMoneyTopUpSelectionModule.provide()).put(ViewModelNames.editLoyaltyViewModelName, EditLoyaltyModule.provide()).put(ViewModelNames.employmentDetailsViewModelName, AlwaysTrueProvider.provide()).put(ViewModelNames.mallProductsViewModelName, MallModule.provide()).put(ViewModelNames.enterLuckyMoneyViewModelName, EnterAccountModule.provide()).put(ViewModelNames.enterMoneyViewModelName, EnterAmountModule.provide()).put(ViewModelNames.enterPayViewModelName, EnterPaymentModule.provide()).put(ViewModelNames.filterRevampViewModelName, FilterRevampVM_HiltModules.KeyModule.provide()).put(ViewModelNames.forgotPasswordViewModelName, ForgotPasswordModule.provide()).put(ViewModelNames.passwordRecoveryViewModelName, app.forgotpassword.ForgotPasswordModule.provide()).put(ViewModelNames.forgotTransactionPinViewModelName, ForgotPinModule.provide()).put(ViewModelNames.friendInviteViewModelName, AlwaysEnabledModule.provide()).put(ViewModelNames.friendRequestViewModelName, FeatureFlags.provide()).put(ViewModelNames.friendSearchViewModelName, FriendSearchModule.provide()).put(ViewModelNames.friendsViewModelName, FriendsModule.provide()).put(ViewModelNames.generalViewModelName, GenericOtpModule.provide()).put(ViewModelNames.outstandingPaymentViewModelName, FlagModule.provide()).put(ViewModelNames.genericPaymentMethodDetailsViewModelName, PaymentMethodDetailsModule.provide()).put(ViewModelNames.hideDealsStateViewModelName, TnCModule.provide()).put(ViewModelNames.inboxDetailViewModelName, DefaultFeatures.provide()).put(ViewModelNames.inboxViewModelName, InboxModule.provide()).put(ViewModelNames.inputLoyaltyPinViewModelName, LoyaltyPinModule.provide()).put(ViewModelNames.introViewModelName, com.obbeza.presto.deals.ui.nordemex.FeatureFlagModule.provide()).put(ViewModelNames.loginViewModelName, LoginFeature.provide()).put(ViewModelNames.loyaltyAccountLinkageViewModelName, LoyaltyLinkageFeatureFlag.provide()).put(ViewModelNames.luckyMoneyOpenedViewModelName, FeatureProvider.provide()).put(ViewModelNames.luckyMoneyReceiveDialogViewModelName, LuckyMoneyReceiveModule.provide()).put(ViewModelNames.mainActivityViewModelName, MainModule.provide()).put(ViewModelNames.maintenanceModeViewModelName, MaintenanceModeProvider.provide()).put(ViewModelNames.mallViewModelName, MerchantModule.provide()).put(ViewModelNames.miniAppUrlViewModelName, MiniAppModule.provide()).put(ViewModelNames.oTPViewModelName, O2OModule.provide()).put(ViewModelNames.orderDetailsViewModelName, OrderDetailsModule.provide()).put(ViewModelNames.payMerchantViewModelName, PayMerchantModule.provide()).put(ViewModelNames.paymentDetailsViewModelName, PaymentFeatureModule.provide()).put(ViewModelNames.paymentMethodViewModelName, PaymentOptionsModule.provide()).put(ViewModelNames.paymentStatusViewModelName, PaymentModule.provide()).put(ViewModelNames.paymentWebViewModelName, PaymentFeatureProvider.provide()).put(ViewModelNames.sectionViewModelName, PaymentSuccessModule.provide()).put(ViewModelNames.fingerprintViewModelName, FingerprintModule.provide()).put(ViewModelNames.preLaunchVerificationViewModelName, PreLaunchModule.provide()).put(ViewModelNames.productListingViewModelName, ProductListingVM_HiltModules.KeyModule.provide()).put(ViewModelNames.profileUpdateAvatarViewModelName, ProfileUpdateAvatarModule.provide()).put(ViewModelNames.profileViewModelName, ModuleFlags.provide()).put(ViewModelNames.receiveDisplayViewModelName, ReceiveDisplayModule.provide()).put(ViewModelNames.renvoRioStatusViewModelName, RecipientModule.provide()).put(ViewModelNames.renvoRioViewModelName, RenvoRioModule.provide()).put(ViewModelNames.redemptionViewModelName, RedemptionVM_HiltModules.KeyModule.provide()).put(ViewModelNames.signUpViewModelName, FlagsModule.provide()).put(ViewModelNames.loyaltyRegisterViewModelName, FeatureSupport.provide()).put(ViewModelNames.registerViewModelName, ToggleModule.provide()).put(ViewModelNames.reviewTransferLuckyMoneyViewModelName, ResendOtpModule.provide()).put(ViewModelNames.reviewTransferMoneyViewModelName, RewardsModule.provide()).put(ViewModelNames.srContainerViewModelName, SRContainerModule.provide()).put(ViewModelNames.srLoginViewModelName, SRLoginModule.provide()).put(ViewModelNames.srRegisterViewModelName, RegisterModule.provide()).put(ViewModelNames.scanViewModelName, ScanActivityModule.provide()).put(ViewModelNames.searchRevampViewModelName, SearchRevampVM_HiltModules.KeyModule.provide()).put(ViewModelNames.selectFriendViewModelName, DealsFeatureModule.provide()).put(ViewModelNames.selectLoginMethodsViewModelName, SelectLoginModule.provide()).put(ViewModelNames.selectPaymentMethodsViewModelName, PaymentMethodsModule.provide()).put(ViewModelNames.setUpEmailViewModelName, SetUpEmailModule.provide()).put(ViewModelNames.settingsViewModelName, app.di3.FeatureFlags.provide()).put(ViewModelNames.setupPasswordViewModelName, SetupPasswordModule.provide()).put(ViewModelNames.splashViewModelName, SplashModule.provide()).put(ViewModelNames.terminateMembershipViewModelName, com.obbeza.presto.deals.ui.account.settings.terminatemembership.AlwaysTrueProvider.provide()).put(ViewModelNames.transactionListToolViewModelName, TopUpModule.provide()).put(ViewModelNames.transactionPinSettingsViewModelName, FeatureModule.provide()).put(ViewModelNames.transactionPinViewModelName, TransactionDetailsModule.provide()).put(ViewModelNames.transferLuckyMoneyViewModelName, TransactionPinSettingsModule.provide()).put(ViewModelNames.transferStatusViewModelName, TransferMoneyStatusModule.provide()).put(ViewModelNames.transferMoneyViewModelName, TransferMoneyModule.provide()).put(ViewModelNames.txnDetailsViewModelName, FeatureFlagProvider.provide()).put(ViewModelNames.txnHistoryViewModelName, app.history.FeatureSupport.provide()).put(ViewModelNames.urlTraceViewModelName, UrlTraceModule.provide()).put(ViewModelNames.formValidationViewModelName, ValidationModule.provide()).put(ViewModelNames.verifyAccountStatusViewModelName, VerificationModule.provide()).put(ViewModelNames.verifyViewModelName, VerifyFlags.provide()).put(ViewModelNames.voucherClubViewModelName, VoucherClubModule.provide()).put(ViewModelNames.walletServiceViewModelName, VoucherDetailsModule.provide()).put(ViewModelNames.walletViewModelName, WalletFragmentModule.provide()).put(ViewModelNames.webViewViewModelName, WebViewModule.provide()).put(ViewModelNames.withdrawViewModelName, WithdrawFeatures.provide()).build());
    }

    /**
     * Returns a fresh builder on every call. Every builder shares the same singleton, retained and
     * activity components, so views built from separate builders still resolve against the same
     * parents.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonComponent, activityRetainedComponent, componentImpl);
    }

        /**
         * Returns the same instance it was given, with its fields set. The method does not replace
         * the activity.
         */
        private EMoneyTopUpSelectionActivity injectEMoneyTopUpSelectionActivity2(EMoneyTopUpSelectionActivity instance) {
            EMoneyTopUpSelectionActivityMembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            EMoneyTopUpSelectionActivityMembersInjector.injectUser(instance, (User) singletonComponent.userProvider.get());
            // The complete-profile and mini-app tools are created for each injection call, so two
            // activities never share one of these tools.
            EMoneyTopUpSelectionActivityMembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
            EMoneyTopUpSelectionActivityMembersInjector.injectMiniAppAccessingTool(instance, miniAppAccessor());
            return instance;
        }

        private FilterCategoryRevampActivity injectFilterCategoryRevampActivity2(
                FilterCategoryRevampActivity instance) {
            // Each activity gets its own ProgressDialogTool. A dialog shown by one activity cannot
            // be dismissed through another activity's tool.
            FilterCategoryRevampActivity_MembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
            FilterCategoryRevampActivity_MembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            return instance;
        }

        private FilterRevampActivity injectFilterRevampActivity2(FilterRevampActivity instance) {
            FilterRevampActivity_MembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
            FilterRevampActivity_MembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            return instance;
        }

        private FriendInviteActivity injectFriendInviteActivity2(FriendInviteActivity instance) {
            // User and AppToast come from the singleton component's providers. How long those
            // objects live depends on those providers, not on this activity.
            FriendInviteMembersInjector.injectUser(instance, (User) singletonComponent.userProvider.get());
            FriendInviteMembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            return instance;
        }

        private FriendRequestContainerActivity injectFriendRequestContainerActivity2(
                FriendRequestContainerActivity instance) {
            // This activity only gets the user; no toast or dialog tool is set on it.
            FriendRequestContainerMembersInjector.injectUser(instance, (User) singletonComponent.userProvider.get());
            return instance;
        }

        private FriendSearchActivity injectFriendSearchActivity2(FriendSearchActivity instance) {
            // This activity gets only the toast helper.
            FriendSearchActivityMembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            return instance;
        }

        private GenericOTPActivity injectGenericOTPActivity2(GenericOTPActivity instance) {
            GenericOTPActivity_MembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            // Here the progress dialog setter is named injectProgressDialog, not
            // injectProgressDialogTool as in the filter activities. Each injector exposes its own
            // setter name.
            GenericOTPActivity_MembersInjector.injectProgressDialog(instance, new ProgressDialogTool());
            return instance;
        }

        private GenericTNCActivity injectGenericTNCActivity2(GenericTNCActivity instance) {
            // The multi-factor authentication tool is built per injection, like the other create
            // calls in this class.
            GenericTNCActivityMembersInjector.injectMfaTool(instance, transactionPinHelper());
            GenericTNCActivityMembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            GenericTNCActivityMembersInjector.injectUser(instance, (User) singletonComponent.userProvider.get());
            return instance;
        }

        private HelpActivity injectHelpActivity2(HelpActivity instance) {
            HelpActivityMembersInjector.injectUser(instance, (User) singletonComponent.userProvider.get());
            HelpActivityMembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            // The developer mode config comes from its own singleton provider, so this screen sees
            // the same config object as anything else that uses that provider.
            HelpActivityMembersInjector.injectDeveloperModeConfig(instance,
                    (DevConfig) singletonComponent.devModeProvider.get());
            return instance;
        }

        private InboxContainerActivity injectInboxContainerActivity2(InboxContainerActivity instance) {
            InboxContainerActivityMembersInjector.injectUser(instance, (User) singletonComponent.userProvider.get());
            return instance;
        }

        private InboxDetailActivity injectInboxDetailActivity2(InboxDetailActivity instance) {
            // This activity uses an injector class named with Injector, not MembersInjector. Calls
            // must go to that class's static setters.
            InboxDetailActivityInjector.injectUser(instance, (User) singletonComponent.userProvider.get());
            InboxDetailActivityInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            InboxDetailActivityInjector.injectMiniAppAccessingTool(instance, miniAppAccessor());
            return instance;
        }

        private IntroNordeMexActivity injectIntroNordeMexActivity2(IntroNordeMexActivity instance) {
            // The auth flow tool is created fresh for this activity. Nothing in this class keeps
            // it after injection returns.
            IntroNordeMexActivity_MembersInjector.injectAuthFlowTool(instance, authFlowController());
            IntroNordeMexActivity_MembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            return instance;
        }

        private LegacyStatusActivity injectLegacyStatusActivity2(LegacyStatusActivity instance) {
            LegacyStatusMembersInjector.injectUser(instance, (User) singletonComponent.userProvider.get());
            LegacyStatusMembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            return instance;
        }

        private LuckyMoneyOpenedActivity injectLuckyMoneyOpenedActivity2(LuckyMoneyOpenedActivity instance) {
            LuckyMoneyOpenedActivityMembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
            // The toast is shared through the singleton provider, while the progress dialog tool
            // is new for this activity.
            LuckyMoneyOpenedActivityMembersInjector.injectProgressDialog(instance, new ProgressDialogTool());
            return instance;
        }

    /**
     * Sets MainActivity's fields in the listed order and returns the same instance. The local
     * factory methods all build new objects. So the flow controller, entry launcher,
     * complete-profile launcher, notifier tool and loyalty tool here are separate from those given
     * to any other activity.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityMembersInjector.injectReferralCodeTool(instance, singletonComponent.referralCodeToolProvider.get());
      MainActivityMembersInjector.injectLocationTool(instance, locationRequester());
      MainActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      MainActivityMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      // The lucky-money dialog tool comes straight from its factory, not from the shared
      // component.
      MainActivityMembersInjector.injectLuckyMoneyReceiveDialogTool(instance, LuckyMoneyReceiveDialogFactory.newInstance());
      MainActivityMembersInjector.injectFinalFlowControl(instance, authFlowController());
      MainActivityMembersInjector.injectGuestEntryFlowTool(instance, authEntryLauncher());
      MainActivityMembersInjector.injectPendingGuestDataTool(instance, singletonComponent.pendingGuestDataToolProvider.get());
      MainActivityMembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      MainActivityMembersInjector.injectMiniAppAccessingTool(instance, miniAppAccessor());
      MainActivityMembersInjector.injectNotifierTool(instance, notifierTool());
      MainActivityMembersInjector.injectCalvoViaSharedPrefTool(instance, singletonComponent.createCalvoViaSharedPrefTool());
      MainActivityMembersInjector.injectDeeplinkDataTool(instance, singletonComponent.deeplinkStoreProvider.get());
      MainActivityMembersInjector.injectRegisterLoyaltyTool(instance, registerLoyaltyTool());
      MainActivityMembersInjector.injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());
      return instance;
    }

    private MaintenanceModeActivity injectMaintenanceModeActivity2(
        MaintenanceModeActivity instance) {
      // A new ProgressDialogTool per injection, so no two activities hold the same tool object.
      MaintenanceModeActivityMembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      MaintenanceModeActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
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
      OrderDetailsActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      ProfileActivityMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      ProfileActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      ProfileActivityMembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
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
      QRCodeActivityMembersInjector.injectMainVModel(instance, new QrCodeModel());
      QRCodeActivityMembersInjector.injectQrCodeBSDVModel(instance, qrCodeBottomSheetViewModel());
      QRCodeActivityMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      QRCodeActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      QRCodeActivityMembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      QRCodeActivityMembersInjector.injectApiModelUtil(instance, singletonComponent.apiModelUtilProvider.get());
      return instance;
    }

    private ReceiveDisplayActivity injectReceiveDisplayActivity2(ReceiveDisplayActivity instance) {
      ReceiveDisplayActivity_MembersInjector.injectLocationTool(instance, locationRequester());
      ReceiveDisplayActivity_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      ReceiveDisplayActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    private SelectFriendActivity injectSelectFriendActivity2(SelectFriendActivity instance) {
      SelectFriendActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      SelectFriendActivityMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      SelectFriendActivityMembersInjector.injectFriendDbTool(instance, singletonComponent.createFriendDbTool());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      SettingsActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      SettingsActivityMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      SettingsActivityMembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      // OtpTool is created per injection, as it is for AddMobileActivity.
      SettingsActivityMembersInjector.injectOtpTool(instance, new OtpTool());
      return instance;
    }

    private TransactionDetailsActivity injectTransactionDetailsActivity2(
        TransactionDetailsActivity instance) {
      TransactionDetailsMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      TransactionDetailsMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      TransactionDetailsMembersInjector.injectEntryFlowTool(instance, authEntryLauncher());
      TransactionDetailsMembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    private TransactionPinSettingsActivity injectTransactionPinSettingsActivity2(
        TransactionPinSettingsActivity instance) {
      TransactionPinSettingsMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private TransferMoneyActivity injectTransferMoneyActivity2(TransferMoneyActivity instance) {
      TransferMoneyActivity_MembersInjector.injectFriendsDbTool(instance, singletonComponent.createFriendDbTool());
      TransferMoneyActivity_MembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    private VerifyAccountActivity injectVerifyAccountActivity2(VerifyAccountActivity instance) {
      VerifyAccountActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      VerifyAccountActivityMembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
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
      WebViewActivityMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      WebViewActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      // This activity's own ProgressDialogTool, set through the manage-card field.
      WebViewActivityMembersInjector.injectManageCardProgressDialog(instance, new ProgressDialogTool());
      return instance;
    }

    private WithdrawActivity injectWithdrawActivity2(WithdrawActivity instance) {
      WithdrawActivityMembersInjector.injectLocationTool(instance, locationRequester());
      WithdrawActivityMembersInjector.injectMultiFactorAuthenticationTool(instance, transactionPinHelper());
      WithdrawActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      WithdrawActivityMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      WithdrawActivityMembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    /**
     * New on every call. It takes the application-level context from the shared module, not the
     * activity being injected. The toast, location client and settings client come from the shared
     * providers.
     */
    private LocationRequester locationRequester() {
      return LocationRequester_Factory.newInstance(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule),
          singletonComponent.pucToastProvider.get(), singletonComponent.fusedLocationProviderProvider.get(),
          singletonComponent.settingsClientProvider.get());
    }

    /**
     * Built anew on every call, with a new NotifierTool of its own. The user, API helper and
     * payment API come from the shared component's providers, so whether those are shared depends
     * on the scope of each provider.
     */
    private AuthFlowManager authFinalizer() {
      return new AuthFlowManager((User) singletonComponent.userProvider.get(),
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule),
          (ApiModelUtil) singletonComponent.apiModelUtilProvider.get(), (PrestoPaymentApi) singletonComponent.paymentApiProvider.get(),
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
      return TransactionPinHelperFactory.newInstance(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));
    }

    private CameraTool cameraTool() {
      return new CameraTool(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));
    }

    /**
     * New instance per call. MainActivity gets one directly and authFinalizer() makes another, so
     * state kept on the tool itself is not shared between them.
     */
    private NotifierTool notifierTool() {
      return new NotifierTool(singletonComponent.mallLegacyApiProvider.get(), singletonComponent.userProvider.get(),
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule),
          singletonComponent.boxStoreProvider.get());
    }

    /**
     * Many activities below use this, and nothing caches the result, so each injection gets its
     * own launcher.
     */
    private CompleteProfileLauncher completeProfileLauncher() {
      return injectCompleteProfileLauncher(CompleteProfileProvider.newInstance());
    }

    private QRCodeBottomSheetViewModel qrCodeBottomSheetViewModel() {
      return new QRCodeBottomSheetViewModel(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));
    }

    /**
     * Wraps a fresh AuthFlowController, so the entry launcher and any flow controller injected
     * next to it are separate objects.
     */
    private AuthEntryLauncher authEntryLauncher() {
      return new AuthEntryLauncher(authFlowController());
    }

    /**
     * The loading, result and error live data and the progress dialog tool are created only for
     * this tool. Only the API helper and the toast come from shared providers.
     */
    private RegisterLoyaltyTool registerLoyaltyTool() {
      return new RegisterLoyaltyTool(singletonComponent.apiModelUtilProvider.get(),
          new LoadingLiveData(), new InitializedLiveData(), new ErrorLiveData(),
          singletonComponent.pucToastProvider.get(), new ProgressDialogTool());
    }

    private AccountMigrationConfirmAccountActivity injectAccountMigrationConfirmAccountActivity2(
        AccountMigrationConfirmAccountActivity instance) {
      // ValidationViewModels is built fresh on every injection, so the activities that use it
      // never hold the same instance.
      AccountMigrationConfirmAccountActivityMembersInjector.injectValidationVMs(instance, new ValidationViewModelProvider());
      return instance;
    }

    private AddFriendMobileActivity injectAddFriendMobileActivity2(AddFriendMobileActivity instance) {
      AddFriendMobileActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      AddFriendMobileActivityMembersInjector.injectValidationViewModels(instance, new ValidationViewModelProvider());
      return instance;
    }

    private VelneTiaActivity injectVelneTiaActivity2(VelneTiaActivity instance) {
      VelneTiaActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private AddMobileActivity injectAddMobileActivity2(AddMobileActivity instance) {
      AddMobileActivity_MembersInjector.injectValidationViewModels(instance, new ValidationViewModelProvider());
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
      AdsActivityMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      AdsActivityMembersInjector.injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());
      return instance;
    }

    private AuthenticationActivity injectAuthenticationActivity2(AuthenticationActivity instance) {
      AuthenticationActivityMembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      AuthenticationActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      AuthenticationActivityMembersInjector.injectPendingGuestDataTool(instance,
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
      CarrotsGuestActivityMembersInjector.injectEntryFlowTool(instance, authEntryLauncher());
      return instance;
    }

    private CarrotsInviteActivity injectCarrotsInviteActivity2(CarrotsInviteActivity instance) {
      CarrotsInviteActivityMembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      CarrotsInviteActivityMembersInjector.injectToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    /**
     * The launcher is first built through its factory, then gets its user and AuthFlowManager here.
     * Without this step both fields stay unset. Every completeProfileLauncher() call repeats it,
     * so each call also builds a fresh AuthFlowManager and, through that, a fresh NotifierTool.
     */
    private CompleteProfileLauncher injectCompleteProfileLauncher(CompleteProfileLauncher instance) {
      CompleteProfileMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      CompleteProfileMembersInjector.injectAuthFinalizer(instance, authFinalizer());
      return instance;
    }

    private DeveloperModeActivity injectDeveloperModeActivity2(DeveloperModeActivity instance) {
      DeveloperModeActivity_MembersInjector.injectDevConfig(instance, singletonComponent.devModeProvider.get());
      return instance;
    }

    private EMoneyTopUpActivity injectEMoneyTopUpActivity2(EMoneyTopUpActivity instance) {
      EMoneyTopUpActivityMembersInjector.injectLocationTool(instance, locationRequester());
      EMoneyTopUpActivityMembersInjector.injectMultiFactorAuthenticationTool(instance, transactionPinHelper());
      EMoneyTopUpActivityMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      EMoneyTopUpActivityMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      EMoneyTopUpActivityMembersInjector.injectCompleteProfileTool(instance, completeProfileLauncher());
      return instance;
    }

    /**
     * Each call returns a new builder tied to this activity component and its retained parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonComponent, activityRetainedComponent, componentImpl);
    }

    /**
     * Pairs the set of view-model keys with a new ViewModelComponentBuilder. That builder is a
     * different object from the one getViewModelComponentBuilder() returns, though both have the
     * same parents.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }

    /**
     * A new builder on every call. Callers that need the same builder must keep the one they get.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
    }

        @Override
        public void injectChangePasswordActivity(ChangePasswordActivity activity) {}

        @Override
        public void injectCompleteProfileRootActivity(CompleteProfileRootActivity activity) {}

        @Override
        public void injectCreditsTopUpActivity(CreditsTopUpActivity activity) {}

        @Override
        public void injectCalvoViaDetailsActivity(CalvoViaDetailsActivity activity) {}

        @Override
        public void injectCalvoViaTicketsInfoActivity(CalvoViaTicketsInfoActivity activity) {}

        @Override
        public void injectFilterBrandRevampActivity(FilterBrandRevampActivity activity) {}

        @Override
        public void injectForgotPasswordActivity(ForgotPasswordActivity activity) {}

        @Override
        public void injectForgotTransactionPinActivity(ForgotTransactionPinActivity activity) {}

        @Override
        public void injectFriendsActivity(FriendsActivity activity) {}

        @Override
        public void injectFullScreenDialogActivity(FullScreenDialogActivity activity) {}

        @Override
        public void injectFullScreenImageActivity(FullScreenImageActivity activity) {}

        @Override
        public void injectGenericCombinedPaymentActivity(GenericCombinedPaymentActivity activity) {}

        @Override
        public void injectGenericInsufficientBalanceActivity(GenericInsufficientBalanceActivity activity) {}

        @Override
        public void injectGenericOutstandingActivity(GenericOutstandingActivity activity) {}

        @Override
        public void injectGenericSuccessActivity(GenericSuccessActivity activity) {}

        @Override
        public void injectLoginActivity(LoginActivity activity) {}

        @Override
        public void injectMultiFactorAuthenticationActivity(MultiFactorAuthenticationActivity activity) {}

        @Override
        public void injectPaymentActivity(PaymentActivity activity) {}

        @Override
        public void injectPaymentMethodDetailsActivity(PaymentMethodDetailsActivity activity) {}

        @Override
        public void injectPaymentWebViewActivity(PaymentWebViewActivity activity) {}

        @Override
        public void injectRenvoRioActivity(RenvoRioActivity activity) {}

        @Override
        public void injectRegisterActivity(RegisterActivity activity) {}

        @Override
        public void injectRegisterCreateAccountActivity(RegisterCreateAccountActivity activity) {}

        @Override
        public void injectSRContainerActivity(SRContainerActivity activity) {}

        @Override
        public void injectScanActivity(ScanActivity activity) {}

        @Override
        public void injectSearchResultsActivity(SearchResultsActivity activity) {}

        @Override
        public void injectSearchRevampActivity(SearchRevampActivity activity) {}

        @Override
        public void injectSelectCountryCodeActivity(SelectCountryCodeActivity activity) {}

        @Override
        public void injectSelectLoginMethodsActivity(SelectLoginMethodsActivity activity) {}

        @Override
        public void injectSelectPaymentMethodsActivity(SelectPaymentMethodsActivity activity) {}

        @Override
        public void injectSetUpEmailActivity(SetUpEmailActivity activity) {}

        @Override
        public void injectSetupPasswordActivity(SetupPasswordActivity activity) {}

        @Override
        public void injectSplashActivity(SplashActivity activity) {}

        @Override
        public void injectTxnHistoryActivity(TxnHistoryActivity activity) {}

        @Override
        public void injectUnmannedFridgeActivity(UnmannedFridgeActivity activity) {}

        @Override
        public void injectVerifyActivity(VerifyActivity activity) {}

        // Class names of the view models, used as lookup keys.
        private abstract static class ViewModelNames {
            /**
             * These fields are static but not final, so an assignment anywhere in the package
             * changes the key for every later lookup. Nothing ties a string to its class at
             * compile time either. Renaming or moving a view model class leaves its string
             * unchanged, and a lookup by that string then no longer matches.
             */
            static String launchViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationCompositeViewModel";
            static String accountMigrationViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditViewModel";
            static String accountViewModelName = "com.obbeza.presto.deals.ui.account.AccountViewModel";
            static String addFriendMobileViewModelName = "com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel";
            static String velneTiaViewModelName = "com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaViewModel";
            static String addPaymentMethodViewModelName = "com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodViewModel";
            static String additionalCddViewModelName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddViewModel";
            static String addressViewModelName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.AddressViewModel";
            static String adsViewModelName = "com.obbeza.presto.deals.ui.ads.fullscreenads.AdsViewModel";
            static String authenticationViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationViewModel";
            static String captchaVerificationViewModelName = "app.inject.captcha.CaptchaVerificationViewModel";
            static String cardListViewModelName = "com.obbeza.presto.deals.ui.wallet.main.details.cards.CardListViewModel";
            static String carrotsHarvestViewModelName = "com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestViewModel";
            static String carrotsInviteViewModelName = "com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteViewModel";
            static String carrotsLandingViewModelName = "com.obbeza.presto.deals.ui.prestocarrots.landing.viewmodel.CarrotsLandingViewModel";
            static String categoryRevampViewModelName = "com.obbeza.presto.deals.search.revamp.filter.category.CategoryRevampVM";
            static String changeEmailAddressViewModelName = "com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressViewModel";
            static String changeMobileNumberViewModelName = "com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel";
            static String changePasswordViewModelName = "ui.changepassword.ChangePasswordViewModel";
            static String completeProfileViewModelName = "com.obbeza.presto.deals.ui.completeprofile.CompleteProfileViewModel";
            static String countryCodeViewModelName = "com.obbeza.presto.deals.ui.generic.countrycode.CountryCodeViewModel";
            static String creditsTopUpViewModelName = "com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpViewModel";
            static String claimPrizeViewModelName = "com.obbeza.presto.deals.ui.calvovia.claimprize.ClaimPrizeViewModel";
            static String calvoViaDetailsViewModelName = "com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsViewModel";
            static String ticketHistoryViewModelName = "com.obbeza.presto.deals.ui.calvovia.history.TicketHistoryViewModel";
            static String ticketKycViewModelName = "com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsViewModel";
            static String calvoViaWidgetToolViewModelName = "com.obbeza.presto.deals.ui.calvovia.widget.CalvoViaWidgetToolViewModel";
            static String eMoneyTopUpSelectionViewModelName = "com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionViewModel";
            static String eMoneyTopUpViewModelName = "com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpViewModel";
            static String editLoyaltyViewModelName = "com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyViewModel";
            static String employmentDetailsViewModelName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsViewModel";
            static String mallProductsViewModelName = "app.deals.MallProductsViewModel";
            static String enterLuckyMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyViewModel";
            static String enterMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyViewModel";
            static String enterPayViewModelName = "com.obbeza.presto.deals.ui.payment.enterpayment.EnterPayViewModel";
            static String filterRevampViewModelName = "com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM";
            static String forgotPasswordViewModelName = "app.forgotpassword.ForgotPasswordViewModel";
            static String passwordRecoveryViewModelName = "forgotpassword.ForgotPasswordViewModel";
            static String forgotTransactionPinViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinViewModel";
            static String friendInviteViewModelName = "com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteViewModel";
            static String friendRequestViewModelName = "com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestViewModel";
            static String friendSearchViewModelName = "com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchViewModel";
            static String friendsViewModelName = "com.obbeza.presto.deals.ui.friends.main.FriendsViewModel";
            static String generalViewModelName = "com.obbeza.presto.deals.ui.generic.insufficientbalance.GenericCombinedBalanceViewModel";
            static String outstandingPaymentViewModelName = "app.di.OutstandingPaymentViewModel";
            static String genericPaymentMethodDetailsViewModelName = "com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel";
            static String hideDealsStateViewModelName = "app.tnc.BiometricTnCViewModel";
            static String inboxDetailViewModelName = "com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailViewModel";
            static String inboxViewModelName = "com.obbeza.presto.deals.ui.inbox.InboxViewModel";
            static String inputLoyaltyPinViewModelName = "com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinViewModel";
            static String introViewModelName = "com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity$IntroViewModel";
            static String loginViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginViewModel";
            static String loyaltyAccountLinkageViewModelName = "com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageViewModel";
            static String luckyMoneyOpenedViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedViewModel";
            static String luckyMoneyReceiveDialogViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogViewModel";
            static String mainActivityViewModelName = "com.obbeza.presto.deals.ui.main.MainActivityViewModel";
            static String maintenanceModeViewModelName = "com.obbeza.presto.deals.ui.maintenance.MaintenanceModeViewModel";
            static String mallViewModelName = "com.obbeza.presto.deals.ui.mall.MallViewModel";
            static String miniAppUrlViewModelName = "miniapp.MiniAppUrlViewModel";
            static String oTPViewModelName = "com.obbeza.presto.deals.ui.generic.otp.OTPViewModel";
            static String orderDetailsViewModelName = "com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsViewModel";
            static String payMerchantViewModelName = "com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel";
            static String paymentDetailsViewModelName = "com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsViewModel";
            static String paymentMethodViewModelName = "com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodViewModel";
            static String paymentStatusViewModelName = "com.obbeza.presto.deals.ui.payment.status.paymentstatus.PaymentStatusViewModel";
            static String paymentWebViewModelName = "com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewModel";
            static String sectionViewModelName = "app.paymentsuccess.LoyaltyPaymentSuccessSection$LoyaltyRegisterViewModel";
            static String fingerprintViewModelName = "com.obbeza.presto.deals.ui.fullscreendialog.fingerprintpermission.PermissionFingerprintViewModel";
            static String preLaunchVerificationViewModelName = "app.prelaunch.PreLaunchVerificationViewModel";
            static String productListingViewModelName = "com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM";
            static String profileUpdateAvatarViewModelName = "com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel";
            static String profileViewModelName = "com.obbeza.presto.deals.ui.account.settings.profile.ProfileViewModel";
            static String receiveDisplayViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel";
            static String renvoRioStatusViewModelName = "com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusViewModel";
            static String renvoRioViewModelName = "com.obbeza.presto.deals.ui.renvorio.RenvoRioViewModel";
            static String redemptionViewModelName = "com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM";
            static String signUpViewModelName = "app.register.SignUpViewModel";
            static String loyaltyRegisterViewModelName = "app.loyalty.LoyaltyRegisterViewModel";
            static String registerViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterViewModel";
            static String reviewTransferLuckyMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyViewModel";
            static String reviewTransferMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyViewModel";
            static String srContainerViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerViewModel";
            static String srLoginViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginViewModel";
            static String srRegisterViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterViewModel";
            static String scanViewModelName = "com.obbeza.presto.deals.ui.scanner.ScanViewModel";
            static String searchRevampViewModelName = "com.obbeza.presto.deals.search.revamp.viewmodel.SearchRevampVM";
            static String selectFriendViewModelName = "com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendViewModel";
            static String selectLoginMethodsViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsViewModel";
            static String selectPaymentMethodsViewModelName = "com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsViewModel";
            static String setUpEmailViewModelName = "com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailViewModel";
            static String settingsViewModelName = "com.obbeza.presto.deals.ui.account.settings.main.SettingsViewModel";
            static String setupPasswordViewModelName = "com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordViewModel";
            static String splashViewModelName = "com.obbeza.presto.deals.ui.splash.SplashViewModel";
            static String terminateMembershipViewModelName = "com.obbeza.presto.deals.ui.account.settings.terminatemembership.TerminateMembershipViewModel";
            static String transactionListToolViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListToolVM";
            static String transactionPinSettingsViewModelName = "com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsViewModel";
            static String transactionPinViewModelName = "com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinViewModel";
            static String transferLuckyMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyViewModel";
            static String transferStatusViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.status.money.TransferMoneyStatusViewModel";
            static String transferMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyViewModel";
            static String txnDetailsViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel.TxnDetailsViewModel";
            static String txnHistoryViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryViewModel";
            static String urlTraceViewModelName = "com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceViewModel";
            static String formValidationViewModelName = "validation.ValidationViewModel";
            static String verifyAccountStatusViewModelName = "com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusViewModel";
            static String verifyViewModelName = "com.obbeza.presto.deals.ui.kyc.flow.VerifyViewModel";
            static String voucherClubViewModelName = "com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubVModel";
            static String walletServiceViewModelName = "com.obbeza.presto.deals.ui.generic.walletservicetool.WalletServiceViewModel";
            static String walletViewModelName = "com.obbeza.presto.deals.ui.wallet.main.WalletViewModel";
            static String webViewViewModelName = "com.obbeza.presto.deals.ui.webview.common.WebViewViewModel";
            static String withdrawViewModelName = "com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawViewModel";
        }
  }

    private static final class ViewComponentImpl extends ViewC {
        /**
         * This self-reference is fixed at construction and always equals this. It gives a named
         * handle that can be passed to objects needing this component.
         */
        private final ViewComponentImpl viewComponentImpl = this;
        private final AppComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * The constructor is private, so only code inside AppComponent creates a view component.
         * It keeps the three parent components so bindings of singleton, retained-activity and
         * activity scope stay reachable from here.
         */
        private ViewComponentImpl(AppComponentImpl singletonComponent,
                                  ActivityRetainedComponentImpl activityRetainedComponent,
                                  ActivityComponentImpl activityComponent, View view) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Fragment-level graph. It keeps a direct reference to every ancestor graph (singleton,
     * activity-retained and activity), so a binding from any of those scopes is reached in one
     * step rather than by walking up through parents. Each FragmentCBuilder.build() call creates a
     * separate instance.
     */
    private static final class FragmentComponentImpl extends FragmentC {
        /**
         * Self reference handed to ViewWithFragmentCBuilder, so a view graph created from this
         * fragment points back at this exact instance.
         */
        private final FragmentComponentImpl fragmentComponentImpl = this;
        private final AppComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Field injection for EnterLuckyMoneyFragment. The toast and the user come from providers
         * owned by the singleton graph, so whatever scoping those providers apply is shared with
         * every other fragment that asks for them. The payment method tool does not come from any
         * provider held by these graphs; it is requested from its factory on every call.
         */
        private EnterLuckyMoneyFragment injectEnterLuckyMoney(EnterLuckyMoneyFragment fragment) {
            // The cast means a binding of another type fails here with ClassCastException when the
            // fragment is injected, not when the code is compiled.
            EnterLuckyMoneyFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            EnterLuckyMoneyFragment_MembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            // newInstance is called directly instead of going through a provider, so each
            // injection of this fragment gets the tool from a fresh factory call, independent of
            // earlier injections.
            EnterLuckyMoneyFragment_MembersInjector.injectPaymentMethodTool(fragment,
                    PaymentMethodControllerFactory.newInstance());
            // The same fragment is returned. Injection changes the argument in place, and the
            // caller in this class does not use the return value.
            return fragment;
        }

        /**
         * Field injection for TransactionPinUpdatedFragment: only the toast and the user. A field
         * the fragment marks for injection but that is not set here keeps its default value after
         * injection.
         */
        private TransactionPinUpdatedFragment injectTransactionPinUpdated(TransactionPinUpdatedFragment fragment) {
            TransactionPinUpdatedFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            TransactionPinUpdatedFragment_MembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            return fragment;
        }

        /**
         * Fragments have no factory of their own here. The activity graph's factory is returned
         * unchanged, so a fragment and its host activity build view models the same way.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        /**
         * Each public inject method below either delegates to the private injector for the same
         * fragment type or has an empty body. All of them are declared by FragmentC, so none can
         * be removed from this class on its own.
         */
        @Override
        public void injectAccountFragment(AccountFragment fragment) {
            injectAccount(fragment);
        }

        @Override
        public void injectAccountMigrationEditFragment(AccountMigrationEditFragment fragment) {
            injectAccountMigrationEditFragment2(fragment);
        }

        /**
         * Empty body: this fragment takes nothing from the graph. The method still has to exist
         * because FragmentC declares it, and Hilt calls it when the fragment is attached.
         */
        @Override
        public void injectAccountMigrationIntroFragment(AccountMigrationIntroFragment fragment) {}

        @Override
        public void injectAddPaymentMethodsBottomSheetFragment(AddPaymentMethodsBottomSheetFragment fragment) {
            injectAddPaymentMethodsBottomSheetFragment2(fragment);
        }

        @Override
        public void injectBottomSheetInfoFragment(BottomSheetInfoFragment fragment) {
            injectBottomSheetInfoFragment2(fragment);
        }

        @Override
        public void injectCardsDetailsFragment(CardsDetailsFragment fragment) {
            injectCardsDetailsFragment2(fragment);
        }

        @Override
        public void injectCarrotsHarvestSuccessDialogFragment(CarrotsHarvestSuccessDialogFragment fragment) {
            injectCarrotsHarvestSuccessDialogFragment2(fragment);
        }

        @Override
        public void injectChangeEmailAddressFragment(ChangeEmailAddressFragment fragment) {
            injectChangeEmailAddressFragment2(fragment);
        }

        @Override
        public void injectChangeMobileNumberFragment(ChangeMobileNumberFragment fragment) {
            injectChangeMobileNumberFragment2(fragment);
        }

        @Override
        public void injectChangePasswordFragment(ChangePasswordFragment fragment) {
            injectChangePassword(fragment);
        }

        @Override
        public void injectCompleteProfileFragment(CompleteProfileFragment fragment) {
            injectCompleteProfileFragment2(fragment);
        }

        @Override
        public void injectCreditsDetailsFragment(CreditsDetailsFragment fragment) {
            injectCreditsDetailsFragment2(fragment);
        }

        @Override
        public void injectCreditsTopUpFragment(CreditsTopUpFragment fragment) {
            injectCreditsTopUpFragment2(fragment);
        }

        @Override
        public void injectCalvoViaClaimPrizeFragment(CalvoViaClaimPrizeFragment fragment) {
            injectCalvoViaClaimPrizeFragment2(fragment);
        }

        @Override
        public void injectCalvoViaDetailsFragment(CalvoViaDetailsFragment fragment) {
            injectCalvoViaDetailsFragment2(fragment);
        }

        @Override
        public void injectCalvoViaTicketsHistoryFragment(CalvoViaTicketsHistoryFragment fragment) {
            injectCalvoViaTicketsHistoryFragment2(fragment);
        }

        @Override
        public void injectCalvoViaTicketsInfoFragment(CalvoViaTicketsInfoFragment fragment) {
            injectCalvoViaTicketsInfoFragment2(fragment);
        }

        @Override
        public void injectEmploymentDetailsFragment(EmploymentDetailsFragment fragment) {
            injectEmploymentDetailsFragment2(fragment);
        }

        @Override
        public void injectEndlessProductsFragment(EndlessProductsFragment fragment) {
            injectEndlessProducts(fragment);
        }

        /**
         * Delegates to the injector above. Its returned fragment is dropped because the argument
         * itself has already been filled in.
         */
        @Override
        public void injectEnterLuckyMoneyFragment(EnterLuckyMoneyFragment fragment) {
            injectEnterLuckyMoney(fragment);
        }

        @Override
        public void injectEnterMoneyFragment(EnterMoneyFragment fragment) {
            injectEnterMoneyAmountActivity(fragment);
        }

        @Override
        public void injectEnterPaymentFragment(EnterPaymentFragment fragment) {
            injectEnterPaymentActivity(fragment);
        }

        @Override
        public void injectForgotPasswordCaptchaValidationFragment(ForgotPasswordCaptchaValidationFragment fragment) {
            injectOnePrestoValidatedFragment(fragment);
        }

        @Override
        public void injectForgotPasswordCreatePasswordFragment(ForgotPasswordCreatePasswordFragment fragment) {
            injectForgotPasswordCreatePasswordFragment2(fragment);
        }

        @Override
        public void injectForgotPasswordTypePromptFragment(ForgotPasswordFragment fragment) {
            injectForgotPasswordFragment(fragment);
        }

        @Override
        public void injectForgotTransactionPinFragment(ForgotTransactionPinFragment fragment) {
            injectForgotTransactionPinFragment2(fragment);
        }

        @Override
        public void injectFriendRequestFragment(FriendRequestListFragment fragment) {
            injectFriendRequestsListing(fragment);
        }

        @Override
        public void injectFriendsFragment(FriendsFragment fragment) {
            injectFriendsMain(fragment);
        }

        /**
         * Empty body for the same reason as AccountMigrationIntroFragment: nothing to set on this
         * fragment.
         */
        @Override
        public void injectFullScreenImageFragment(FullScreenImageFragment fragment) {}

        @Override
        public void injectGenericOutstandingFragment(GenericOutstandingFragment fragment) {}

        @Override
        public void injectGenericSuccessFragment(GenericSuccessFragment fragment) {
            injectRendererMapFragment(fragment);
        }

        @Override
        public void injectGuestModeCartFragment(GuestCartFragment fragment) {
            injectGuestCartFragment(fragment);
        }

        @Override
        public void injectInboxFragment(InboxFragment fragment) {
            injectInbox(fragment);
        }

        @Override
        public void injectInputLoyaltyPinDialogFragment(InputLoyaltyPinDialogFragment fragment) {
            injectInputLoyaltyPinDialogFragment2(fragment);
        }

        @Override
        public void injectLocationPermissionFragment(LocationPermissionFragment fragment) {
            injectLocationFragment(fragment);
        }

        /**
         * Empty body: the container takes nothing from the graph, even though its sibling login
         * fragments have injectors.
         */
        @Override
        public void injectLoginContainerFragment(LoginContainerFragment fragment) {}

        @Override
        public void injectLoginWithEmailFragment(LoginWithEmailFragment fragment) {
            injectOtpFragmentE(fragment);
        }

        @Override
        public void injectLoginWithMobileFragment(LoginWithMobileFragment fragment) {
            injectOtpFragmentP(fragment);
        }

        @Override
        public void injectLoyaltyAccountLinkageDialogFragment(LoyaltyAccountLinkageDialogFragment fragment) {
            injectLoyaltyAccountLinkageDialogFragment2(fragment);
        }

        @Override
        public void injectLoyaltyDetailsFragment(LoyaltyDetailsFragment fragment) {
            injectLoyaltyDetailsFragment2(fragment);
        }

        @Override
        public void injectLuckyMoneyReceiveDialogFragment(LuckyMoneyReceiveDialogFragment fragment) {
            injectLuckyMoneyReceive(fragment);
        }

        @Override
        public void injectMailingAddressFragment(MailingAddressFragment fragment) {
            injectMailingAddressFragment2(fragment);
        }

        @Override
        public void injectMallFragment(MallFragment fragment) {
            injectMall(fragment);
        }

        @Override
        public void injectValvaBexFragment(ValvaBexFragment fragment) {}

        @Override
        public void injectPayMerchantFragment(PayMerchantFragment fragment) {
            injectMerchant(fragment);
        }

        @Override
        public void injectPaymentDetailsFragment(PaymentDetailsFragment fragment) {
            injectPaymentDetailsFragment2(fragment);
        }

        @Override
        public void injectPaymentErrorFragment(PaymentErrorFragment fragment) {}

        @Override
        public void injectPaymentMethodDialogFragment(PaymentMethodDialogFragment fragment) {
            injectPaymentMethod(fragment);
        }

        @Override
        public void injectPaymentStatusFragment(PaymentStatusFragment fragment) {
            injectPaymentStatusFragment2(fragment);
        }

        @Override
        public void injectPaymentWebViewFragment(PaymentWebViewFragment fragment) {
            injectPaymentWebViewFragment2(fragment);
        }

        @Override
        public void injectPermissionFingerprintFragment(PermissionFingerprintFragment fragment) {
            injectPermissionFingerprintFragment2(fragment);
        }

        @Override
        public void injectPermissionQrPaymentFragment(PermissionQrPaymentFragment fragment) {
            injectPermissionQrPaymentFragment2(fragment);
        }

        @Override
        public void injectPermissionTransactionPinFragment(PermissionTransactionPinFragment fragment) {
            injectPermissionTransactionPinFragment2(fragment);
        }

        @Override
        public void injectPreLaunchFragment(PreLaunchFragment fragment) {}

        @Override
        public void injectPrestoPayDetailsFragment(PrestoPayDetailsFragment fragment) {
            injectPrestoPayDetailsFragment2(fragment);
        }

        @Override
        public void injectProductListingFragment(ProductListingFragment fragment) {
            injectProductListingFragment2(fragment);
        }

        @Override
        public void injectRenvoRioFragment(RenvoRioFragment fragment) {
            injectRenvoRioFragment2(fragment);
        }

        @Override
        public void injectRenvoRioStatusFragment(RenvoRioStatusFragment fragment) {
            injectRenvoRioStatusFragment2(fragment);
        }

        @Override
        public void injectRegisterCreateAccountFragment(RegisterCreateAccountFragment fragment) {
            injectRegisterCreateAccount(fragment);
        }

        @Override
        public void injectRegisterFragment(RegisterFragment fragment) {
            injectRegisterFragment2(fragment);
        }

        @Override
        public void injectResidentialAddressFragment(ResidentialAddressFragment fragment) {
            injectResidentialAddressFragment2(fragment);
        }

        @Override
        public void injectReviewTransferLuckyMoneyFragment(ReviewTransferLuckyMoneyFragment fragment) {
            injectReviewTransferLuckyMoneyFragment2(fragment);
        }

        @Override
        public void injectReviewTransferMoneyFragment(ReviewTransferMoneyFragment fragment) {
            injectReviewTransferMoneyFragment2(fragment);
        }

        @Override
        public void injectSRContainerFragment(SRContainerFragment fragment) {
            injectSRContainerFragment2(fragment);
        }

        @Override
        public void injectSRLoginFragment(SRLoginFragment fragment) {
            injectSRLoginFragment2(fragment);
        }

        @Override
        public void injectSRRegisterFragment(SRRegisterFragment fragment) {
            injectSRRegisterFragment2(fragment);
        }

        @Override
        public void injectScanFragment(ScanFragment fragment) {
            injectScanFragment2(fragment);
        }

        @Override
        public void injectSearchRevampFragment(SearchRevampFragment fragment) {
            injectSearchRevampFragment2(fragment);
        }

        @Override
        public void injectSelectLoginMethodsFragment(SelectLoginMethodsFragment fragment) {
            injectSelectLoginMethodsFragment2(fragment);
        }

        @Override
        public void injectSelectPaymentMethodsFragment(SelectPaymentMethodsFragment fragment) {
            injectSelectPaymentMethodsFragment2(fragment);
        }

        @Override
        public void injectSetUpEmailFragment(SetUpEmailFragment fragment) {
            injectSetUpEmailFragment2(fragment);
        }

        @Override
        public void injectSetUpPasswordFragment(SetUpPasswordFragment fragment) {
            injectSetUpPasswordFragment2(fragment);
        }

        @Override
        public void injectTransactionPinFragment(TransactionPinFragment fragment) {
            injectTransactionPinFragment2(fragment);
        }

        /**
         * Delegates to injectTransactionPinUpdated, which sets only the toast and the user.
         */
        @Override
        public void injectTransactionPinUpdatedFragment(TransactionPinUpdatedFragment fragment) {
            injectTransactionPinUpdated(fragment);
        }

        @Override
        public void injectTransferLuckyMoneyFragment(TransferLuckyMoneyFragment fragment) {
            injectTransferLuckyMoneyActivity(fragment);
        }

        @Override
        public void injectTransferLuckyMoneyStatusFragment(TransferLuckyMoneyStatusFragment fragment) {
            injectTransferLuckyMoneyStatusFragment2(fragment);
        }

        @Override
        public void injectTransferMoneyFragment(TransferMoneyFragment fragment) {
            injectTransferMoneyRecipientActivity(fragment);
        }

        @Override
        public void injectTransferMoneyStatusFragment(TransferMoneyStatusFragment fragment) {
            injectTransferMoneyStatusFragment2(fragment);
        }

        @Override
        public void injectTxnHistoryFragment(TxnHistoryFragment fragment) {
            injectWalletTxnHistoryListing(fragment);
        }

        @Override
        public void injectCytaTraFragment(CytaTraFragment fragment) {
            injectCytaTraFragment2(fragment);
        }

        @Override
        public void injectVerifyAccountIntroFragment(VerifyAccountIntroFragment fragment) {
            injectVerifyAccountIntroFragment2(fragment);
        }

        @Override
        public void injectVerifyAccountStatusFragment(VerifyAccountStatusFragment fragment) {
            injectKycStatus(fragment);
        }

        @Override
        public void injectVerifyFragment(VerifyFragment fragment) {
            injectVerifyFragment2(fragment);
        }

        @Override
        public void injectWalletFragment(WalletFragment fragment) {
            injectWalletFragment2(fragment);
        }

        /**
         * Every call returns a new builder. Views built through it get this fragment graph as well
         * as its ancestors, unlike views built through ViewCBuilder, which only reach the
         * activity.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponentImpl);
        }

        /**
         * Only called from FragmentCBuilder.build(), which has already rejected a missing
         * fragment, so the fragment argument is never null here.
         */
        private FragmentComponentImpl(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent, Fragment fragment) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * The remaining inject methods all have empty bodies; these fragments take no fields from
         * the graph.
         */
        @Override
        public void injectAddLoyaltyPaymentMethodsBottomSheetFragment(AddLoyaltyPaymentMethodsBottomSheetFragment fragment) {}

        @Override
        public void injectCarrotsInviteFragmentDialog(CarrotsInviteFragmentDialog fragment) {}

        @Override
        public void injectEditLoyaltyPaymentMethodsBottomSheetFragment(EditLoyaltyPaymentMethodsBottomSheetFragment fragment) {}

        @Override
        public void injectOrderListFragment(OrderListFragment fragment) {}

        @Override
        public void injectOrderVoucherDetailsFragment(OrderVoucherDetailsFragment fragment) {}

        @Override
        public void injectPopularKeywordsFragment(PopularKeywordsFragment fragment) {}

        @Override
        public void injectPreRedemptionFragment(PreRedemptionFragment fragment) {}

        @Override
        public void injectRedeemSuccessFragment(RedeemSuccessFragment fragment) {}

        @Override
        public void injectSelectBankingMethodsFragment(BankingMethodsFragment fragment) {}

        @Override
        public void injectSettingsUpdatedFragment(SettingsUpdatedFragment fragment) {}

        /**
         * Sets the enter-money fragment's injected fields and returns the same instance it was
         * given. The fragment must already exist, since nothing here creates one.
         */
        private EnterMoneyFragment injectEnterMoneyAmountActivity(
                EnterMoneyFragment enterMoneyFragment) {
            // The toast and user come from the singleton component's providers, fetched at
            // injection time. Every fragment injected here gets whatever those providers hand out,
            // which is one shared instance if they are scoped. Each cast throws ClassCastException
            // at injection time if a provider yields another type.
            EnterMoneyFragmentMembersInjector.injectPucToast(enterMoneyFragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            EnterMoneyFragmentMembersInjector.injectUser(enterMoneyFragment,
                    (User) singletonComponent.userProvider.get());
            // The payment method tool is taken from the factory on each call, not from a component
            // provider. It is therefore not drawn from the same source as the toast and user.
            EnterMoneyFragmentMembersInjector.injectPaymentMethodTool(enterMoneyFragment,
                    PaymentMethodControllerFactory.newInstance());
            return enterMoneyFragment;
        }

        /**
         * Receives the same three dependencies as the enter-money and transfer-money injectors:
         * payment method tool, toast and user. When one of these fragments gains a dependency, the
         * other two injectors likely need the same change to stay consistent.
         */
        private TransferLuckyMoneyFragment injectTransferLuckyMoneyActivity(
                TransferLuckyMoneyFragment transferLuckyMoneyFragment) {
            TransferLuckyMoneyFragment_MembersInjector.injectPaymentMethodTool(
                    transferLuckyMoneyFragment,
                    PaymentMethodControllerFactory.newInstance());
            TransferLuckyMoneyFragment_MembersInjector.injectPucToast(transferLuckyMoneyFragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            TransferLuckyMoneyFragment_MembersInjector.injectUser(transferLuckyMoneyFragment,
                    (User) singletonComponent.userProvider.get());
            return transferLuckyMoneyFragment;
        }

        /**
         * Unlike the transfer injectors, this gets no payment method tool. Its third dependency is
         * the complete-profile tool from the activity component.
         */
        private EnterPaymentFragment injectEnterPaymentActivity(
                EnterPaymentFragment enterPaymentFragment) {
            EnterPaymentFragmentMembersInjector.injectPucToast(enterPaymentFragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            EnterPaymentFragmentMembersInjector.injectUser(enterPaymentFragment,
                    (User) singletonComponent.userProvider.get());
            // The complete-profile tool is read from the activity component, not the singleton
            // component. What this fragment receives therefore depends on the activity component
            // it was injected under, unlike the toast and user above it.
            EnterPaymentFragmentMembersInjector.injectCompleteProfileTool(enterPaymentFragment,
                    activityComponent.completeProfileLauncher());
            return enterPaymentFragment;
        }

        /**
         * Only the toast is set for the lucky-money status fragment. It receives no user or
         * payment tool from this component.
         */
        private TransferLuckyMoneyStatusFragment injectTransferLuckyMoneyStatusFragment2(
                TransferLuckyMoneyStatusFragment transferLuckyMoneyStatusFragment) {
            TransferStatusFragmentMembersInjector.injectPucToast(transferLuckyMoneyStatusFragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return transferLuckyMoneyStatusFragment;
        }

        /**
         * The captcha validation fragment receives only per-call tools. Nothing from the singleton
         * or activity component reaches it through this method.
         */
        private ForgotPasswordCaptchaValidationFragment injectOnePrestoValidatedFragment(
                ForgotPasswordCaptchaValidationFragment forgotPasswordCaptchaValidationFragment) {
            // The validation provider and progress dialog tool are built with new on every call.
            // Each fragment owns separate instances, and no dialog or validation state carries
            // over from another fragment.
            ForgotPasswordCaptchaValidationFragmentMembersInjector.injectValidationVMs(forgotPasswordCaptchaValidationFragment,
                    new ValidationViewModelProvider());
            ForgotPasswordCaptchaValidationFragmentMembersInjector.injectProgressDialogTool(forgotPasswordCaptchaValidationFragment,
                    new ProgressDialogTool());
            return forgotPasswordCaptchaValidationFragment;
        }

        /**
         * Sets the payment tool, toast and user, and returns the same fragment. The payment tool
         * is again obtained from the factory, not shared through a provider.
         */
        private TransferMoneyFragment injectTransferMoneyRecipientActivity(
                TransferMoneyFragment transferMoneyFragment) {
            TransferMoneyFragmentMembersInjector.injectPaymentMethodTool(transferMoneyFragment,
                    PaymentMethodControllerFactory.newInstance());
            TransferMoneyFragmentMembersInjector.injectPucToast(transferMoneyFragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            TransferMoneyFragmentMembersInjector.injectUser(transferMoneyFragment,
                    (User) singletonComponent.userProvider.get());
            return transferMoneyFragment;
        }

        /**
         * The validation and progress tools are new per call here as well. Only the toast comes
         * through the singleton component.
         */
        private ForgotPasswordCreatePasswordFragment injectForgotPasswordCreatePasswordFragment2(
                ForgotPasswordCreatePasswordFragment forgotPasswordCreatePasswordFragment) {
            ForgotPasswordMembersInjector.injectValidationVMs(forgotPasswordCreatePasswordFragment,
                    new ValidationViewModelProvider());
            ForgotPasswordMembersInjector.injectProgressDialogTool(forgotPasswordCreatePasswordFragment,
                    new ProgressDialogTool());
            ForgotPasswordMembersInjector.injectPucToast(forgotPasswordCreatePasswordFragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return forgotPasswordCreatePasswordFragment;
        }

        /**
         * The money status fragment, like the lucky-money status fragment, gets only the toast.
         */
        private TransferMoneyStatusFragment injectTransferMoneyStatusFragment2(
                TransferMoneyStatusFragment transferMoneyStatusFragment) {
            TransferMoneyStatusFragment_MembersInjector.injectPucToast(transferMoneyStatusFragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return transferMoneyStatusFragment;
        }

        /**
         * This fragment gets four dependencies, the most of the forgot-password fragments. The
         * captcha fragment gets neither the toast nor the OTP tool, and the create-password
         * fragment gets no OTP tool. A change to the shared ones (validation, progress dialog,
         * toast) may need repeating in all three injectors.
         */
        private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
            forgotpassword.ForgotPasswordMembersInjector.injectValidationVMs(forgotPasswordFragment,
                    new ValidationViewModelProvider());
            forgotpassword.ForgotPasswordMembersInjector.injectProgressDialogTool(forgotPasswordFragment,
                    new ProgressDialogTool());
            forgotpassword.ForgotPasswordMembersInjector.injectPucToast(forgotPasswordFragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            // The OTP tool is constructed here too, one per injection call. Injecting the same
            // fragment twice passes it a fresh tool the second time.
            forgotpassword.ForgotPasswordMembersInjector.injectOtpTool(forgotPasswordFragment, new OtpTool());
            return forgotPasswordFragment;
        }

        /**
         * Transaction history receives only the user and the toast. Both come from the singleton
         * providers at injection time, so the fragment keeps whatever instances get() returned at
         * that moment.
         */
        private TxnHistoryFragment injectWalletTxnHistoryListing(
                TxnHistoryFragment txnHistoryFragment) {
            TxnHistoryFragmentMembersInjector.injectUser(txnHistoryFragment,
                    (User) singletonComponent.userProvider.get());
            TxnHistoryFragmentMembersInjector.injectPucToast(txnHistoryFragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return txnHistoryFragment;
        }

    /**
     * Each fingerprint permission screen gets its own OtpTool. The user comes from the app-level
     * provider.
     */
    private PermissionFingerprintFragment injectPermissionFingerprintFragment2(
        PermissionFingerprintFragment instance) {
      PermissionFingerprintMembersInjector.injectOtpTool(instance, new OtpTool());
      PermissionFingerprintMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      return instance;
    }

    private PermissionTransactionPinFragment injectPermissionTransactionPinFragment2(
        PermissionTransactionPinFragment instance) {
      PermissionFragmentMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      PermissionFragmentMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      return instance;
    }

    private PermissionQrPaymentFragment injectPermissionQrPaymentFragment2(
        PermissionQrPaymentFragment instance) {
      PermissionQrPaymentMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      PermissionQrPaymentMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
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
          .injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    /**
     * The wallet screen draws on both levels: app-level providers for the user, toast, analytics
     * and deeplink data, and activity holders for the flow, location, MFA, mini-app, profile and
     * loyalty tools. The progress dialog and transaction list controller are new objects owned by
     * this fragment alone.
     */
    private WalletFragment injectWalletFragment2(WalletFragment instance) {
      WalletFragment_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      WalletFragment_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      WalletFragment_MembersInjector
          .injectProgressDialogTool(instance, new ProgressDialogTool());
      WalletFragment_MembersInjector.injectEntryFlowTool(instance,
          activityComponent.authEntryLauncher());
      WalletFragment_MembersInjector.injectLocationTool(instance,
          activityComponent.locationRequester());
      WalletFragment_MembersInjector.injectMultiFactorAuthenticationTool(instance,
          activityComponent.transactionPinHelper());
      WalletFragment_MembersInjector.injectTransactionListTool(instance,
          new TransactionListController());
      WalletFragment_MembersInjector.injectMiniAppAccessingTool(instance,
          activityComponent.miniAppAccessor());
      WalletFragment_MembersInjector.injectAnalyticsTool(instance,
          singletonComponent.analyticsToolProvider.get());
      WalletFragment_MembersInjector.injectDeeplinkDataTool(instance,
          singletonComponent.deeplinkStoreProvider.get());
      WalletFragment_MembersInjector.injectCompleteProfileTool(instance,
          activityComponent.completeProfileLauncher());
      WalletFragment_MembersInjector.injectRegisterLoyaltyTool(instance,
          activityComponent.registerLoyaltyTool());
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
      GenericSuccessFragmentMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      return instance;
    }

    private FriendsFragment injectFriendsMain(FriendsFragment instance) {
      FriendsFragment_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      FriendsFragment_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      FriendsFragment_MembersInjector
          .injectCompleteProfileTool(instance, activityComponent.completeProfileLauncher());
      return instance;
    }

    /**
     * Pending guest data comes from an app-level provider, so guest cart state is not owned by the
     * fragment.
     */
    private GuestCartFragment injectGuestCartFragment(GuestCartFragment instance) {
      GuestCartFragmentMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      GuestCartFragmentMembersInjector.injectEntryFlowTool(instance,
          activityComponent.authEntryLauncher());
      GuestCartFragmentMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      GuestCartFragmentMembersInjector.injectPendingGuestDataTool(instance,
          singletonComponent.pendingGuestDataToolProvider.get());
      return instance;
    }

    private LoyaltyDetailsFragment injectLoyaltyDetailsFragment2(
        LoyaltyDetailsFragment instance) {
      // Gets a newly built seven-entry renderer map keyed by PaymentMethodType.
      RendererMapInjector.injectRendererMap(instance, createPaymentMethodRendererMap());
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
      LoyaltyInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    /**
     * Created the same way as the other renderers: factory first, then member injection, so the
     * object handed to the map is fully set up.
     */
    private RiseLoyaltyRenderer createRiseLoyaltyTool() {
      return injectRiseLoyaltyTool(RiseLoyaltyRendererFactory.newInstance());
    }

    private BasicLoyaltyRenderer createAabLoyaltyTool() {
      return injectAabLoyaltyTool(BasicLoyaltyRendererFactory.newInstance());
    }

    private BasicLoyaltyRenderer injectAabLoyaltyTool(BasicLoyaltyRenderer instance) {
      LoyaltyInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private LoyaltyWalletDetailsFragment createVsingLoyaltyTool() {
      return injectVsingLoyaltyTool(LoyaltyWalletDetailsFragmentFactory.newInstance());
    }

    private LoyaltyWalletDetailsFragment injectVsingLoyaltyTool(
        LoyaltyWalletDetailsFragment instance) {
      LoyaltyInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private KleanLoyaltyRenderer createKleanLoyaltyTool() {
      return injectKleanLoyaltyTool(KleanLoyaltyRendererFactory.newInstance());
    }

    private KleanLoyaltyRenderer injectKleanLoyaltyTool(
        KleanLoyaltyRenderer instance) {
      LoyaltyInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private RiseLoyaltyRenderer injectRiseLoyaltyTool(
        RiseLoyaltyRenderer instance) {
      LoyaltyInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private BonusLinkLoyaltyRenderer injectBonusLinkLoyaltyTool(
        BonusLinkLoyaltyRenderer instance) {
      LoyaltyInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private SubWalletDetailsFragment injectSubWalletTool(
        SubWalletDetailsFragment instance) {
      LoyaltyInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoyaltyInjector.injectTransactionListTool(instance, new TransactionListController());
      LoyaltyInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private Map createBottomSheetInfoRendererMap() {
      // Same rules as the other ImmutableMap.of tables: one renderer per BottomSheetInfoType, no
      // nulls, insertion order kept. A type that is missing here has no renderer in the map;
      // ImmutableMap returns null for it rather than a default, so DEFAULT does not act as a
      // fallback.
      return ImmutableMap.of(BottomSheetInfoType.DEFAULT, new BottomSheetInfoHandler(),
          BottomSheetInfoType.MIGRATE_EXISTING_NUMBER, new BottomSheetInfoHandlerAlt(),
          BottomSheetInfoType.MIGRATE_WITHOUT_MOBILE_NUMBER,
          new BottomSheetInfoHandlerSecondary());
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
    private SubWalletDetailsFragment createSubWalletTool() {
      return injectSubWalletTool(SubWalletDetailsFragmentFactory.newInstance());
    }

    /**
     * The binder is created by DealsFactory and then passed through injectMiniAppWidget, whose
     * result is what callers get.
     */
    private CalvoViaWidgetBinder createCalvoViaWidgetBinder() {
      return injectCalvoViaWidgetTool(DealsFactory.newInstance());
    }

    private VerifyAccountIntroFragment injectVerifyAccountIntroFragment2(
        VerifyAccountIntroFragment instance) {
      VerifyAccountIntroFragmentInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private VerifyAccountStatusFragment injectKycStatus(
        VerifyAccountStatusFragment instance) {
      VerifyAccountStatusFragmentMembersInjector
          .injectPucToast(instance, singletonComponent.pucToastProvider.get());
      VerifyAccountStatusFragmentMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      return instance;
    }

    private VerifyFragment injectVerifyFragment2(VerifyFragment instance) {
      VerifyFragment_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      VerifyFragment_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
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
      MailingAddressFragment_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private CytaTraFragment injectCytaTraFragment2(
        CytaTraFragment instance) {
      CytaTraFragmentMembersInjector
          .injectPucToast(instance, singletonComponent.pucToastProvider.get());
      CytaTraFragmentMembersInjector
          .injectUser(instance, singletonComponent.userProvider.get());
      return instance;
    }

    /**
     * The mall shares pending guest data with the guest cart and payment web view through the same
     * app-level provider.
     */
    private MallFragment injectMall(MallFragment instance) {
      MallFragment_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      MallFragment_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      MallFragment_MembersInjector
          .injectCompleteProfileTool(instance, activityComponent.completeProfileLauncher());
      MallFragment_MembersInjector
          .injectMiniAppAccessingTool(instance, activityComponent.miniAppAccessor());
      MallFragment_MembersInjector.injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());
      MallFragment_MembersInjector.injectPendingGuestDataTool(instance, singletonComponent.pendingGuestDataToolProvider.get());
      MallFragment_MembersInjector.injectRegisterLoyaltyTool(instance, activityComponent.registerLoyaltyTool());
      return instance;
    }

    /**
     * The payment method controller is created fresh by its factory for each merchant screen.
     */
    private PayMerchantFragment injectMerchant(PayMerchantFragment instance) {
      PayMerchantFragmentMembersInjector.injectPaymentMethodTool(instance, PaymentMethodControllerFactory.newInstance());
      PayMerchantFragmentMembersInjector
          .injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
      PayMerchantFragmentMembersInjector.injectUser(instance, (User) singletonComponent.userProvider.get());
      PayMerchantFragmentMembersInjector
          .injectCompleteProfileTool(instance, activityComponent.completeProfileLauncher());
      return instance;
    }

    /**
     * A new lucky money dialog factory instance is made for each inbox fragment.
     */
    private InboxFragment injectInbox(InboxFragment instance) {
      InboxFragment_MembersInjector
          .injectLuckyMoneyReceiveDialogTool(instance, LuckyMoneyReceiveDialogFactory.newInstance());
      InboxFragment_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      InboxFragment_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      InboxFragment_MembersInjector.injectEntryFlowTool(instance,
          activityComponent.authEntryLauncher());
      return instance;
    }

    private AccountFragment injectAccount(AccountFragment instance) {
      AccountFragmentMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      AccountFragmentMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      AccountFragmentMembersInjector
          .injectEntryFlowTool(instance, activityComponent.authEntryLauncher());
      AccountFragmentMembersInjector.injectMiniAppAccessingTool(instance, activityComponent.miniAppAccessor());
      AccountFragmentMembersInjector.injectCompleteProfileTool(instance, activityComponent.completeProfileLauncher());
      AccountFragmentMembersInjector.injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());
      return instance;
    }

    private PrestoPayDetailsFragment injectPrestoPayDetailsFragment2(
        PrestoPayDetailsFragment instance) {
      PrestoPayDetailsFragmentMembersInjector
          .injectPucToast(instance, singletonComponent.pucToastProvider.get());
      PrestoPayDetailsFragmentMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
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
          .injectPucToast(instance, singletonComponent.pucToastProvider.get());
      LuckyMoneyReceiveDialogFragment_MembersInjector.injectLocationTool(instance,
          activityComponent.locationRequester());
      LuckyMoneyReceiveDialogFragment_MembersInjector.injectCompleteProfileTool(instance,
          activityComponent.completeProfileLauncher());
      return instance;
    }

    /**
     * The email and mobile login screens are wired alike. Each gets its own OtpTool, validation
     * provider and progress dialog, while the auth flow tool comes from the activity so both
     * screens report to the same flow.
     */
    private LoginWithEmailFragment injectOtpFragmentE(LoginWithEmailFragment instance) {
      LoginWithEmailFragmentMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      LoginWithEmailFragmentMembersInjector.injectValidationViewModels(instance, new ValidationViewModelProvider());
      LoginWithEmailFragmentMembersInjector.injectOtpTool(instance, new OtpTool());
      LoginWithEmailFragmentMembersInjector.injectAuthFlowTool(instance, activityComponent.authFlowController());
      LoginWithEmailFragmentMembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
      LoginWithEmailFragmentMembersInjector.injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());

      return instance;
    }

    /**
     * Mirrors the email login wiring. Keep the two in step when adding a member.
     */
    private LoginWithMobileFragment injectOtpFragmentP(LoginWithMobileFragment instance) {
      LoginWithMobileFragment_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      LoginWithMobileFragment_MembersInjector
          .injectValidationViewModels(instance, new ValidationViewModelProvider());
      LoginWithMobileFragment_MembersInjector.injectOtpTool(instance, new OtpTool());
      LoginWithMobileFragment_MembersInjector.injectAuthFlowTool(instance, activityComponent.authFlowController());
      LoginWithMobileFragment_MembersInjector
          .injectProgressDialogTool(instance, new ProgressDialogTool());
      LoginWithMobileFragment_MembersInjector.injectAnalyticsTool(instance,
          singletonComponent.analyticsToolProvider.get());
      return instance;
    }

    /**
     * Payment details need MFA, mini-app and location holders from the activity, so this fragment
     * must be injected while its hosting activity component is live.
     */
    private PaymentDetailsFragment injectPaymentDetailsFragment2(
        PaymentDetailsFragment instance) {
      PaymentDetailsMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      PaymentDetailsMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      PaymentDetailsMembersInjector
          .injectProgressDialog(instance, new ProgressDialogTool());
      PaymentDetailsMembersInjector.injectMultiFactorAuthenticationTool(instance,
          activityComponent.transactionPinHelper());
      PaymentDetailsMembersInjector
          .injectMiniAppAccessingTool(instance, activityComponent.miniAppAccessor());
      PaymentDetailsMembersInjector.injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());
      PaymentDetailsMembersInjector.injectLocationTool(instance, activityComponent.locationRequester());
      return instance;
    }

    /**
     * Both location clients come from app-level providers rather than being created per fragment.
     */
    private LocationPermissionFragment injectLocationFragment(
        LocationPermissionFragment instance) {
      LocationPermissionFragment_MembersInjector
          .injectPucToast(instance, singletonComponent.pucToastProvider.get());
      LocationPermissionFragment_MembersInjector
          .injectFusedLocationClient(instance, singletonComponent.fusedLocationProviderProvider.get());
      LocationPermissionFragment_MembersInjector
          .injectSettingsClient(instance, singletonComponent.settingsClientProvider.get());
      return instance;
    }

    private PaymentMethodDialogFragment injectPaymentMethod(
        PaymentMethodDialogFragment instance) {
      PaymentMethodDialogFragmentMembersInjector
          .injectPucToast(instance, singletonComponent.pucToastProvider.get());
      return instance;
    }

    private PaymentStatusFragment injectPaymentStatusFragment2(PaymentStatusFragment instance) {
      PaymentStatusFragmentMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      return instance;
    }

    /**
     * The progress dialog and validation provider are new per dialog; the toast and user are
     * shared.
     */
    private LoyaltyAccountLinkageDialogFragment injectLoyaltyAccountLinkageDialogFragment2(LoyaltyAccountLinkageDialogFragment instance) {
      LoyaltyAccountLinkageMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      LoyaltyAccountLinkageMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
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
          singletonComponent.pucToastProvider.get(), createTimeZoneHelper()
          , activityComponent.registerLoyaltyTool());
    }

    /**
     * A new QR scanner tool over the Application object that ApplicationModule supplies from
     * singletonComponent.applicationModule.
     */
    private QRScannerTool qrScannerTool() {
      return new QRScannerTool(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule));
    }

    /**
     * The formatter is handed whatever the timeZone provider returns at the moment of this call.
     * Each payment-with-items section gets its own formatter.
     */
    private DateFormatter createTimeZoneHelper() {
      return new DateFormatter(singletonComponent.targetTimeZoneProvider.get());
    }

    /**
     * Constructor order is toast, progress dialog, auth flow tool, loyalty registration holder.
     * The auth flow and loyalty holders come from the activity component, so this presenter is
     * bound to the current activity.
     */
    private RegisterSuccessPresenter createRegisterSuccessRenderer() {
      return new RegisterSuccessPresenter(
          singletonComponent.pucToastProvider.get(),
          new ProgressDialogTool(),
          activityComponent.authFlowController(),
          activityComponent.registerLoyaltyTool()
      );
    }

    /**
     * The OTP tool and the validation view models are new for each change-password screen.
     */
    private ChangePasswordFragment injectChangePassword(ChangePasswordFragment instance) {
      ChangePasswordFragmentMembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
      ChangePasswordFragmentMembersInjector.injectValidationViewModels(instance, new ValidationViewModelProvider());
      ChangePasswordFragmentMembersInjector.injectOtpTool(instance, new OtpTool());
      ChangePasswordFragmentMembersInjector.injectUser(instance, (User) singletonComponent.userProvider.get());
      return instance;
    }

    private EndlessProductsFragment injectEndlessProducts(EndlessProductsFragment instance) {
      EndlessProductsMembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
      EndlessProductsMembersInjector.injectMiniAppAccessingTool(instance, activityComponent.miniAppAccessor());
      EndlessProductsMembersInjector.injectAnalyticsTool(instance, (AnalyticsTool) singletonComponent.analyticsToolProvider.get());
      return instance;
    }

    /**
     * The OTP tool and the validation view models are new for each sign-up form.
     */
    private RegisterCreateAccountFragment injectRegisterCreateAccount(RegisterCreateAccountFragment instance) {
      RegisterFragmentMembersInjector.injectPucToast(instance, (AppToast) singletonComponent.pucToastProvider.get());
      RegisterFragmentMembersInjector.injectValidationViewModels(instance, new ValidationViewModelProvider());
      RegisterFragmentMembersInjector.injectOtpTool(instance, new OtpTool());
      RegisterFragmentMembersInjector.injectAnalyticsTool(instance, (AnalyticsTool) singletonComponent.analyticsToolProvider.get());
      return instance;
    }

    private FriendRequestListFragment injectFriendRequestsListing(
        FriendRequestListFragment instance) {
      FriendRequestListFragmentMembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      FriendRequestListFragmentMembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      return instance;
    }

    private ProductListingFragment injectProductListingFragment2(
        ProductListingFragment instance) {
      ProductListingFragment_MembersInjector
          .injectProgressDialogTool(instance, new ProgressDialogTool());
      ProductListingFragment_MembersInjector
          .injectPucToast(instance, singletonComponent.pucToastProvider.get());
      ProductListingFragment_MembersInjector
          .injectMiniAppAccessingTool(instance, activityComponent.miniAppAccessor());
      ProductListingFragment_MembersInjector
          .injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());
      return instance;
    }

    private InputLoyaltyPinDialogFragment injectInputLoyaltyPinDialogFragment2(
        InputLoyaltyPinDialogFragment instance) {
      InputLoyaltyPinDialogFragment_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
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
      PaymentWebViewFragment_MembersInjector.injectPucToast(instance, singletonComponent.pucToastProvider.get());
      PaymentWebViewFragment_MembersInjector.injectUser(instance, singletonComponent.userProvider.get());
      PaymentWebViewFragment_MembersInjector
          .injectCompleteProfileTool(instance, activityComponent.completeProfileLauncher());
      PaymentWebViewFragment_MembersInjector
          .injectDeveloperModeConfig(instance, singletonComponent.devModeProvider.get());
      PaymentWebViewFragment_MembersInjector
          .injectUrlTraceHelper(instance, new UrlTraceHelper());
      PaymentWebViewFragment_MembersInjector.injectAnalyticsTool(instance, singletonComponent.analyticsToolProvider.get());
      PaymentWebViewFragment_MembersInjector.injectPendingGuestDataTool(instance, singletonComponent.pendingGuestDataToolProvider.get());
      return instance;
    }

    /**
     * Each call builds a new manager with its own validation provider.
     */
    private LoginCombinationManager createSimplifiedLoginViewModel() {
      return new LoginCombinationManager(new ValidationViewModelProvider());
    }

        /**
         * Every inject method below follows the same pattern. Each field is set by a static
         * injector call, and the same instance is returned so the caller can use it directly. The
         * calls are independent field assignments, so their order carries no meaning. Objects
         * built with new are fresh for each call, so two fragments never share a
         * ProgressDialogTool, OtpTool or ValidationViewModelProvider. If a provider's get()
         * throws, the later fields stay unset and the exception reaches the caller.
         */
        private AccountMigrationEditFragment injectAccountMigrationEditFragment2(AccountMigrationEditFragment fragment) {
            AccountMigrationEditFragmentMembersInjector.injectValidationVMs(fragment, new ValidationViewModelProvider());
            AccountMigrationEditFragmentMembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            // The cast narrows the provider's result to the field type. A provider bound to
            // another type fails here with ClassCastException, not later inside the fragment.
            AccountMigrationEditFragmentMembersInjector.injectToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            AccountMigrationEditFragmentMembersInjector.injectOtpTool(fragment, new OtpTool());
            return fragment;
        }

        private AddPaymentMethodsBottomSheetFragment injectAddPaymentMethodsBottomSheetFragment2(
                AddPaymentMethodsBottomSheetFragment fragment) {
            AddPaymentMethodsMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return fragment;
        }

        /**
         * completeProfileTool comes from the activity component, not the singleton component.
         * CompleteProfileFragment and ScanFragment get it through the same accessor.
         */
        private RenvoRioFragment injectRenvoRioFragment2(RenvoRioFragment fragment) {
            RenvoRioFragment_MembersInjector.injectCompleteProfileTool(fragment,
                    activityComponent.completeProfileLauncher());
            return fragment;
        }

        private RenvoRioStatusFragment injectRenvoRioStatusFragment2(
                RenvoRioStatusFragment fragment) {
            RenvoRioStatusFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return fragment;
        }

        private BottomSheetInfoFragment injectBottomSheetInfoFragment2(BottomSheetInfoFragment fragment) {
            // createBottomSheetInfoRendererMap() is requested from this component at injection time, and the fragment
            // holds the map it was given then.
            BottomSheetInfoFragmentInjector.injectRendererMap(fragment, createBottomSheetInfoRendererMap());
            return fragment;
        }

        /**
         * This method draws on all three sources. The toast and user come from singleton
         * providers. Location and multi-factor authentication come from the activity component.
         * The progress dialog and transaction list tools are fresh instances.
         */
        private CardsDetailsFragment injectCardsDetailsFragment2(CardsDetailsFragment fragment) {
            CardsDetailsFragmentMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            CardsDetailsFragmentMembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            CardsDetailsFragmentMembersInjector.injectLocationTool(fragment,
                    activityComponent.locationRequester());
            CardsDetailsFragmentMembersInjector.injectMultiFactorAuthenticationTool(fragment,
                    activityComponent.transactionPinHelper());
            CardsDetailsFragmentMembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            CardsDetailsFragmentMembersInjector.injectTransactionListTool(fragment, new TransactionListController());
            return fragment;
        }

        /**
         * authFlowTool comes from the activity component through the same accessor as in
         * SRLoginFragment and SRRegisterFragment.
         */
        private RegisterFragment injectRegisterFragment2(RegisterFragment fragment) {
            com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragmentMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragmentMembersInjector.injectValidationViewModels(fragment, new ValidationViewModelProvider());
            com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragmentMembersInjector.injectAuthFlowTool(fragment,
                    activityComponent.authFlowController());
            return fragment;
        }

        private CarrotsHarvestSuccessDialogFragment injectCarrotsHarvestSuccessDialogFragment2(
                CarrotsHarvestSuccessDialogFragment fragment) {
            CarrotsHarvestSuccessDialogMembersInjector.injectProgressDialogTool(fragment,
                    new ProgressDialogTool());
            CarrotsHarvestSuccessDialogMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return fragment;
        }

        private ResidentialAddressFragment injectResidentialAddressFragment2(ResidentialAddressFragment fragment) {
            ResidentialAddressFragment_MembersInjector.injectValidationViewModels(fragment,
                    new ValidationViewModelProvider());
            ResidentialAddressFragment_MembersInjector.injectProgressDialogTool(fragment,
                    new ProgressDialogTool());
            ResidentialAddressFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return fragment;
        }

        /**
         * The user and OtpTool are set together because both are injected into this screen. The
         * user comes from the shared provider, while the OtpTool is created new and belongs to
         * this fragment alone.
         */
        private ChangeEmailAddressFragment injectChangeEmailAddressFragment2(ChangeEmailAddressFragment fragment) {
            ChangeEmailAddressFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            ChangeEmailAddressFragment_MembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            ChangeEmailAddressFragment_MembersInjector.injectValidationViewModels(fragment,
                    new ValidationViewModelProvider());
            ChangeEmailAddressFragment_MembersInjector.injectOtpTool(fragment, new OtpTool());
            ChangeEmailAddressFragment_MembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            return fragment;
        }

        /**
         * The lucky-money review and the plain money review receive the same four dependencies
         * from the same sources. When one of the two methods changes, compare it with the other.
         */
        private ReviewTransferLuckyMoneyFragment injectReviewTransferLuckyMoneyFragment2(
                ReviewTransferLuckyMoneyFragment fragment) {
            ReviewTransferLuckyMoneyMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            ReviewTransferLuckyMoneyMembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            ReviewTransferLuckyMoneyMembersInjector.injectLocationTool(fragment,
                    activityComponent.locationRequester());
            // The multi-factor authentication tool comes from the activity component, so it is
            // tied to the host activity, not to the singleton component.
            ReviewTransferLuckyMoneyMembersInjector.injectMultiFactorAuthenticationTool(fragment,
                    activityComponent.transactionPinHelper());
            return fragment;
        }

        private ChangeMobileNumberFragment injectChangeMobileNumberFragment2(ChangeMobileNumberFragment fragment) {
            ChangeMobileNumberFragment_MembersInjector.injectValidationViewModels(fragment,
                    new ValidationViewModelProvider());
            ChangeMobileNumberFragment_MembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            ChangeMobileNumberFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            ChangeMobileNumberFragment_MembersInjector.injectOtpTool(fragment, new OtpTool());
            return fragment;
        }

        /**
         * This method mirrors injectReviewTransferLuckyMoneyFragment: toast and user from
         * singleton providers, location and multi-factor authentication from the activity
         * component.
         */
        private ReviewTransferMoneyFragment injectReviewTransferMoneyFragment2(ReviewTransferMoneyFragment fragment) {
            ReviewTransferMoneyFragmentMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            ReviewTransferMoneyFragmentMembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            ReviewTransferMoneyFragmentMembersInjector.injectLocationTool(fragment,
                    activityComponent.locationRequester());
            ReviewTransferMoneyFragmentMembersInjector.injectMultiFactorAuthenticationTool(fragment,
                    activityComponent.transactionPinHelper());
            return fragment;
        }

        private SRContainerFragment injectSRContainerFragment2(SRContainerFragment fragment) {
            SRContainerFragmentMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return fragment;
        }

        /**
         * The complete-profile tool comes from the activity component, as for
         * RenvoRioFragment and ScanFragment. The progress dialog is created new for this
         * fragment.
         */
        private CompleteProfileFragment injectCompleteProfileFragment2(CompleteProfileFragment fragment) {
            CompleteProfileFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            CompleteProfileFragment_MembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            CompleteProfileFragment_MembersInjector.injectCompleteProfileTool(fragment,
                    activityComponent.completeProfileLauncher());
            return fragment;
        }

        private SRLoginFragment injectSRLoginFragment2(SRLoginFragment fragment) {
            // createSimplifiedLoginViewModel() is resolved through this component when the fragment is
            // injected.
            SRLoginFragmentMembersInjector.injectLoginCombinationRegistry(fragment,
                    createSimplifiedLoginViewModel());
            SRLoginFragmentMembersInjector.injectAuthFlowTool(fragment,
                    activityComponent.authFlowController());
            SRLoginFragmentMembersInjector.injectProgressDialogTool(fragment,
                    new ProgressDialogTool());
            SRLoginFragmentMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return fragment;
        }

        private CreditsDetailsFragment injectCreditsDetailsFragment2(CreditsDetailsFragment fragment) {
            CreditsDetailsFragmentMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            CreditsDetailsFragmentMembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            CreditsDetailsFragmentMembersInjector.injectTransactionListTool(fragment, new TransactionListController());
            CreditsDetailsFragmentMembersInjector.injectMiniAppAccessingTool(fragment,
                    activityComponent.miniAppAccessor());
            CreditsDetailsFragmentMembersInjector.injectAnalyticsTool(fragment,
                    (AnalyticsTool) singletonComponent.analyticsToolProvider.get());
            return fragment;
        }

        private SRRegisterFragment injectSRRegisterFragment2(SRRegisterFragment fragment) {
            SRRegisterFragment_MembersInjector.injectAuthFlowTool(fragment,
                    activityComponent.authFlowController());
            SRRegisterFragment_MembersInjector.injectProgressDialogTool(fragment,
                    new ProgressDialogTool());
            SRRegisterFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            // injectCompositeValidationVM receives a plain ValidationViewModelProvider, the same
            // type that other fragments receive through injectValidationViewModels.
            SRRegisterFragment_MembersInjector.injectCompositeValidationVM(fragment,
                    new ValidationViewModelProvider());
            return fragment;
        }

        private CreditsTopUpFragment injectCreditsTopUpFragment2(CreditsTopUpFragment fragment) {
            CreditsTopUpFragmentMembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            CreditsTopUpFragmentMembersInjector.injectToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            CreditsTopUpFragmentMembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            return fragment;
        }

        /**
         * This fragment takes the most dependencies. Toast, user, remote config and pending guest
         * data come from singleton providers. Complete profile and guest entry flow come from the
         * activity component. qrScannerTool() comes from this component, so all three sources must
         * be ready.
         */
        private ScanFragment injectScanFragment2(ScanFragment fragment) {
            ScanFragment_MembersInjector.injectQrScannerTool(fragment, qrScannerTool());
            ScanFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            ScanFragment_MembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            ScanFragment_MembersInjector.injectFirebaseRemoteConfigUtil(fragment,
                    (RemoteConfigRepository) singletonComponent.utilsProvider.get());
            ScanFragment_MembersInjector.injectCompleteProfileTool(fragment,
                    activityComponent.completeProfileLauncher());
            ScanFragment_MembersInjector.injectGuestEntryFlowTool(fragment,
                    activityComponent.authEntryLauncher());
            // Pending guest data is read from a singleton provider, not created new. Whatever it
            // holds therefore comes from outside this fragment.
            ScanFragment_MembersInjector.injectPendingGuestDataTool(fragment,
                    (PendingGuestDataTool) singletonComponent.pendingGuestDataToolProvider.get());
            return fragment;
        }

        private CalvoViaClaimPrizeFragment injectCalvoViaClaimPrizeFragment2(CalvoViaClaimPrizeFragment fragment) {
            ClaimPrizeFragmentMembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            ClaimPrizeFragmentMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            ClaimPrizeFragmentMembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            return fragment;
        }

        private SearchRevampFragment injectSearchRevampFragment2(SearchRevampFragment fragment) {
            SearchRevampFragment_MembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            SearchRevampFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            SearchRevampFragment_MembersInjector.injectRecentSearchListTool(fragment, new RecentSearchListTool());
            SearchRevampFragment_MembersInjector.injectAnalyticsTool(fragment,
                    (AnalyticsTool) singletonComponent.analyticsToolProvider.get());
            return fragment;
        }

        private CalvoViaDetailsFragment injectCalvoViaDetailsFragment2(CalvoViaDetailsFragment fragment) {
            // calvoViaSharedPrefTool is taken through a direct accessor on the singleton component,
            // not through a provider's get() like the other singleton values.
            CalvoViaDetailsFragment_MembersInjector.injectCalvoViaSharedPrefTool(fragment,
                    singletonComponent.createCalvoViaSharedPrefTool());
            CalvoViaDetailsFragment_MembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            CalvoViaDetailsFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            // The widget tool comes from createCalvoViaWidgetBinder(). injectCalvoViaWidgetTool below shows how
            // a CalvoViaWidgetBinder gets its toast and miniAppAccessingTool.
            CalvoViaDetailsFragment_MembersInjector.injectCalvoViaWidgetTool(fragment, createCalvoViaWidgetBinder());
            return fragment;
        }

        private SelectLoginMethodsFragment injectSelectLoginMethodsFragment2(SelectLoginMethodsFragment fragment) {
            SelectLoginMethodsFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return fragment;
        }

        private CalvoViaTicketsHistoryFragment injectCalvoViaTicketsHistoryFragment2(CalvoViaTicketsHistoryFragment fragment) {
            CalvoViaTicketsHistoryFragmentMembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            CalvoViaTicketsHistoryFragmentMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return fragment;
        }

        private SelectPaymentMethodsFragment injectSelectPaymentMethodsFragment2(SelectPaymentMethodsFragment fragment) {
            SelectPaymentMethodsMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            return fragment;
        }

        private CalvoViaTicketsInfoFragment injectCalvoViaTicketsInfoFragment2(CalvoViaTicketsInfoFragment fragment) {
            CalvoViaTicketsInfoFragmentMembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            CalvoViaTicketsInfoFragmentMembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            CalvoViaTicketsInfoFragmentMembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            return fragment;
        }

        private SetUpEmailFragment injectSetUpEmailFragment2(SetUpEmailFragment fragment) {
            SetUpEmailFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            SetUpEmailFragment_MembersInjector.injectValidationViewModels(fragment, new ValidationViewModelProvider());
            SetUpEmailFragment_MembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            SetUpEmailFragment_MembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            return fragment;
        }

        /**
         * This injects a tool, not a fragment, in the same way. Its miniAppAccessingTool comes
         * from the activity component, so a tool injected here is tied to that activity just as
         * the fragments are.
         */
        private CalvoViaWidgetBinder injectCalvoViaWidgetTool(CalvoViaWidgetBinder tool) {
            DealsMembersInjector.injectPucToast(tool,
                    (AppToast) singletonComponent.pucToastProvider.get());
            DealsMembersInjector.injectMiniAppAccessingTool(tool,
                    activityComponent.miniAppAccessor());
            return tool;
        }

        private SetUpPasswordFragment injectSetUpPasswordFragment2(SetUpPasswordFragment fragment) {
            SetUpPasswordFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            SetUpPasswordFragment_MembersInjector.injectValidationViewModels(fragment, new ValidationViewModelProvider());
            SetUpPasswordFragment_MembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            SetUpPasswordFragment_MembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            return fragment;
        }

        private EmploymentDetailsFragment injectEmploymentDetailsFragment2(EmploymentDetailsFragment fragment) {
            EmploymentDetailsFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            EmploymentDetailsFragment_MembersInjector.injectValidationViewModels(fragment,
                    new ValidationViewModelProvider());
            EmploymentDetailsFragment_MembersInjector.injectProgressDialogTool(fragment,
                    new ProgressDialogTool());
            return fragment;
        }

        /**
         * Location comes from the activity component. Unlike the transfer review screens, this
         * fragment receives no multi-factor authentication tool.
         */
        private TransactionPinFragment injectTransactionPinFragment2(TransactionPinFragment fragment) {
            TransactionPinFragment_MembersInjector.injectPucToast(fragment,
                    (AppToast) singletonComponent.pucToastProvider.get());
            TransactionPinFragment_MembersInjector.injectUser(fragment,
                    (User) singletonComponent.userProvider.get());
            TransactionPinFragment_MembersInjector.injectLocationTool(fragment,
                    activityComponent.locationRequester());
            return fragment;
        }
    }

    /**
     * Graph for a view that lives inside a fragment. It holds the fragment graph and all its
     * ancestors, so it can reach every binding a fragment can.
     */
    private static final class ViewWithFragmentCImpl extends ViewWithFragmentC {
        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityComponentImpl activityCImpl;
        private final FragmentComponentImpl fragmentCImpl;

        /**
         * Only called from ViewWithFragmentCBuilder.build(), after the view has been checked for
         * presence.
         */
        private ViewWithFragmentCImpl(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl, FragmentComponentImpl fragmentCImpl, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Services get only the singleton graph. No activity-retained, activity or fragment scope is
     * reachable from a service built here.
     */
    private static final class ServiceCBuilder implements ServiceC.Builder {
        private Service service;
        private final AppComponentImpl singletonCImpl;

        private ServiceCBuilder(AppComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceC build() {
            // Throws IllegalStateException when service(...) was never called. Calling
            // service(...) again before build() replaces the earlier value.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(singletonCImpl, service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // Rejects null at once with NullPointerException. Because of this, build() can only
            // fail for a missing call, never for a null value.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Needs both a SavedStateHandle and a ViewModelLifecycle. The two setters can be called in any
     * order, but both must run before build(). The resulting graph hangs off the activity-retained
     * graph, not off any activity.
     */
    private static final class ViewModelCBuilder implements ViewModelC.Builder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private ViewModelCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelC build() {
            // The checks run in this order, so when both values are missing the error names
            // SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelFactoryImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // Null is refused here, so a handle that is present is the only way past the check in
            // build().
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * View graph without a fragment. It reaches up to the activity only, so fragment-level
     * bindings are not available to views built here.
     */
    private static final class ViewCBuilder implements ViewC.Builder {
        private View view;
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityComponentImpl activityCImpl;

        private ViewCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewC build() {
            // Throws IllegalStateException if view(...) was not called first.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Same shape as ViewCBuilder, but it also carries the fragment graph it was created from. That
     * graph is passed on unchanged to every ViewWithFragmentCImpl it builds.
     */
    private static final class ViewWithFragmentCBuilder implements ViewWithFragmentC.Builder {
        private View view;
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityComponentImpl activityCImpl;
        private final FragmentComponentImpl fragmentCImpl;

        private ViewWithFragmentCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl, FragmentComponentImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentC build() {
            // A missing view fails here with IllegalStateException; the fragment graph is always
            // present because the constructor requires it.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * One FragmentComponentImpl per build(). Calling build() twice gives two separate fragment graphs that
     * share the same activity, retained and singleton graphs.
     */
    private static final class FragmentCBuilder implements FragmentC.Builder {
        private Fragment fragment;
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityComponentImpl activityCImpl;

        private FragmentCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentC build() {
            // Throws IllegalStateException if fragment(...) was not called before build().
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Activity graphs are created under an existing activity-retained graph. Several activity
     * graphs built from one builder all share that retained graph.
     */
    private static final class ActivityCBuilder implements AbstractAppActivityComponent.ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private ActivityCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // Null is rejected here with NullPointerException, before it can reach build().
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AbstractAppActivityComponent build() {
            // Throws IllegalStateException when activity(...) was never called. The position of
            // this method below the setter has no effect on call order.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * The retained graph needs only the singleton graph and a SavedStateHandleHolder. Activity and
     * view model graphs are later created beneath it, and both receive this retained graph.
     */
    private static final class ActivityRetainedCBuilder implements AbstractAppComponent.ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl singletonCImpl;

        private ActivityRetainedCBuilder(AppComponentImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public AbstractAppComponent build() {
            // Throws IllegalStateException if savedStateHandleHolder(...) was not called. A holder
            // that is present is passed to the retained graph as is.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Null is refused here with NullPointerException, so the check in build() only catches
            // a missing call.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }
    }}
