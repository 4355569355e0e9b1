package com.obbeza.presto.deals.app;

import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.ui.account.AccountViewModel;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressViewModel;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsViewModel;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsViewModel;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileViewModel;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsViewModel;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinViewModel;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileViewModel;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailViewModel;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordViewModel;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaViewModel;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteViewModel;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendViewModel;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyViewModel;
import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusViewModel;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsViewModel;
import com.obbeza.presto.deals.ui.main.MainActivityViewModel;
import com.obbeza.presto.deals.ui.mall.MallViewModel;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubVModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterViewModel;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPayViewModel;
import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.landing.viewmodel.CarrotsLandingViewModel;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioViewModel;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusViewModel;
import com.obbeza.presto.deals.ui.scanner.ScanViewModel;
import com.obbeza.presto.deals.ui.splash.SplashViewModel;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpViewModel;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionViewModel;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel.TxnDetailsViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawViewModel;
import com.obbeza.presto.deals.ui.webview.common.WebViewViewModel;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewModel;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.DateFormatter;
import com.obbeza.presto.deals.utils.ErrorLiveData;

import common.android.arch.resource.InitializedLiveData;
import common.android.arch.resource.LoadingLiveData;
import common.android.arch.resource.NonNullLiveData;

import environment.EnvironmentHelper;

import inject.provider.DaggerProvider;

import java.util.Map;
import app.otp.strategies.ChangeMobileOtpStrategy;
import app.otp.strategies.UpdateEmailOtpHandler;

public abstract class AppComponent {

