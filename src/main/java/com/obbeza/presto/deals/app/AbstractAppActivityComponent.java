/*
 * Declares an abstract activity-level dependency-injection component for the app's screens. It
 * gathers one injector or component interface per screen and adds Hilt's entry points for view,
 * fragment and view-model wiring. Each screen gets its own abstract inject method, and a concrete
 * subclass supplies every body, since the class holds no fields or logic of its own. An instance
 * is produced through the nested ActivityComponentBuilder: it is handed an android.app.Activity,
 * and build returns the result typed only as ActivityComponent. That builder's parent type is what
 * AbstractAppComponent.activityComponentBuilder returns.
 */
package com.obbeza.presto.deals.app;

import android.app.Activity;

import com.obbeza.presto.deals.search.revamp.activity.SearchRevampActivity_GeneratedInjector;
import com.obbeza.presto.deals.search.revamp.filter.activities.FilterRevampActivity_GeneratedInjector;
import com.obbeza.presto.deals.search.revamp.filter.brand.FilterBrandRevampActivity_GeneratedInjector;
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryRevampActivity_GeneratedInjector;
import com.obbeza.presto.deals.search.revamp.searchresults.activity.SearchResultsActivity_GeneratedInjector;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressActivity;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressActivityComponent;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberActivity;
import com.obbeza.presto.deals.ui.account.settings.changepassword.ChangePasswordActivity;
import com.obbeza.presto.deals.ui.account.settings.changetransactionpin.TransactionPinSettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarActivity;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.MembershipTerminationActivity;
import com.obbeza.presto.deals.ui.account.settings.terminatemembership.MembershipTerminationActivityInjector;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileRootActivity;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileRootActivityComponent;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailActivity;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailActivityComponent;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordActivity;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetupPasswordActivityComponent;
import com.obbeza.presto.deals.ui.devmode.DeveloperModeActivity;
import com.obbeza.presto.deals.ui.devmode.DeveloperModeActivityComponent;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsActivity;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsActivityComponent;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoActivity;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoActivityInjector;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivity;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity;
import com.obbeza.presto.deals.ui.friends.friendrequests.FriendRequestContainerActivity;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchActivity;
import com.obbeza.presto.deals.ui.friends.fullscreenimage.FullScreenImageActivity;
import com.obbeza.presto.deals.ui.friends.main.FriendsActivity;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity;
import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivity;
import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.ui.generic.bottomsheetinfo.BottomSheetInfoActivity;
import com.obbeza.presto.deals.ui.generic.combinedpayment.GenericCombinedPaymentActivity;
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.insufficientbalance.GenericInsufficientBalanceActivity;
import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;
import com.obbeza.presto.deals.ui.generic.outstanding.GenericOutstandingActivity;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsActivity;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsActivityInjector;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessActivity;
import com.obbeza.presto.deals.ui.generic.tnc.GenericTNCActivity;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.inbox.InboxContainerActivity;
import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailActivity;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyActivity;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyActivityInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivityInjector;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeActivity;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivityComponent;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinActivityComponent;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.AccountMigrationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm.AccountMigrationConfirmAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.confirm.AccountMigrationConfirmAccountActivityInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterCreateAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerActivityInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsActivityInjector;
import com.obbeza.presto.deals.ui.o2o.O2OActivity_GeneratedInjector;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.ui.prestocarrots.guest.CarrotsGuestActivity;
import com.obbeza.presto.deals.ui.prestocarrots.guest.CarrotsGuestActivityComponent;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivity;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteActivityComponent;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivity;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivityInjector;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioActivity;
import com.obbeza.presto.deals.ui.scanner.ScanActivity;
import com.obbeza.presto.deals.ui.splash.SplashActivity;
import com.obbeza.presto.deals.ui.unmannedfridge.UnmannedFridgeActivity;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsComponent;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpActivity;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpActivityInjector;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.TxnHistoryActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivity;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivityComponent;

import common.android.camera.CameraActivity;
import common.android.camera.CameraActivityComponent;

import app.di4.AddFriendMobileInjector;

