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
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeActivityComponent;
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

import combinedpayment.CombinedPaymentActivityInjector;

import countrycode.CountryCodeInjector;

import legacystatus.LegacyStatusInjector;

import forgotpassword.ForgotPasswordComponent;

import app.injection.FriendInviteActivityInjector;

import friendrequests.FriendRequestContainerActivityInjector;

import app.friends.di.FriendsActivityInjector;

import app.friends2.FriendSearchComponent;

import fullscreenads.AdsActivityComponent;

import app.inject.fullscreen.FullScreenDialogActivityInjector;

import fullscreen.FullScreenImageActivityInjector;

import app.help.HelpActivityInjector;

import inbox.InboxContainerActivityInjector;

import app.inbox.InboxDetailInjector;

import app.completeprofile.AddMobileActivityInjector;

import insufficientbalance.GenericInsufficientBalanceActivity_GeneratedInjector;

import java.util.Map;

import app.kyc.verify.VerifyAccountActivityInjector;

import app.login.LoginActivityInjector;

import wallet.injection.LuckyMoneyOpenedInjector;

import main.MainActivityInjector;

import migration.MigrationComponent;

import app.wallet.receive.ReceiveDisplayInjector;

import app.auth.IntroNordeMexInjector;

import orderdetails.OrderDetailsActivityInjector;

import otp.GenericOTPActivityInjector;

import app.di.GenericOutstandingActivityInjector;

import payment.injection.PaymentActivityInjector;

import prestopay.EMoneyTopUpActivityInjector;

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

import topup.EMoneyTopUpSelectionActivityInjector;

import deals.transaction.TransactionDetailsComponent;

import app.txnhistory.inject.TxnHistoryActivityInjector;

import transfer.TransferMoneyActivity_GeneratedInjector;

import app.unmannedfridge.UnmannedFridgeInjector;

import userqrcode.QRCodeActivity_GeneratedInjector;

import app.feature.module.VoucherClubActivityInjector;

import webview.WebViewActivityInjector;

import withdraw.WithdrawMoneyActivity_GeneratedInjector;

