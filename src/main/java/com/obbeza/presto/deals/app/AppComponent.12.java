package com.obbeza.presto.deals.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import com.obbeza.presto.deals.app.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;
import bottomsheet.info.BottomSheetInfoFragment;
import ui.changepassword.ChangePasswordFragment;
import app.deals.EndlessProductsFragment;
import app.fingerprint.PermissionFingerprintFragment;
import app.inject.captcha.ForgotPasswordCaptchaValidationFragment;
import app.forgotpassword.ForgotPasswordCreatePasswordFragment;
import forgotpasswordtype.ForgotPasswordTypePromptFragment;
import fullscreen.FullScreenImageFragment;
import app.di.GenericOutstandingFragment;
import app.success.GenericSuccessFragment;
import guestcart.GuestModeCartFragment;
import app.location.LocationPermissionFragment;
import app.login.LoginContainerFragment;
import app.login.LoginWithEmailFragment;
import app.login.LoginWithMobileFragment;
import app.wallet.loyalty.LoyaltyDetailsFragment;
import deals.transfer.status.TransferLuckyMoneyStatusFragment;
import app.nordemex.migration.AccountMigrationIntroFragment;
import app.transferstatus.TransferMoneyStatusFragment;
import app.valvabex.ValvaBexFragment;
import payment.error.ui.PaymentErrorFragment;
import app.payment.status.PaymentStatusFragment;
import transactionpin2.TransactionPinUpdatedFragment;
import transactionpin2.TransactionPinUpdatedFragment_MembersInjector;
import app.prelaunch.PreLaunchFragment;
import app.permission.PermissionQrPaymentFragment;
import app.register.RegisterCreateAccountFragment;
import toast.PucToast;
import app.ui.permission.PermissionTransactionPinFragment;
import cytatra.CytaTraFragment;
import app.user.User;
import kyc.intro.VerifyAccountIntroFragment;
import com.obbeza.presto.deals.search.revamp.fragment.PopularKeywordsFragment;
import com.obbeza.presto.deals.search.revamp.fragment.SearchRevampFragment;
import com.obbeza.presto.deals.search.revamp.searchresults.fragments.ProductListingFragment;
import com.obbeza.presto.deals.ui.account.AccountFragment;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressFragment;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberFragment;
import com.obbeza.presto.deals.ui.account.settings.status.SettingsUpdatedFragment;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinFragment;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileFragment;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailFragment;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetUpPasswordFragment;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsFragment;
import com.obbeza.presto.deals.ui.calvovia.claimprize.CalvoViaClaimPrizeFragment;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragment;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoFragment;
import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestFragment;
import com.obbeza.presto.deals.ui.friends.main.FriendsFragment;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.addloyalty.AddLoyaltyPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinDialogFragment;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectBankingMethodsFragment;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsFragment;
import com.obbeza.presto.deals.ui.inbox.InboxFragment;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress.MailingAddressFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress.ResidentialAddressFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsFragment;
import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusFragment;
import com.obbeza.presto.deals.ui.mall.MallFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment;
import com.obbeza.presto.deals.ui.o2o.orderlist.view.OrderListFragment;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view.OrderVoucherDetailsFragment;
import com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view.PreRedemptionFragment;
import com.obbeza.presto.deals.ui.o2o.redemption.redeemsuccess.view.RedeemSuccessFragment;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPaymentFragment;
import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantFragment;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodTool_Factory;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogFragment;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsInviteFragmentDialog;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioFragment;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragment;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.CreditsDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.prestopay.PrestoPayDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyFragment_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyFragment;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;

// Generated dependency graph: component implementations and their builders.
public abstract class AppComponent {

