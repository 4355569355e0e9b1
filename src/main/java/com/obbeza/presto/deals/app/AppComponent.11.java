package com.obbeza.presto.deals.app;

import analytics.AnalyticsTool;
import bottomsheet.info.BottomSheetInfoFragment;
import bottomsheetinfo.BottomSheetInfoFragment_MembersInjector;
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
import com.obbeza.presto.deals.ui.calvovia.claimprize.CalvoViaClaimPrizeFragment_MembersInjector;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragment;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragment_MembersInjector;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoFragment;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoFragment_MembersInjector;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsBottomSheetFragment_MembersInjector;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsFragment;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsFragment_MembersInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress.ResidentialAddressFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress.ResidentialAddressFragment_MembersInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsFragment_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragmentMembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragment_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragment_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragmentMembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsFragment_MembersInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment_MembersInjector;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogFragment;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogFragment_MembersInjector;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioFragment;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioFragment_MembersInjector;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusFragment;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusFragment_MembersInjector;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsDetailsFragment_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.CreditsDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.CreditsDetailsFragment_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpFragment_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyFragment_MembersInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyFragment_MembersInjector;
import com.obbeza.presto.deals.utils.FirebaseRemoteConfigUtil;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import dmcgowidget.CalvoViaWidgetTool;
import dmcgowidget.CalvoViaWidgetTool_MembersInjector;
import miniapp.MiniAppFragment;
import miniapp.MiniAppFragment_MembersInjector;
import otp.OtpTool;
import otpform.OtpFormFragment;
import otpform.OtpFormFragment_MembersInjector;
import toast.PucToast;
import transactionlist.TransactionListTool;
import transactions.BaseTransactionListFragment_MembersInjector;
import transactions.TransactionHistoryFragment;
import transactions.TransactionListFragment;
import transactions.TransactionRecordsFragment;
import app.user.User;
import userotpform.UserOtpFormFragment;
import userotpform.UserOtpFormFragment_MembersInjector;
import validation.ValidationViewModelProvider;

/**
 * Outer holder for the component implementations. It declares no members of its own, so all the
 * injection logic in this file sits in the nested fragment component.
 */
public abstract class AppComponent {

    // Fragment-scoped component: performs member injection for the fragments below.
    private static final class FragmentComponentImpl extends FragmentComponent {
        private final FragmentComponentImpl fragmentComponent = this;
        /**
         * Source of values that are not tied to one screen. Each inject method calls get() on the
         * provider at injection time, and the fragment keeps the object it received then. A later
         * change in what the provider returns does not reach a fragment that is already injected.
         */
        private final SingletonComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        /**
         * Source of activity-level tools: completeProfileTool, locationTool,
         * multiFactorAuthenticationTool, authFlowTool, miniAppAccessingTool and
         * guestEntryFlowTool. A fragment injected here gets them from this one activity component,
         * so it must not be injected without a live one.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * Every inject method below follows the same pattern. Each field is set by a static
         * injector call, and the same instance is returned so the caller can use it directly. The
         * calls are independent field assignments, so their order carries no meaning. Objects
         * built with new are fresh for each call, so two fragments never share a
         * ProgressDialogTool, OtpTool or ValidationViewModelProvider. If a provider's get()
         * throws, the later fields stay unset and the exception reaches the caller.
         */
        private AccountMigrationEditFragment injectAccountMigrationEditFragment(AccountMigrationEditFragment fragment) {
            AccountMigrationEditFragmentMembersInjector.injectValidationVMs(fragment, new ValidationViewModelProvider());
            AccountMigrationEditFragmentMembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            // The cast narrows the provider's result to the field type. A provider bound to
            // another type fails here with ClassCastException, not later inside the fragment.
            AccountMigrationEditFragmentMembersInjector.injectToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            AccountMigrationEditFragmentMembersInjector.injectOtpTool(fragment, new OtpTool());
            return fragment;
        }

