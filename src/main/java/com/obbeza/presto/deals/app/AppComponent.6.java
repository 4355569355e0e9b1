package com.obbeza.presto.deals.app;

import com.obbeza.presto.deals.search.revamp.filter.activities.FilterRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.activities.FilterRevampActivity_MembersInjector;
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryRevampActivity_MembersInjector;
import com.obbeza.presto.deals.ui.devmode.DeveloperModeConfig;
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
import com.obbeza.presto.deals.ui.kyc.flow.VerifyViewModel;
import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusViewModel;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusMembersInjector;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubVModel;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.main.WalletHelper;
import com.obbeza.presto.deals.ui.wallet.main.WalletViewModel;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivityMembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivityMembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel.TxnDetailsViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryViewModel;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawViewModel;
import com.obbeza.presto.deals.ui.webview.common.WebViewViewModel;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.utils.forms.validations.password.PasswordFieldViewModel;
import com.obbeza.presto.deals.utils.forms.validations.verifypassword.VerifyPasswordInitialFocusFlag;

import common.android.arch.resource.ResourceEventLiveData;
import emailfield.EmailFieldValidator;
import emailfield.EmailFieldViewModel;
import formfield.FieldValidationHelper;
import formfield.FormValidationViewModel;
import mobilefield.MobileFieldValidator;
import fieldvalidation.MobileFieldViewModel;
import namefield.NameFieldValidator;
import namefield.NameFieldViewModel;
import passwordrules.PasswordRequirementChecker;
import passwordrules.PasswordValidator;
import phone.PhoneNumberFormatter;
import toast.PucToast;
import app.user.User;
import verifypasswordfield.VerifyPasswordFieldViewModel;
import form.verifypassword.VerifyPasswordValidator;

/**
 * Container for the component implementations. The nested classes do all the wiring, and each one
 * reaches its shared objects through the singleton component it is handed.
 */
public abstract class AppComponent {
    /**
     * Builds view models on request. Shared objects such as the user and the API helper come from
     * the app component. Per-feature dependency objects come from this class's own static
     * accessors.
     */
    private static final class ViewModelFactoryImpl extends com.obbeza.presto.deals.app.ViewModelComponent {
        private qk.e_2 velneTiaDependenciesProvider;
        private qk.e_2 passwordFieldViewModelProvider;
        private qk.e_2 verifyPasswordFieldViewModelProvider;
        private qk.e_2 txnDetailsDependenciesProvider;
        private qk.e_2 txnHistoryDependenciesProvider;
        private qk.e_2 verifyAccountStatusDependenciesProvider;
        private qk.e_2 verifyDependenciesProvider;
        private qk.e_2 voucherClubDependenciesProvider;
        private qk.e_2 webViewDependenciesProvider;
        private qk.e_2 withdrawDependenciesProvider;
        private qk.e_2 enterPayDependenciesProvider;
        private final ViewModelFactoryImpl self = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityComponent;

        /**
         * A single provider class that serves many bindings. The index picks which object to
         * build. One instance exists per binding, and each new binding needs both an index and a
         * matching case below.
         */
        private static final class SwitchingProvider implements qk.e_2 {
            private final AppComponentImpl module;
            private final ActivityRetainedComponentImpl activityComponent;
            private final ViewModelFactoryImpl viewModelComponent;
            private final int index;

