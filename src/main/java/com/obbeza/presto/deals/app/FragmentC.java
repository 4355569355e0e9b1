package com.obbeza.presto.deals.app;

import androidx.fragment.app.Fragment;

import account.AccountFragment_GeneratedInjector;

import bottomsheet.info.BottomSheetInfoFragment;
import bottomsheetinfo.BottomSheetInfoFragment_GeneratedInjector;

import changemobilenumber.ChangeMobileNumberFragment_GeneratedInjector;

import ui.changepassword.ChangePasswordFragment;
import changepassword.ChangePasswordFragment_GeneratedInjector;

import com.obbeza.presto.deals.search.revamp.fragment.PopularKeywordsFragment_GeneratedInjector;
import com.obbeza.presto.deals.search.revamp.fragment.SearchRevampFragment_GeneratedInjector;
import com.obbeza.presto.deals.search.revamp.searchresults.fragments.ProductListingFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.account.AccountFragment;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressFragment;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberFragment;
import com.obbeza.presto.deals.ui.account.settings.status.SettingsUpdatedFragment;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinFragment;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileFragment;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailFragment;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetUpPasswordFragment;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetUpPasswordFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsFragment;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.calvovia.claimprize.CalvoViaClaimPrizeFragment;
import com.obbeza.presto.deals.ui.calvovia.claimprize.CalvoViaClaimPrizeFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragment;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoFragment;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestFragment;
import com.obbeza.presto.deals.ui.friends.main.FriendsFragment;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsBottomSheetFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.generic.loyalty.addloyalty.AddLoyaltyPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.addloyalty.AddLoyaltyPaymentMethodsBottomSheetFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinDialogFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinDialogFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectBankingMethodsFragment;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectBankingMethodsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsFragment;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.inbox.InboxFragment;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyFragment;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress.MailingAddressFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress.MailingAddressFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress.ResidentialAddressFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress.ResidentialAddressFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsFragment;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusFragment;
import com.obbeza.presto.deals.ui.mall.MallFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.o2o.orderlist.view.OrderListFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view.OrderVoucherDetailsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view.PreRedemptionFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.o2o.redemption.redeemsuccess.view.RedeemSuccessFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPaymentFragment;
import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantFragment;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogFragment;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsInviteFragmentDialog;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsInviteFragmentDialog_GeneratedInjector;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioFragment;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragment;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragment;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsDetailsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.CreditsDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.CreditsDetailsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.prestopay.PrestoPayDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.prestopay.PrestoPayDetailsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyFragment;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import com.obbeza.presto.deals.app.FragmentComponentBuilder;
import com.obbeza.presto.deals.app.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.component.GeneratedComponent;

import app.deals.EndlessProductsFragment;
import endlessproducts.EndlessProductsFragment_GeneratedInjector;

import enterluckymoney.EnterLuckyMoneyFragment_GeneratedInjector;

import entermoney.EnterMoneyFragment_GeneratedInjector;

import enterpayment.EnterPaymentFragment_GeneratedInjector;

import app.inject.captcha.ForgotPasswordCaptchaValidationFragment;
import forgotpasswordcaptcha.ForgotPasswordCaptchaValidationFragment_GeneratedInjector;

import app.forgotpassword.ForgotPasswordCreatePasswordFragment;
import forgotpasswordcreate.ForgotPasswordCreatePasswordFragment_GeneratedInjector;

import forgotpasswordtype.ForgotPasswordTypePromptFragment;
import forgotpasswordtype.ForgotPasswordTypePromptFragment_GeneratedInjector;

import friendrequests.FriendRequestFragment_GeneratedInjector;

import friends.FriendsFragment_GeneratedInjector;

import fullscreen.FullScreenImageFragment;
import fullscreenimage.FullScreenImageFragment_GeneratedInjector;

import app.di.GenericOutstandingFragment;
import genericoutstanding.GenericOutstandingFragment_GeneratedInjector;

import app.success.GenericSuccessFragment;
import genericsuccess.GenericSuccessFragment_GeneratedInjector;