import velnetia.injection.VelneTiaActivityInjector;

import transactionpin.MultiFactorAuthenticationInjector;

import bottomsheet.info.BottomSheetInfoActivityComponent;

import app.inject.changemobile.ChangeMobileNumberActivityInjector;

import ui.changepassword.ChangePasswordActivityComponent;

import injection.TransactionPinSettingsInjector;

import combinedpayment.ActivityInjector;

import countrycode.CountryCodeInjector;

import legacystatus.LegacyStatusInjector;

import form.verifypassword.ForgotPasswordComponent;


import app.injection.FriendInviteActivityInjector;

import requests.FriendRequestContainerComponent;

import app.friends.di.FriendsActivityInjector;

import app.friends2.FriendSearchComponent;

import form.verifypassword.AdsActivity_GeneratedInjector;

import app.inject.fullscreen.FullScreenDialogActivityInjector;

import fullscreen.FullScreenImageActivityInjector;

import app.help.HelpActivityInjector;

import inbox.InboxContainerActivityInjector;

import app.inbox.InboxDetailInjector;

import app.completeprofile.AddMobileActivityInjector;

import wallet.GenericInsufficientBalanceInjector;

import java.util.Map;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.kyc.verify.VerifyAccountActivityInjector;

import app.login.LoginActivityInjector;

import wallet.injection.LuckyMoneyOpenedInjector;

import maindi.MainComponent;

import migration.MigrationComponent;

import app.wallet.receive.ReceiveDisplayInjector;

import app.auth.IntroNordeMexInjector;

import orderdetailsdi.OrderDetailsComponent;

import verification.GenericOTPActivityInjector;


import app.di.GenericOutstandingActivityInjector;

import payment.injection.PaymentActivityInjector;

import topup.injection.EMoneyTopUpInjector;

import app.injection2.ProfileActivityInjector;

import profileupdate.ProfileUpdateAvatarComponent;

import renvorio.RenvoRioActivityInjector;

import app.register.RegisterActivityInjector;
import app.register.RegisterCreateAccountActivityInjector;

import scan.di.ScanActivityInjector;

import friends.di.SelectFriendInjector;

import app.di3.SettingsActivityInjector;

import splash.SplashComponent;

import app.success.GenericSuccessActivityInjector;

import app.tnc.GenericTNCActivityInjector;

import topupselection.injection.EMoneyTopUpSelectionInjector;

import deals.transaction.TransactionDetailsComponent;

import app.txnhistory.inject.TxnHistoryActivityInjector;

import activityinjectors.TransferMoneyActivityInjector;

import app.unmannedfridge.UnmannedFridgeInjector;

import id.QRCodeActivityInjector;

import app.feature.module.VoucherClubActivityInjector;

import payments.WebViewActivityComponent;

import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeComponent;
import wallet.withdraw.model.WithdrawActivityInjector;

