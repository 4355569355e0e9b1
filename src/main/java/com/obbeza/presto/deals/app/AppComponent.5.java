package com.obbeza.presto.deals.app;

import com.obbeza.presto.deals.search.revamp.filter.category.CategoryRevampVM;
import com.obbeza.presto.deals.search.revamp.filter.viewmodel.FilterRevampVM;
import com.obbeza.presto.deals.search.revamp.viewmodel.ProductListingVM;
import com.obbeza.presto.deals.search.revamp.viewmodel.SearchRevampVM;
import com.obbeza.presto.deals.ui.account.AccountViewModel;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressViewModel;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsViewModel;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsViewModel;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileViewModel;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.TerminateMembershipViewModel;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsViewModel;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinViewModel;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileViewModel;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailViewModel;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordViewModel;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsViewModel;
import com.obbeza.presto.deals.ui.calvovia.history.info.TicketKycViewModel;
import com.obbeza.presto.deals.ui.calvovia.widget.CalvoViaWidgetToolViewModel;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaViewModel;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteViewModel;
import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestViewModel;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchViewModel;
import com.obbeza.presto.deals.ui.friends.main.FriendsViewModel;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendViewModel;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodViewModel;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyViewModel;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinViewModel;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsViewModel;
import com.obbeza.presto.deals.ui.generic.paymentmethods.PaymentMethodsResource;
import com.obbeza.presto.deals.ui.inbox.InboxViewModel;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.AddressViewModel;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsViewModel;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsViewModel;
import com.obbeza.presto.deals.ui.main.MainActivityViewModel;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeTool;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeViewModel;
import com.obbeza.presto.deals.ui.mall.MallViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsViewModel;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterViewModel;
import com.obbeza.presto.deals.ui.nordemex.referral.ReferralCodeTool;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;
import com.obbeza.presto.deals.ui.o2o.remote.O2OApi;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsViewModel;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPayViewModel;
import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.landing.utils.CarrotTimeKeeper;
import com.obbeza.presto.deals.ui.prestocarrots.landing.viewmodel.CarrotsLandingViewModel;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioViewModel;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusViewModel;
import com.obbeza.presto.deals.ui.scanner.ScanViewModel;
import com.obbeza.presto.deals.ui.splash.SplashViewModel;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageViewModel;
import com.obbeza.presto.deals.ui.wallet.main.details.GenericPaymentMethodDetailsViewModel;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpViewModel;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionViewModel;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListToolVM;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyViewModel;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewModel;
import com.obbeza.presto.deals.utils.AppTool;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;
import com.obbeza.presto.deals.utils.PaymentWsClient;
import com.obbeza.presto.deals.utils.ErrorLiveData;
import com.obbeza.presto.deals.utils.SearchApi;
import com.obbeza.presto.deals.utils.RemoteConfigRepository;
import com.obbeza.presto.deals.utils.GeneralInfoCache;

import common.android.arch.resource.ResourceEventLiveData;

import changepassword.ChangePasswordViewModel_Factory;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import data.AppRepository;

import deals.DealsListData;

import gateway.GatewayRepository_Factory;

import session.SessionStore_Factory;

import signup.SignUpState_Factory;

/**
 * Abstract, so it is never instantiated directly; the view model wiring lives in the nested
 * factory class below.
 */
public abstract class AppComponent {