    // View-model scoped component: builds the event holders handed to each view model.
    private static final class ViewModelFactoryImpl extends ViewModelComponent {
        /**
         * The number in each provider field's name, not its place in this list, ties it to its
         * accessor; for example viewModelProvider73 is returned only by accessViewModelProvider73.
         * Renaming or renumbering one field means updating its accessor too.
         */
        private DaggerProvider viewModelProvider53;
        private DaggerProvider viewModelProvider54;
        private DaggerProvider viewModelProvider55;
        private DaggerProvider viewModelProvider56;
        private DaggerProvider viewModelProvider57;
        private DaggerProvider viewModelProvider58;
        private DaggerProvider viewModelProvider59;
        private DaggerProvider viewModelProvider60;
        private DaggerProvider viewModelProvider17;
        private DaggerProvider viewModelProvider61;
        private DaggerProvider viewModelProvider18;
        private DaggerProvider viewModelProvider62;
        private DaggerProvider viewModelProvider19;
        private DaggerProvider viewModelProvider63;
        private DaggerProvider viewModelProvider20;
        private DaggerProvider viewModelProvider64;
        private DaggerProvider viewModelProvider21;
        private DaggerProvider viewModelProvider65;
        private DaggerProvider viewModelProvider22;
        private DaggerProvider viewModelProvider66;
        private DaggerProvider viewModelProvider23;
        private DaggerProvider viewModelProvider67;
        private DaggerProvider viewModelProvider24;
        private DaggerProvider viewModelProvider68;
        private DaggerProvider viewModelProvider25;
        private DaggerProvider viewModelProvider69;
        private DaggerProvider viewModelProvider26;
        private DaggerProvider viewModelProvider70;
        private DaggerProvider viewModelProvider27;
        private DaggerProvider viewModelProvider71;
        private DaggerProvider viewModelProvider28;
        private DaggerProvider viewModelProvider72;
        private DaggerProvider viewModelProvider29;
        private DaggerProvider viewModelProvider73;
        private DaggerProvider viewModelProvider1;
        private DaggerProvider viewModelProvider30;
        private DaggerProvider viewModelProvider74;
        private DaggerProvider viewModelProvider2;
        private DaggerProvider viewModelProvider31;
        private DaggerProvider viewModelProvider75;
        private DaggerProvider viewModelProvider3;
        private DaggerProvider viewModelProvider32;
        private DaggerProvider viewModelProvider76;
        private DaggerProvider viewModelProvider4;
        private DaggerProvider viewModelProvider33;
        private DaggerProvider viewModelProvider77;
        private DaggerProvider viewModelProvider5;
        private DaggerProvider viewModelProvider34;
        private DaggerProvider viewModelProvider78;
        private DaggerProvider viewModelProvider6;
        private DaggerProvider viewModelProvider35;
        private DaggerProvider viewModelProvider79;
        private DaggerProvider viewModelProvider7;
        private DaggerProvider viewModelProvider36;
        private DaggerProvider viewModelProvider80;
        private DaggerProvider viewModelProvider8;
        private DaggerProvider viewModelProvider37;
        private DaggerProvider viewModelProvider81;
        private DaggerProvider viewModelProvider9;
        private DaggerProvider viewModelProvider38;
        private DaggerProvider viewModelProvider82;
        private DaggerProvider viewModelProvider10;
        private DaggerProvider viewModelProvider39;
        private DaggerProvider viewModelProvider83;
        private DaggerProvider viewModelProvider11;
        private DaggerProvider viewModelProvider40;
        private DaggerProvider viewModelProvider84;
        private DaggerProvider viewModelProvider12;
        private DaggerProvider viewModelProvider41;
        private DaggerProvider viewModelProvider85;
        private DaggerProvider viewModelProvider13;
        private DaggerProvider viewModelProvider42;
        private DaggerProvider viewModelProvider14;
        private DaggerProvider viewModelProvider43;
        private DaggerProvider viewModelProvider15;
        private DaggerProvider viewModelProvider44;
        private DaggerProvider viewModelProvider16;
        private DaggerProvider viewModelProvider45;
        private DaggerProvider viewModelProvider46;
        private DaggerProvider viewModelProvider47;
        private DaggerProvider viewModelProvider48;
        private DaggerProvider viewModelProvider49;
        private DaggerProvider viewModelProvider50;
        private DaggerProvider viewModelProvider51;
        private DaggerProvider viewModelProvider52;
        private final ViewModelFactoryImpl self = this;
        /**
         * Final, so it is set once per instance and every call made through this factory sees the
         * same app component. The two OTP factories below read it on every call.
         */
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityComponent;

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
                    (ApiModelUtil) AppComponentImpl.accessApiModelUtilProvider(appComponent).get());
        }

        /**
         * This static accessor forwards to the instance's private factory. Passing a null factory
         * throws NullPointerException before anything is built. The same holds for every access
         * method in this class.
         */
        static SRContainerViewModel.Events accessSrContainerViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.srContainerViewModelFactory();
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
                    (ApiModelUtil) AppComponentImpl.accessApiModelUtilProvider(appComponent).get());
        }

        static SRLoginViewModel.LoginLiveData accessSrLoginViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.srLoginViewModelFactory();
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

        static SRRegisterViewModel.Events accessSrRegisterViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.srRegisterViewModelFactory();
        }

        /**
         * The smallest common shape used here: error, loading and two InitializedLiveData slots.
         */
        private OrderDetailsViewModel.ViewEvents orderDetailsViewModelFactory() {
            return new OrderDetailsViewModel.ViewEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        static ScanViewModel.Events accessScanViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.scanViewModelFactory();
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

        static SelectFriendViewModel.ViewEvents accessSelectFriendViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.selectFriendViewModelFactory();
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

        static SelectLoginMethodsViewModel.LoginMethodsEvents accessSelectLoginMethodsViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.selectLoginMethodsViewModelFactory();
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

        static SetUpEmailViewModel.Events accessSetupEmailViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.setupEmailViewModelFactory();
        }

        /**
         * Error, loading and three InitializedLiveData slots, five arguments in all.
         */
        private ProfileUpdateAvatarViewModel.AvatarEvents avatarViewModelFactory() {
            return new ProfileUpdateAvatarViewModel.AvatarEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        static SettingsViewModel.Events accessSettingsViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.settingsViewModelFactory();
        }

        private ProfileViewModel.ProfileEvents profileViewModelFactory() {
            return new ProfileViewModel.ProfileEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        static SetupPasswordViewModel.Events accessSetupPasswordViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.setupPasswordViewModelFactory();
        }

        private ReceiveDisplayViewModel.ViewEvents receiveDisplayFactory() {
            return new ReceiveDisplayViewModel.ViewEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        static AuthenticationViewModel.ViewEvents accessLoginComponentViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.loginComponentViewModelFactory();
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
         * Returns the field exactly as stored and builds nothing, so the caller gets whatever
         * value the field holds at that moment. The same applies to accessors 74 to 77.
         */
        static DaggerProvider accessViewModelProvider73(ViewModelFactoryImpl factory) {
            return factory.viewModelProvider73;
        }

        static SplashViewModel.SplashEvents accessSplashViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.splashViewModelFactory();
        }

        /**
         * Loading precedes error here as well. The single InitializedLiveData is the third slot.
         */
        private RenvoRioViewModel.RenvoRioEvents renvoRioViewModelFactory() {
            return new RenvoRioViewModel.RenvoRioEvents(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData());
        }

        static DaggerProvider accessViewModelProvider74(ViewModelFactoryImpl factory) {
            return factory.viewModelProvider74;
        }

        static TransactionPinSettingsViewModel.TransactionPinEvents accessTransactionPinSettingsViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.transactionPinSettingsViewModelFactory();
        }

        /**
         * Error, loading and one InitializedLiveData. It has the same shape as the money transfer
         * review holder below but is built separately, so the two flows keep their own streams.
         */
        private ReviewTransferLuckyMoneyViewModel.LuckyMoneyEvents reviewTransferLuckyMoneyFactory() {
            return new ReviewTransferLuckyMoneyViewModel.LuckyMoneyEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        static DaggerProvider accessViewModelProvider75(ViewModelFactoryImpl factory) {
            return factory.viewModelProvider75;
        }

        static TransactionPinViewModel.TransactionPinEvents accessTransactionPinViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.transactionPinViewModelFactory();
        }

        /**
         * This holder has neither an ErrorLiveData nor a NonNullLiveData. Its first slot is
         * loading, followed by two InitializedLiveData slots.
         */
        private AdsViewModel.AdsViewModelEvents adsViewModelFactory() {
            return new AdsViewModel.AdsViewModelEvents(new LoadingLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        static DaggerProvider accessViewModelProvider76(ViewModelFactoryImpl factory) {
            return factory.viewModelProvider76;
        }

        static TransferLuckyMoneyViewModel.ViewEvents accessTransferLuckyMoneyViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.transferLuckyMoneyViewModelFactory();
        }

        private ReviewTransferMoneyViewModel.MoneyEvents reviewTransferMoneyFactory() {
            return new ReviewTransferMoneyViewModel.MoneyEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        static DaggerProvider accessViewModelProvider77(ViewModelFactoryImpl factory) {
            return factory.viewModelProvider77;
        }

        static TransferMoneyViewModel.Events accessTransferMoneyViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.transferMoneyViewModelFactory();
        }

        /**
         * Only two slots, error then one InitializedLiveData, with no loading stream.
         */
        private SRContainerViewModel.Events srContainerViewModelFactory() {
            return new SRContainerViewModel.Events(new ErrorLiveData(), new InitializedLiveData());
        }

        static DateFormatter accessDateFormatter(ViewModelFactoryImpl factory) {
            return factory.dateFormatter();
        }

        static TxnDetailsViewModel.TxnDetailsEvents accessTxnDetailFactory(ViewModelFactoryImpl factory) {
            return factory.txnDetailFactory();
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

        static EnvironmentHelper accessEnvironmentHelper(ViewModelFactoryImpl factory) {
            return factory.environmentHelper();
        }

        static TxnHistoryViewModel.Events accessTxnHistoryViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.txnHistoryViewModelFactory();
        }

        /**
         * Loading comes first here, although the container holder above puts error first. Each
         * holder follows its own constructor's order.
         */
        private SRRegisterViewModel.Events srRegisterViewModelFactory() {
            return new SRRegisterViewModel.Events(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        static AccountViewModel.AccountEvents accessAccountFactory(ViewModelFactoryImpl factory) {
            return factory.accountFactory();
        }

        static VerifyAccountStatusViewModel.StatusEvents accessVerifyStatusViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.verifyStatusViewModelFactory();
        }

        /**
         * Eleven slots: loading first, error second, eight InitializedLiveData, then a second
         * ErrorLiveData last. The two error instances are separate, so each one reaches only its
         * own observers.
         */
        private ScanViewModel.Events scanViewModelFactory() {
            return new ScanViewModel.Events(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(), new ErrorLiveData());
        }

        static ChangeMobileNumberViewModel.ChangeMobileNumberEvents accessChangeMobileNumberViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.changeMobileNumberViewModelFactory();
        }

        static VerifyViewModel.VerifyEvents accessVerifyViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.verifyViewModelFactory();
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

        static CompleteProfileViewModel.CompleteProfileLiveData accessCompleteProfileViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.completeProfileViewModelFactory();
        }

        static VoucherClubVModel.VoucherClubEvents accessVoucherClubViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.voucherClubViewModelFactory();
        }

        /**
         * Three InitializedLiveData slots and no error or loading stream. All three are the same
         * type, so their order is the only thing that tells them apart.
         */
        private SelectLoginMethodsViewModel.LoginMethodsEvents selectLoginMethodsViewModelFactory() {
            return new SelectLoginMethodsViewModel.LoginMethodsEvents(new InitializedLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        static CreditsTopUpViewModel.Events accessCreditsTopUpViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.creditsTopUpViewModelFactory();
        }

        static CarrotsHarvestViewModel.Events accessDialogViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.dialogViewModelFactory();
        }

        /**
         * Error, loading and two InitializedLiveData, four arguments in all.
         */
        private SetUpEmailViewModel.Events setupEmailViewModelFactory() {
            return new SetUpEmailViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        static EMoneyTopUpSelectionViewModel.TopUpEvents accessEMoneyTopUpEventsFactory(
                ViewModelFactoryImpl factory) {
            return factory.eMoneyTopUpEventsFactory();
        }

        static WebViewViewModel.WebViewEvents accessWebViewViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.webViewViewModelFactory();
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

        static EMoneyTopUpViewModel.TopUpEvents accessEMoneyViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.eMoneyViewModelFactory();
        }

        static WithdrawViewModel.Events accessWithdrawViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.withdrawViewModelFactory();
        }

        /**
         * Error, loading and a single InitializedLiveData.
         */
        private SetupPasswordViewModel.Events setupPasswordViewModelFactory() {
            return new SetupPasswordViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        static EnterLuckyMoneyViewModel.Events accessEnterLuckyMoneyViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.enterLuckyMoneyViewModelFactory();
        }

        static CarrotsInviteViewModel.InviteEvents accessCarrotsInviteViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.carrotsInviteViewModelFactory();
        }

        /**
         * Loading is the first argument and error the second, the reverse of the email and
         * password setup holders.
         */
        private AuthenticationViewModel.ViewEvents loginComponentViewModelFactory() {
            return new AuthenticationViewModel.ViewEvents(new LoadingLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData());
        }

        static EnterMoneyViewModel.Events accessEnterMoneyViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.enterMoneyViewModelFactory();
        }

        static CarrotsLandingViewModel.CarrotsLandingEvents accessCarrotsLandingViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.carrotsLandingViewModelFactory();
        }

        /**
         * This holder has no LoadingLiveData. Error comes first, followed by two
         * InitializedLiveData slots.
         */
        private SplashViewModel.SplashEvents splashViewModelFactory() {
            return new SplashViewModel.SplashEvents(new ErrorLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        static EnterPayViewModel.Events accessPaymentViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.paymentViewModelFactory();
        }

        static ChangeEmailAddressViewModel.ChangeEmailAddressEvents accessChangeEmailAddressViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.changeEmailAddressViewModelFactory();
        }

        /**
         * Error, loading and one InitializedLiveData. This holder is separate from the larger
         * transaction PIN holder below, even though the type names match.
         */
        private TransactionPinSettingsViewModel.TransactionPinEvents transactionPinSettingsViewModelFactory() {
            return new TransactionPinSettingsViewModel.TransactionPinEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new InitializedLiveData());
        }

        static ForgotTransactionPinViewModel.ForgotPinEvents accessForgotTransactionPinViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.forgotTransactionPinViewModelFactory();
        }

        /**
         * Returns a raw Map built by the instance, so callers must cast keys and values
         * themselves. A wrong cast fails only at the point of use.
         */
        static Map accessViewModelMap(ViewModelFactoryImpl factory) {
            return factory.viewModelMap();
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

        static FriendInviteViewModel.FriendInviteEvents accessFriendInviteViewModelFactory(
                ViewModelFactoryImpl factory) {
            return factory.friendInviteViewModelFactory();
        }

        /**
         * Like accessViewModelMap, this returns a raw Map with no type checks on its entries.
         */
        static Map accessExtraViewModelMap(ViewModelFactoryImpl factory) {
            return factory.extraViewModelMap();
        }

        /**
         * Error, loading, three NonNullLiveData at slots 3 to 5, and two InitializedLiveData at
         * slots 6 and 7.
         */
        private TransferLuckyMoneyViewModel.ViewEvents transferLuckyMoneyViewModelFactory() {
            return new TransferLuckyMoneyViewModel.ViewEvents(new ErrorLiveData(), new LoadingLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new NonNullLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        static AddFriendMobileViewModel.Events accessAddFriendMobileViewModelFactory(ViewModelFactoryImpl factory) {
            return factory.addFriendMobileViewModelFactory();
        }

        static NotifierTool accessNotifierTool(ViewModelFactoryImpl factory) {
            return factory.notifierTool();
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
    }
}