public abstract class AbstractAppActivityComponent implements
        SearchRevampActivity_GeneratedInjector,
        FilterRevampActivity_GeneratedInjector,
        FilterBrandRevampActivity_GeneratedInjector,
        FilterCategoryRevampActivity_GeneratedInjector,
        SearchResultsActivity_GeneratedInjector,
        ChangeEmailAddressActivityComponent,
        ChangeMobileNumberActivityInjector,
        ChangePasswordActivityComponent,
        TransactionPinSettingsInjector,
        SettingsActivityInjector,
        ProfileActivityInjector,
        ProfileUpdateAvatarComponent,
        MembershipTerminationActivityInjector,
        AdsActivity_GeneratedInjector,
        MultiFactorAuthenticationInjector,
        CompleteProfileRootActivityComponent,
        SetUpEmailActivityComponent,
        SetupPasswordActivityComponent,
        DeveloperModeActivityComponent,
        CalvoViaDetailsActivityComponent,
        CalvoViaTicketsInfoActivityInjector,
        AddFriendMobileInjector,
        VelneTiaActivityInjector,
        FriendInviteActivityInjector,
        FriendRequestContainerComponent,
        FriendSearchComponent,
        FullScreenImageActivityInjector,
        FriendsActivityInjector,
        SelectFriendInjector,
        QRCodeActivityInjector,
        FullScreenDialogActivityInjector,
        BottomSheetInfoActivityComponent,
        ActivityInjector,
        CountryCodeInjector,
        GenericInsufficientBalanceInjector,
        GenericOTPActivityInjector,
        GenericOutstandingActivityInjector,
        SelectPaymentMethodsActivityInjector,
        GenericSuccessActivityInjector,
        GenericTNCActivityInjector,
        HelpActivityInjector,
        InboxContainerActivityInjector,
        InboxDetailInjector,
        VerifyActivityInjector,
        AdditionalCDDActivityInjector,
        VerifyAccountActivityInjector,
        LegacyStatusInjector,
        OrderDetailsComponent,
        MainComponent,
        VoucherClubActivityInjector,
        IntroNordeMexInjector,
        AuthenticationActivityComponent,
        ForgotPasswordComponent,
        ForgotTransactionPinActivityComponent,
        AddMobileActivityInjector,
        LoginActivityInjector,
        MigrationComponent,
        AccountMigrationConfirmAccountActivityInjector,
        RegisterActivityInjector,
        RegisterCreateAccountActivityInjector,
        SRContainerActivityInjector,
        SelectLoginMethodsActivityInjector,
        O2OActivity_GeneratedInjector,
        PaymentActivityInjector,
        CarrotsGuestActivityComponent,
        CarrotsInviteActivityComponent,
        CarrotLandingActivityInjector,
        RenvoRioActivityInjector,
        ScanActivityInjector,
        SplashComponent,
        UnmannedFridgeInjector,
        PaymentMethodDetailsComponent,
        CreditsTopUpActivityInjector,
        EMoneyTopUpSelectionInjector,
        EMoneyTopUpInjector,
        LuckyMoneyOpenedInjector,
        ReceiveDisplayInjector,
        TransactionDetailsComponent,
        TxnHistoryActivityInjector,
        TransferMoneyActivityInjector,
        WebViewActivityComponent,
        PaymentWebViewActivityComponent,
        CameraActivityComponent,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent,
        WithdrawActivityInjector,
        MaintenanceModeComponent {

    // The @Override annotations on this and every method below turn any change to a name or
    // parameter list into a compile error. The same holds for a return type that is neither the
    // declared type nor a subtype of it. This method's return type, InternalFactoryFactory, is
    // nested in DefaultViewModelFactories, whose nested ActivityEntryPoint is in the implements list.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // The three builder accessors below return different types, ViewComponentBuilder,
    // FragmentComponentBuilder and ViewModelComponentBuilder. Their results are not interchangeable. Whether a
    // call hands back a new builder or a shared one is left to the concrete subclass.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // This accessor and viewComponentBuilder carry no "get" prefix. The name must match the
    // supertype declaration exactly, with
    // FragmentComponentManager.FragmentComponentBuilderEntryPoint in the list, so adding "get"
    // would break the override.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Unlike the two builder accessors above, this one keeps the "get" prefix. Renaming it to
    // match them would no longer override anything and would fail to compile because of @Override.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // The return type is the raw Map, so callers see untyped keys and values and get an unchecked
    // warning when assigning it to a parameterized Map. A subclass may still narrow the return to
    // a parameterized Map, since that is a subtype of the raw one.
    @Override
    public abstract Map getViewModelKeys();

    // This and every inject method below share one contract: abstract, void, and taking exactly
    // one activity class. Passing another activity class fails at compile time, while a subclass
    // of the parameter type is accepted. Whatever the call changes is visible only through the
    // activity object, and behaviour on null is up to the concrete subclass. The migration-area
    // interface in the implements list is MigrationComponent, whose package is separate from this
    // activity's.
    @Override
    public abstract void injectAccountMigrationActivity(AccountMigrationActivity activity);

    // This activity sits in the confirm subpackage under migration. Its same-named
    // AccountMigrationConfirmAccountActivityInjector is imported from that same package, so moving
    // the activity means updating both imports.
    @Override
    public abstract void injectAccountMigrationConfirmAccountActivity(AccountMigrationConfirmAccountActivity activity);

    // The related interface AddFriendMobileInjector comes from app.di4 and drops "Activity" from
    // its name, so a search for the activity's full name will not find it.
    @Override
    public abstract void injectAddFriendMobileActivity(AddFriendMobileActivity activity);

    // VelneTiaActivityInjector, from velnetia.injection, shares this stem and keeps the same mixed
    // capitalisation. Method and class names must match it exactly.
    @Override
    public abstract void injectVelneTiaActivity(VelneTiaActivity activity);

    // The activity lives under nordemex.onepresto.incompleteprofile, while the interface sharing
    // its stem, AddMobileActivityInjector, is imported from app.completeprofile.
    @Override
    public abstract void injectAddMobileActivity(AddMobileActivity activity);

    // The activity and AdditionalCDDActivityInjector both come from kyc.flow.additionalcdd,
    // alongside VerifyActivity's package in kyc.flow.
    @Override
    public abstract void injectAdditionalCDDActivity(AdditionalCDDActivity activity);

    // AdsActivity comes from ui.ads.fullscreenads, yet AdsActivity_GeneratedInjector is imported
    // from form.verifypassword, the same package that supplies ForgotPasswordComponent.
    @Override
    public abstract void injectAdsActivity(AdsActivity activity);

    // AuthenticationActivityComponent is imported from this activity's own package, so the two
    // move together.
    @Override
    public abstract void injectAuthenticationActivity(AuthenticationActivity activity);

    // BottomSheetInfoActivityComponent comes from bottomsheet.info, not from the activity's
    // generic.bottomsheetinfo package.
    @Override
    public abstract void injectBottomSheetInfoActivity(BottomSheetInfoActivity activity);

    // Both CameraActivity and CameraActivityComponent come from common.android.camera, outside the
    // app's own package tree.
    @Override
    public abstract void injectCameraActivity(CameraActivity activity);

    // This name uses the singular "Carrot", while the next two use "Carrots". Each spelling must
    // match its own class and interface exactly.
    @Override
    public abstract void injectCarrotLandingActivity(CarrotLandingActivity activity);

    // CarrotsGuestActivityComponent is imported from the guest package that also holds this
    // activity.
    @Override
    public abstract void injectCarrotsGuestActivity(CarrotsGuestActivity activity);

    // CarrotsInviteActivityComponent shares this activity's invite package. The guest and invite
    // screens have separate methods even though their names differ by one word.
    @Override
    public abstract void injectCarrotsInviteActivity(CarrotsInviteActivity activity);

    // ChangeEmailAddressActivityComponent is imported from this activity's package.
    @Override
    public abstract void injectChangeEmailAddressActivity(ChangeEmailAddressActivity activity);

    // The interface sharing this stem, ChangeMobileNumberActivityInjector, is imported from
    // app.inject.changemobile, outside the settings package tree.
    @Override
    public abstract void injectChangeMobileNumberActivity(ChangeMobileNumberActivity activity);

    // ChangePasswordActivityComponent comes from ui.changepassword, a different package from the
    // activity's settings.changepassword.
    @Override
    public abstract void injectChangePasswordActivity(ChangePasswordActivity activity);

    // CompleteProfileRootActivityComponent shares the completeprofile package. The email and
    // password setup screens in its subpackages each have their own methods below.
    @Override
    public abstract void injectCompleteProfileRootActivity(CompleteProfileRootActivity activity);

    // CreditsTopUpActivityInjector is imported from the activity's credits.topup package, separate
    // from the EMoney top-up screens.
    @Override
    public abstract void injectCreditsTopUpActivity(CreditsTopUpActivity activity);

    // DeveloperModeActivityComponent comes from the activity's devmode package.
    @Override
    public abstract void injectDeveloperModeActivity(DeveloperModeActivity activity);

    // CalvoViaDetailsActivityComponent sits beside this activity in the calvovia package.
    @Override
    public abstract void injectCalvoViaDetailsActivity(CalvoViaDetailsActivity activity);

    // The activity and CalvoViaTicketsInfoActivityInjector both live in calvovia.history.info, a
    // subpackage of the details screen's package.
    @Override
    public abstract void injectCalvoViaTicketsInfoActivity(CalvoViaTicketsInfoActivity activity);

    // The activity is in wallet.topup.prestopay, and the interface sharing its stem,
    // EMoneyTopUpInjector, comes from topup.injection.
    @Override
    public abstract void injectEMoneyTopUpActivity(EMoneyTopUpActivity activity);

    // EMoneyTopUpSelectionInjector comes from topupselection.injection. The parameter type keeps
    // this method from being confused with injectEMoneyTopUpActivity, despite the shared prefix.
    @Override
    public abstract void injectEMoneyTopUpSelectionActivity(EMoneyTopUpSelectionActivity activity);

    // ForgotPasswordComponent is imported from form.verifypassword, not from the activity's
    // onepresto.forgotpassword package.
    @Override
    public abstract void injectForgotPasswordActivity(ForgotPasswordActivity activity);

    // ForgotTransactionPinActivityComponent shares the activity's forgotpin package.
    @Override
    public abstract void injectForgotTransactionPinActivity(ForgotTransactionPinActivity activity);

    // FriendInviteActivityInjector comes from app.injection, separate from the activity's
    // friends.friendinvite package.
    @Override
    public abstract void injectFriendInviteActivity(FriendInviteActivity activity);

    // FriendRequestContainerComponent is imported from the top-level requests package.
    @Override
    public abstract void injectFriendRequestContainerActivity(FriendRequestContainerActivity activity);

    // FriendSearchComponent comes from app.friends2, while the next method's
    // FriendsActivityInjector comes from app.friends.di.
    @Override
    public abstract void injectFriendSearchActivity(FriendSearchActivity activity);

    // This takes the plural FriendsActivity from friends.main. SelectFriendActivity, in the
    // singular, has its own method further down.
    @Override
    public abstract void injectFriendsActivity(FriendsActivity activity);

    // FullScreenDialogActivityInjector is imported from app.inject.fullscreen.
    @Override
    public abstract void injectFullScreenDialogActivity(FullScreenDialogActivity activity);

    // The activity lives under ui.friends.fullscreenimage, and FullScreenImageActivityInjector
    // comes from the fullscreen package.
    @Override
    public abstract void injectFullScreenImageActivity(FullScreenImageActivity activity);

    // No interface in the implements list shares this activity's stem. The import whose package
    // name matches is the generically named ActivityInjector from combinedpayment.
    @Override
    public abstract void injectGenericCombinedPaymentActivity(GenericCombinedPaymentActivity activity);

    // GenericInsufficientBalanceInjector is imported from the top-level wallet package, not from
    // ui.generic.
    @Override
    public abstract void injectGenericInsufficientBalanceActivity(GenericInsufficientBalanceActivity activity);

    // GenericOTPActivityInjector comes from the verification package.
    @Override
    public abstract void injectGenericOTPActivity(GenericOTPActivity activity);

    // GenericOutstandingActivityInjector is imported from app.di.
    @Override
    public abstract void injectGenericOutstandingActivity(GenericOutstandingActivity activity);

    // GenericSuccessActivityInjector comes from app.success.
    @Override
    public abstract void injectGenericSuccessActivity(GenericSuccessActivity activity);

    // GenericTNCActivityInjector comes from app.tnc. The uppercase TNC must match exactly.
    @Override
    public abstract void injectGenericTNCActivity(GenericTNCActivity activity);

    // HelpActivityInjector is imported from app.help.
    @Override
    public abstract void injectHelpActivity(HelpActivity activity);

    // InboxContainerActivityInjector comes from the top-level inbox package.
    @Override
    public abstract void injectInboxContainerActivity(InboxContainerActivity activity);

    // InboxDetailInjector, from app.inbox, drops "Activity" from the activity's name.
    @Override
    public abstract void injectInboxDetailActivity(InboxDetailActivity activity);

    // IntroNordeMexInjector is imported from app.auth, while the activity sits in ui.nordemex.
    @Override
    public abstract void injectIntroNordeMexActivity(IntroNordeMexActivity activity);

    // The activity comes from ui.legacy.flowstatus, and the interface sharing its stem,
    // LegacyStatusInjector, comes from legacystatus.
    @Override
    public abstract void injectLegacyStatusActivity(LegacyStatusActivity activity);

    // LoginActivityInjector comes from app.login. SelectLoginMethodsActivity has a separate
    // method, so the two login screens cannot be passed to each other's inject call.
    @Override
    public abstract void injectLoginActivity(LoginActivity activity);

    // LuckyMoneyOpenedInjector is imported from wallet.injection.
    @Override
    public abstract void injectLuckyMoneyOpenedActivity(LuckyMoneyOpenedActivity activity);

    // The related interface is MainComponent from maindi, whose name does not follow the
    // activity's.
    @Override
    public abstract void injectMainActivity(MainActivity activity);

    // MaintenanceModeComponent is imported from the activity's own maintenance package.
    @Override
    public abstract void injectMaintenanceModeActivity(MaintenanceModeActivity activity);

    // MembershipTerminationActivityInjector shares the activity's terminatemembership package.
    @Override
    public abstract void injectMembershipTerminationActivity(MembershipTerminationActivity activity);

    // MultiFactorAuthenticationInjector comes from the transactionpin package, while the activity
    // is in ui.authentication.
    @Override
    public abstract void injectMultiFactorAuthenticationActivity(MultiFactorAuthenticationActivity activity);

    // The activity is under ui.legacy.order.orderdetails, and OrderDetailsComponent comes from
    // orderdetailsdi.
    @Override
    public abstract void injectOrderDetailsActivity(OrderDetailsActivity activity);

    // PaymentActivityInjector comes from payment.injection. PaymentActivity,
    // PaymentMethodDetailsActivity and PaymentWebViewActivity each have their own method.
    @Override
    public abstract void injectPaymentActivity(PaymentActivity activity);

    // PaymentMethodDetailsComponent shares the activity's package and drops "Activity" from its
    // name.
    @Override
    public abstract void injectPaymentMethodDetailsActivity(PaymentMethodDetailsActivity activity);

    // PaymentWebViewActivityComponent sits in the activity's own webview.payment package. This
    // method is distinct from injectWebViewActivity.
    @Override
    public abstract void injectPaymentWebViewActivity(PaymentWebViewActivity activity);

    // ProfileActivityInjector is imported from app.injection2.
    @Override
    public abstract void injectProfileActivity(ProfileActivity activity);

    // The activity is in the profilepicupdate subpackage, and ProfileUpdateAvatarComponent comes
    // from profileupdate.
    @Override
    public abstract void injectProfileUpdateAvatarActivity(ProfileUpdateAvatarActivity activity);

    // The activity is in friends.userqrcode, and QRCodeActivityInjector comes from the id package.
    @Override
    public abstract void injectQRCodeActivity(QRCodeActivity activity);

    // ReceiveDisplayInjector comes from app.wallet.receive and drops "Activity".
    @Override
    public abstract void injectReceiveDisplayActivity(ReceiveDisplayActivity activity);

    // RenvoRioActivityInjector is imported from the renvorio package.
    @Override
    public abstract void injectRenvoRioActivity(RenvoRioActivity activity);

    // RegisterActivityInjector and the next method's RegisterCreateAccountActivityInjector are
    // both imported from app.register.
    @Override
    public abstract void injectRegisterActivity(RegisterActivity activity);

    // RegisterCreateAccountActivity is a separate class from RegisterActivity, so each needs its
    // own inject call.
    @Override
    public abstract void injectRegisterCreateAccountActivity(RegisterCreateAccountActivity activity);

    // SRContainerActivityInjector shares the activity's simplified package.
    @Override
    public abstract void injectSRContainerActivity(SRContainerActivity activity);

    // ScanActivityInjector comes from scan.di.
    @Override
    public abstract void injectScanActivity(ScanActivity activity);

    // The interface in the list whose name fits is CountryCodeInjector from countrycode, which
    // drops both "Select" and "Activity".
    @Override
    public abstract void injectSelectCountryCodeActivity(SelectCountryCodeActivity activity);

    // SelectFriendInjector comes from friends.di, a different package from
    // FriendsActivityInjector's app.friends.di.
    @Override
    public abstract void injectSelectFriendActivity(SelectFriendActivity activity);

    // SelectLoginMethodsActivityInjector is imported from the activity's own selectlogin package.
    @Override
    public abstract void injectSelectLoginMethodsActivity(SelectLoginMethodsActivity activity);

    // SelectPaymentMethodsActivityInjector shares the activity's generic.paymentmethods package.
    @Override
    public abstract void injectSelectPaymentMethodsActivity(SelectPaymentMethodsActivity activity);

    // This spells "SetUp" with a capital U, while SetupPasswordActivity below uses "Setup". Each
    // method name follows its class exactly, so the two spellings must stay as they are.
    @Override
    public abstract void injectSetUpEmailActivity(SetUpEmailActivity activity);

    // SettingsActivityInjector is imported from app.di3.
    @Override
    public abstract void injectSettingsActivity(SettingsActivity activity);

    // SetupPasswordActivityComponent comes from the setuppassword subpackage under
    // completeprofile.
    @Override
    public abstract void injectSetupPasswordActivity(SetupPasswordActivity activity);

    // SplashComponent comes from the splash package and does not include "Activity".
    @Override
    public abstract void injectSplashActivity(SplashActivity activity);

    // TransactionDetailsComponent is imported from deals.transaction, not from the activity's
    // wallet package.
    @Override
    public abstract void injectTransactionDetailsActivity(TransactionDetailsActivity activity);

    // The activity lives in the changetransactionpin package, and TransactionPinSettingsInjector
    // comes from the top-level injection package.
    @Override
    public abstract void injectTransactionPinSettingsActivity(TransactionPinSettingsActivity activity);

    // TransferMoneyActivityInjector is imported from activityinjectors.
    @Override
    public abstract void injectTransferMoneyActivity(TransferMoneyActivity activity);

    // TxnHistoryActivityInjector comes from app.txnhistory.inject.
    @Override
    public abstract void injectTxnHistoryActivity(TxnHistoryActivity activity);

    // UnmannedFridgeInjector comes from app.unmannedfridge and drops "Activity".
    @Override
    public abstract void injectUnmannedFridgeActivity(UnmannedFridgeActivity activity);

    // The activity is in kyc.main, and VerifyAccountActivityInjector comes from app.kyc.verify.
    @Override
    public abstract void injectVerifyAccountActivity(VerifyAccountActivity activity);

    // VerifyActivity, from kyc.flow, is a different parameter type from VerifyAccountActivity
    // above, so each has its own method.
    @Override
    public abstract void injectVerifyActivity(VerifyActivity activity);

    // VoucherClubActivityInjector is imported from app.feature.module.
    @Override
    public abstract void injectVoucherClubActivity(VoucherClubActivity activity);

    // WebViewActivityComponent comes from the payments package, while the payment web view's
    // component comes from the activity's own package.
    @Override
    public abstract void injectWebViewActivity(WebViewActivity activity);

    // The activity is WithdrawActivity, while the imported interface is
    // WithdrawActivityInjector. Renaming either side does not rename the other.
    @Override
    public abstract void injectWithdrawActivity(WithdrawActivity activity);

    // Nested interfaces are implicitly static. Having no access modifier, this one is visible only
    // inside com.obbeza.presto.deals.app. Its return types come from the overridden declarations in
    // Hilt's ActivityComponentBuilder, so changing them is limited to the same type or a subtype.
    interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        /**
         * Takes android.app.Activity rather than one of the activity classes above. Any activity
         * is accepted, including one with no inject method in this component. The return type is
         * Hilt's ActivityComponentBuilder, not this interface, so code chained after this call sees
         * only that type's members unless it casts.
         */
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);

        /**
         * The declared result is ActivityComponent, one of the interfaces AbstractAppActivityComponent
         * implements. A caller holding the built object sees only ActivityComponent's members; reaching the
         * inject methods above requires the object to actually be an AbstractAppActivityComponent.
         */
        @Override
        ActivityComponent build();
    }
}