    /**
     * Builds every view model from two sources. App-wide dependencies come from AppComponentImpl
     * through static accessors such as appToolProviderOf. Per-screen helpers come from this class
     * through static accessors such as sharedFactoryOf. Both kinds are passed in as explicit
     * arguments, never reached from a global.
     */
    private static final class ViewModelFactoryImpl extends com.obbeza.presto.deals.app.ViewModelComponent {
        private qk.e_2 provider1;
        private qk.e_2 provider2;
        private qk.e_2 provider3;
        private qk.e_2 provider4;
        private qk.e_2 provider5;
        private qk.e_2 provider6;
        private qk.e_2 provider7;
        private qk.e_2 provider8;
        private qk.e_2 provider9;
        private qk.e_2 provider10;
        private qk.e_2 provider11;
        private qk.e_2 provider12;
        private qk.e_2 provider13;
        private qk.e_2 provider14;
        private qk.e_2 provider15;
        private qk.e_2 provider16;
        private qk.e_2 provider17;
        private qk.e_2 provider18;
        private qk.e_2 provider19;
        private qk.e_2 provider20;
        private qk.e_2 provider21;
        private qk.e_2 provider22;
        private qk.e_2 provider23;
        private qk.e_2 provider24;
        private qk.e_2 provider25;
        private qk.e_2 provider26;
        private qk.e_2 provider27;
        private qk.e_2 provider28;
        private qk.e_2 provider29;
        private qk.e_2 provider30;
        private qk.e_2 provider31;
        private qk.e_2 provider32;
        private qk.e_2 provider33;
        private qk.e_2 provider34;
        private qk.e_2 provider35;
        private qk.e_2 provider36;
        private qk.e_2 provider37;
        private qk.e_2 provider38;
        private qk.e_2 provider39;
        private qk.e_2 provider40;
        private qk.e_2 provider41;
        private qk.e_2 provider42;
        private qk.e_2 provider43;
        private qk.e_2 provider44;
        private qk.e_2 provider45;
        private qk.e_2 provider46;
        private qk.e_2 provider47;
        private qk.e_2 provider48;
        private qk.e_2 provider49;
        private qk.e_2 provider50;
        private qk.e_2 provider51;
        private qk.e_2 provider52;
        private qk.e_2 provider53;
        private qk.e_2 provider54;
        private qk.e_2 provider55;
        private qk.e_2 provider56;
        private qk.e_2 provider57;
        private qk.e_2 provider58;
        private qk.e_2 provider59;
        private qk.e_2 provider60;
        /**
         * Holds this same object, so nested code and the static accessors can be handed this
         * instance under one consistent name.
         */
        private final ViewModelFactoryImpl viewModelFactoryImpl = this;
        /**
         * Source of the app-wide providers: AppTool, AppRepository, SearchApi, PrestoPaymentApi,
         * RemoteConfigRepository, GeneralInfoCache and the rest used below.
         */
        private final AppComponentImpl appComponent;

        /**
         * One class serves every view model, and the integer id decides which one is built.
         * Keeping both components lets each case draw on app-wide providers and on this factory's
         * own accessors.
         */
        private static final class SwitchingProvider implements qk.e_2 {
            private final AppComponentImpl appComponent;
            private final ViewModelFactoryImpl viewModelFactoryImpl;
            /**
             * Selects the branch in createViewModel. Only 0 through 99 are handled; any other
             * value ends in an AssertionError.
             */
            private final int id;

