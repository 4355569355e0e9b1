package com.obbeza.presto.deals.app;

import app.auth.AuthFlowManager;
import com.google.common.collect.ImmutableMap;
import com.obbeza.presto.deals.ui.account.AccountViewModel;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileViewModel;
import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestViewModel;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchViewModel;
import com.obbeza.presto.deals.ui.friends.main.FriendsViewModel;
import com.obbeza.presto.deals.ui.inbox.InboxViewModel;
import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailViewModel;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyViewModel;
import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusViewModel;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubVModel;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestViewModel;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageViewModel;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpViewModel;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel.TxnDetailsViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryViewModel;
import com.obbeza.presto.deals.ui.webview.common.WebViewViewModel;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.DateFormatter;
import com.obbeza.presto.deals.utils.ErrorLiveData;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;

import common.android.arch.resource.InitializedLiveData;
import common.android.arch.resource.LoadingLiveData;
import common.android.arch.resource.NonNullLiveData;
import app.user.User;

import java.util.Map;
import java.util.TimeZone;

public abstract class AppComponent {

    /**
     * One instance holds one set of provider fields and hands them out through
     * getHiltViewModelMap. The events and helper builders create new objects on every call instead
     * of caching them.
     */
    private static final class ViewModelFactoryImpl extends ViewModelComponent {
        private final ViewModelFactoryImpl self = this;

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityComponent;

        private qk.e_2 calvoViaTicketsViewModelProvider;

        private qk.e_2 accountInfoViewModelProvider;

        private qk.e_2 accountViewModelProvider;

        private qk.e_2 addFriendMobileViewModelProvider;

        private qk.e_2 velneTiaViewModelProvider;

        private qk.e_2 loyaltyViewModelProvider;

        private qk.e_2 creditsDetailsViewModelProvider;

        private qk.e_2 addressViewModelProvider;

        private qk.e_2 adsViewModelProvider;

        private qk.e_2 authenticationViewModelProvider;

        private qk.e_2 cardsViewModelProvider;

        private qk.e_2 kycStatusViewModelProvider;

        private qk.e_2 carrotsGuestViewModelProvider;

        private qk.e_2 carrotsInviteViewModelProvider;

        private qk.e_2 carrotsLandingViewModelProvider;

        private qk.e_2 categoryRevampVMProvider;

        private qk.e_2 changeEmailAddressViewModelProvider;

        private qk.e_2 changeMobileNumberViewModelProvider;

        private qk.e_2 merchantViewModelProvider;

        private qk.e_2 completeProfileViewModelProvider;

        private qk.e_2 prestoPayViewModelProvider;

        private qk.e_2 creditsTopUpViewModelProvider;

        private qk.e_2 inviteViewModelProvider;

        private qk.e_2 calvoViaDetailsViewModelProvider;

        private qk.e_2 addressDetailsViewModelProvider;

        private qk.e_2 paymentProcessViewModelProvider;

        private qk.e_2 calvoViaWidgetToolViewModelProvider;

        private qk.e_2 eMoneyTopUpSelectionViewModelProvider;

        private qk.e_2 eMoneyTopUpViewModelProvider;

        private qk.e_2 editLoyaltyViewModelProvider;

        private qk.e_2 employmentDetailsViewModelProvider;

        private qk.e_2 otpViewModelProvider;

        private qk.e_2 enterLuckyMoneyViewModelProvider;

        private qk.e_2 enterMoneyViewModelProvider;

        private qk.e_2 enterPayViewModelProvider;

        private qk.e_2 filterRevampVMProvider;

        private qk.e_2 calvoViaInfoViewModelProvider;

        private qk.e_2 cddViewModelProvider;

        private qk.e_2 forgotTransactionPinViewModelProvider;

        private qk.e_2 friendInviteViewModelProvider;

        private qk.e_2 friendRequestViewModelProvider;

        private qk.e_2 friendSearchViewModelProvider;