    /**
     * Fragment-level graph. It keeps a direct reference to every ancestor graph (singleton,
     * activity-retained and activity), so a binding from any of those scopes is reached in one
     * step rather than by walking up through parents. Each FragmentCBuilder.build() call creates a
     * separate instance.
     */
    private static final class FragmentCImpl extends FragmentC {
        /**
         * Self reference handed to ViewWithFragmentCBuilder, so a view graph created from this
         * fragment points back at this exact instance.
         */
        private final FragmentCImpl fragmentCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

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
                    (PucToast) SingletonCImpl.pucToastProvider(singletonCImpl).get());
            EnterLuckyMoneyFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonCImpl.userProvider(singletonCImpl).get());
            // newInstance is called directly instead of going through a provider, so each
            // injection of this fragment gets the tool from a fresh factory call, independent of
            // earlier injections.
            EnterLuckyMoneyFragment_MembersInjector.injectPaymentMethodTool(fragment,
                    PaymentMethodTool_Factory.newInstance());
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
                    (PucToast) SingletonCImpl.pucToastProvider(singletonCImpl).get());
            TransactionPinUpdatedFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonCImpl.userProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Fragments have no factory of their own here. The activity graph's factory is returned
         * unchanged, so a fragment and its host activity build view models the same way.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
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
            injectAccountMigrationEdit(fragment);
        }

        /**
         * Empty body: this fragment takes nothing from the graph. The method still has to exist
         * because FragmentC declares it, and Hilt calls it when the fragment is attached.
         */
        @Override
        public void injectAccountMigrationIntroFragment(AccountMigrationIntroFragment fragment) {}

        @Override
        public void injectAddPaymentMethodsBottomSheetFragment(AddPaymentMethodsBottomSheetFragment fragment) {
            injectAddPaymentMethods(fragment);
        }

        @Override
        public void injectBottomSheetInfoFragment(BottomSheetInfoFragment fragment) {
            injectBottomSheetInfo(fragment);
        }

        @Override
        public void injectCardsDetailsFragment(CardsDetailsFragment fragment) {
            injectCardsDetails(fragment);
        }

        @Override
        public void injectCarrotsHarvestSuccessDialogFragment(CarrotsHarvestSuccessDialogFragment fragment) {
            injectCarrotsHarvest(fragment);
        }

        @Override
        public void injectChangeEmailAddressFragment(ChangeEmailAddressFragment fragment) {
            injectChangeEmail(fragment);
        }

        @Override
        public void injectChangeMobileNumberFragment(ChangeMobileNumberFragment fragment) {
            injectChangeMobile(fragment);
        }

        @Override
        public void injectChangePasswordFragment(ChangePasswordFragment fragment) {
            injectChangePassword(fragment);
        }

        @Override
        public void injectCompleteProfileFragment(CompleteProfileFragment fragment) {
            injectCompleteProfile(fragment);
        }

        @Override
        public void injectCreditsDetailsFragment(CreditsDetailsFragment fragment) {
            injectCreditsDetails(fragment);
        }

        @Override
        public void injectCreditsTopUpFragment(CreditsTopUpFragment fragment) {
            injectCreditsTopUp(fragment);
        }

        @Override
        public void injectCalvoViaClaimPrizeFragment(CalvoViaClaimPrizeFragment fragment) {
            injectCalvoViaClaimPrize(fragment);
        }

        @Override
        public void injectCalvoViaDetailsFragment(CalvoViaDetailsFragment fragment) {
            injectCalvoViaDetails(fragment);
        }

        @Override
        public void injectCalvoViaTicketsHistoryFragment(CalvoViaTicketsHistoryFragment fragment) {
            injectCalvoViaTicketsHistory(fragment);
        }

        @Override
        public void injectCalvoViaTicketsInfoFragment(CalvoViaTicketsInfoFragment fragment) {
            injectCalvoViaTicketsInfo(fragment);
        }

        @Override
        public void injectEmploymentDetailsFragment(EmploymentDetailsFragment fragment) {
            injectEmploymentDetails(fragment);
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
            injectEnterMoney(fragment);
        }

        @Override
        public void injectEnterPaymentFragment(EnterPaymentFragment fragment) {
            injectEnterPayment(fragment);
        }

        @Override
        public void injectForgotPasswordCaptchaValidationFragment(ForgotPasswordCaptchaValidationFragment fragment) {
            injectForgotPasswordCaptcha(fragment);
        }

        @Override
        public void injectForgotPasswordCreatePasswordFragment(ForgotPasswordCreatePasswordFragment fragment) {
            injectForgotPasswordCreate(fragment);
        }

        @Override
        public void injectForgotPasswordTypePromptFragment(ForgotPasswordTypePromptFragment fragment) {
            injectForgotPasswordTypePrompt(fragment);
        }

        @Override
        public void injectForgotTransactionPinFragment(ForgotTransactionPinFragment fragment) {
            injectForgotTransactionPin(fragment);
        }

        @Override
        public void injectFriendRequestFragment(FriendRequestFragment fragment) {
            injectFriendRequest(fragment);
        }

        @Override
        public void injectFriendsFragment(FriendsFragment fragment) {
            injectFriends(fragment);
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
            injectGenericSuccess(fragment);
        }

        @Override
        public void injectGuestModeCartFragment(GuestModeCartFragment fragment) {
            injectGuestModeCart(fragment);
        }

        @Override
        public void injectInboxFragment(InboxFragment fragment) {
            injectInbox(fragment);
        }

        @Override
        public void injectInputLoyaltyPinDialogFragment(InputLoyaltyPinDialogFragment fragment) {
            injectInputLoyaltyPin(fragment);
        }

        @Override
        public void injectLocationPermissionFragment(LocationPermissionFragment fragment) {
            injectLocationPermission(fragment);
        }

        /**
         * Empty body: the container takes nothing from the graph, even though its sibling login
         * fragments have injectors.
         */
        @Override
        public void injectLoginContainerFragment(LoginContainerFragment fragment) {}

        @Override
        public void injectLoginWithEmailFragment(LoginWithEmailFragment fragment) {
            injectLoginWithEmail(fragment);
        }

        @Override
        public void injectLoginWithMobileFragment(LoginWithMobileFragment fragment) {
            injectLoginWithMobile(fragment);
        }

        @Override
        public void injectLoyaltyAccountLinkageDialogFragment(LoyaltyAccountLinkageDialogFragment fragment) {
            injectLoyaltyAccountLinkage(fragment);
        }

        @Override
        public void injectLoyaltyDetailsFragment(LoyaltyDetailsFragment fragment) {
            injectLoyaltyDetails(fragment);
        }

        @Override
        public void injectLuckyMoneyReceiveDialogFragment(LuckyMoneyReceiveDialogFragment fragment) {
            injectLuckyMoneyReceive(fragment);
        }

        @Override
        public void injectMailingAddressFragment(MailingAddressFragment fragment) {
            injectMailingAddress(fragment);
        }

        @Override
        public void injectMallFragment(MallFragment fragment) {
            injectMall(fragment);
        }

        @Override
        public void injectValvaBexFragment(ValvaBexFragment fragment) {}

        @Override
        public void injectPayMerchantFragment(PayMerchantFragment fragment) {
            injectPayMerchant(fragment);
        }

        @Override
        public void injectPaymentDetailsFragment(PaymentDetailsFragment fragment) {
            injectPaymentDetails(fragment);
        }

        @Override
        public void injectPaymentErrorFragment(PaymentErrorFragment fragment) {}

        @Override
        public void injectPaymentMethodDialogFragment(PaymentMethodDialogFragment fragment) {
            injectPaymentMethodDialog(fragment);
        }

        @Override
        public void injectPaymentStatusFragment(PaymentStatusFragment fragment) {
            injectPaymentStatus(fragment);
        }

        @Override
        public void injectPaymentWebViewFragment(PaymentWebViewFragment fragment) {
            injectPaymentWebView(fragment);
        }

        @Override
        public void injectPermissionFingerprintFragment(PermissionFingerprintFragment fragment) {
            injectPermissionFingerprint(fragment);
        }

        @Override
        public void injectPermissionQrPaymentFragment(PermissionQrPaymentFragment fragment) {
            injectPermissionQrPayment(fragment);
        }

        @Override
        public void injectPermissionTransactionPinFragment(PermissionTransactionPinFragment fragment) {
            injectPermissionTransactionPin(fragment);
        }

        @Override
        public void injectPreLaunchFragment(PreLaunchFragment fragment) {}

        @Override
        public void injectPrestoPayDetailsFragment(PrestoPayDetailsFragment fragment) {
            injectPrestoPayDetails(fragment);
        }

        @Override
        public void injectProductListingFragment(ProductListingFragment fragment) {
            injectProductListing(fragment);
        }

        @Override
        public void injectRenvoRioFragment(RenvoRioFragment fragment) {
            injectRenvoRio(fragment);
        }

        @Override
        public void injectRenvoRioStatusFragment(RenvoRioStatusFragment fragment) {
            injectRedeemRewardStatus(fragment);
        }

        @Override
        public void injectRegisterCreateAccountFragment(RegisterCreateAccountFragment fragment) {
            injectRegisterCreateAccount(fragment);
        }

        @Override
        public void injectRegisterFragment(RegisterFragment fragment) {
            injectRegister(fragment);
        }

        @Override
        public void injectResidentialAddressFragment(ResidentialAddressFragment fragment) {
            injectResidentialAddress(fragment);
        }

        @Override
        public void injectReviewTransferLuckyMoneyFragment(ReviewTransferLuckyMoneyFragment fragment) {
            injectReviewLuckyMoney(fragment);
        }

        @Override
        public void injectReviewTransferMoneyFragment(ReviewTransferMoneyFragment fragment) {
            injectReviewMoney(fragment);
        }

        @Override
        public void injectSRContainerFragment(SRContainerFragment fragment) {
            injectSRContainer(fragment);
        }

        @Override
        public void injectSRLoginFragment(SRLoginFragment fragment) {
            injectSRLogin(fragment);
        }

        @Override
        public void injectSRRegisterFragment(SRRegisterFragment fragment) {
            injectSRRegister(fragment);
        }

        @Override
        public void injectScanFragment(ScanFragment fragment) {
            injectScan(fragment);
        }

        @Override
        public void injectSearchRevampFragment(SearchRevampFragment fragment) {
            injectSearchRevamp(fragment);
        }

        @Override
        public void injectSelectLoginMethodsFragment(SelectLoginMethodsFragment fragment) {
            injectSelectLoginMethods(fragment);
        }

        @Override
        public void injectSelectPaymentMethodsFragment(SelectPaymentMethodsFragment fragment) {
            injectSelectPaymentMethods(fragment);
        }

        @Override
        public void injectSetUpEmailFragment(SetUpEmailFragment fragment) {
            injectSetUpEmail(fragment);
        }

        @Override
        public void injectSetUpPasswordFragment(SetUpPasswordFragment fragment) {
            injectSetUpPassword(fragment);
        }

        @Override
        public void injectTransactionPinFragment(TransactionPinFragment fragment) {
            injectTransactionPin(fragment);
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
            injectTransferLuckyMoney(fragment);
        }

        @Override
        public void injectTransferLuckyMoneyStatusFragment(TransferLuckyMoneyStatusFragment fragment) {
            injectTransferLuckyMoneyStatus(fragment);
        }

        @Override
        public void injectTransferMoneyFragment(TransferMoneyFragment fragment) {
            injectTransferMoney(fragment);
        }

        @Override
        public void injectTransferMoneyStatusFragment(TransferMoneyStatusFragment fragment) {
            injectTransferMoneyStatus(fragment);
        }

        @Override
        public void injectTxnHistoryFragment(TxnHistoryFragment fragment) {
            injectTxnHistory(fragment);
        }

        @Override
        public void injectCytaTraFragment(CytaTraFragment fragment) {
            injectCytaTra(fragment);
        }

        @Override
        public void injectVerifyAccountIntroFragment(VerifyAccountIntroFragment fragment) {
            injectVerifyAccountIntro(fragment);
        }

        @Override
        public void injectVerifyAccountStatusFragment(VerifyAccountStatusFragment fragment) {
            injectVerifyAccountStatus(fragment);
        }

        @Override
        public void injectVerifyFragment(VerifyFragment fragment) {
            injectVerify(fragment);
        }

        @Override
        public void injectWalletFragment(WalletFragment fragment) {
            injectWallet(fragment);
        }

        /**
         * Every call returns a new builder. Views built through it get this fragment graph as well
         * as its ancestors, unlike views built through ViewCBuilder, which only reach the
         * activity.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        /**
         * Only called from FragmentCBuilder.build(), which has already rejected a missing
         * fragment, so the fragment argument is never null here.
         */
        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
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
        public void injectSelectBankingMethodsFragment(SelectBankingMethodsFragment fragment) {}

        @Override
        public void injectSettingsUpdatedFragment(SettingsUpdatedFragment fragment) {}
    }

    /**
     * Graph for a view that lives inside a fragment. It holds the fragment graph and all its
     * ancestors, so it can reach every binding a fragment can.
     */
    private static final class ViewWithFragmentCImpl extends ViewWithFragmentC {
        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl fragmentCImpl;

        /**
         * Only called from ViewWithFragmentCBuilder.build(), after the view has been checked for
         * presence.
         */
        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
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
        private final SingletonCImpl singletonCImpl;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceC build() {
            // Throws IllegalStateException when service(...) was never called. Calling
            // service(...) again before build() replaces the earlier value.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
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
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelC build() {
            // The checks run in this order, so when both values are missing the error names
            // SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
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
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewC build() {
            // Throws IllegalStateException if view(...) was not called first.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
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
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl fragmentCImpl;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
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
     * One FragmentCImpl per build(). Calling build() twice gives two separate fragment graphs that
     * share the same activity, retained and singleton graphs.
     */
    private static final class FragmentCBuilder implements FragmentC.Builder {
        private Fragment fragment;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentC build() {
            // Throws IllegalStateException if fragment(...) was not called before build().
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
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
    private static final class ActivityCBuilder implements ActivityC.Builder {
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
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
        public ActivityC build() {
            // Throws IllegalStateException when activity(...) was never called. The position of
            // this method below the setter has no effect on call order.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * The retained graph needs only the singleton graph and a SavedStateHandleHolder. Activity and
     * view model graphs are later created beneath it, and both receive this retained graph.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedC.Builder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedC build() {
            // Throws IllegalStateException if savedStateHandleHolder(...) was not called. A holder
            // that is present is passed to the retained graph as is.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Null is refused here with NullPointerException, so the check in build() only catches
            // a missing call.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }
    }
}