            // Builds the view model that belongs to this provider's id.
            private Object createViewModel() {
                // Each call runs the matching case from scratch, so it always returns a new view
                // model object. Every argument written as "new ..." inside a case is also fresh
                // per call, so two view models never share those holders. Arguments obtained
                // through ".get()" are whatever the provider returns; this method does not decide
                // whether they are shared. Ids must stay unique, and renumbering a case changes
                // what a provider holding that id builds.
                switch (id) {
                    case 0:
                        // Needs no component dependency; its repository is constructed right here,
                        // one per view model.
                        return new launch.LaunchViewModel(new launch.LaunchRepository());
                    case 1:
                        // Arguments are positional: the Application from the context module first,
                        // then the repository, AppTool and the shared factory. The Application
                        // comes from Hilt's ApplicationContextModule rather than a provider, so it
                        // takes no cast.
                        return new app.accountmigration.AccountMigrationViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModuleOf(appComponent)), new accountmigration.AccountMigrationRepository(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.sharedFactoryOf(viewModelFactoryImpl));
                    case 2:
                        // Each cast pins a provider's result to the constructor's parameter type.
                        // A provider wired to another type fails here with a ClassCastException
                        // when the view model is created, not at compile time.
                        return new AccountViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.accountFactoryOf(viewModelFactoryImpl));
                    case 3:
                        return new AddFriendMobileViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.addFriendMobileFactoryOf(viewModelFactoryImpl));
                    case 4:
                        return new VelneTiaViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.velneTiaFactoryOf(viewModelFactoryImpl));
                    case 5:
                        // Unlike most cases, the repository comes first here and AppTool second.
                        // The order follows this constructor, so do not align it with the other
                        // cases.
                        return new AddPaymentMethodViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModuleOf(appComponent)), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                new com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodRepository());
                    case 6:
                        // Gets one fresh ResourceEventLiveData that belongs to this view model
                        // alone.
                        return new com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), new ResourceEventLiveData());
                    case 7:
                        // Ten ResourceEventLiveData arguments of the same type follow AppTool.
                        // Their meaning is set only by position, and swapping two compiles without
                        // complaint, so keep the order in step with the constructor.
                        return new AddressViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 8:
                        return new AdsViewModel(ViewModelFactoryImpl.adsFactoryOf(viewModelFactoryImpl));
                    case 9:
                        // Takes two different factories: its own authenticationFactoryOf first and
                        // sharedFactoryOf last. A validator created here makes each instance check
                        // input with its own object.
                        return new AuthenticationViewModel(ViewModelFactoryImpl.authenticationFactoryOf(viewModelFactoryImpl), new validation.InputValidator(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.sharedFactoryOf(viewModelFactoryImpl));
                    case 10:
                        // Built through static newInstance helpers rather than "new". The captcha
                        // repository is created afresh for each view model, while AppTool comes
                        // from the provider.
                        return captcha.CaptchaVerificationViewModel_Factory.newInstance(captcha.CaptchaRepository_Factory.newInstance(), (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get());
                    case 11:
                        // The two trailing ResourceEventLiveData objects are distinct instances;
                        // their order maps them to separate constructor parameters.
                        return new com.obbeza.presto.deals.ui.wallet.main.details.cards.CardListViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 12:
                        // The factory comes first here, then the repository and AppTool. The same
                        // three kinds of argument appear in a different order in neighbouring
                        // cases.
                        return new com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestViewModel(ViewModelFactoryImpl.carrotsHarvestFactoryOf(viewModelFactoryImpl), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get());
                    case 13:
                        // Each instance gets its own CarrotTimeKeeper. Timing state is therefore
                        // not shared between the invite and landing view models.
                        return new CarrotsInviteViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.carrotsInviteFactoryOf(viewModelFactoryImpl), new CarrotTimeKeeper());
                    case 14:
                        return new CarrotsLandingViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.carrotsLandingFactoryOf(viewModelFactoryImpl), new CarrotTimeKeeper());
                    case 15:
                        // Gets the repository, the SearchApi and one fresh ResourceEventLiveData.
                        // Cases 35 and 69 are built the same way.
                        return new CategoryRevampVM((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), (SearchApi) AppComponentImpl.searchApiProviderOf(appComponent).get(), new ResourceEventLiveData());
                    case 16:
                        return new ChangeEmailAddressViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), (GeneralInfoCache) AppComponentImpl.generalInfoCacheProviderOf(appComponent).get(), ViewModelFactoryImpl.changeEmailAddressFactoryOf(viewModelFactoryImpl));
                    case 17:
                        return new ChangeMobileNumberViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.changeMobileNumberFactoryOf(viewModelFactoryImpl));
                    case 18:
                        // The password repository comes from a static newInstance call, so each
                        // view model gets its own.
                        return ChangePasswordViewModel_Factory.newInstance((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), changepassword.ChangePasswordRepository_Factory.newInstance());
                    case 19:
                        return new CompleteProfileViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.completeProfileFactoryOf(viewModelFactoryImpl));
                    case 20:
                        // Both nested data holders are created per instance. The selected country
                        // and the country list therefore start empty for every new view model,
                        // whatever an earlier one held.
                        return new com.obbeza.presto.deals.ui.generic.countrycode.CountryCodeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModuleOf(appComponent)),
                                new com.obbeza.presto.deals.ui.generic.countrycode.CountryCodeViewModel.CountryListData(),
                                new com.obbeza.presto.deals.ui.generic.countrycode.CountryCodeViewModel.SelectedCountryData());
                    case 21:
                        return new CreditsTopUpViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(), ViewModelFactoryImpl.creditsTopUpFactoryOf(viewModelFactoryImpl));
                    case 22:
                        return new com.obbeza.presto.deals.ui.calvovia.claimprize.ClaimPrizeViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.sharedFactoryOf(viewModelFactoryImpl), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 23:
                        return new CalvoViaDetailsViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (RemoteConfigRepository) AppComponentImpl.remoteConfigRepositoryProviderOf(appComponent).get(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 24:
                        return new com.obbeza.presto.deals.ui.calvovia.history.TicketHistoryViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 25:
                        return new TicketKycViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 26:
                        return new CalvoViaWidgetToolViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 27:
                        return new EMoneyTopUpSelectionViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.eMoneyTopUpSelectionFactoryOf(viewModelFactoryImpl));
                    case 28:
                        return new EMoneyTopUpViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModuleOf(appComponent)),
                                ViewModelFactoryImpl.eMoneyTopUpFactoryOf(viewModelFactoryImpl));
                    case 29:
                        // Depends on nothing from either component; only its two event holders are
                        // supplied.
                        return new EditLoyaltyViewModel(new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 30:
                        return new EmploymentDetailsViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(),
                                new ResourceEventLiveData());
                    case 31:
                        // Takes AppTool, SearchApi, the repository and the deals factory, then
                        // three holders created here: DealsListData, an ActionLiveData and
                        // DealsFilterData. Each view model starts with empty list and filter
                        // holders of its own.
                        return deals.DealsViewModel_Factory.newInstance((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (SearchApi) AppComponentImpl.searchApiProviderOf(appComponent).get(), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.dealsFactoryOf(viewModelFactoryImpl), new DealsListData(),
                                new common.android.arch.ActionLiveData(), new deals.DealsFilterData());
                    case 32:
                        return new EnterLuckyMoneyViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.enterLuckyMoneyFactoryOf(viewModelFactoryImpl));
                    case 33:
                        return new EnterMoneyViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.enterMoneyFactoryOf(viewModelFactoryImpl));
                    case 34:
                        // Uses only the payment API and its factory. It has no AppTool or
                        // repository.
                        return new EnterPayViewModel((PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(), ViewModelFactoryImpl.enterPayFactoryOf(viewModelFactoryImpl));
                    case 35:
                        return new FilterRevampVM((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), (SearchApi) AppComponentImpl.searchApiProviderOf(appComponent).get(), new ResourceEventLiveData());
                    case 36:
                        // Cases 36 and 37 each build their repository inline, one through the
                        // generated factory and one through a constructor. Both end up with a
                        // per-instance repository.
                        return forgotpassword.ForgotPasswordViewModel_Factory.newInstance((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), new forgotpassword.ForgotPasswordRepository());
                    case 37:
                        return new passwordrecovery.PasswordRecoveryViewModel(new passwordrecovery.PasswordRecoveryRepository(), (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get());
                    case 38:
                        return new ForgotTransactionPinViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                ViewModelFactoryImpl.forgotTransactionPinFactoryOf(viewModelFactoryImpl));
                    case 39:
                        return new FriendInviteViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.friendInviteFactoryOf(viewModelFactoryImpl));
                    case 40:
                        return new FriendRequestViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.friendRequestFactoryOf(viewModelFactoryImpl));
                    case 41:
                        return new FriendSearchViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.friendSearchFactoryOf(viewModelFactoryImpl), AppComponentImpl.friendDbToolOf(appComponent));
                    case 42:
                        return new FriendsViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), AppComponentImpl.friendDbToolOf(appComponent), ViewModelFactoryImpl.friendsFactoryOf(viewModelFactoryImpl));
                    case 43:
                        return new general.GeneralViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
                    case 44:
                        // Gets the Application, repository, payment API, AppTool and factory, then
                        // a repository and a mapper. Both of the last two are newly created for
                        // this view model.
                        return gateway.GatewayViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModuleOf(appComponent)), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(), (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.gatewayFactoryOf(viewModelFactoryImpl),
                                GatewayRepository_Factory.newInstance(), gateway.GatewayMapper_Factory.newInstance());
                    case 45:
                        return new GenericPaymentMethodDetailsViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (RemoteConfigRepository) AppComponentImpl.remoteConfigRepositoryProviderOf(appComponent).get(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new common.android.arch.resource.ResourceLiveData());
                    case 46:
                        // Takes the payment API and a freshly made repository, but no AppTool.
                        return new hidedeals.HideDealsStateViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(), hidedeals.HideDealsRepository_Factory.newInstance());
                    case 47:
                        return new com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailViewModel(ViewModelFactoryImpl.inboxDetailFactoryOf(viewModelFactoryImpl));
                    case 48:
                        return new InboxViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.inboxFactoryOf(viewModelFactoryImpl));
                    case 49:
                        // The two event holders come before AppTool and the repository, the
                        // reverse of most cases.
                        return new InputLoyaltyPinViewModel(new ResourceEventLiveData(), new ResourceEventLiveData(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
                    case 50:
                        // IntroState is created per view model, so each intro screen starts from a
                        // new state object.
                        return com.obbeza.presto.deals.ui.nordemex.IntroViewModel_Factory.newInstance(com.obbeza.presto.deals.ui.nordemex.IntroRepository_Factory.newInstance(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                com.obbeza.presto.deals.ui.nordemex.IntroState_Factory.newInstance(), (GeneralInfoCache) AppComponentImpl.generalInfoCacheProviderOf(appComponent).get());
                    case 51:
                        // Gets a new SessionStore from its generated factory for each view model.
                        // The login view model does not receive a session store held by the
                        // component.
                        return com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModuleOf(appComponent)),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginRepository_Factory.newInstance(),
                                SessionStore_Factory.newInstance(), ViewModelFactoryImpl.sharedFactoryOf(viewModelFactoryImpl));
                    case 52:
                        return new LoyaltyAccountLinkageViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), new validation.InputValidator(), ViewModelFactoryImpl.loyaltyAccountLinkageFactoryOf(viewModelFactoryImpl));
                    case 53:
                        return new LuckyMoneyOpenedViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.luckyMoneyOpenedFactoryOf(viewModelFactoryImpl));
                    case 54:
                        return new LuckyMoneyReceiveDialogViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.luckyMoneyReceiveFactoryOf(viewModelFactoryImpl));
                    case 55:
                        return new MainActivityViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(), (RemoteConfigRepository) AppComponentImpl.remoteConfigRepositoryProviderOf(appComponent).get(), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.sharedFactoryOf(viewModelFactoryImpl),
                                (ReferralCodeTool) AppComponentImpl.referralCodeToolProviderOf(appComponent).get(), ViewModelFactoryImpl.mainActivityFactoryOf(viewModelFactoryImpl));
                    case 56:
                        // The only dependency is the maintenance mode tool from the app component.
                        return new MaintenanceModeViewModel((MaintenanceModeTool) AppComponentImpl.maintenanceModeToolProviderOf(appComponent).get());
                    case 57:
                        return new MallViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (SearchApi) AppComponentImpl.searchApiProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.mallFactoryOf(viewModelFactoryImpl));
                    case 58:
                        // Only the repository comes from the component; the mini app repository is
                        // created per instance.
                        return new miniapp.MiniAppUrlViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), miniapp.MiniAppRepository_Factory.newInstance());
                    case 59:
                        // Takes no AppTool or repository: only a fresh validator and its own
                        // factory.
                        return com.obbeza.presto.deals.ui.generic.otp.OTPViewModel_Factory.newInstance(new validation.InputValidator(), ViewModelFactoryImpl.otpFactoryOf(viewModelFactoryImpl));
                    case 60:
                        return new OrderDetailsViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.orderDetailsFactoryOf(viewModelFactoryImpl));
                    case 61:
                        // Besides the payment API it gets the payment socket client,
                        // PaymentWsClient, from the app component, ahead of the repository and
                        // factory.
                        return new PayMerchantViewModel((PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(), (PaymentWsClient) AppComponentImpl.paymentWsClientProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.payMerchantFactoryOf(viewModelFactoryImpl));
                    case 62:
                        // Has the longest list. After the payment API come ten
                        // ResourceEventLiveData objects and one RepositoryRequest. Then come five
                        // MutableResourceLiveData, one ResourceMediatorLiveData, two
                        // ResourceLiveData, one ErrorLiveData and a final MutableResourceLiveData.
                        // Same-type neighbours are told apart only by position, so any change must
                        // mirror the constructor exactly.
                        return new PaymentDetailsViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(), new ResourceEventLiveData(),
                                new ResourceEventLiveData(), new common.android.arch.repository.RepositoryRequest(),
                                new common.android.arch.resource.MutableResourceLiveData(), new common.android.arch.resource.MutableResourceLiveData(),
                                new common.android.arch.resource.MutableResourceLiveData(), new common.android.arch.resource.MutableResourceLiveData(),
                                new common.android.arch.resource.MutableResourceLiveData(), new common.android.arch.resource.ResourceMediatorLiveData(),
                                new common.android.arch.resource.ResourceLiveData(), new common.android.arch.resource.ResourceLiveData(),
                                new ErrorLiveData(), new common.android.arch.resource.MutableResourceLiveData());
                    case 63:
                        return new PaymentMethodViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.paymentMethodFactoryOf(viewModelFactoryImpl));
                    case 64:
                        // Cases 64, 67 and 98 take no arguments at all.
                        return new app.payment.status.PaymentStatusViewModel();
                    case 65:
                        // The factory comes first here, then AppTool, the payment API and remote
                        // config.
                        return new PaymentWebViewModel(ViewModelFactoryImpl.paymentWebFactoryOf(viewModelFactoryImpl), (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(), (RemoteConfigRepository) AppComponentImpl.remoteConfigRepositoryProviderOf(appComponent).get());
                    case 66:
                        return new paymentsuccess.PaymentSuccessSection.SectionViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get());
                    case 67:
                        return new fingerprint.FingerprintViewModel();
                    case 68:
                        // The repository and state are created for each instance before the
                        // component dependencies. The Application is the last argument.
                        return new app.prelaunch.PreLaunchVerificationViewModel(new prelaunch.PreLaunchRepository(), new prelaunch.PreLaunchState(), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModuleOf(appComponent)));
                    case 69:
                        return new ProductListingVM((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), (SearchApi) AppComponentImpl.searchApiProviderOf(appComponent).get(), new ResourceEventLiveData());
                    case 70:
                        return new ProfileUpdateAvatarViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.profileUpdateAvatarFactoryOf(viewModelFactoryImpl));
                    case 71:
                        return new ProfileViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.profileFactoryOf(viewModelFactoryImpl));
                    case 72:
                        return new ReceiveDisplayViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.receiveDisplayFactoryOf(viewModelFactoryImpl));
                    case 73:
                        return new RenvoRioStatusViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.renvoRioStatusFactoryOf(viewModelFactoryImpl));
                    case 74:
                        return new RenvoRioViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.renvoRioFactoryOf(viewModelFactoryImpl));
                    case 75:
                        // Takes the O2O API from the app component alongside the Application,
                        // AppTool, repository and remote config, in that order.
                        return new RedemptionVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModuleOf(appComponent)),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (O2OApi) AppComponentImpl.o2oApiProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), (RemoteConfigRepository) AppComponentImpl.remoteConfigRepositoryProviderOf(appComponent).get());
                    case 76:
                        return signup.SignUpViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModuleOf(appComponent)),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), signup.SignUpRepository_Factory.newInstance(),
                                SignUpState_Factory.newInstance(), ViewModelFactoryImpl.sharedFactoryOf(viewModelFactoryImpl));
                    case 77:
                        return new loyaltyregister.LoyaltyRegisterViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get());
                    case 78:
                        // Takes only AppTool and a newly built register repository.
                        return com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterViewModel_Factory.newInstance((AppTool) AppComponentImpl.appToolProviderOf(appComponent)
                                .get(), com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterRepository_Factory.newInstance());
                    case 79:
                        // The screen factory comes second and the repository last, unlike most
                        // transfer cases where the repository is second.
                        return new ReviewTransferLuckyMoneyViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                ViewModelFactoryImpl.reviewTransferLuckyMoneyFactoryOf(viewModelFactoryImpl), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
                    case 80:
                        return new ReviewTransferMoneyViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                ViewModelFactoryImpl.reviewTransferMoneyFactoryOf(viewModelFactoryImpl), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get());
                    case 81:
                        // Gets only the general info cache and its own factory.
                        return new SRContainerViewModel((GeneralInfoCache) AppComponentImpl.generalInfoCacheProviderOf(appComponent).get(), ViewModelFactoryImpl.srContainerFactoryOf(viewModelFactoryImpl));
                    case 82:
                        return new SRLoginViewModel(ViewModelFactoryImpl.srLoginFactoryOf(viewModelFactoryImpl), new validation.InputValidator(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (GeneralInfoCache) AppComponentImpl.generalInfoCacheProviderOf(appComponent).get(), ViewModelFactoryImpl.sharedFactoryOf(viewModelFactoryImpl),
                                (security.SecurityVerifier) AppComponentImpl.securityVerifierProviderOf(appComponent).get());
                    case 83:
                        return new SRRegisterViewModel(ViewModelFactoryImpl.srRegisterFactoryOf(viewModelFactoryImpl), new validation.InputValidator(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.sharedFactoryOf(viewModelFactoryImpl), (security.SecurityVerifier) AppComponentImpl.securityVerifierProviderOf(appComponent).get());
                    case 84:
                        return new ScanViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(),
                                (scanner.ScanTool) AppComponentImpl.scanToolProviderOf(appComponent).get(), (RemoteConfigRepository) AppComponentImpl.remoteConfigRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.scanFactoryOf(viewModelFactoryImpl));
                    case 85:
                        return new SearchRevampVM((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), (SearchApi) AppComponentImpl.searchApiProviderOf(appComponent).get(), new ResourceEventLiveData(),
                                new ResourceEventLiveData());
                    case 86:
                        return new SelectFriendViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.selectFriendFactoryOf(viewModelFactoryImpl), AppComponentImpl.friendDbToolOf(appComponent));
                    case 87:
                        return new SelectLoginMethodsViewModel(ViewModelFactoryImpl.selectLoginMethodsFactoryOf(viewModelFactoryImpl), (GeneralInfoCache) AppComponentImpl.generalInfoCacheProviderOf(appComponent).get());
                    case 88:
                        // Each of the two PaymentMethodsResource holders is a separate instance.
                        // The first and second constructor parameters never share state.
                        return new SelectPaymentMethodsViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), new PaymentMethodsResource(), new PaymentMethodsResource());
                    case 89:
                        return new SetUpEmailViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.setUpEmailFactoryOf(viewModelFactoryImpl), new validation.InputValidator());
                    case 90:
                        // Gets two accessors from this factory, settingsToolOf and then
                        // settingsFactoryOf.
                        return new SettingsViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.settingsToolOf(viewModelFactoryImpl), ViewModelFactoryImpl.settingsFactoryOf(viewModelFactoryImpl));
                    case 91:
                        return new SetupPasswordViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.setupPasswordFactoryOf(viewModelFactoryImpl));
                    case 92:
                        return new SplashViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(), ViewModelFactoryImpl.splashFactoryOf(viewModelFactoryImpl));
                    case 93:
                        return new TerminateMembershipViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), (RemoteConfigRepository) AppComponentImpl.remoteConfigRepositoryProviderOf(appComponent).get(), new ResourceEventLiveData(),
                                new ResourceEventLiveData());
                    case 94:
                        // The Application is first here, then the repository and AppTool, followed
                        // by two fresh event holders.
                        return new TransactionListToolVM(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.applicationContextModuleOf(appComponent)), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), new ResourceEventLiveData(), new ResourceEventLiveData());
                    case 95:
                        return new TransactionPinSettingsViewModel((AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(),
                                (AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(), ViewModelFactoryImpl.transactionPinSettingsFactoryOf(viewModelFactoryImpl));
                    case 96:
                        // The payment API is placed between AppTool and the repository.
                        return new TransactionPinViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (PrestoPaymentApi) AppComponentImpl.prestoPaymentApiProviderOf(appComponent).get(), (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.transactionPinFactoryOf(viewModelFactoryImpl));
                    case 97:
                        return new TransferLuckyMoneyViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.transferLuckyMoneyFactoryOf(viewModelFactoryImpl));
                    case 98:
                        return new transferstatus.TransferStatusViewModel();
                    case 99:
                        return new TransferMoneyViewModel((AppTool) AppComponentImpl.appToolProviderOf(appComponent).get(),
                                (AppRepository) AppComponentImpl.appRepositoryProviderOf(appComponent).get(), ViewModelFactoryImpl.transferMoneyFactoryOf(viewModelFactoryImpl));
                    default:
                        // Reached only for an id outside 0 to 99. It fails at once with the bad id
                        // as the message instead of returning null to the caller.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