import guestmodecart.GuestModeCartFragment;
import guestmodecart.GuestModeCartFragment_GeneratedInjector;

import inbox.InboxFragment_GeneratedInjector;

import app.location.LocationPermissionFragment;
import locationpermission.LocationPermissionFragment_GeneratedInjector;

import app.login.LoginContainerFragment;
import loginflow.LoginContainerFragment_GeneratedInjector;
import app.login.LoginWithEmailFragment;
import loginflow.LoginWithEmailFragment_GeneratedInjector;
import app.login.LoginWithMobileFragment;
import loginflow.LoginWithMobileFragment_GeneratedInjector;

import loyaltydetails.LoyaltyDetailsFragment;
import loyaltydetails.LoyaltyDetailsFragment_GeneratedInjector;

import luckymoneyreceive.LuckyMoneyReceiveDialogFragment_GeneratedInjector;

import mall.MallFragment_GeneratedInjector;

import migrationedit.AccountMigrationEditFragment_GeneratedInjector;

import app.nordemex.migration.AccountMigrationIntroFragment;
import migrationintro.AccountMigrationIntroFragment_GeneratedInjector;

import app.valvabex.ValvaBexFragment;
import valvabex.ValvaBexFragment_GeneratedInjector;

import payment.error.ui.PaymentErrorFragment;
import paymenterror.PaymentErrorFragment_GeneratedInjector;

import paymentmethod.PaymentMethodDialogFragment_GeneratedInjector;

import app.payment.status.PaymentStatusFragment;
import paymentstatus.PaymentStatusFragment_GeneratedInjector;

import paymerchant.PayMerchantFragment_GeneratedInjector;

import app.fingerprint.PermissionFingerprintFragment;
import permissionfingerprint.PermissionFingerprintFragment_GeneratedInjector;

import app.permission.PermissionQrPaymentFragment;
import permissionqrpayment.PermissionQrPaymentFragment_GeneratedInjector;

import app.ui.permission.PermissionTransactionPinFragment;
import permissiontransactionpin.PermissionTransactionPinFragment_GeneratedInjector;

import app.prelaunch.PreLaunchFragment;
import prelaunch.PreLaunchFragment_GeneratedInjector;

import renvorio.RenvoRioFragment_GeneratedInjector;

import redeemrewardcodestatus.RenvoRioStatusFragment_GeneratedInjector;

import app.register.RegisterCreateAccountFragment;
import registeraccount.RegisterCreateAccountFragment_GeneratedInjector;
import registeraccount.RegisterFragment_GeneratedInjector;

import reviewluckymoney.ReviewTransferLuckyMoneyFragment_GeneratedInjector;

import reviewmoney.ReviewTransferMoneyFragment_GeneratedInjector;

import scanner.ScanFragment_GeneratedInjector;

import settingsstatus.SettingsUpdatedFragment_GeneratedInjector;

import transactionpin.TransactionPinFragment_GeneratedInjector;

import transactionpin2.TransactionPinUpdatedFragment;
import transactionpinupdated.TransactionPinUpdatedFragment_GeneratedInjector;

import transferluckymoney.TransferLuckyMoneyFragment_GeneratedInjector;

import deals.transfer.status.TransferLuckyMoneyStatusFragment;
import transferluckymoneystatus.TransferLuckyMoneyStatusFragment_GeneratedInjector;

import transfermoney.TransferMoneyFragment_GeneratedInjector;

import app.transferstatus.TransferMoneyStatusFragment;
import transfermoneystatus.TransferMoneyStatusFragment_GeneratedInjector;

import txnhistory.TxnHistoryFragment_GeneratedInjector;

import cytatra.CytaTraFragment;
import cytatra.CytaTraFragment_GeneratedInjector;

import kyc.intro.VerifyAccountIntroFragment;
import verifyaccountintro.VerifyAccountIntroFragment_GeneratedInjector;

import verifyaccountstatus.VerifyAccountStatusFragment_GeneratedInjector;