/**
 * Abstract activity-scope component: it gathers every per-screen injector interface so that one
 * concrete subclass satisfies all of them at once. Adding a screen takes three matching edits
 * here: the import, the interface in this implements list, and the inject method below. Because
 * this class stays abstract, a missing implementation only shows up when the concrete subclass
 * fails to compile. The order of the implements list has no effect in Java. Even so, two listed
 * interfaces that declare the same method with incompatible return types cannot both be
 * implemented, so one new entry can stop the whole class from compiling.
 */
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
        AdsActivityComponent,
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
        FriendRequestContainerActivityInjector,
        FriendSearchComponent,
        FullScreenImageActivityInjector,
        FriendsActivityInjector,
        SelectFriendInjector,
        QRCodeActivity_GeneratedInjector,
        FullScreenDialogActivityInjector,
        BottomSheetInfoActivityComponent,
        CombinedPaymentActivityInjector,
        CountryCodeInjector,
        GenericInsufficientBalanceActivity_GeneratedInjector,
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
        OrderDetailsActivityInjector,
        MainActivityInjector,
        MaintenanceModeActivityComponent,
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
        EMoneyTopUpSelectionActivityInjector,
        EMoneyTopUpActivityInjector,
        LuckyMoneyOpenedInjector,
        ReceiveDisplayInjector,
        TransactionDetailsComponent,
        TxnHistoryActivityInjector,
        TransferMoneyActivity_GeneratedInjector,
        WithdrawMoneyActivity_GeneratedInjector,
        WebViewActivityInjector,
        PaymentWebViewActivityComponent,
        CameraActivityComponent,
        hk.a_2,
        lk.a_2.a_3,
        lk.e_2,
        mk.f_2.a_2,
        mk.l_2,
        pk.a_2 {

    // The @Override annotations on this and every method below turn any change to a name or
    // parameter list into a compile error. The same holds for a return type that is neither the
    // declared type nor a subtype of it. This method's return type, lk.a_2.c_2, is nested in
    // lk.a_2, the same outer type whose nested a_3 appears in the implements list.
    @Override
    public abstract lk.a_2.c_2 getHiltInternalFactoryFactory();

    // The three builder accessors below return different types, kk.e_2, kk.c_2 and kk.f_2. Their
    // results are not interchangeable, even though all three come from the kk package. Whether a
    // call hands back a new builder or a shared one is left to the concrete subclass.
    @Override
    public abstract kk.e_2 viewComponentBuilder();

    @Override
    public abstract kk.c_2 fragmentComponentBuilder();

    @Override
    public abstract kk.f_2 getViewModelComponentBuilder();

    // Declared with a raw Map, so keys and values read back as Object and any typed use needs an
    // unchecked cast. Narrowing this to a parameterised Map is still a legal override, because
    // Map<K, V> is a subtype of the raw type.
    @Override
    public abstract Map getViewModelKeys();

    // The inject methods are listed alphabetically by activity name; their order has no runtime
    // meaning. Each method has its own name, so no overload resolution takes place. An instance of
    // a subclass of one of these activities is accepted and handled as its parent type, and only
    // the parent's declared members are filled. The method name must match the overridden
    // declaration exactly. The activity class name alone does not decide it, so check the
    // supertype before renaming.
    @Override
    public abstract void injectAccountMigrationActivity(AccountMigrationActivity activity);

    @Override
    public abstract void injectAccountMigrationConfirmAccountActivity(AccountMigrationConfirmAccountActivity activity);

    @Override
    public abstract void injectAddFriendMobileActivity(AddFriendMobileActivity activity);

    @Override
    public abstract void injectVelneTiaActivity(VelneTiaActivity activity);

    @Override
    public abstract void injectAddMobileActivity(AddMobileActivity activity);

    @Override
    public abstract void injectAdditionalCDDActivity(AdditionalCDDActivity activity);

    @Override
    public abstract void injectAdsActivity(AdsActivity activity);

    @Override
    public abstract void injectAuthenticationActivity(AuthenticationActivity activity);

    @Override
    public abstract void injectBottomSheetInfoActivity(BottomSheetInfoActivity activity);

    // CameraActivity and CameraActivityComponent come from common.android.camera rather than from
    // the app's own package tree. Moving or renaming that package therefore also requires updating
    // the imports here, not only the feature code.
    @Override
    public abstract void injectCameraActivity(CameraActivity activity);

    @Override
    public abstract void injectCarrotLandingActivity(CarrotLandingActivity activity);

    @Override
    public abstract void injectCarrotsGuestActivity(CarrotsGuestActivity activity);

    @Override
    public abstract void injectCarrotsInviteActivity(CarrotsInviteActivity activity);

    @Override
    public abstract void injectChangeEmailAddressActivity(ChangeEmailAddressActivity activity);

    @Override
    public abstract void injectChangeMobileNumberActivity(ChangeMobileNumberActivity activity);

    @Override
    public abstract void injectChangePasswordActivity(ChangePasswordActivity activity);

    @Override
    public abstract void injectCompleteProfileRootActivity(CompleteProfileRootActivity activity);

    @Override
    public abstract void injectCreditsTopUpActivity(CreditsTopUpActivity activity);

    @Override
    public abstract void injectDeveloperModeActivity(DeveloperModeActivity activity);

    @Override
    public abstract void injectCalvoViaDetailsActivity(CalvoViaDetailsActivity activity);

    @Override
    public abstract void injectCalvoViaTicketsInfoActivity(CalvoViaTicketsInfoActivity activity);

    @Override
    public abstract void injectEMoneyTopUpActivity(EMoneyTopUpActivity activity);

    @Override
    public abstract void injectEMoneyTopUpSelectionActivity(EMoneyTopUpSelectionActivity activity);

    @Override
    public abstract void injectForgotPasswordActivity(ForgotPasswordActivity activity);

    @Override
    public abstract void injectForgotTransactionPinActivity(ForgotTransactionPinActivity activity);

    @Override
    public abstract void injectFriendInviteActivity(FriendInviteActivity activity);

    @Override
    public abstract void injectFriendRequestContainerActivity(FriendRequestContainerActivity activity);

    @Override
    public abstract void injectFriendSearchActivity(FriendSearchActivity activity);

    @Override
    public abstract void injectFriendsActivity(FriendsActivity activity);

    @Override
    public abstract void injectFullScreenDialogActivity(FullScreenDialogActivity activity);

    @Override
    public abstract void injectFullScreenImageActivity(FullScreenImageActivity activity);

    // Both this method and the activity it takes are named GenericCombinedPaymentActivity, while
    // the imported injector interface uses the name CombinedPaymentActivityInjector. A search on
    // one name will not find the other.
    @Override
    public abstract void injectGenericCombinedPaymentActivity(GenericCombinedPaymentActivity activity);

    @Override
    public abstract void injectGenericInsufficientBalanceActivity(GenericInsufficientBalanceActivity activity);

    @Override
    public abstract void injectGenericOTPActivity(GenericOTPActivity activity);

    @Override
    public abstract void injectGenericOutstandingActivity(GenericOutstandingActivity activity);

    @Override
    public abstract void injectGenericSuccessActivity(GenericSuccessActivity activity);

    @Override
    public abstract void injectGenericTNCActivity(GenericTNCActivity activity);

    @Override
    public abstract void injectHelpActivity(HelpActivity activity);

    @Override
    public abstract void injectInboxContainerActivity(InboxContainerActivity activity);

    @Override
    public abstract void injectInboxDetailActivity(InboxDetailActivity activity);

    @Override
    public abstract void injectIntroNordeMexActivity(IntroNordeMexActivity activity);

    @Override
    public abstract void injectLegacyStatusActivity(LegacyStatusActivity activity);

    @Override
    public abstract void injectLoginActivity(LoginActivity activity);

    @Override
    public abstract void injectLuckyMoneyOpenedActivity(LuckyMoneyOpenedActivity activity);

    @Override
    public abstract void injectMainActivity(MainActivity activity);

    @Override
    public abstract void injectMaintenanceModeActivity(MaintenanceModeActivity activity);

    @Override
    public abstract void injectMembershipTerminationActivity(MembershipTerminationActivity activity);

    @Override
    public abstract void injectMultiFactorAuthenticationActivity(MultiFactorAuthenticationActivity activity);

    @Override
    public abstract void injectOrderDetailsActivity(OrderDetailsActivity activity);

    @Override
    public abstract void injectPaymentActivity(PaymentActivity activity);

    @Override
    public abstract void injectPaymentMethodDetailsActivity(PaymentMethodDetailsActivity activity);

    @Override
    public abstract void injectPaymentWebViewActivity(PaymentWebViewActivity activity);

    @Override
    public abstract void injectProfileActivity(ProfileActivity activity);

    @Override
    public abstract void injectProfileUpdateAvatarActivity(ProfileUpdateAvatarActivity activity);

    @Override
    public abstract void injectQRCodeActivity(QRCodeActivity activity);

    @Override
    public abstract void injectReceiveDisplayActivity(ReceiveDisplayActivity activity);

    @Override
    public abstract void injectRenvoRioActivity(RenvoRioActivity activity);

    @Override
    public abstract void injectRegisterActivity(RegisterActivity activity);

    @Override
    public abstract void injectRegisterCreateAccountActivity(RegisterCreateAccountActivity activity);

    @Override
    public abstract void injectSRContainerActivity(SRContainerActivity activity);

    @Override
    public abstract void injectScanActivity(ScanActivity activity);

    // The activity is SelectCountryCodeActivity, while the imported interface is
    // CountryCodeInjector. Keep this in mind when searching for every place the screen is
    // registered.
    @Override
    public abstract void injectSelectCountryCodeActivity(SelectCountryCodeActivity activity);

    @Override
    public abstract void injectSelectFriendActivity(SelectFriendActivity activity);

    @Override
    public abstract void injectSelectLoginMethodsActivity(SelectLoginMethodsActivity activity);

    @Override
    public abstract void injectSelectPaymentMethodsActivity(SelectPaymentMethodsActivity activity);

    @Override
    public abstract void injectSetUpEmailActivity(SetUpEmailActivity activity);

    @Override
    public abstract void injectSettingsActivity(SettingsActivity activity);

    @Override
    public abstract void injectSetupPasswordActivity(SetupPasswordActivity activity);

    @Override
    public abstract void injectSplashActivity(SplashActivity activity);

    @Override
    public abstract void injectTransactionDetailsActivity(TransactionDetailsActivity activity);

    @Override
    public abstract void injectTransactionPinSettingsActivity(TransactionPinSettingsActivity activity);

    @Override
    public abstract void injectTransferMoneyActivity(TransferMoneyActivity activity);

    @Override
    public abstract void injectTxnHistoryActivity(TxnHistoryActivity activity);

    @Override
    public abstract void injectUnmannedFridgeActivity(UnmannedFridgeActivity activity);

    @Override
    public abstract void injectVerifyAccountActivity(VerifyAccountActivity activity);

    @Override
    public abstract void injectVerifyActivity(VerifyActivity activity);

    @Override
    public abstract void injectVoucherClubActivity(VoucherClubActivity activity);

    @Override
    public abstract void injectWebViewActivity(WebViewActivity activity);

    // The activity is WithdrawActivity, while the imported interface is
    // WithdrawMoneyActivity_GeneratedInjector. Renaming either side does not rename the other.
    @Override
    public abstract void injectWithdrawActivity(WithdrawActivity activity);

    // Nested interfaces are implicitly static. Having no access modifier, this one is visible only
    // inside com.obbeza.presto.deals.app. Its return types come from the overridden declarations in
    // kk.a_2, so changing them is limited to the same type or a subtype.
    interface ActivityComponentBuilder extends kk.a_2 {
        /**
         * Takes android.app.Activity rather than one of the activity classes above. Any activity
         * is accepted, including one with no inject method in this component. The return type is
         * kk.a_2, not ActivityComponentBuilder, so code chained after this call sees only kk.a_2's
         * members unless it casts.
         */
        @Override
        kk.a_2 activity(Activity activity);

        /**
         * The declared result is hk.a_2, one of the interfaces AbstractAppActivityComponent
         * implements. A caller holding the built object sees only hk.a_2's members; reaching the
         * inject methods above requires the object to actually be an AbstractAppActivityComponent.
         */
        @Override
        hk.a_2 build();
    }
}
