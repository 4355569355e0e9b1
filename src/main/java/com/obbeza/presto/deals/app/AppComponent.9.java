package com.obbeza.presto.deals.app;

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
import com.obbeza.presto.deals.utils.ProgressDialogTool;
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
import app.user.User;
import deals.transfer.status.TransferLuckyMoneyStatusFragment;
import deals.transfer.status.TransferStatusFragmentMembersInjector;
import app.transferstatus.TransferMoneyStatusFragment;
import app.transferstatus.TransferMoneyStatusFragment_MembersInjector;
import app.inject.captcha.ForgotPasswordCaptchaValidationFragment;
import app.inject.captcha.ForgotPasswordCaptchaValidationFragmentMembersInjector;
import app.forgotpassword.ForgotPasswordCreatePasswordFragment;
import createpassword.ForgotPasswordCreatePasswordFragmentMembersInjector;
import forgotpassword.ForgotPasswordFragment;
import forgotpassword.ForgotPasswordFragmentMembersInjector;
import validation.ValidationViewModelProvider;
import toast.PucToast;
import otp.OtpTool;

/**
 * Holds the component implementations as private nested classes. Only code inside AppComponent can
 * construct or name them.
 */
public abstract class AppComponent {

    /**
     * Every inject method in this class has an empty body. Calling one sets nothing on the
     * activity, and because the argument is never dereferenced, passing null does not throw.
     */
    private static final class ActivityComponentImpl extends AbstractAppActivityComponent {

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
            static String carrotsLandingViewModelName = "com.obbeza.presto.deals.ui.prestocarrots.landing.viewmodel.CarrotsLandingViewModel";
            static String lookupKcP = "kc.p";
            static String genericOtpLookupC = "com.obbeza.presto.deals.ui.generic.otp.c";
            static String withdrawViewModelName = "com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawViewModel";
            static String srContainerViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerViewModel";
            static String additionalCddLookupH = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.h";
            static String claimPrizeLookupT = "com.obbeza.presto.deals.ui.calvovia.claimprize.t";
            static String productListingViewModelName = "com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM";
            static String maintenanceModeViewModelName = "com.obbeza.presto.deals.ui.maintenance.MaintenanceModeViewModel";
            static String lookupBeV = "be.v";
            static String addressViewModelName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.AddressViewModel";
            static String lookupRhI = "rh.i";
            static String changeEmailAddressViewModelName = "com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressViewModel";
            static String lookupLfR = "lf.r";
            static String receiveDisplayViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel";
            static String friendSearchViewModelName = "com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchViewModel";
            static String redemptionViewModelName = "com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM";
            static String settingsViewModelName = "com.obbeza.presto.deals.ui.account.settings.main.SettingsViewModel";
            static String calvoViaDetailsViewModelName = "com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsViewModel";
            static String srRegisterViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterViewModel";
            static String voucherClubViewModelName = "com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubVModel";
            static String reviewTransferLuckyMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyViewModel";
            static String orderDetailsViewModelName = "com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsViewModel";
            static String transferMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyViewModel";
            static String luckyMoneyOpenedViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedViewModel";
            static String lookupKdH = "kd.h";
            static String completeProfileViewModelName = "com.obbeza.presto.deals.ui.completeprofile.CompleteProfileViewModel";
            static String reviewTransferMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyViewModel";
            static String friendInviteViewModelName = "com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteViewModel";
            static String authenticationViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationViewModel";
            static String loyaltyAccountLinkageViewModelName = "com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageViewModel";
            static String luckyMoneyReceiveDialogViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogViewModel";
            static String transactionPinSettingsViewModelName = "com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsViewModel";
            /**
             * As with the other '$' entry, this names nested class a inside ee.e, so it must keep
             * the '$' form rather than a dot.
             */
            static String lookupEeEA = "ee.e$a";
            static String calvoViaHistoryLookupC0 = "com.obbeza.presto.deals.ui.calvovia.history.c0";
            static String lookupPfS = "pf.s";
            static String categoryRevampViewModelName = "com.obbeza.presto.deals.search.revamp.filter.category.CategoryRevampVM";
            static String countryCodeLookupB = "com.obbeza.presto.deals.ui.generic.countrycode.b";
            static String friendsViewModelName = "com.obbeza.presto.deals.ui.friends.main.FriendsViewModel";
            static String verifyViewModelName = "com.obbeza.presto.deals.ui.kyc.flow.VerifyViewModel";
            static String walletServiceViewModelName = "com.obbeza.presto.deals.ui.generic.walletservicetool.WalletServiceViewModel";
            static String payMerchantViewModelName = "com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel";
            static String addFriendMobileViewModelName = "com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel";
            static String calvoViaInfoLookupY = "com.obbeza.presto.deals.ui.calvovia.history.info.y";
            static String txnDetailsViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel.TxnDetailsViewModel";
            static String carrotsInviteViewModelName = "com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteViewModel";
            static String selectLoginMethodsViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsViewModel";
            static String creditsTopUpViewModelName = "com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpViewModel";
            static String lookupGeK = "ge.k";
            static String selectPaymentMethodsViewModelName = "com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsViewModel";
            static String verifyAccountStatusViewModelName = "com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusViewModel";
            static String transactionListToolViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListToolVM";
            static String lookupKfJ = "kf.j";
            static String lookupRfY = "rf.y";
            static String profileUpdateAvatarViewModelName = "com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel";
            static String lookupAeQ = "ae.q";
            static String profileViewModelName = "com.obbeza.presto.deals.ui.account.settings.profile.ProfileViewModel";
            static String enterPayViewModelName = "com.obbeza.presto.deals.ui.payment.enterpayment.EnterPayViewModel";
            static String accountViewModelName = "com.obbeza.presto.deals.ui.account.AccountViewModel";
            static String paymentMethodViewModelName = "com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodViewModel";
            static String onePrestoLoginLookupB = "com.obbeza.presto.deals.ui.nordemex.onepresto.login.b";
            static String forgotTransactionPinViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinViewModel";
            static String lookupOfC = "of.c";
            static String prestoCarrotsDialogLookupG = "com.obbeza.presto.deals.ui.prestocarrots.dialogs.g";
            static String webViewViewModelName = "com.obbeza.presto.deals.ui.webview.common.WebViewViewModel";
            static String txnHistoryViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryViewModel";
            static String setUpEmailViewModelName = "com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailViewModel";
            static String adsViewModelName = "com.obbeza.presto.deals.ui.ads.fullscreenads.AdsViewModel";
            /**
             * In a Java binary class name the '$' separates an outer class from a nested one. This
             * string names nested class a inside IntroNordeMexActivity, not a top-level
             * class, and dropping the '$' part would name the outer class instead.
             */
            static String introNordeMexLookupA = "com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity$a";
            static String lookupJfE = "jf.e";
            static String cardsLookupQ0 = "com.obbeza.presto.deals.ui.wallet.main.details.cards.q0";
            static String mainActivityViewModelName = "com.obbeza.presto.deals.ui.main.MainActivityViewModel";
            static String addPaymentMethodLookupR = "com.obbeza.presto.deals.ui.generic.addpaymentmethod.r";
            static String mallViewModelName = "com.obbeza.presto.deals.ui.mall.MallViewModel";
            static String lookupNiI = "ni.i";
            static String lookupYhK = "yh.k";
            static String inboxViewModelName = "com.obbeza.presto.deals.ui.inbox.InboxViewModel";
            static String renvoRioStatusViewModelName = "com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusViewModel";
            static String selectFriendViewModelName = "com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendViewModel";
            static String eMoneyTopUpViewModelName = "com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpViewModel";
            static String lookupAfD0 = "af.d0";
            static String inboxDetailLookupC = "com.obbeza.presto.deals.ui.inbox.inboxdetail.c";
            static String paymentWebViewModelName = "com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewModel";
            static String velneTiaViewModelName = "com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaViewModel";
            static String searchRevampViewModelName = "com.obbeza.presto.deals.search.revamp.viewmodel.SearchRevampVM";
            static String onePrestoRegisterLookupF = "com.obbeza.presto.deals.ui.nordemex.onepresto.register.f";
            static String scanViewModelName = "com.obbeza.presto.deals.ui.scanner.ScanViewModel";
            static String editLoyaltyViewModelName = "com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyViewModel";
            static String inputLoyaltyPinViewModelName = "com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinViewModel";
            static String lookupEgG = "eg.g";
            static String renvoRioViewModelName = "com.obbeza.presto.deals.ui.renvorio.RenvoRioViewModel";
            static String changeMobileNumberViewModelName = "com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel";
            static String srLoginViewModelName = "com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginViewModel";
            static String filterRevampViewModelName = "com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM";
            static String urlTraceViewModelName = "com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceViewModel";
            static String paymentDetailsViewModelName = "com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsViewModel";
            static String employmentDetailsViewModelName = "com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsViewModel";
            static String genericPaymentMethodDetailsViewModelName = "com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel";
            static String terminateMembershipViewModelName = "com.obbeza.presto.deals.ui.account.settings.terminatemembership.TerminateMembershipViewModel";
            static String calvoViaWidgetToolViewModelName = "com.obbeza.presto.deals.ui.calvovia.widget.CalvoViaWidgetToolViewModel";
            static String friendRequestViewModelName = "com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestViewModel";
            static String setupPasswordViewModelName = "com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordViewModel";
            static String enterMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyViewModel";
            static String transferLuckyMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyViewModel";
            static String lookupUdD = "ud.d";
            static String eMoneyTopUpSelectionViewModelName = "com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionViewModel";
            static String lookupFeA = "fe.a";
            static String transactionPinViewModelName = "com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinViewModel";
            static String splashViewModelName = "com.obbeza.presto.deals.ui.splash.SplashViewModel";
            static String enterLuckyMoneyViewModelName = "com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyViewModel";
            static String walletViewModelName = "com.obbeza.presto.deals.ui.wallet.main.WalletViewModel";
        }
    }

    private static final class ViewComponentImpl extends ViewComponent {
        /**
         * This self-reference is fixed at construction and always equals this. It gives a named
         * handle that can be passed to objects needing this component.
         */
        private final ViewComponentImpl viewComponentImpl = this;
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * The constructor is private, so only code inside AppComponent creates a view component.
         * It keeps the three parent components so bindings of singleton, retained-activity and
         * activity scope stay reachable from here.
         */
        private ViewComponentImpl(SingletonComponentImpl singletonComponent,
                                  ActivityRetainedComponentImpl activityRetainedComponent,
                                  ActivityComponentImpl activityComponent, View view) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Supplies fragment dependencies from three sources. App-wide objects come from the singleton
     * component and the complete-profile tool from the activity component. Small helper tools are
     * constructed per call.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {

        private final FragmentComponentImpl fragmentComponentImpl = this;
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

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
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            EnterMoneyFragmentMembersInjector.injectUser(enterMoneyFragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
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
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            TransferLuckyMoneyFragment_MembersInjector.injectUser(transferLuckyMoneyFragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            return transferLuckyMoneyFragment;
        }

        /**
         * Unlike the transfer injectors, this gets no payment method tool. Its third dependency is
         * the complete-profile tool from the activity component.
         */
        private EnterPaymentFragment injectEnterPaymentActivity(
                EnterPaymentFragment enterPaymentFragment) {
            EnterPaymentFragmentMembersInjector.injectPucToast(enterPaymentFragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            EnterPaymentFragmentMembersInjector.injectUser(enterPaymentFragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            // The complete-profile tool is read from the activity component, not the singleton
            // component. What this fragment receives therefore depends on the activity component
            // it was injected under, unlike the toast and user above it.
            EnterPaymentFragmentMembersInjector.injectCompleteProfileTool(enterPaymentFragment,
                    ActivityComponentImpl.getCompleteProfileToolHolder(activityComponent));
            return enterPaymentFragment;
        }

        /**
         * Only the toast is set for the lucky-money status fragment. It receives no user or
         * payment tool from this component.
         */
        private TransferLuckyMoneyStatusFragment injectTransferLuckyMoneyStatusFragment(
                TransferLuckyMoneyStatusFragment transferLuckyMoneyStatusFragment) {
            TransferStatusFragmentMembersInjector.injectPucToast(transferLuckyMoneyStatusFragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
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
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            TransferMoneyFragmentMembersInjector.injectUser(transferMoneyFragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            return transferMoneyFragment;
        }

        /**
         * The validation and progress tools are new per call here as well. Only the toast comes
         * through the singleton component.
         */
        private ForgotPasswordCreatePasswordFragment injectForgotPasswordCreatePasswordFragment(
                ForgotPasswordCreatePasswordFragment forgotPasswordCreatePasswordFragment) {
            ForgotPasswordCreatePasswordFragmentMembersInjector.injectValidationVMs(forgotPasswordCreatePasswordFragment,
                    new ValidationViewModelProvider());
            ForgotPasswordCreatePasswordFragmentMembersInjector.injectProgressDialogTool(forgotPasswordCreatePasswordFragment,
                    new ProgressDialogTool());
            ForgotPasswordCreatePasswordFragmentMembersInjector.injectPucToast(forgotPasswordCreatePasswordFragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return forgotPasswordCreatePasswordFragment;
        }

        /**
         * The money status fragment, like the lucky-money status fragment, gets only the toast.
         */
        private TransferMoneyStatusFragment injectTransferMoneyStatusFragment(
                TransferMoneyStatusFragment transferMoneyStatusFragment) {
            TransferMoneyStatusFragment_MembersInjector.injectPucToast(transferMoneyStatusFragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return transferMoneyStatusFragment;
        }

        /**
         * This fragment gets four dependencies, the most of the forgot-password fragments. The
         * captcha fragment gets neither the toast nor the OTP tool, and the create-password
         * fragment gets no OTP tool. A change to the shared ones (validation, progress dialog,
         * toast) may need repeating in all three injectors.
         */
        private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
            ForgotPasswordFragmentMembersInjector.injectValidationVMs(forgotPasswordFragment,
                    new ValidationViewModelProvider());
            ForgotPasswordFragmentMembersInjector.injectProgressDialogTool(forgotPasswordFragment,
                    new ProgressDialogTool());
            ForgotPasswordFragmentMembersInjector.injectPucToast(forgotPasswordFragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            // The OTP tool is constructed here too, one per injection call. Injecting the same
            // fragment twice passes it a fresh tool the second time.
            ForgotPasswordFragmentMembersInjector.injectOtpTool(forgotPasswordFragment, new OtpTool());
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
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            TxnHistoryFragmentMembersInjector.injectPucToast(txnHistoryFragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return txnHistoryFragment;
        }
    }
}