            /**
             * Handles indices 100 to 115 only. Every case builds a new object on every call, and
             * nothing here caches the result. Any reuse of a view model has to come from whoever
             * calls get().
             */
            private Object createViewModel() {
                switch (index) {
                    case 100: {
                        // The casts run when the view model is built. If a provider ever yields
                        // another type, this call throws ClassCastException rather than failing
                        // earlier.
                        return new TxnDetailsViewModel((User) AppComponentImpl.userProvider(module).get(),
                                (ApiModelUtil) AppComponentImpl.apiModelUtilProvider(module).get(),
                                ViewModelFactoryImpl.txnDetailsDependencies(viewModelComponent));
                    }
                    case 101: {
                        return new TxnHistoryViewModel((User) AppComponentImpl.userProvider(module).get(),
                                (ApiModelUtil) AppComponentImpl.apiModelUtilProvider(module).get(),
                                ViewModelFactoryImpl.txnHistoryDependencies(viewModelComponent));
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
                        return new FormValidationViewModel(ViewModelFactoryImpl.nameFieldProvider(viewModelComponent),
                                ViewModelFactoryImpl.emailFieldProvider(viewModelComponent),
                                ViewModelFactoryImpl.mobileFieldProvider(viewModelComponent),
                                ViewModelFactoryImpl.passwordFieldProvider(viewModelComponent),
                                ViewModelFactoryImpl.verifyPasswordFieldProvider(viewModelComponent));
                    }
                    case 104: {
                        // Each field view model gets its own new FieldValidationHelper. Validation
                        // state in one field therefore cannot leak into another field.
                        return new NameFieldViewModel(new FieldValidationHelper(), new NameFieldValidator(),
                                nk.b_2.provideApplication(AppComponentImpl.applicationContextModule(module)));
                    }
                    case 105: {
                        return new EmailFieldViewModel(new FieldValidationHelper(), new EmailFieldValidator(),
                                nk.b_2.provideApplication(AppComponentImpl.applicationContextModule(module)));
                    }
                    case 106: {
                        // The mobile field is the only one of these that also takes a
                        // PhoneNumberFormatter.
                        return new MobileFieldViewModel(new FieldValidationHelper(), new MobileFieldValidator(),
                                new PhoneNumberFormatter(),
                                nk.b_2.provideApplication(AppComponentImpl.applicationContextModule(module)));
                    }
                    case 107: {
                        // Like the other fields, this one builds a new validator and requirement
                        // checker per view model. Two password fields on one screen do not share
                        // checker state.
                        return new PasswordFieldViewModel(new FieldValidationHelper(), new PasswordValidator(),
                                new PasswordRequirementChecker(),
                                nk.b_2.provideApplication(AppComponentImpl.applicationContextModule(module)));
                    }
                    case 108: {
                        // The VerifyPasswordInitialFocusFlag is new on every build, so each view
                        // model starts from the flag's initial value.
                        return new VerifyPasswordFieldViewModel(new FieldValidationHelper(), new VerifyPasswordValidator(),
                                new VerifyPasswordInitialFocusFlag(),
                                nk.b_2.provideApplication(AppComponentImpl.applicationContextModule(module)));
                    }
                    case 109: {
                        // The user and the API helper come from app-level providers. The
                        // dependency object comes from this component, so its lifetime follows the
                        // ViewModelFactoryImpl instance.
                        return new VerifyAccountStatusViewModel((User) AppComponentImpl.userProvider(module).get(),
                                (ApiModelUtil) AppComponentImpl.apiModelUtilProvider(module).get(),
                                ViewModelFactoryImpl.verifyAccountStatusDependencies(viewModelComponent));
                    }
                    case 110: {
                        // The argument order here is API helper, user, application, dependencies.
                        // It differs from the neighbouring cases because each call follows its own
                        // constructor.
                        return new VerifyViewModel((ApiModelUtil) AppComponentImpl.apiModelUtilProvider(module).get(),
                                (User) AppComponentImpl.userProvider(module).get(),
                                nk.b_2.provideApplication(AppComponentImpl.applicationContextModule(module)),
                                ViewModelFactoryImpl.verifyDependencies(viewModelComponent));
                    }
                    case 111: {
                        return new VoucherClubVModel((ApiModelUtil) AppComponentImpl.apiModelUtilProvider(module).get(),
                                (User) AppComponentImpl.userProvider(module).get(),
                                ViewModelFactoryImpl.voucherClubDependencies(viewModelComponent));
                    }
                    case 112: {
                        // This constructor takes the live data first, then the API helper, then
                        // the user.
                        return new WalletServiceViewModel(new ResourceEventLiveData(),
                                (ApiModelUtil) AppComponentImpl.apiModelUtilProvider(module).get(),
                                (User) AppComponentImpl.userProvider(module).get());
                    }
                    case 113: {
                        // The three ResourceEventLiveData arguments are separate objects. Events
                        // posted on one are not seen through the others, and their positions must
                        // match the constructor's parameters.
                        return new WalletViewModel((User) AppComponentImpl.userProvider(module).get(), (ApiModelUtil) AppComponentImpl.apiModelUtilProvider(module).get(), (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProvider(module).get(), new ResourceEventLiveData(), new WalletHelper(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    }
                    case 114: {
                        return new WebViewViewModel(ViewModelFactoryImpl.webViewDependencies(viewModelComponent),
                                (ApiModelUtil) AppComponentImpl.apiModelUtilProvider(module).get());
                    }
                    case 115: {
                        // The dependencies come first here, followed by the user and the API
                        // helper.
                        return new WithdrawViewModel(ViewModelFactoryImpl.withdrawDependencies(viewModelComponent),
                                (User) AppComponentImpl.userProvider(module).get(),
                                (ApiModelUtil) AppComponentImpl.apiModelUtilProvider(module).get());
                    }
                    // Reached by any index from 116 to 199, since get() sends the whole 100 to 199
                    // range here. A new case is needed before such an index is handed out.
                    default: throw new AssertionError(index);
                }
            }

            @Override
            public Object get() {
                // Ids are split by hundreds across the builder methods
                int group = index / 100;
                // Example: index 107 gives group 1 and builds a PasswordFieldViewModel. Index 250
                // gives group 2 and throws. Java division truncates toward zero, so a negative
                // index such as -5 gives group 0 and takes the below-100 path.
                if (group != 0) {
                    if (group != 1) {
                        // Only groups 0 and 1 are served, so any index of 200 or more fails here
                        // with the index in the error.
                        throw new AssertionError(index);
                    }
                    return createViewModel();
                }
                // Indices 0 to 99 are built by the other builder method. Keeping each method to a
                // hundred cases keeps the switch statements split.
                return createViewModelBelow100();
            }
        }

        // Fully qualified names of the classes keyed in this component
        private static abstract class ViewModelClassNames {
            /**
             * Each value must match the name the class reports at run time. Moving or renaming a
             * class without updating its string breaks the key for that class.
             */
            static String inboxDetailClassName = "com.obbeza.presto.deals.ui.inbox.inboxdetail.c";
            static String receiveDisplayViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel";
            static String adsViewModelClassName = "com.obbeza.presto.deals.ui.ads.fullscreenads.AdsViewModel";
            static String luckyMoneyReceiveDialogViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogViewModel";
            static String transactionPinViewModelClassName = "com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinViewModel";
            static String onePrestoRegisterClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.register.f";
            static String forgotPasswordClassName = "kf.j";
            static String profileViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.profile.ProfileViewModel";
            static String transactionPinSettingsViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsViewModel";
            static String calvoViaClassName = "ae.q";
            static String authenticationViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationViewModel";
            static String friendInviteViewModelClassName = "com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteViewModel";
            static String reviewTransferLuckyMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyViewModel";
            /**
             * The '$' form is how Class.getName() writes a nested class, so nested classes must
             * keep that separator, not a dot.
             */
            static String paymentSuccessClassName = "ee.e$a";
            static String urlTraceViewModelClassName = "com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceViewModel";
            static String txnDetailsViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel.TxnDetailsViewModel";
            static String payMerchantViewModelClassName = "com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel";
            static String paymentMethodViewModelClassName = "com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodViewModel";
            static String loyaltyClassName = "fe.a";
            static String settingsViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.main.SettingsViewModel";
            static String eMoneyTopUpViewModelClassName = "com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpViewModel";
            static String txnHistoryViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryViewModel";
            static String miniProgramViewModelClassName = "ni.i";
            static String detailsViewModelClassName = "com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel";
            static String inboxViewModelClassName = "com.obbeza.presto.deals.ui.inbox.InboxViewModel";
            static String setupPasswordViewModelClassName = "com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordViewModel";
            static String selectLoginMethodsViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsViewModel";
            static String changeMobileNumberViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel";
            static String srContainerViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerViewModel";
            static String carrotsDialogClassName = "com.obbeza.presto.deals.ui.prestocarrots.dialogs.g";
            static String scanViewModelClassName = "com.obbeza.presto.deals.ui.scanner.ScanViewModel";
            static String dealsClassName = "af.d0";
            static String enterLuckyMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyViewModel";
            static String orderDetailsViewModelClassName = "com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsViewModel";
            static String luckyMoneyOpenedViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedViewModel";
            static String reviewTransferMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyViewModel";
            static String srLoginViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginViewModel";
            static String captchaClassName = "jf.e";
            static String addPaymentMethodClassName = "com.obbeza.presto.deals.ui.generic.addpaymentmethod.r";
            static String eMoneyTopUpSelectionViewModelClassName = "com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionViewModel";
            static String productListingVMClassName = "com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM";
            static String redemptionVMClassName = "com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM";
            static String changePasswordClassName = "kc.p";
            static String splashViewModelClassName = "com.obbeza.presto.deals.ui.splash.SplashViewModel";
            static String calvoViaWidgetToolViewModelClassName = "com.obbeza.presto.deals.ui.calvovia.widget.CalvoViaWidgetToolViewModel";
            static String verifyViewModelClassName = "com.obbeza.presto.deals.ui.kyc.flow.VerifyViewModel";
            static String inputLoyaltyPinViewModelClassName = "com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinViewModel";
            static String mallViewModelClassName = "com.obbeza.presto.deals.ui.mall.MallViewModel";
            static String transferMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyViewModel";
            static String additionalCddClassName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.h";
            static String terminateMembershipViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.terminatemembership.TerminateMembershipViewModel";
            static String calvoviaDetailsViewModelClassName = "com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsViewModel";
            static String editLoyaltyViewModelClassName = "com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyViewModel";
            static String accountMigrationClassName = "pf.s";
            static String countryCodeClassName = "com.obbeza.presto.deals.ui.generic.countrycode.b";
            static String searchRevampVMClassName = "com.obbeza.presto.deals.search.revamp.viewmodel.SearchRevampVM";
            static String onePrestoLoginClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.login.b";
            static String carrotsLandingViewModelClassName = "com.obbeza.presto.deals.ui.prestocarrots.landing.viewmodel.CarrotsLandingViewModel";
            static String selectFriendViewModelClassName = "com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendViewModel";
            static String registerClassName = "rf.y";
            static String selectPaymentMethodsViewModelClassName = "com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsViewModel";
            /**
             * This one names a nested class inside the activity, again using the '$' separator.
             */
            static String introNordeMexActivityClassName = "com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity$a";
            static String otpClassName = "com.obbeza.presto.deals.ui.generic.otp.c";
            static String calvoViaHistoryInfoClassName = "com.obbeza.presto.deals.ui.calvovia.history.info.y";
            static String withdrawViewModelClassName = "com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawViewModel";
            static String changeEmailAddressViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressViewModel";
            static String setUpEmailViewModelClassName = "com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailViewModel";
            static String addFriendMobileViewModelClassName = "com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel";
            static String friendRequestViewModelClassName = "com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestViewModel";
            static String forgotTransactionPinViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinViewModel";
            static String paymentWebViewModelClassName = "com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewModel";
            static String udViewModelClassName = "ud.d";
            static String calvoViaHistoryClassName = "com.obbeza.presto.deals.ui.calvovia.history.c0";
            static String loyaltyAccountLinkageViewModelClassName = "com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageViewModel";
            static String enterMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyViewModel";
            static String transactionListToolVMClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListToolVM";
            static String enterPayViewModelClassName = "com.obbeza.presto.deals.ui.payment.enterpayment.EnterPayViewModel";
            static String friendSearchViewModelClassName = "com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchViewModel";
            static String srRegisterViewModelClassName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterViewModel";
            static String calvoViaClaimPrizeClassName = "com.obbeza.presto.deals.ui.calvovia.claimprize.t";
            static String mainActivityViewModelClassName = "com.obbeza.presto.deals.ui.main.MainActivityViewModel";
            static String completeProfileViewModelClassName = "com.obbeza.presto.deals.ui.completeprofile.CompleteProfileViewModel";
            static String velneTiaViewModelClassName = "com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaViewModel";
            static String verifyAccountStatusViewModelClassName = "com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusViewModel";
            static String carrotsInviteViewModelClassName = "com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteViewModel";
            static String renvoRioViewModelClassName = "com.obbeza.presto.deals.ui.renvorio.RenvoRioViewModel";
            static String creditsTopUpViewModelClassName = "com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpViewModel";
            static String transferStatusClassName = "rh.i";
            static String renvoRioStatusViewModelClassName = "com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusViewModel";
            static String webViewViewModelClassName = "com.obbeza.presto.deals.ui.webview.common.WebViewViewModel";
            static String maintenanceModeViewModelClassName = "com.obbeza.presto.deals.ui.maintenance.MaintenanceModeViewModel";
            static String cardsDetailsClassName = "com.obbeza.presto.deals.ui.wallet.main.details.cards.q0";
            static String forgotPasswordFlowClassName = "lf.r";
            static String validationViewModelClassName = "yh.k";
            static String voucherClubVModelClassName = "com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubVModel";
            static String tncClassName = "ge.k";
            static String accountViewModelClassName = "com.obbeza.presto.deals.ui.account.AccountViewModel";
            static String addressViewModelClassName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.AddressViewModel";
            static String friendsViewModelClassName = "com.obbeza.presto.deals.ui.friends.main.FriendsViewModel";
            static String migrationClassName = "of.c";
            static String categoryRevampVMClassName = "com.obbeza.presto.deals.search.revamp.filter.category.CategoryRevampVM";
            static String transferLuckyMoneyViewModelClassName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyViewModel";
            static String prelaunchClassName = "be.v";
            static String paymentDetailsViewModelClassName = "com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsViewModel";
            static String walletViewModelClassName = "com.obbeza.presto.deals.ui.wallet.main.WalletViewModel";
            static String egViewModelClassName = "eg.g";
            static String employmentDetailsViewModelClassName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsViewModel";
            static String fingerprintClassName = "kd.h";
            static String filterRevampVMClassName = "com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM";
            static String profileUpdateAvatarViewModelClassName = "com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel";
            static String walletServiceViewModelClassName = "com.obbeza.presto.deals.ui.generic.walletservicetool.WalletServiceViewModel";
        }
    }

    /**
     * Fills in activity fields. Shared objects come from the singleton component. Progress dialogs
     * and the tool objects are built anew for each activity instance.
     */
    private static final class ActivityComponentImpl extends com.obbeza.presto.deals.app.AbstractAppActivityComponent {
        private final ActivityComponentImpl componentImpl = this;
        private final AppComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Returns the same instance it was given, with its fields set. The method does not replace
         * the activity.
         */
        private EMoneyTopUpSelectionActivity injectEMoneyTopUpSelectionActivity2(EMoneyTopUpSelectionActivity instance) {
            EMoneyTopUpSelectionActivityMembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            EMoneyTopUpSelectionActivityMembersInjector.injectUser(instance, (User) AppComponentImpl.userProvider(singletonComponent).get());
            // The complete-profile and mini-app tools are created for each injection call, so two
            // activities never share one of these tools.
            EMoneyTopUpSelectionActivityMembersInjector.injectCompleteProfileTool(instance, createCompleteProfileTool());
            EMoneyTopUpSelectionActivityMembersInjector.injectMiniAppAccessingTool(instance, createMiniAppAccessingTool());
            return instance;
        }

        private FilterCategoryRevampActivity injectFilterCategoryRevampActivity2(
                FilterCategoryRevampActivity instance) {
            // Each activity gets its own ProgressDialogTool. A dialog shown by one activity cannot
            // be dismissed through another activity's tool.
            FilterCategoryRevampActivity_MembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
            FilterCategoryRevampActivity_MembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            return instance;
        }

        private FilterRevampActivity injectFilterRevampActivity2(FilterRevampActivity instance) {
            FilterRevampActivity_MembersInjector.injectProgressDialogTool(instance, new ProgressDialogTool());
            FilterRevampActivity_MembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            return instance;
        }

        private FriendInviteActivity injectFriendInviteActivity2(FriendInviteActivity instance) {
            // User and PucToast come from the singleton component's providers. How long those
            // objects live depends on those providers, not on this activity.
            FriendInviteMembersInjector.injectUser(instance, (User) AppComponentImpl.userProvider(singletonComponent).get());
            FriendInviteMembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            return instance;
        }

        private FriendRequestContainerActivity injectFriendRequestContainerActivity2(
                FriendRequestContainerActivity instance) {
            // This activity only gets the user; no toast or dialog tool is set on it.
            FriendRequestContainerMembersInjector.injectUser(instance, (User) AppComponentImpl.userProvider(singletonComponent).get());
            return instance;
        }

        private FriendSearchActivity injectFriendSearchActivity2(FriendSearchActivity instance) {
            // This activity gets only the toast helper.
            FriendSearchActivityMembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            return instance;
        }

        private GenericOTPActivity injectGenericOTPActivity2(GenericOTPActivity instance) {
            GenericOTPActivity_MembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            // Here the progress dialog setter is named injectProgressDialog, not
            // injectProgressDialogTool as in the filter activities. Each injector exposes its own
            // setter name.
            GenericOTPActivity_MembersInjector.injectProgressDialog(instance, new ProgressDialogTool());
            return instance;
        }

        private GenericTNCActivity injectGenericTNCActivity2(GenericTNCActivity instance) {
            // The multi-factor authentication tool is built per injection, like the other create
            // calls in this class.
            GenericTNCActivityMembersInjector.injectMfaTool(instance, createMultiFactorAuthenticationTool());
            GenericTNCActivityMembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            GenericTNCActivityMembersInjector.injectUser(instance, (User) AppComponentImpl.userProvider(singletonComponent).get());
            return instance;
        }

        private HelpActivity injectHelpActivity2(HelpActivity instance) {
            HelpActivityMembersInjector.injectUser(instance, (User) AppComponentImpl.userProvider(singletonComponent).get());
            HelpActivityMembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            // The developer mode config comes from its own singleton provider, so this screen sees
            // the same config object as anything else that uses that provider.
            HelpActivityMembersInjector.injectDeveloperModeConfig(instance,
                    (DeveloperModeConfig) AppComponentImpl.devModeProvider(singletonComponent).get());
            return instance;
        }

        private InboxContainerActivity injectInboxContainerActivity2(InboxContainerActivity instance) {
            InboxContainerActivityMembersInjector.injectUser(instance, (User) AppComponentImpl.userProvider(singletonComponent).get());
            return instance;
        }

        private InboxDetailActivity injectInboxDetailActivity2(InboxDetailActivity instance) {
            // This activity uses an injector class named with Injector, not MembersInjector. Calls
            // must go to that class's static setters.
            InboxDetailActivityInjector.injectUser(instance, (User) AppComponentImpl.userProvider(singletonComponent).get());
            InboxDetailActivityInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            InboxDetailActivityInjector.injectMiniAppAccessingTool(instance, createMiniAppAccessingTool());
            return instance;
        }

        private IntroNordeMexActivity injectIntroNordeMexActivity2(IntroNordeMexActivity instance) {
            // The auth flow tool is created fresh for this activity. Nothing in this class keeps
            // it after injection returns.
            IntroNordeMexActivity_MembersInjector.injectAuthFlowTool(instance, createAuthFlowTool());
            IntroNordeMexActivity_MembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            return instance;
        }

        private LegacyStatusActivity injectLegacyStatusActivity2(LegacyStatusActivity instance) {
            LegacyStatusMembersInjector.injectUser(instance, (User) AppComponentImpl.userProvider(singletonComponent).get());
            LegacyStatusMembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            return instance;
        }

        private LuckyMoneyOpenedActivity injectLuckyMoneyOpenedActivity2(LuckyMoneyOpenedActivity instance) {
            LuckyMoneyOpenedActivityMembersInjector.injectPucToast(instance, (PucToast) AppComponentImpl.pucToastProvider(singletonComponent).get());
            // The toast is shared through the singleton provider, while the progress dialog tool
            // is new for this activity.
            LuckyMoneyOpenedActivityMembersInjector.injectProgressDialog(instance, new ProgressDialogTool());
            return instance;
        }
    }
}