        private qk.e_2 friendsViewModelProvider;

        private qk.e_2 carrotsHarvestViewModelProvider;

        private qk.e_2 onePrestoLoginViewModelProvider;

        private qk.e_2 genericPaymentMethodDetailsViewModelProvider;

        private qk.e_2 qrCodeViewModelProvider;

        private qk.e_2 inboxDetailProvider;

        private qk.e_2 inboxViewModelProvider;

        private qk.e_2 inputLoyaltyPinViewModelProvider;

        private qk.e_2 introNordeMexActivityProvider;

        private qk.e_2 locationViewModelProvider;

        private qk.e_2 loyaltyAccountLinkageViewModelProvider;

        private qk.e_2 registerViewModelProvider;

        private qk.e_2 luckyMoneyReceiveDialogViewModelProvider;

        private qk.e_2 mainActivityViewModelProvider;

        private qk.e_2 maintenanceModeViewModelProvider;

        private qk.e_2 mallViewModelProvider;

        private qk.e_2 luckyMoneyReviewViewModelProvider;

        private qk.e_2 mapViewModelProvider;

        private qk.e_2 orderDetailsViewModelProvider;

        private qk.e_2 payMerchantViewModelProvider;

        private qk.e_2 paymentDetailsViewModelProvider;

        private qk.e_2 paymentMethodViewModelProvider;

        private qk.e_2 cardsDetailsViewModelProvider;

        private qk.e_2 paymentWebViewModelProvider;

        private qk.e_2 enterAmountViewModelProvider;

        private qk.e_2 loginViewModelProvider;

        private qk.e_2 prestoCarrotsViewModelProvider;

        private qk.e_2 productListingVMProvider;

        private qk.e_2 mobileViewModelProvider;

        private qk.e_2 profileViewModelProvider;

        private qk.e_2 rewardsViewModelProvider;

        private qk.e_2 renvoRioStatusViewModelProvider;

        private qk.e_2 renvoRioViewModelProvider;

        private qk.e_2 redemptionVMProvider;

        private qk.e_2 walletTxnViewModelProvider;

        private qk.e_2 profileDetailsViewModelProvider;

        private qk.e_2 onePrestoRegisterProvider;

        private qk.e_2 reviewTransferLuckyMoneyViewModelProvider;

        private qk.e_2 reviewTransferMoneyViewModelProvider;

        private qk.e_2 srContainerViewModelProvider;

        private qk.e_2 srLoginViewModelProvider;

        private qk.e_2 srRegisterViewModelProvider;

        private qk.e_2 scanViewModelProvider;

        private qk.e_2 searchRevampVMProvider;

        private qk.e_2 selectFriendViewModelProvider;

        private qk.e_2 selectLoginMethodsViewModelProvider;

        private qk.e_2 selectPaymentMethodsViewModelProvider;

        private qk.e_2 setUpEmailViewModelProvider;

        private qk.e_2 onboardingViewModelProvider;

        private qk.e_2 setupPasswordViewModelProvider;

        private qk.e_2 splashViewModelProvider;

        private qk.e_2 terminateMembershipViewModelProvider;

        private qk.e_2 transactionListToolVMProvider;

        private qk.e_2 transactionPinSettingsViewModelProvider;

        private qk.e_2 transactionPinViewModelProvider;

        private qk.e_2 transferLuckyMoneyViewModelProvider;

        private qk.e_2 kycViewModelProvider;

        private qk.e_2 transferMoneyViewModelProvider;

        private qk.e_2 txnDetailsViewModelProvider;

        private qk.e_2 txnHistoryViewModelProvider;

        private qk.e_2 urlTraceViewModelProvider;

        // Providers held by this component but not placed in the view-model map.
        private qk.e_2 firstUnmappedProvider;

        private qk.e_2 secondUnmappedProvider;

        private qk.e_2 thirdUnmappedProvider;

        private qk.e_2 fourthUnmappedProvider;