/**
 * Fragment-level injection component. Each *_GeneratedInjector in the implements list adds one
 * injectX method. A Hilt fragment reaches its injector by casting this component to that
 * interface. A fragment missing from this list still compiles but fails with a ClassCastException
 * when it is attached. Adding a fragment therefore needs both its interface here and its matching
 * abstract method below. Every method is abstract: this type only fixes which fragments and entry
 * points the component exposes, and a subclass supplies the actual field assignments. Neither the
 * order of the implements list nor the alphabetical order of the methods matters to Java.
 * FragmentComponent, the two entry-point interfaces and GeneratedComponent mark this as the
 * component Hilt creates for each fragment.
 */
public abstract class FragmentC implements PopularKeywordsFragment_GeneratedInjector,
        SearchRevampFragment_GeneratedInjector,
        ProductListingFragment_GeneratedInjector,
        AccountFragment_GeneratedInjector,
        ChangeEmailAddressFragment_GeneratedInjector,
        ChangeMobileNumberFragment_GeneratedInjector,
        ChangePasswordFragment_GeneratedInjector,
        SettingsUpdatedFragment_GeneratedInjector,
        TransactionPinFragment_GeneratedInjector,
        TransactionPinUpdatedFragment_GeneratedInjector,
        CompleteProfileFragment_GeneratedInjector,
        SetUpEmailFragment_GeneratedInjector,
        SetUpPasswordFragment_GeneratedInjector,
        CalvoViaDetailsFragment_GeneratedInjector,
        CalvoViaClaimPrizeFragment_GeneratedInjector,
        CalvoViaTicketsHistoryFragment_GeneratedInjector,
        CalvoViaTicketsInfoFragment_GeneratedInjector,
        FriendRequestFragment_GeneratedInjector,
        FullScreenImageFragment_GeneratedInjector,
        FriendsFragment_GeneratedInjector,
        PermissionFingerprintFragment_GeneratedInjector,
        LocationPermissionFragment_GeneratedInjector,
        PermissionQrPaymentFragment_GeneratedInjector,
        PermissionTransactionPinFragment_GeneratedInjector,
        CytaTraFragment_GeneratedInjector,
        AddPaymentMethodsBottomSheetFragment_GeneratedInjector,
        BottomSheetInfoFragment_GeneratedInjector,
        AddLoyaltyPaymentMethodsBottomSheetFragment_GeneratedInjector,
        EditLoyaltyPaymentMethodsBottomSheetFragment_GeneratedInjector,
        InputLoyaltyPinDialogFragment_GeneratedInjector,
        ValvaBexFragment_GeneratedInjector,
        GenericOutstandingFragment_GeneratedInjector,
        SelectBankingMethodsFragment_GeneratedInjector,
        SelectPaymentMethodsFragment_GeneratedInjector,
        PreLaunchFragment_GeneratedInjector,
        GenericSuccessFragment_GeneratedInjector,
        GuestModeCartFragment_GeneratedInjector,
        InboxFragment_GeneratedInjector,
        VerifyFragment_GeneratedInjector,
        MailingAddressFragment_GeneratedInjector,
        ResidentialAddressFragment_GeneratedInjector,
        EmploymentDetailsFragment_GeneratedInjector,
        VerifyAccountIntroFragment_GeneratedInjector,
        VerifyAccountStatusFragment_GeneratedInjector,
        MallFragment_GeneratedInjector,
        EndlessProductsFragment_GeneratedInjector,
        ForgotPasswordCaptchaValidationFragment_GeneratedInjector,
        ForgotPasswordCreatePasswordFragment_GeneratedInjector,
        ForgotPasswordTypePromptFragment_GeneratedInjector,
        ForgotTransactionPinFragment_GeneratedInjector,
        LoginContainerFragment_GeneratedInjector,
        LoginWithEmailFragment_GeneratedInjector,
        LoginWithMobileFragment_GeneratedInjector,
        AccountMigrationEditFragment_GeneratedInjector,
        AccountMigrationIntroFragment_GeneratedInjector,
        RegisterCreateAccountFragment_GeneratedInjector,
        RegisterFragment_GeneratedInjector,
        SRContainerFragment_GeneratedInjector,
        SRLoginFragment_GeneratedInjector,
        SelectLoginMethodsFragment_GeneratedInjector,
        SRRegisterFragment_GeneratedInjector,
        OrderListFragment_GeneratedInjector,
        OrderVoucherDetailsFragment_GeneratedInjector,
        PreRedemptionFragment_GeneratedInjector,
        RedeemSuccessFragment_GeneratedInjector,
        PaymentDetailsFragment_GeneratedInjector,
        EnterPaymentFragment_GeneratedInjector,
        PayMerchantFragment_GeneratedInjector,
        PaymentMethodDialogFragment_GeneratedInjector,
        PaymentErrorFragment_GeneratedInjector,
        PaymentStatusFragment_GeneratedInjector,
        CarrotsHarvestSuccessDialogFragment_GeneratedInjector,
        CarrotsInviteFragmentDialog_GeneratedInjector,
        RenvoRioFragment_GeneratedInjector,
        RenvoRioStatusFragment_GeneratedInjector,
        ScanFragment_GeneratedInjector,
        LoyaltyAccountLinkageDialogFragment_GeneratedInjector,
        WalletFragment_GeneratedInjector,
        CardsDetailsFragment_GeneratedInjector,
        CreditsDetailsFragment_GeneratedInjector,
        CreditsTopUpFragment_GeneratedInjector,
        LoyaltyDetailsFragment_GeneratedInjector,
        PrestoPayDetailsFragment_GeneratedInjector,
        LuckyMoneyReceiveDialogFragment_GeneratedInjector,
        TxnHistoryFragment_GeneratedInjector,
        TransferLuckyMoneyFragment_GeneratedInjector,
        TransferMoneyFragment_GeneratedInjector,
        EnterLuckyMoneyFragment_GeneratedInjector,
        EnterMoneyFragment_GeneratedInjector,
        ReviewTransferLuckyMoneyFragment_GeneratedInjector,
        ReviewTransferMoneyFragment_GeneratedInjector,
        TransferLuckyMoneyStatusFragment_GeneratedInjector,
        TransferMoneyStatusFragment_GeneratedInjector,
        PaymentWebViewFragment_GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {

    // Comes from DefaultViewModelFactories.FragmentEntryPoint. A Hilt fragment uses it to build
    // its default ViewModelProvider.Factory, so view models requested with the fragment as owner
    // are created through the Hilt view model maps. Dropping the entry point takes that path away
    // from every fragment listed here.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // The parameter type is the AccountFragment under com.obbeza.presto.deals.ui.account, while the
    // injector interface comes from the account package. The parameter must be exactly the class
    // that interface names; otherwise this is an overload, not an override, and @Override stops
    // compiling. The same rule applies to every method below.
    @Override
    public abstract void injectAccountFragment(AccountFragment accountFragment);

    @Override
    public abstract void injectAccountMigrationEditFragment(AccountMigrationEditFragment accountMigrationEditFragment);

    @Override
    public abstract void injectAccountMigrationIntroFragment(AccountMigrationIntroFragment accountMigrationIntroFragment);

    @Override
    public abstract void injectAddLoyaltyPaymentMethodsBottomSheetFragment(AddLoyaltyPaymentMethodsBottomSheetFragment addLoyaltyPaymentMethodsBottomSheetFragment);

    @Override
    public abstract void injectAddPaymentMethodsBottomSheetFragment(AddPaymentMethodsBottomSheetFragment addPaymentMethodsBottomSheetFragment);

    // BottomSheetInfoFragment is imported from bottomsheet.info, but its injector comes from
    // bottomsheetinfo. The two imports must keep referring to the same fragment class.
    @Override
    public abstract void injectBottomSheetInfoFragment(BottomSheetInfoFragment bottomSheetInfoFragment);

    @Override
    public abstract void injectCardsDetailsFragment(CardsDetailsFragment cardsDetailsFragment);

    @Override
    public abstract void injectCarrotsHarvestSuccessDialogFragment(CarrotsHarvestSuccessDialogFragment carrotsHarvestSuccessDialogFragment);

    @Override
    public abstract void injectCarrotsInviteFragmentDialog(CarrotsInviteFragmentDialog carrotsInviteFragmentDialog);

    @Override
    public abstract void injectChangeEmailAddressFragment(ChangeEmailAddressFragment changeEmailAddressFragment);

    @Override
    public abstract void injectChangeMobileNumberFragment(ChangeMobileNumberFragment changeMobileNumberFragment);

    // ChangePasswordFragment comes from ui.changepassword, while its injector comes from
    // changepassword. A different class with the same simple name would break the override.
    @Override
    public abstract void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);

    @Override
    public abstract void injectCompleteProfileFragment(CompleteProfileFragment completeProfileFragment);

    @Override
    public abstract void injectCreditsDetailsFragment(CreditsDetailsFragment creditsDetailsFragment);

    @Override
    public abstract void injectCreditsTopUpFragment(CreditsTopUpFragment creditsTopUpFragment);

    @Override
    public abstract void injectCalvoViaClaimPrizeFragment(CalvoViaClaimPrizeFragment calvoViaClaimPrizeFragment);

    @Override
    public abstract void injectCalvoViaDetailsFragment(CalvoViaDetailsFragment calvoViaDetailsFragment);

    @Override
    public abstract void injectCalvoViaTicketsHistoryFragment(CalvoViaTicketsHistoryFragment calvoViaTicketsHistoryFragment);

    @Override
    public abstract void injectCalvoViaTicketsInfoFragment(CalvoViaTicketsInfoFragment calvoViaTicketsInfoFragment);

    @Override
    public abstract void injectEditLoyaltyPaymentMethodsBottomSheetFragment(EditLoyaltyPaymentMethodsBottomSheetFragment editLoyaltyPaymentMethodsBottomSheetFragment);

    @Override
    public abstract void injectEmploymentDetailsFragment(EmploymentDetailsFragment employmentDetailsFragment);

    // EndlessProductsFragment lives in app.deals; its injector interface lives in endlessproducts.
    @Override
    public abstract void injectEndlessProductsFragment(EndlessProductsFragment endlessProductsFragment);

    @Override
    public abstract void injectEnterLuckyMoneyFragment(EnterLuckyMoneyFragment enterLuckyMoneyFragment);

    @Override
    public abstract void injectEnterMoneyFragment(EnterMoneyFragment enterMoneyFragment);

    @Override
    public abstract void injectEnterPaymentFragment(EnterPaymentFragment enterPaymentFragment);

    // The fragment type is imported from app.inject.captcha and the injector from
    // forgotpasswordcaptcha. Both imports must change together.
    @Override
    public abstract void injectForgotPasswordCaptchaValidationFragment(ForgotPasswordCaptchaValidationFragment forgotPasswordCaptchaValidationFragment);

    @Override
    public abstract void injectForgotPasswordCreatePasswordFragment(ForgotPasswordCreatePasswordFragment forgotPasswordCreatePasswordFragment);

    @Override
    public abstract void injectForgotPasswordTypePromptFragment(ForgotPasswordTypePromptFragment forgotPasswordTypePromptFragment);

    @Override
    public abstract void injectForgotTransactionPinFragment(ForgotTransactionPinFragment forgotTransactionPinFragment);

    @Override
    public abstract void injectFriendRequestFragment(FriendRequestFragment friendRequestFragment);

    @Override
    public abstract void injectFriendsFragment(FriendsFragment friendsFragment);

    // FullScreenImageFragment is imported from fullscreen, while its injector comes from
    // fullscreenimage.
    @Override
    public abstract void injectFullScreenImageFragment(FullScreenImageFragment fullScreenImageFragment);

    // GenericOutstandingFragment is taken from app.di; its injector interface comes from
    // genericoutstanding.
    @Override
    public abstract void injectGenericOutstandingFragment(GenericOutstandingFragment genericOutstandingFragment);

    @Override
    public abstract void injectGenericSuccessFragment(GenericSuccessFragment genericSuccessFragment);

    @Override
    public abstract void injectGuestModeCartFragment(GuestModeCartFragment guestModeCartFragment);

    @Override
    public abstract void injectInboxFragment(InboxFragment inboxFragment);

    @Override
    public abstract void injectInputLoyaltyPinDialogFragment(InputLoyaltyPinDialogFragment inputLoyaltyPinDialogFragment);

    @Override
    public abstract void injectLocationPermissionFragment(LocationPermissionFragment locationPermissionFragment);

    // The three login fragments come from app.login, but their injector interfaces all come from
    // loginflow. Each method's parameter must match its own interface.
    @Override
    public abstract void injectLoginContainerFragment(LoginContainerFragment loginContainerFragment);

    @Override
    public abstract void injectLoginWithEmailFragment(LoginWithEmailFragment loginWithEmailFragment);

    @Override
    public abstract void injectLoginWithMobileFragment(LoginWithMobileFragment loginWithMobileFragment);

    @Override
    public abstract void injectLoyaltyAccountLinkageDialogFragment(LoyaltyAccountLinkageDialogFragment loyaltyAccountLinkageDialogFragment);

    @Override
    public abstract void injectLoyaltyDetailsFragment(LoyaltyDetailsFragment loyaltyDetailsFragment);

    @Override
    public abstract void injectLuckyMoneyReceiveDialogFragment(LuckyMoneyReceiveDialogFragment luckyMoneyReceiveDialogFragment);

    @Override
    public abstract void injectMailingAddressFragment(MailingAddressFragment mailingAddressFragment);

    @Override
    public abstract void injectMallFragment(MallFragment mallFragment);

    @Override
    public abstract void injectValvaBexFragment(ValvaBexFragment valvaBexFragment);

    @Override
    public abstract void injectPayMerchantFragment(PayMerchantFragment payMerchantFragment);

    @Override
    public abstract void injectPaymentDetailsFragment(PaymentDetailsFragment paymentDetailsFragment);

    @Override
    public abstract void injectPaymentErrorFragment(PaymentErrorFragment paymentErrorFragment);

    @Override
    public abstract void injectPaymentMethodDialogFragment(PaymentMethodDialogFragment paymentMethodDialogFragment);

    @Override
    public abstract void injectPaymentStatusFragment(PaymentStatusFragment paymentStatusFragment);

    @Override
    public abstract void injectPaymentWebViewFragment(PaymentWebViewFragment paymentWebViewFragment);

    @Override
    public abstract void injectPermissionFingerprintFragment(PermissionFingerprintFragment permissionFingerprintFragment);

    @Override
    public abstract void injectPermissionQrPaymentFragment(PermissionQrPaymentFragment permissionQrPaymentFragment);

    @Override
    public abstract void injectPermissionTransactionPinFragment(PermissionTransactionPinFragment permissionTransactionPinFragment);

    @Override
    public abstract void injectPreLaunchFragment(PreLaunchFragment preLaunchFragment);

    @Override
    public abstract void injectPrestoPayDetailsFragment(PrestoPayDetailsFragment prestoPayDetailsFragment);

    @Override
    public abstract void injectRenvoRioFragment(RenvoRioFragment renvoRioFragment);

    @Override
    public abstract void injectRenvoRioStatusFragment(RenvoRioStatusFragment renvoRioStatusFragment);

    @Override
    public abstract void injectRegisterCreateAccountFragment(RegisterCreateAccountFragment registerCreateAccountFragment);

    // The injector interfaces for this method and for injectRegisterCreateAccountFragment both
    // come from registeraccount. This RegisterFragment, however, is the one under
    // ui.nordemex.onepresto.register, and the parameter must stay that class.
    @Override
    public abstract void injectRegisterFragment(RegisterFragment registerFragment);

    @Override
    public abstract void injectResidentialAddressFragment(ResidentialAddressFragment residentialAddressFragment);

    @Override
    public abstract void injectReviewTransferLuckyMoneyFragment(ReviewTransferLuckyMoneyFragment reviewTransferLuckyMoneyFragment);

    @Override
    public abstract void injectReviewTransferMoneyFragment(ReviewTransferMoneyFragment reviewTransferMoneyFragment);

    // The three SR* fragments and SelectLoginMethodsFragment share one package tree, and each has
    // its own injector interface listed above.
    @Override
    public abstract void injectSRContainerFragment(SRContainerFragment srContainerFragment);

    @Override
    public abstract void injectSRLoginFragment(SRLoginFragment srLoginFragment);

    @Override
    public abstract void injectSRRegisterFragment(SRRegisterFragment srRegisterFragment);

    @Override
    public abstract void injectScanFragment(ScanFragment scanFragment);

    @Override
    public abstract void injectSelectBankingMethodsFragment(SelectBankingMethodsFragment selectBankingMethodsFragment);

    @Override
    public abstract void injectSelectLoginMethodsFragment(SelectLoginMethodsFragment selectLoginMethodsFragment);

    @Override
    public abstract void injectSelectPaymentMethodsFragment(SelectPaymentMethodsFragment selectPaymentMethodsFragment);

    @Override
    public abstract void injectSetUpEmailFragment(SetUpEmailFragment setUpEmailFragment);

    @Override
    public abstract void injectSetUpPasswordFragment(SetUpPasswordFragment setUpPasswordFragment);

    @Override
    public abstract void injectSettingsUpdatedFragment(SettingsUpdatedFragment settingsUpdatedFragment);

    @Override
    public abstract void injectTransactionPinFragment(TransactionPinFragment transactionPinFragment);

    // TransactionPinUpdatedFragment is imported from transactionpin2, while its injector comes
    // from transactionpinupdated.
    @Override
    public abstract void injectTransactionPinUpdatedFragment(TransactionPinUpdatedFragment transactionPinUpdatedFragment);

    @Override
    public abstract void injectTransferLuckyMoneyFragment(TransferLuckyMoneyFragment transferLuckyMoneyFragment);

    // The fragment type comes from deals.transfer.status, and the injector comes from
    // transferluckymoneystatus.
    @Override
    public abstract void injectTransferLuckyMoneyStatusFragment(TransferLuckyMoneyStatusFragment transferLuckyMoneyStatusFragment);

    @Override
    public abstract void injectTransferMoneyFragment(TransferMoneyFragment transferMoneyFragment);

    @Override
    public abstract void injectTransferMoneyStatusFragment(TransferMoneyStatusFragment transferMoneyStatusFragment);

    @Override
    public abstract void injectTxnHistoryFragment(TxnHistoryFragment txnHistoryFragment);

    @Override
    public abstract void injectCytaTraFragment(CytaTraFragment cytaTraFragment);

    @Override
    public abstract void injectVerifyAccountIntroFragment(VerifyAccountIntroFragment verifyAccountIntroFragment);

    @Override
    public abstract void injectVerifyAccountStatusFragment(VerifyAccountStatusFragment verifyAccountStatusFragment);

    @Override
    public abstract void injectVerifyFragment(VerifyFragment verifyFragment);

    @Override
    public abstract void injectWalletFragment(WalletFragment walletFragment);

    // Comes from ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint. Views that need
    // fragment bindings obtain their builder here, so each such view component is created through
    // one fragment's component. That gives it access to the fragment bound by Builder.fragment.
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Builder used to create one component per fragment instance. The overrides keep
    // FragmentComponentBuilder's return types, so a chained call after fragment() yields the
    // general builder type, not this interface.
    interface Builder extends FragmentComponentBuilder {
        /**
         * Binds the fragment instance; call it before build(). Bindings that ask for the Fragment
         * receive the instance passed here.
         */
        @Override
        FragmentComponentBuilder fragment(Fragment fragment);

        /**
         * Returns the general FragmentComponent type. Callers cast the result to a fragment's
         * _GeneratedInjector interface, which only works because this class implements all of
         * them.
         */
        @Override
        FragmentComponent build();
    }
}
