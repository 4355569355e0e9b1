/*
 * Declares the abstract Hilt component that exists once per fragment instance: Hilt passes the
 * Fragment to the nested Builder, build() yields the component, and the fragment then hands itself
 * to the inject method whose parameter type is its own class, so that its fields get filled.
 * Besides those inject methods, it answers two lookups made through entry points.
 * getHiltInternalFactoryFactory backs the fragment's default ViewModel factory.
 * viewWithFragmentComponentBuilder starts child components for views that need fragment bindings.
 * It holds no fields, and the only call order it implies is fragment() before build() on the
 * Builder.
 */
package com.obbeza.presto.deals.app;

import androidx.fragment.app.Fragment;

import injection.AccountFragmentComponent;

import bottomsheet.info.BottomSheetInfoFragment;


import ui.changepassword.ChangePasswordFragment;

import com.obbeza.presto.deals.search.revamp.fragment.PopularKeywordsFragment_GeneratedInjector;
import com.obbeza.presto.deals.search.revamp.fragment.SearchRevampFragment_GeneratedInjector;
import com.obbeza.presto.deals.search.revamp.searchresults.fragments.ProductListingFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.account.AccountFragment;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressFragment;
import com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberFragment;
import com.obbeza.presto.deals.ui.account.settings.status.SettingsUpdatedFragment;
import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinFragment;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileFragment;
import com.obbeza.presto.deals.ui.completeprofile.CompleteProfileFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailFragment;
import com.obbeza.presto.deals.ui.completeprofile.setupemail.SetUpEmailFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetUpPasswordFragment;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsFragment;
import com.obbeza.presto.deals.ui.calvovia.claimprize.CalvoViaClaimPrizeFragment;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragment;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoFragment;
import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestListFragment;
import com.obbeza.presto.deals.ui.friends.main.FriendsFragment;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.addloyalty.AddLoyaltyPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinDialogFragment;
import com.obbeza.presto.deals.ui.generic.paymentmethods.BankingMethodsFragment;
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
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.SelectLoginMethodsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register.SRRegisterFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.o2o.orderlist.view.OrderListFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view.OrderVoucherDetailsFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view.PreRedemptionFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.o2o.redemption.redeemsuccess.view.RedeemSuccessFragment_GeneratedInjector;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPaymentFragment;
import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantFragment;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment;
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
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyFragment;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.deals.EndlessProductsFragment;

import form.verifypassword.EnterLuckyMoneyFragmentInjector;



import app.inject.captcha.ForgotPasswordCaptchaValidationFragment;

import app.forgotpassword.ForgotPasswordCreatePasswordFragment;

import forgotpassword.ForgotPasswordFragment;

import app.friends.FriendRequestFragmentInjector;

import app.friends.di.FriendsFragmentInjector;

import fullscreen.FullScreenImageFragment;

import app.di.GenericOutstandingFragment;

import app.success.GenericSuccessFragment;

import app.inject.guestcart.GuestCartFragment;


import app.location.LocationPermissionFragment;

import app.login.LoginContainerFragment;
import app.login.LoginWithEmailFragment;
import app.login.LoginWithMobileFragment;

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment;

import luckymoney.receive.ui.LuckyMoneyReceiveComponent;

import form.verifypassword.MallFragmentInjector;

import app.accountmigration.AccountMigrationEditInjector;

import app.nordemex.migration.AccountMigrationIntroFragment;

import app.valvabex.ValvaBexFragment;

import payment.error.ui.PaymentErrorFragment;


import app.payment.status.PaymentStatusFragment;

import deals.paymerchant.PayMerchantComponent;

import app.fingerprint.PermissionFingerprintFragment;

import app.permission.PermissionQrPaymentFragment;

import app.ui.permission.PermissionTransactionPinFragment;

import app.prelaunch.PreLaunchFragment;



import app.register.RegisterCreateAccountFragment;


import app.transfermoney.TransferMoneyReviewInjector;
import rewardcodedi.RenvoRioStatusFragment_GeneratedInjector;

import scan.di.ScanFragmentInjector;


import injection.TransactionPinComponent;

import transactionpin2.TransactionPinUpdatedFragment;