        private qk.e_2 fifthUnmappedProvider;

        /**
         * The five fields above are the only ones left out of the map. This field and the seven
         * after it are mapped, which brings the count back to 111.
         */
        private qk.e_2 mapFactoryViewModelProvider;

        private qk.e_2 verifyAccountStatusViewModelProvider;

        private qk.e_2 verifyViewModelProvider;

        private qk.e_2 voucherClubVModelProvider;

        private qk.e_2 walletServiceViewModelProvider;

        private qk.e_2 walletViewModelProvider;

        private qk.e_2 webViewViewModelProvider;

        private qk.e_2 withdrawViewModelProvider;

        /**
         * Takes the app-wide and activity-retained components plus a saved-state handle and a
         * registry, and fills the provider fields. Every field read by getHiltViewModelMap has to
         * be non-null once construction ends, because Guava's ImmutableMap.Builder.put throws
         * NullPointerException on a null value.
         */
        private ViewModelFactoryImpl(AppComponentImpl appComponentImpl,
                                     ActivityRetainedComponentImpl activityRetainedImpl,
                                     androidx.lifecycle.l0_2 savedStateHandle, gk.c_2 providerRegistry) {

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
         * Every instance carries the same two component references and the same factory. Only
         * index differs between instances.
         */
        private static final class SwitchingProvider implements qk.e_2 {
            private final AppComponentImpl module;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ViewModelFactoryImpl component;
            private final int index;

            SwitchingProvider(AppComponentImpl appComponentImpl,
                              ActivityRetainedComponentImpl activityRetainedImpl,
                              ViewModelFactoryImpl componentImpl, int indexValue) {

                this.module = appComponentImpl;
                this.activityRetainedComponent = activityRetainedImpl;
                this.component = componentImpl;
                this.index = indexValue;
            }
        }

        /**
         * Static bridge to the instance's friendSearchEvents(). It returns whatever that method
         * returns for the given factory, so the caller needs a constructed ViewModelFactoryImpl.
         * The six methods below follow the same pattern for their own events type.
         */
        static FriendSearchViewModel.FriendSearchEvents friendSearchViewModelFactory(
                ViewModelFactoryImpl viewModelCImpl) {
            return viewModelCImpl.friendSearchEvents();
        }

        static FriendRequestViewModel.FriendRequestEvents friendRequestViewModelFactory(
                ViewModelFactoryImpl viewModelCImpl) {
            return viewModelCImpl.friendRequestEvents();
        }

        static FriendsViewModel.FriendsEvents friendsViewModelFactory(
                ViewModelFactoryImpl viewModelCImpl) {
            return viewModelCImpl.friendsEvents();
        }

        static InboxDetailViewModel.Events inboxDetailViewModelFactory(
                ViewModelFactoryImpl viewModelCImpl) {
            return viewModelCImpl.inboxDetailEvents();
        }

        static InboxViewModel.Events inboxViewModelFactory(
                ViewModelFactoryImpl viewModelCImpl) {
            return viewModelCImpl.inboxEvents();
        }

        static LoyaltyAccountLinkageViewModel.Events loyaltyAccountLinkageViewModelFactory(
                ViewModelFactoryImpl viewModelCImpl) {
            return viewModelCImpl.loyaltyLinkageEvents();
        }

        static LuckyMoneyOpenedViewModel.Events luckyMoneyOpenedViewModelFactory(
                ViewModelFactoryImpl viewModelCImpl) {
            return viewModelCImpl.luckyMoneyOpenedEvents();
        }

        /**
         * Builds a new DateFormatter on every call, so callers never share one. The time zone
         * comes from the app component's targetTimeZoneProvider. The cast throws
         * ClassCastException if that provider yields something other than a TimeZone.
         */
        private DateFormatter dateFormatter() {
            return new DateFormatter((TimeZone) AppComponentImpl.targetTimeZoneProvider(appComponent).get());
        }

        /**
         * Each call creates fresh LiveData objects, so two view models built from separate calls
         * never share an event stream. Arguments bind by position. Because all four
         * NonNullLiveData arguments are new and empty, reordering them changes nothing. Moving the
         * Error or Loading argument out of the first two slots only works if the constructor's
         * parameter types allow it.
         */
        private TxnDetailsViewModel.Events txnDetailsEvents() {
            return new TxnDetailsViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new NonNullLiveData(), new NonNullLiveData());
        }