        /**
         * This method sets the same three fields as the TransactionListFragment and
         * TransactionRecordsFragment methods, all through
         * BaseTransactionListFragment_MembersInjector. A dependency added to that base injector
         * must be added to all three methods. Otherwise the subclass that was skipped keeps that
         * field unset.
         */
        private TransactionHistoryFragment injectTransactionHistoryFragment(TransactionHistoryFragment fragment) {
            // Each list fragment gets its own ProgressDialogTool and TransactionListTool, so list
            // state is not shared between the three transaction screens.
            BaseTransactionListFragment_MembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            BaseTransactionListFragment_MembersInjector.injectTransactionListTool(fragment, new TransactionListTool());
            BaseTransactionListFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        private AddPaymentMethodsBottomSheetFragment injectAddPaymentMethodsBottomSheetFragment(
                AddPaymentMethodsBottomSheetFragment fragment) {
            AddPaymentMethodsBottomSheetFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * completeProfileTool comes from the activity component, not the singleton component.
         * CompleteProfileFragment and ScanFragment get it through the same accessor.
         */
        private RenvoRioFragment injectRenvoRioFragment(RenvoRioFragment fragment) {
            RenvoRioFragment_MembersInjector.injectCompleteProfileTool(fragment,
                    ActivityComponentImpl.completeProfileTool(activityComponent));
            return fragment;
        }

        /**
         * Keep this method in step with injectTransactionHistoryFragment and
         * injectTransactionRecordsFragment.
         */
        private TransactionListFragment injectTransactionListFragment(TransactionListFragment fragment) {
            BaseTransactionListFragment_MembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            BaseTransactionListFragment_MembersInjector.injectTransactionListTool(fragment, new TransactionListTool());
            BaseTransactionListFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        private RenvoRioStatusFragment injectRenvoRioStatusFragment(
                RenvoRioStatusFragment fragment) {
            RenvoRioStatusFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        private BottomSheetInfoFragment injectBottomSheetInfoFragment(BottomSheetInfoFragment fragment) {
            // rendererMap() is requested from this component at injection time, and the fragment
            // holds the map it was given then.
            BottomSheetInfoFragment_MembersInjector.injectRendererMap(fragment, rendererMap());
            return fragment;
        }

        /**
         * A new OtpTool is made for each form, so no state an OtpTool holds carries over from one
         * OTP form to the next.
         */
        private OtpFormFragment injectOtpFormFragment(OtpFormFragment fragment) {
            OtpFormFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            OtpFormFragment_MembersInjector.injectValidationViewModels(fragment, new ValidationViewModelProvider());
            OtpFormFragment_MembersInjector.injectOtpTool(fragment, new OtpTool());
            // AnalyticsTool is read from the singleton provider, unlike the per-fragment tools
            // created with new in the same method.
            OtpFormFragment_MembersInjector.injectAnalyticsTool(fragment,
                    (AnalyticsTool) SingletonComponentImpl.analyticsToolProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * This method draws on all three sources. The toast and user come from singleton
         * providers. Location and multi-factor authentication come from the activity component.
         * The progress dialog and transaction list tools are fresh instances.
         */
        private CardsDetailsFragment injectCardsDetailsFragment(CardsDetailsFragment fragment) {
            CardsDetailsFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            CardsDetailsFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            CardsDetailsFragment_MembersInjector.injectLocationTool(fragment,
                    ActivityComponentImpl.locationTool(activityComponent));
            CardsDetailsFragment_MembersInjector.injectMultiFactorAuthenticationTool(fragment,
                    ActivityComponentImpl.multiFactorAuthenticationTool(activityComponent));
            CardsDetailsFragment_MembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            CardsDetailsFragment_MembersInjector.injectTransactionListTool(fragment, new TransactionListTool());
            return fragment;
        }

        /**
         * authFlowTool comes from the activity component through the same accessor as in
         * SRLoginFragment and SRRegisterFragment.
         */
        private RegisterFragment injectRegisterFragment(RegisterFragment fragment) {
            RegisterFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            RegisterFragment_MembersInjector.injectValidationViewModels(fragment, new ValidationViewModelProvider());
            RegisterFragment_MembersInjector.injectAuthFlowTool(fragment,
                    ActivityComponentImpl.authFlowTool(activityComponent));
            return fragment;
        }

        private CarrotsHarvestSuccessDialogFragment injectCarrotsHarvestSuccessDialogFragment(
                CarrotsHarvestSuccessDialogFragment fragment) {
            CarrotsHarvestSuccessDialogFragment_MembersInjector.injectProgressDialogTool(fragment,
                    new ProgressDialogTool());
            CarrotsHarvestSuccessDialogFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        private ResidentialAddressFragment injectResidentialAddressFragment(ResidentialAddressFragment fragment) {
            ResidentialAddressFragment_MembersInjector.injectValidationViewModels(fragment,
                    new ValidationViewModelProvider());
            ResidentialAddressFragment_MembersInjector.injectProgressDialogTool(fragment,
                    new ProgressDialogTool());
            ResidentialAddressFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * The user and OtpTool are set together because both are injected into this screen. The
         * user comes from the shared provider, while the OtpTool is created new and belongs to
         * this fragment alone.
         */
        private ChangeEmailAddressFragment injectChangeEmailAddressFragment(ChangeEmailAddressFragment fragment) {
            ChangeEmailAddressFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            ChangeEmailAddressFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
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
        private ReviewTransferLuckyMoneyFragment injectReviewTransferLuckyMoneyFragment(
                ReviewTransferLuckyMoneyFragment fragment) {
            ReviewTransferLuckyMoneyFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            ReviewTransferLuckyMoneyFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            ReviewTransferLuckyMoneyFragment_MembersInjector.injectLocationTool(fragment,
                    ActivityComponentImpl.locationTool(activityComponent));
            // The multi-factor authentication tool comes from the activity component, so it is
            // tied to the host activity, not to the singleton component.
            ReviewTransferLuckyMoneyFragment_MembersInjector.injectMultiFactorAuthenticationTool(fragment,
                    ActivityComponentImpl.multiFactorAuthenticationTool(activityComponent));
            return fragment;
        }

        private ChangeMobileNumberFragment injectChangeMobileNumberFragment(ChangeMobileNumberFragment fragment) {
            ChangeMobileNumberFragment_MembersInjector.injectValidationViewModels(fragment,
                    new ValidationViewModelProvider());
            ChangeMobileNumberFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            ChangeMobileNumberFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            ChangeMobileNumberFragment_MembersInjector.injectOtpTool(fragment, new OtpTool());
            return fragment;
        }

        /**
         * This method mirrors injectReviewTransferLuckyMoneyFragment: toast and user from
         * singleton providers, location and multi-factor authentication from the activity
         * component.
         */
        private ReviewTransferMoneyFragment injectReviewTransferMoneyFragment(ReviewTransferMoneyFragment fragment) {
            ReviewTransferMoneyFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            ReviewTransferMoneyFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            ReviewTransferMoneyFragment_MembersInjector.injectLocationTool(fragment,
                    ActivityComponentImpl.locationTool(activityComponent));
            ReviewTransferMoneyFragment_MembersInjector.injectMultiFactorAuthenticationTool(fragment,
                    ActivityComponentImpl.multiFactorAuthenticationTool(activityComponent));
            return fragment;
        }

        private UserOtpFormFragment injectUserOtpFormFragment(UserOtpFormFragment fragment) {
            UserOtpFormFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            UserOtpFormFragment_MembersInjector.injectValidationViewModels(fragment,
                    new ValidationViewModelProvider());
            UserOtpFormFragment_MembersInjector.injectOtpTool(fragment, new OtpTool());
            UserOtpFormFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            return fragment;
        }

        private SRContainerFragment injectSRContainerFragment(SRContainerFragment fragment) {
            SRContainerFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * The complete-profile tool comes from the activity component, as for
         * RenvoRioFragment and ScanFragment. The progress dialog is created new for this
         * fragment.
         */
        private CompleteProfileFragment injectCompleteProfileFragment(CompleteProfileFragment fragment) {
            CompleteProfileFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            CompleteProfileFragment_MembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            CompleteProfileFragment_MembersInjector.injectCompleteProfileTool(fragment,
                    ActivityComponentImpl.completeProfileTool(activityComponent));
            return fragment;
        }

        private SRLoginFragment injectSRLoginFragment(SRLoginFragment fragment) {
            // loginCombinationRegistry() is resolved through this component when the fragment is
            // injected.
            SRLoginFragmentMembersInjector.injectLoginCombinationRegistry(fragment,
                    loginCombinationRegistry());
            SRLoginFragmentMembersInjector.injectAuthFlowTool(fragment,
                    ActivityComponentImpl.authFlowTool(activityComponent));
            SRLoginFragmentMembersInjector.injectProgressDialogTool(fragment,
                    new ProgressDialogTool());
            SRLoginFragmentMembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        private CreditsDetailsFragment injectCreditsDetailsFragment(CreditsDetailsFragment fragment) {
            CreditsDetailsFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            CreditsDetailsFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            CreditsDetailsFragment_MembersInjector.injectTransactionListTool(fragment, new TransactionListTool());
            CreditsDetailsFragment_MembersInjector.injectMiniAppAccessingTool(fragment,
                    ActivityComponentImpl.miniAppAccessingTool(activityComponent));
            CreditsDetailsFragment_MembersInjector.injectAnalyticsTool(fragment,
                    (AnalyticsTool) SingletonComponentImpl.analyticsToolProvider(singletonComponent).get());
            return fragment;
        }

        private SRRegisterFragment injectSRRegisterFragment(SRRegisterFragment fragment) {
            SRRegisterFragment_MembersInjector.injectAuthFlowTool(fragment,
                    ActivityComponentImpl.authFlowTool(activityComponent));
            SRRegisterFragment_MembersInjector.injectProgressDialogTool(fragment,
                    new ProgressDialogTool());
            SRRegisterFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            // injectCompositeValidationVM receives a plain ValidationViewModelProvider, the same
            // type that other fragments receive through injectValidationViewModels.
            SRRegisterFragment_MembersInjector.injectCompositeValidationVM(fragment,
                    new ValidationViewModelProvider());
            return fragment;
        }

        private CreditsTopUpFragment injectCreditsTopUpFragment(CreditsTopUpFragment fragment) {
            CreditsTopUpFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            CreditsTopUpFragment_MembersInjector.injectToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            CreditsTopUpFragment_MembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            return fragment;
        }

        /**
         * This fragment takes the most dependencies. Toast, user, remote config and pending guest
         * data come from singleton providers. Complete profile and guest entry flow come from the
         * activity component. qrScannerTool() comes from this component, so all three sources must
         * be ready.
         */
        private ScanFragment injectScanFragment(ScanFragment fragment) {
            ScanFragment_MembersInjector.injectQrScannerTool(fragment, qrScannerTool());
            ScanFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            ScanFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            ScanFragment_MembersInjector.injectFirebaseRemoteConfigUtil(fragment,
                    (FirebaseRemoteConfigUtil) SingletonComponentImpl.firebaseRemoteConfigUtilProvider(singletonComponent).get());
            ScanFragment_MembersInjector.injectCompleteProfileTool(fragment,
                    ActivityComponentImpl.completeProfileTool(activityComponent));
            ScanFragment_MembersInjector.injectGuestEntryFlowTool(fragment,
                    ActivityComponentImpl.guestEntryFlowTool(activityComponent));
            // Pending guest data is read from a singleton provider, not created new. Whatever it
            // holds therefore comes from outside this fragment.
            ScanFragment_MembersInjector.injectPendingGuestDataTool(fragment,
                    (PendingGuestDataTool) SingletonComponentImpl.pendingGuestDataToolProvider(singletonComponent).get());
            return fragment;
        }

        private CalvoViaClaimPrizeFragment injectCalvoViaClaimPrizeFragment(CalvoViaClaimPrizeFragment fragment) {
            CalvoViaClaimPrizeFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            CalvoViaClaimPrizeFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            CalvoViaClaimPrizeFragment_MembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            return fragment;
        }

        private SearchRevampFragment injectSearchRevampFragment(SearchRevampFragment fragment) {
            SearchRevampFragment_MembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            SearchRevampFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            SearchRevampFragment_MembersInjector.injectRecentSearchListTool(fragment, new RecentSearchListTool());
            SearchRevampFragment_MembersInjector.injectAnalyticsTool(fragment,
                    (AnalyticsTool) SingletonComponentImpl.analyticsToolProvider(singletonComponent).get());
            return fragment;
        }

        private CalvoViaDetailsFragment injectCalvoViaDetailsFragment(CalvoViaDetailsFragment fragment) {
            // calvoViaSharedPrefTool is taken through a direct accessor on the singleton component,
            // not through a provider's get() like the other singleton values.
            CalvoViaDetailsFragment_MembersInjector.injectCalvoViaSharedPrefTool(fragment,
                    SingletonComponentImpl.calvoViaSharedPrefTool(singletonComponent));
            CalvoViaDetailsFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            CalvoViaDetailsFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            // The widget tool comes from calvoViaWidgetTool(). injectCalvoViaWidgetTool below shows how
            // a CalvoViaWidgetTool gets its toast and miniAppAccessingTool.
            CalvoViaDetailsFragment_MembersInjector.injectCalvoViaWidgetTool(fragment, calvoViaWidgetTool());
            return fragment;
        }

        private SelectLoginMethodsFragment injectSelectLoginMethodsFragment(SelectLoginMethodsFragment fragment) {
            SelectLoginMethodsFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        private CalvoViaTicketsHistoryFragment injectCalvoViaTicketsHistoryFragment(CalvoViaTicketsHistoryFragment fragment) {
            CalvoViaTicketsHistoryFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            CalvoViaTicketsHistoryFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        private SelectPaymentMethodsFragment injectSelectPaymentMethodsFragment(SelectPaymentMethodsFragment fragment) {
            SelectPaymentMethodsFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        private CalvoViaTicketsInfoFragment injectCalvoViaTicketsInfoFragment(CalvoViaTicketsInfoFragment fragment) {
            CalvoViaTicketsInfoFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            CalvoViaTicketsInfoFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            CalvoViaTicketsInfoFragment_MembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            return fragment;
        }

        private SetUpEmailFragment injectSetUpEmailFragment(SetUpEmailFragment fragment) {
            SetUpEmailFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            SetUpEmailFragment_MembersInjector.injectValidationViewModels(fragment, new ValidationViewModelProvider());
            SetUpEmailFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            SetUpEmailFragment_MembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            return fragment;
        }

        /**
         * This injects a tool, not a fragment, in the same way. Its miniAppAccessingTool comes
         * from the activity component, so a tool injected here is tied to that activity just as
         * the fragments are.
         */
        private CalvoViaWidgetTool injectCalvoViaWidgetTool(CalvoViaWidgetTool tool) {
            CalvoViaWidgetTool_MembersInjector.injectPucToast(tool,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            CalvoViaWidgetTool_MembersInjector.injectMiniAppAccessingTool(tool,
                    ActivityComponentImpl.miniAppAccessingTool(activityComponent));
            return tool;
        }

        private SetUpPasswordFragment injectSetUpPasswordFragment(SetUpPasswordFragment fragment) {
            SetUpPasswordFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            SetUpPasswordFragment_MembersInjector.injectValidationViewModels(fragment, new ValidationViewModelProvider());
            SetUpPasswordFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            SetUpPasswordFragment_MembersInjector.injectProgressDialog(fragment, new ProgressDialogTool());
            return fragment;
        }

        private EmploymentDetailsFragment injectEmploymentDetailsFragment(EmploymentDetailsFragment fragment) {
            EmploymentDetailsFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            EmploymentDetailsFragment_MembersInjector.injectValidationViewModels(fragment,
                    new ValidationViewModelProvider());
            EmploymentDetailsFragment_MembersInjector.injectProgressDialogTool(fragment,
                    new ProgressDialogTool());
            return fragment;
        }

        /**
         * This is the third of the base transaction list trio. It must set the same fields as
         * injectTransactionHistoryFragment and injectTransactionListFragment.
         */
        private TransactionRecordsFragment injectTransactionRecordsFragment(TransactionRecordsFragment fragment) {
            BaseTransactionListFragment_MembersInjector.injectProgressDialogTool(fragment, new ProgressDialogTool());
            BaseTransactionListFragment_MembersInjector.injectTransactionListTool(fragment, new TransactionListTool());
            BaseTransactionListFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            return fragment;
        }

        private MiniAppFragment injectMiniAppFragment(MiniAppFragment fragment) {
            MiniAppFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            // miniAppAccessingTool comes from the same activity accessor used for
            // CreditsDetailsFragment and CalvoViaWidgetTool.
            MiniAppFragment_MembersInjector.injectMiniAppAccessingTool(fragment,
                    ActivityComponentImpl.miniAppAccessingTool(activityComponent));
            MiniAppFragment_MembersInjector.injectAnalyticsTool(fragment,
                    (AnalyticsTool) SingletonComponentImpl.analyticsToolProvider(singletonComponent).get());
            return fragment;
        }

        /**
         * Location comes from the activity component. Unlike the transfer review screens, this
         * fragment receives no multi-factor authentication tool.
         */
        private TransactionPinFragment injectTransactionPinFragment(TransactionPinFragment fragment) {
            TransactionPinFragment_MembersInjector.injectPucToast(fragment,
                    (PucToast) SingletonComponentImpl.pucToastProvider(singletonComponent).get());
            TransactionPinFragment_MembersInjector.injectUser(fragment,
                    (User) SingletonComponentImpl.userProvider(singletonComponent).get());
            TransactionPinFragment_MembersInjector.injectLocationTool(fragment,
                    ActivityComponentImpl.locationTool(activityComponent));
            return fragment;
        }
    }
}