import fragmentinjectors.TransferLuckyMoneyFragmentInjector;

import deals.transfer.status.TransferLuckyMoneyStatusFragment;


import app.transferstatus.TransferMoneyStatusFragment;


import cytatra.CytaTraFragment;

import kyc.intro.VerifyAccountIntroFragment;

import kycstatus.VerifyAccountStatusFragmentComponent;
import app.deals.EndlessProductsInjector;
import app.di.GenericOutstandingFragmentInjector;
import app.fingerprint.PermissionFingerprintFragmentInjector;
import app.forgotpassword.ForgotPasswordCreatePasswordInjector;
import app.history.TxnHistoryInjector;
import app.inject.captcha.ForgotPasswordCaptchaValidationFragmentInjector;
import app.inject.changemobile.ChangeMobileNumberFragmentInjector;
import app.inject.guestcart.GuestCartFragmentInjector;
import app.location.LocationPermissionFragmentComponent;
import app.login.LoginContainerFragmentInjector;
import app.login.LoginWithEmailFragmentInjector;
import app.login.LoginWithMobileFragmentInjector;
import app.nordemex.migration.AccountMigrationIntroFragmentInjector;
import app.payment.enter.EnterPaymentInjector;
import app.payment.status.PaymentStatusFragmentInjector;
import app.permission.PermissionQrPaymentFragmentInjector;
import app.prelaunch.PreLaunchFragmentInjector;
import app.register.RegisterCreateAccountFragmentInjector;
import app.register.RegisterFragmentInjector;
import app.success.GenericSuccessFragmentInjector;
import app.transferstatus.TransferMoneyStatusFragmentComponent;
import app.ui.permission.PermissionFragmentInjector;
import app.wallet.loyalty.LoyaltyDetailsInjector;
import bottomsheet.info.BottomSheetInfoFragmentComponent;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressFragmentComponent;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsFragmentComponent;
import com.obbeza.presto.deals.ui.calvovia.claimprize.ClaimPrizeFragmentInjector;
import com.obbeza.presto.deals.ui.calvovia.history.CalvoViaTicketsHistoryFragmentInjector;
import com.obbeza.presto.deals.ui.calvovia.history.info.CalvoViaTicketsInfoFragmentInjector;
import com.obbeza.presto.deals.ui.completeprofile.setuppassword.SetUpPasswordFragmentComponent;
import com.obbeza.presto.deals.ui.generic.addpaymentmethod.AddPaymentMethodsComponent;
import com.obbeza.presto.deals.ui.generic.loyalty.addloyalty.AddLoyaltyFragmentInjector;
import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyFragmentInjector;
import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.LoyaltyPinComponent;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectBankingMethodsInjector;
import com.obbeza.presto.deals.ui.generic.paymentmethods.SelectPaymentMethodsFragmentInjector;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyFragmentInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.mailingaddress.MailingAddressFragmentInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.address.residentialaddress.ResidentialAddressFragmentInjector;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.employmentdetails.EmploymentDetailsFragmentInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinFragmentComponent;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragmentInjector;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginFragmentInjector;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragmentInjector;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsHarvestSuccessDialogComponent;
import com.obbeza.presto.deals.ui.prestocarrots.dialogs.CarrotsInviteDialogComponent;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragmentInjector;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragmentComponent;
import com.obbeza.presto.deals.ui.wallet.main.details.cards.CardsDetailsFragmentComponent;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.CreditsDetailsFragmentComponent;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpFragmentInjector;
import com.obbeza.presto.deals.ui.wallet.main.details.prestopay.PrestoPayDetailsFragmentInjector;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragmentComponent;
import cytatra.CytaTraComponent;
import deals.transfer.status.TransferStatusFragmentComponent;
import enteramount.di.EnterAmountFragmentInjector;
import forgotpassword.ForgotPasswordTypePromptInjector;
import friends.LuckyMoneyComponent;
import fullscreen.FullScreenImageFragmentInjector;
import inbox.InboxFragmentInjector;
import kyc.intro.VerifyAccountIntroFragmentComponent;
import payment.error.ui.PaymentErrorFragmentInjector;
import renvorio.RenvoRioFragmentInjector;
import settings.status.base.SettingsUpdatedFragmentComponent;
import transactionpin2.TransactionPinUpdatedFragmentInjector;
import transfermoney.TransferMoneyFragmentInjector;
import ui.changepassword.ChangePasswordFragmentComponent;