        /**
         * Builds a new AuthFlowManager on every call. User, ApiModelUtil and PrestoPaymentApi are
         * taken from the app component's providers and cast to their types, and the Application
         * comes through nk.b_2.provideApplication. A provider returning the wrong type fails here
         * with ClassCastException, not later.
         */
        private AuthFlowManager authFlowManager() {
            return new AuthFlowManager((User) AppComponentImpl.userProvider(appComponent).get(),
                    nk.b_2.provideApplication(AppComponentImpl.applicationOf(appComponent)),
                    (ApiModelUtil) AppComponentImpl.apiModelUtilProvider(appComponent).get(),
                    (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProvider(appComponent).get(),
                    notifierTool());
        }

        /**
         * The type order is Error, Loading, then three NonNull, and it has to match the
         * constructor's parameter order. All instances are new per call.
         */
        private TxnHistoryViewModel.Events txnHistoryEvents() {
            return new TxnHistoryViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new NonNullLiveData());
        }

        /**
         * This one takes no LoadingLiveData: an error stream followed by three NonNull streams,
         * all new per call.
         */
        private AccountViewModel.Events accountEvents() {
            return new AccountViewModel.Events(new ErrorLiveData(), new NonNullLiveData(),
                    new NonNullLiveData(), new NonNullLiveData());
        }

        /**
         * The type order is Error, Loading, then one NonNull. ChangeMobileNumber and
         * CompleteProfile below use the same shape.
         */
        private VerifyAccountStatusViewModel.Events verifyAccountStatusEvents() {
            return new VerifyAccountStatusViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new NonNullLiveData());
        }