/**
 * Fragment-level injection component. Each injector interface in the implements list adds one
 * injectX method. A Hilt fragment reaches its injector by casting this component to that
 * interface. A fragment missing from this list still compiles but fails with a ClassCastException
 * when it is attached. Adding a fragment therefore needs both its interface here and its matching
 * abstract method below. Every method is abstract: this type only fixes which fragments and entry
 * points the component exposes, and a subclass supplies the actual field assignments. Neither the
 * order of the implements list nor the alphabetical order of the methods matters to Java.
 * FragmentComponent, the two entry-point interfaces and GeneratedComponent mark this as the
 * component Hilt creates for each fragment.
 */
public abstract class FragmentC implements
        PopularKeywordsFragment_GeneratedInjector,
        SearchRevampFragment_GeneratedInjector,
        ProductListingFragment_GeneratedInjector,
        AccountFragmentComponent,
        ChangeEmailAddressFragmentComponent,
        ChangeMobileNumberFragmentInjector,
        ChangePasswordFragmentComponent,
        SettingsUpdatedFragmentComponent,
        TransactionPinComponent,
        TransactionPinUpdatedFragmentInjector,
        CompleteProfileFragment_GeneratedInjector,
        SetUpEmailFragment_GeneratedInjector,
        SetUpPasswordFragmentComponent,
        CalvoViaDetailsFragmentComponent,
        ClaimPrizeFragmentInjector,
        CalvoViaTicketsHistoryFragmentInjector,
        CalvoViaTicketsInfoFragmentInjector,
        FriendRequestFragmentInjector,
        FullScreenImageFragmentInjector,
        FriendsFragmentInjector,
        PermissionFingerprintFragmentInjector,
        LocationPermissionFragmentComponent,
        PermissionQrPaymentFragmentInjector,
        PermissionFragmentInjector,
        CytaTraComponent,
        AddPaymentMethodsComponent,
        BottomSheetInfoFragmentComponent,
        AddLoyaltyFragmentInjector,
        EditLoyaltyFragmentInjector,
        LoyaltyPinComponent,
        app.valvabex.FragmentComponent,
        GenericOutstandingFragmentInjector,
        SelectBankingMethodsInjector,
        SelectPaymentMethodsFragmentInjector,
        PreLaunchFragmentInjector,
        GenericSuccessFragmentInjector,
        GuestCartFragmentInjector,
        InboxFragmentInjector,
        VerifyFragmentInjector,
        MailingAddressFragmentInjector,
        ResidentialAddressFragmentInjector,
        EmploymentDetailsFragmentInjector,
        VerifyAccountIntroFragmentComponent,
        VerifyAccountStatusFragmentComponent,
        MallFragmentInjector,
        EndlessProductsInjector,
        ForgotPasswordCaptchaValidationFragmentInjector,
        ForgotPasswordCreatePasswordInjector,
        ForgotPasswordTypePromptInjector,
        ForgotTransactionPinFragmentComponent,
        LoginContainerFragmentInjector,
        LoginWithEmailFragmentInjector,
        LoginWithMobileFragmentInjector,
        AccountMigrationEditInjector,
        AccountMigrationIntroFragmentInjector,
        RegisterCreateAccountFragmentInjector,
        RegisterFragmentInjector,
        SRContainerFragmentInjector,
        SRLoginFragmentInjector,
        SelectLoginMethodsFragment_GeneratedInjector,
        SRRegisterFragment_GeneratedInjector,
        OrderListFragment_GeneratedInjector,
        OrderVoucherDetailsFragment_GeneratedInjector,
        PreRedemptionFragment_GeneratedInjector,
        RedeemSuccessFragment_GeneratedInjector,
        PaymentDetailsFragmentInjector,
        EnterPaymentInjector,
        PayMerchantComponent,
        form.verifypassword.FragmentComponent,
        PaymentErrorFragmentInjector,
        PaymentStatusFragmentInjector,
        CarrotsHarvestSuccessDialogComponent,
        CarrotsInviteDialogComponent,
        RenvoRioFragmentInjector,
        RenvoRioStatusFragment_GeneratedInjector,
        ScanFragmentInjector,
        LoyaltyAccountLinkageDialogFragmentInjector,
        WalletFragmentComponent,
        CardsDetailsFragmentComponent,
        CreditsDetailsFragmentComponent,
        CreditsTopUpFragmentInjector,
        LoyaltyDetailsInjector,
        PrestoPayDetailsFragmentInjector,
        LuckyMoneyReceiveComponent,
        TxnHistoryInjector,
        TransferLuckyMoneyFragmentInjector,
        TransferMoneyFragmentInjector,
        EnterLuckyMoneyFragmentInjector,
        EnterAmountFragmentInjector,
        LuckyMoneyComponent,
        TransferMoneyReviewInjector,
        TransferStatusFragmentComponent,
        TransferMoneyStatusFragmentComponent,
        PaymentWebViewFragmentComponent,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {

    // DefaultViewModelFactories fetches this through FragmentEntryPoint when a Hilt fragment's
    // default ViewModelProvider.Factory is requested. The returned object wraps that default
    // factory, so classes marked @HiltViewModel are created through the ViewModel component while
    // other classes still go to the wrapped factory. It takes no fragment argument because the
    // component was already built around one fragment.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // The parameter type is the AccountFragment under com.obbeza.presto.deals.ui.account, while the
    // injector interface comes from the account package. The parameter must be exactly the class
    // that interface names; otherwise this is an overload, not an override, and @Override stops
    // compiling. The same rule applies to every method below.
    @Override
    public abstract void injectAccountFragment(AccountFragment accountFragment);

    // AccountMigrationEditFragment comes from ui.nordemex.onepresto.migration.edit, whereas the
    // intro screen in the next method comes from app.nordemex.migration. They are distinct
    // classes, so neither method can serve the other.
    @Override
    public abstract void injectAccountMigrationEditFragment(AccountMigrationEditFragment accountMigrationEditFragment);

    @Override
    public abstract void injectAccountMigrationIntroFragment(AccountMigrationIntroFragment accountMigrationIntroFragment);

    // This method and injectEditLoyaltyPaymentMethodsBottomSheetFragment take classes from the
    // sibling packages addloyalty and editloyalty under ui.generic.loyalty. A fragment added there
    // gets no injection from either method; it needs a method of its own.
    @Override
    public abstract void injectAddLoyaltyPaymentMethodsBottomSheetFragment(AddLoyaltyPaymentMethodsBottomSheetFragment addLoyaltyPaymentMethodsBottomSheetFragment);

    @Override
    public abstract void injectAddPaymentMethodsBottomSheetFragment(AddPaymentMethodsBottomSheetFragment addPaymentMethodsBottomSheetFragment);

    @Override
    public abstract void injectBottomSheetInfoFragment(BottomSheetInfoFragment bottomSheetInfoFragment);

    // CardsDetailsFragment, CreditsDetailsFragment, LoyaltyDetailsFragment and
    // PrestoPayDetailsFragment each sit in their own subpackage of ui.wallet.main.details, and
    // CreditsTopUpFragment sits one level below credits. WalletFragment itself is injected
    // separately, by injectWalletFragment.
    @Override
    public abstract void injectCardsDetailsFragment(CardsDetailsFragment cardsDetailsFragment);

    @Override
    public abstract void injectCarrotsHarvestSuccessDialogFragment(CarrotsHarvestSuccessDialogFragment carrotsHarvestSuccessDialogFragment);

    // This class name ends in FragmentDialog rather than DialogFragment, unlike its neighbour
    // CarrotsHarvestSuccessDialogFragment, and the method name copies that spelling. A search for
    // only one of the two patterns misses one of these methods.
    @Override
    public abstract void injectCarrotsInviteFragmentDialog(CarrotsInviteFragmentDialog carrotsInviteFragmentDialog);

    @Override
    public abstract void injectChangeEmailAddressFragment(ChangeEmailAddressFragment changeEmailAddressFragment);

    @Override
    public abstract void injectChangeMobileNumberFragment(ChangeMobileNumberFragment changeMobileNumberFragment);

    @Override
    public abstract void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);

    // CompleteProfileFragment, SetUpEmailFragment and SetUpPasswordFragment all live under
    // ui.completeprofile, yet each is matched on its own concrete class. Sharing a package gives
    // no shared injection.
    @Override
    public abstract void injectCompleteProfileFragment(CompleteProfileFragment completeProfileFragment);

    @Override
    public abstract void injectCreditsDetailsFragment(CreditsDetailsFragment creditsDetailsFragment);

    @Override
    public abstract void injectCreditsTopUpFragment(CreditsTopUpFragment creditsTopUpFragment);

    // The four CalvoVia methods take classes from ui.calvovia and from its claimprize, history and
    // history.info subpackages.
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

    @Override
    public abstract void injectEndlessProductsFragment(EndlessProductsFragment endlessProductsFragment);

    // EnterLuckyMoneyFragment and EnterMoneyFragment are parallel classes in
    // enteramount.luckymoney and enteramount.money. The same split repeats for the chooserecipient
    // and review steps, as injectTransferLuckyMoneyFragment, injectTransferMoneyFragment and the
    // two injectReviewTransfer methods show. Adding a step to one transfer path here therefore
    // does nothing for the other.
    @Override
    public abstract void injectEnterLuckyMoneyFragment(EnterLuckyMoneyFragment enterLuckyMoneyFragment);

    @Override
    public abstract void injectEnterMoneyFragment(EnterMoneyFragment enterMoneyFragment);

    @Override
    public abstract void injectEnterPaymentFragment(EnterPaymentFragment enterPaymentFragment);

    // The forgot-password methods take classes from three different roots: app.inject.captcha,
    // app.forgotpassword and forgotpassword. The transaction PIN variant comes from
    // ui.nordemex.onepresto.forgotpin. Check the import, not the method name, before moving one of
    // these classes.
    @Override
    public abstract void injectForgotPasswordCaptchaValidationFragment(ForgotPasswordCaptchaValidationFragment forgotPasswordCaptchaValidationFragment);

    @Override
    public abstract void injectForgotPasswordCreatePasswordFragment(ForgotPasswordCreatePasswordFragment forgotPasswordCreatePasswordFragment);

    // The method name says TypePrompt, but the parameter is forgotpassword.ForgotPasswordFragment.
    // The interface fixes the method name, and the class fixes the parameter type. Renaming the
    // class therefore changes only this parameter, while renaming the method also means changing
    // the interface that declares it.
    @Override
    public abstract void injectForgotPasswordTypePromptFragment(ForgotPasswordFragment forgotPasswordFragment);

    @Override
    public abstract void injectForgotTransactionPinFragment(ForgotTransactionPinFragment forgotTransactionPinFragment);

    // The method name says FriendRequestFragment, but the parameter is FriendRequestListFragment
    // from ui.friends.friendrequests.listing, and the parameter variable is still called
    // friendRequestFragment.
    @Override
    public abstract void injectFriendRequestFragment(FriendRequestListFragment friendRequestFragment);

    @Override
    public abstract void injectFriendsFragment(FriendsFragment friendsFragment);

    @Override
    public abstract void injectFullScreenImageFragment(FullScreenImageFragment fullScreenImageFragment);

    @Override
    public abstract void injectGenericOutstandingFragment(GenericOutstandingFragment genericOutstandingFragment);

    @Override
    public abstract void injectGenericSuccessFragment(GenericSuccessFragment genericSuccessFragment);

    // The method name says GuestModeCart, while the class is
    // app.inject.guestcart.GuestCartFragment.
    @Override
    public abstract void injectGuestModeCartFragment(GuestCartFragment guestCartFragment);

    @Override
    public abstract void injectInboxFragment(InboxFragment inboxFragment);

    @Override
    public abstract void injectInputLoyaltyPinDialogFragment(InputLoyaltyPinDialogFragment inputLoyaltyPinDialogFragment);

    @Override
    public abstract void injectLocationPermissionFragment(LocationPermissionFragment locationPermissionFragment);

    // LoginContainerFragment and the two login fragments below all come from app.login. The SR
    // login screen injected by injectSRLoginFragment is a separate class under
    // ui.nordemex.onepresto.simplified.login.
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

    // MailingAddressFragment, ResidentialAddressFragment and EmploymentDetailsFragment are the
    // three classes taken here from ui.kyc.flow.additionalcdd. Each is injected on its own, in no
    // set sequence.
    @Override
    public abstract void injectMailingAddressFragment(MailingAddressFragment mailingAddressFragment);

    @Override
    public abstract void injectMallFragment(MallFragment mallFragment);

    // ValvaBexFragment comes from app.valvabex, the same package as the
    // app.valvabex.FragmentComponent interface in the implements list. That interface must be
    // written fully qualified because the simple name FragmentComponent already means Hilt's
    // dagger.hilt.android.components.FragmentComponent in this file. The same holds for
    // form.verifypassword.FragmentComponent.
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

    // PermissionTransactionPinFragment from app.ui.permission, TransactionPinFragment from
    // ui.authentication.transactionpin and TransactionPinUpdatedFragment from transactionpin2 are
    // three distinct classes despite their shared wording. Each has its own method, just like the
    // fingerprint and QR payment permission fragments above.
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

    // The SR container, login and register classes are under ui.nordemex.onepresto.simplified,
    // while SelectLoginMethodsFragment sits deeper, in simplified.login.selectlogin. The acronym
    // is lowercased only in the parameter names.
    @Override
    public abstract void injectSRContainerFragment(SRContainerFragment srContainerFragment);

    @Override
    public abstract void injectSRLoginFragment(SRLoginFragment srLoginFragment);

    @Override
    public abstract void injectSRRegisterFragment(SRRegisterFragment srRegisterFragment);

    @Override
    public abstract void injectScanFragment(ScanFragment scanFragment);

    // The method name says SelectBankingMethods, but the class is BankingMethodsFragment from
    // ui.generic.paymentmethods, the same package as SelectPaymentMethodsFragment.
    @Override
    public abstract void injectSelectBankingMethodsFragment(BankingMethodsFragment selectBankingMethodsFragment);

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

    @Override
    public abstract void injectTransactionPinUpdatedFragment(TransactionPinUpdatedFragment transactionPinUpdatedFragment);

    @Override
    public abstract void injectTransferLuckyMoneyFragment(TransferLuckyMoneyFragment transferLuckyMoneyFragment);

    // TransferLuckyMoneyStatusFragment comes from deals.transfer.status and
    // TransferMoneyStatusFragment from app.transferstatus. These are different package roots, even
    // though the transfer screens before them are paired under ui.wallet.transaction.transfer.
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

    // The three verify methods take classes from kyc.intro, ui.kyc.status and ui.kyc.flow
    // respectively.
    @Override
    public abstract void injectVerifyAccountIntroFragment(VerifyAccountIntroFragment verifyAccountIntroFragment);

    @Override
    public abstract void injectVerifyAccountStatusFragment(VerifyAccountStatusFragment verifyAccountStatusFragment);

    @Override
    public abstract void injectVerifyFragment(VerifyFragment verifyFragment);

    @Override
    public abstract void injectWalletFragment(WalletFragment walletFragment);

    // ViewComponentManager reaches this through ViewWithFragmentComponentBuilderEntryPoint when a
    // Hilt view marked @WithFragmentBindings is inflated with this fragment's context. The view
    // then supplies itself to the returned builder, and the child component that builder creates
    // can use the bindings of this fragment's component.
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Hilt asks the activity's component for a FragmentComponentBuilder for each new fragment.
    // This interface redeclares the two inherited methods with identical signatures and adds
    // nothing. Because it has no access modifier, it is visible only within this package.
    interface Builder extends FragmentComponentBuilder {
        /**
         * Binds the fragment that the component will serve. It returns a FragmentComponentBuilder,
         * so the call can chain straight into build().
         */
        @Override
        FragmentComponentBuilder fragment(Fragment fragment);

        /**
         * Hilt's builders check that fragment() was called first and throw IllegalStateException
         * from build() otherwise.
         */
        @Override
        FragmentComponent build();
    }
}