        private ChangeMobileNumberViewModel.Events changeMobileNumberEvents() {
            return new ChangeMobileNumberViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new NonNullLiveData());
        }

        /**
         * Eleven arguments. ErrorLiveData sits in positions 1, 5 and 8, and the last three are
         * InitializedLiveData. Adding a stream means matching the constructor's exact position,
         * since several same-typed slots sit side by side.
         */
        private VerifyViewModel.Events verifyEvents() {
            return new VerifyViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(), new ErrorLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new InitializedLiveData());
        }

        private CompleteProfileViewModel.Events completeProfileEvents() {
            return new CompleteProfileViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new NonNullLiveData());
        }

        /**
         * LoadingLiveData comes first and ErrorLiveData second here, the reverse of most builders
         * in this class. A second ErrorLiveData sits at position 5. Keep this order if the
         * constructor changes.
         */
        private VoucherClubVModel.Events voucherClubEvents() {
            return new VoucherClubVModel.Events(new LoadingLiveData(), new ErrorLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(), new ErrorLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new NonNullLiveData(), new NonNullLiveData());
        }

        /**
         * Nine arguments: Error, Loading, six NonNull, and a final InitializedLiveData. All are
         * new per call.
         */
        private CreditsTopUpViewModel.Events creditsTopUpEvents() {
            return new CreditsTopUpViewModel.Events(new ErrorLiveData(), new LoadingLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new InitializedLiveData());
        }

        /**
         * This also uses the Loading-before-Error order, like VoucherClub and
         * EMoneyTopUpSelection.
         */
        private CarrotsHarvestViewModel.Events carrotsHarvestEvents() {
            return new CarrotsHarvestViewModel.Events(new LoadingLiveData(),
                    new ErrorLiveData(), new NonNullLiveData());
        }

        /**
         * Loading first, then Error, then three NonNull streams, all new per call.
         */
        private EMoneyTopUpSelectionViewModel.Events eMoneyTopUpSelectionEvents() {
            return new EMoneyTopUpSelectionViewModel.Events(new LoadingLiveData(), new ErrorLiveData(),
                    new NonNullLiveData(), new NonNullLiveData(),
                    new NonNullLiveData());
        }

        /**
         * This starts with an InitializedLiveData, not Error or Loading. Error is second, then two
         * more InitializedLiveData and two NonNull. It has no LoadingLiveData.
         */
        private WebViewViewModel.Events webViewEvents() {
            return new WebViewViewModel.Events(new InitializedLiveData(), new ErrorLiveData(),
                    new InitializedLiveData(), new InitializedLiveData(),
                    new NonNullLiveData(), new NonNullLiveData());
        }

        @Override
        public Map<Class<?>, ql.a_2> getHiltViewModelMap() {
            // There are 111 entries: the 103 fields from calvoViaTicketsViewModelProvider through
            // urlTraceViewModelProvider, plus the 8 from mapFactoryViewModelProvider through
            // withdrawViewModelProvider. The builder size is only a capacity hint, so a wrong
            // number still builds, but keep it in step when adding or removing an entry. build()
            // throws IllegalArgumentException if two puts use the same key, so each
            // ViewModelClassNames constant may appear once. A null provider fails at put with
            // NullPointerException.
            return qk.c_2.of(ImmutableMap.builderWithExpectedSize(111)
                    .put(ViewModelClassNames.calvoViaTicketsViewModelClassName, calvoViaTicketsViewModelProvider)
                    .put(ViewModelClassNames.accountInfoViewModelClassName, accountInfoViewModelProvider)
                    .put(ViewModelClassNames.accountViewModelClassName, accountViewModelProvider)
                    .put(ViewModelClassNames.addFriendMobileViewModelClassName, addFriendMobileViewModelProvider)
                    .put(ViewModelClassNames.velneTiaViewModelClassName, velneTiaViewModelProvider)
                    .put(ViewModelClassNames.loyaltyViewModelClassName, loyaltyViewModelProvider)
                    .put(ViewModelClassNames.creditsDetailsViewModelClassName, creditsDetailsViewModelProvider)
                    .put(ViewModelClassNames.addressViewModelClassName, addressViewModelProvider)
                    .put(ViewModelClassNames.adsViewModelClassName, adsViewModelProvider)
                    .put(ViewModelClassNames.authenticationViewModelClassName, authenticationViewModelProvider)
                    .put(ViewModelClassNames.cardsViewModelClassName, cardsViewModelProvider)
                    .put(ViewModelClassNames.kycStatusViewModelClassName, kycStatusViewModelProvider)
                    .put(ViewModelClassNames.carrotsGuestViewModelClassName, carrotsGuestViewModelProvider)
                    .put(ViewModelClassNames.carrotsInviteViewModelClassName, carrotsInviteViewModelProvider)
                    .put(ViewModelClassNames.carrotsLandingViewModelClassName, carrotsLandingViewModelProvider)
                    .put(ViewModelClassNames.categoryRevampVMClassName, categoryRevampVMProvider)
                    .put(ViewModelClassNames.changeEmailAddressViewModelClassName, changeEmailAddressViewModelProvider)
                    .put(ViewModelClassNames.changeMobileNumberViewModelClassName, changeMobileNumberViewModelProvider)
                    .put(ViewModelClassNames.merchantViewModelClassName, merchantViewModelProvider)
                    .put(ViewModelClassNames.completeProfileViewModelClassName, completeProfileViewModelProvider)
                    .put(ViewModelClassNames.prestoPayViewModelClassName, prestoPayViewModelProvider)
                    .put(ViewModelClassNames.creditsTopUpViewModelClassName, creditsTopUpViewModelProvider)
                    .put(ViewModelClassNames.inviteViewModelClassName, inviteViewModelProvider)
                    .put(ViewModelClassNames.calvoViaDetailsViewModelClassName, calvoViaDetailsViewModelProvider)
                    .put(ViewModelClassNames.addressDetailsViewModelClassName, addressDetailsViewModelProvider)
                    .put(ViewModelClassNames.paymentProcessViewModelClassName, paymentProcessViewModelProvider)
                    .put(ViewModelClassNames.calvoViaWidgetToolViewModelClassName, calvoViaWidgetToolViewModelProvider)
                    .put(ViewModelClassNames.eMoneyTopUpSelectionViewModelClassName, eMoneyTopUpSelectionViewModelProvider)
                    .put(ViewModelClassNames.eMoneyTopUpViewModelClassName, eMoneyTopUpViewModelProvider)
                    .put(ViewModelClassNames.editLoyaltyViewModelClassName, editLoyaltyViewModelProvider)
                    .put(ViewModelClassNames.employmentDetailsViewModelClassName, employmentDetailsViewModelProvider)
                    .put(ViewModelClassNames.otpViewModelClassName, otpViewModelProvider)
                    .put(ViewModelClassNames.enterLuckyMoneyViewModelClassName, enterLuckyMoneyViewModelProvider)
                    .put(ViewModelClassNames.enterMoneyViewModelClassName, enterMoneyViewModelProvider)
                    .put(ViewModelClassNames.enterPayViewModelClassName, enterPayViewModelProvider)
                    .put(ViewModelClassNames.filterRevampVMClassName, filterRevampVMProvider)
                    .put(ViewModelClassNames.calvoViaInfoViewModelClassName, calvoViaInfoViewModelProvider)
                    .put(ViewModelClassNames.cddViewModelClassName, cddViewModelProvider)
                    .put(ViewModelClassNames.forgotTransactionPinViewModelClassName, forgotTransactionPinViewModelProvider)
                    .put(ViewModelClassNames.friendInviteViewModelClassName, friendInviteViewModelProvider)
                    .put(ViewModelClassNames.friendRequestViewModelClassName, friendRequestViewModelProvider)
                    .put(ViewModelClassNames.friendSearchViewModelClassName, friendSearchViewModelProvider)
                    .put(ViewModelClassNames.friendsViewModelClassName, friendsViewModelProvider)
                    .put(ViewModelClassNames.carrotsHarvestViewModelClassName, carrotsHarvestViewModelProvider)
                    .put(ViewModelClassNames.onePrestoLoginViewModelClassName, onePrestoLoginViewModelProvider)
                    .put(ViewModelClassNames.genericPaymentMethodDetailsViewModelClassName, genericPaymentMethodDetailsViewModelProvider)
                    .put(ViewModelClassNames.qrCodeViewModelClassName, qrCodeViewModelProvider)
                    .put(ViewModelClassNames.inboxDetailClassName, inboxDetailProvider)
                    .put(ViewModelClassNames.inboxViewModelClassName, inboxViewModelProvider)
                    .put(ViewModelClassNames.inputLoyaltyPinViewModelClassName, inputLoyaltyPinViewModelProvider)
                    .put(ViewModelClassNames.introNordeMexActivityClassName, introNordeMexActivityProvider)
                    .put(ViewModelClassNames.locationViewModelClassName, locationViewModelProvider)
                    .put(ViewModelClassNames.loyaltyAccountLinkageViewModelClassName, loyaltyAccountLinkageViewModelProvider)
                    .put(ViewModelClassNames.registerViewModelClassName, registerViewModelProvider)
                    .put(ViewModelClassNames.luckyMoneyReceiveDialogViewModelClassName, luckyMoneyReceiveDialogViewModelProvider)
                    .put(ViewModelClassNames.mainActivityViewModelClassName, mainActivityViewModelProvider)
                    .put(ViewModelClassNames.maintenanceModeViewModelClassName, maintenanceModeViewModelProvider)
                    .put(ViewModelClassNames.mallViewModelClassName, mallViewModelProvider)
                    .put(ViewModelClassNames.luckyMoneyReviewViewModelClassName, luckyMoneyReviewViewModelProvider)
                    .put(ViewModelClassNames.mapViewModelClassName, mapViewModelProvider)
                    .put(ViewModelClassNames.orderDetailsViewModelClassName, orderDetailsViewModelProvider)
                    .put(ViewModelClassNames.payMerchantViewModelClassName, payMerchantViewModelProvider)
                    .put(ViewModelClassNames.paymentDetailsViewModelClassName, paymentDetailsViewModelProvider)
                    .put(ViewModelClassNames.paymentMethodViewModelClassName, paymentMethodViewModelProvider)
                    .put(ViewModelClassNames.cardsDetailsViewModelClassName, cardsDetailsViewModelProvider)
                    .put(ViewModelClassNames.paymentWebViewModelClassName, paymentWebViewModelProvider)
                    .put(ViewModelClassNames.enterAmountViewModelClassName, enterAmountViewModelProvider)
                    .put(ViewModelClassNames.loginViewModelClassName, loginViewModelProvider)
                    .put(ViewModelClassNames.prestoCarrotsViewModelClassName, prestoCarrotsViewModelProvider)
                    .put(ViewModelClassNames.productListingVMClassName, productListingVMProvider)
                    .put(ViewModelClassNames.mobileViewModelClassName, mobileViewModelProvider)
                    .put(ViewModelClassNames.profileViewModelClassName, profileViewModelProvider)
                    .put(ViewModelClassNames.rewardsViewModelClassName, rewardsViewModelProvider)
                    .put(ViewModelClassNames.renvoRioStatusViewModelClassName, renvoRioStatusViewModelProvider)
                    .put(ViewModelClassNames.renvoRioViewModelClassName, renvoRioViewModelProvider)
                    .put(ViewModelClassNames.redemptionVMClassName, redemptionVMProvider)
                    .put(ViewModelClassNames.walletTxnViewModelClassName, walletTxnViewModelProvider)
                    .put(ViewModelClassNames.profileDetailsViewModelClassName, profileDetailsViewModelProvider)
                    .put(ViewModelClassNames.onePrestoRegisterClassName, onePrestoRegisterProvider)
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
                    .put(ViewModelClassNames.onboardingViewModelClassName, onboardingViewModelProvider)
                    .put(ViewModelClassNames.setupPasswordViewModelClassName, setupPasswordViewModelProvider)
                    .put(ViewModelClassNames.splashViewModelClassName, splashViewModelProvider)
                    .put(ViewModelClassNames.terminateMembershipViewModelClassName, terminateMembershipViewModelProvider)
                    .put(ViewModelClassNames.transactionListToolVMClassName, transactionListToolVMProvider)
                    .put(ViewModelClassNames.transactionPinSettingsViewModelClassName, transactionPinSettingsViewModelProvider)
                    .put(ViewModelClassNames.transactionPinViewModelClassName, transactionPinViewModelProvider)
                    .put(ViewModelClassNames.transferLuckyMoneyViewModelClassName, transferLuckyMoneyViewModelProvider)
                    .put(ViewModelClassNames.kycViewModelClassName, kycViewModelProvider)
                    .put(ViewModelClassNames.transferMoneyViewModelClassName, transferMoneyViewModelProvider)
                    .put(ViewModelClassNames.txnDetailsViewModelClassName, txnDetailsViewModelProvider)
                    .put(ViewModelClassNames.txnHistoryViewModelClassName, txnHistoryViewModelProvider)
                    .put(ViewModelClassNames.urlTraceViewModelClassName, urlTraceViewModelProvider)
                    .put(ViewModelClassNames.mapFactoryViewModelClassName, mapFactoryViewModelProvider)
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
    }
}
