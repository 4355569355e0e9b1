package com.obbeza.presto.deals.app;

import com.google.common.collect.ImmutableMap;
import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.ui.account.settings.changeemailaddress.ChangeEmailAddressViewModel;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileViewModel;
import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarViewModel;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsViewModel;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileViewModel;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaViewModel;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteViewModel;
import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestViewModel;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchViewModel;
import com.obbeza.presto.deals.ui.friends.main.FriendsViewModel;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.inbox.InboxViewModel;
import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailViewModel;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsViewModel;
import com.obbeza.presto.deals.ui.main.MainActivityViewModel;
import com.obbeza.presto.deals.ui.mall.MallViewModel;
import com.obbeza.presto.deals.ui.mall.endlessitem.parsestrategy.MallProductsParseStrategyType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin.ForgotTransactionPinViewModel;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPayViewModel;
import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.invite.CarrotsInviteViewModel;
import com.obbeza.presto.deals.ui.prestocarrots.landing.viewmodel.CarrotsLandingViewModel;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioViewModel;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusViewModel;
import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageViewModel;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney.EnterLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money.EnterMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyViewModel;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawViewModel;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewModel;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.ErrorLiveData;

import common.android.arch.resource.InitializedLiveData;
import common.android.arch.resource.LoadingLiveData;
import common.android.arch.resource.NonNullLiveData;

import app.http.NotifierApi;

import io.objectbox.BoxStore;

import java.util.Map;

import app.otp.strategies.ForgotPasswordOtpStrategy;
import app.otp.strategies.ForgotTransactionPinOtpHandler;
import app.otp.strategies.LoginOtpStrategy;
import app.otp.strategies.MigrationOtpStrategy;
import app.otp.strategies.RegistrationOtpStrategy;
import app.otp.strategies.UpdateBiometricOtpStrategy;

import parsestrategy.DealsDisplayCornerParseStrategy;
import parsestrategy.HotSellingParseStrategy;
import parsestrategy.MadnessHourParseStrategy;
import parsestrategy.MadnessSaleParseStrategy;
import parsestrategy.NewArrivalsParseStrategy;
import parsestrategy.RecommendationForYouParseStrategy;

import app.user.User;

/**
 * Holds the nested factory that wires ViewModel dependencies for one activity-retained scope.
 */
public abstract class AppComponent {
  /**
   * Creates one provider per binding id, plus the event holders and strategy maps its ViewModels
   * take. Each instance keeps the app and activity-retained components it was built from and hands
   * both to every provider.
   */
  private static final class ViewModelFactoryImpl extends ViewModelComponent {
    /**
     * One provider field per id, from 0 to 115. Declaration order does not follow the ids and has
     * no effect. Each field is assigned by exactly one of the two initialize methods, and the
     * field's number always equals the id passed to its provider.
     */
    private qk.e_2 provider23;
    private qk.e_2 provider75;
    private qk.e_2 provider24;
    private qk.e_2 provider76;
    private qk.e_2 provider25;
    private qk.e_2 provider77;
    private qk.e_2 provider26;
    private qk.e_2 provider78;
    private qk.e_2 provider27;
    private qk.e_2 provider79;
    private qk.e_2 provider28;
    private qk.e_2 provider80;
    private qk.e_2 provider29;
    private qk.e_2 provider81;
    private qk.e_2 provider30;
    private qk.e_2 provider82;
    private qk.e_2 provider31;
    private qk.e_2 provider83;
    private qk.e_2 provider32;
    private qk.e_2 provider84;
    private qk.e_2 provider33;
    private qk.e_2 provider85;
    private qk.e_2 provider34;
    private qk.e_2 provider86;
    private qk.e_2 provider35;
    private qk.e_2 provider87;
    private qk.e_2 provider36;
    private qk.e_2 provider88;
    private qk.e_2 provider37;
    private qk.e_2 provider89;
    private qk.e_2 provider38;
    private qk.e_2 provider90;
    private qk.e_2 provider39;
    private qk.e_2 provider91;
    private qk.e_2 provider40;
    private qk.e_2 provider92;
    private qk.e_2 provider41;
    private qk.e_2 provider93;
    private qk.e_2 provider42;
    private qk.e_2 provider94;
    private qk.e_2 provider43;
    private qk.e_2 provider95;
    private qk.e_2 provider44;
    private qk.e_2 provider96;
    private qk.e_2 provider45;
    private qk.e_2 provider97;
    private qk.e_2 provider46;
    private qk.e_2 provider98;
    private qk.e_2 provider47;
    private qk.e_2 provider99;
    private qk.e_2 provider48;
    private qk.e_2 provider100;
    private qk.e_2 provider49;
    private qk.e_2 provider101;
    private qk.e_2 provider50;
    private qk.e_2 provider102;
    private qk.e_2 provider51;
    private qk.e_2 provider104;
    private qk.e_2 provider0;
    private qk.e_2 provider52;
    private qk.e_2 provider105;
    private qk.e_2 provider1;
    private qk.e_2 provider53;
    private qk.e_2 provider106;
    private qk.e_2 provider2;
    private qk.e_2 provider54;
    private qk.e_2 provider107;
    private qk.e_2 provider3;
    private qk.e_2 provider55;
    private qk.e_2 provider108;
    private qk.e_2 provider4;
    private qk.e_2 provider56;
    private qk.e_2 provider103;
    private qk.e_2 provider5;
    private qk.e_2 provider57;
    private qk.e_2 provider109;
    private qk.e_2 provider6;
    private qk.e_2 provider58;
    private qk.e_2 provider110;
    private qk.e_2 provider7;
    private qk.e_2 provider59;
    private qk.e_2 provider111;
    private qk.e_2 provider8;
    private qk.e_2 provider60;
    private qk.e_2 provider112;
    private qk.e_2 provider9;
    private qk.e_2 provider61;
    private qk.e_2 provider113;
    private qk.e_2 provider10;
    private qk.e_2 provider62;
    private qk.e_2 provider114;
    private qk.e_2 provider11;
    private qk.e_2 provider63;
    private qk.e_2 provider115;
    private qk.e_2 provider12;
    private qk.e_2 provider64;
    private qk.e_2 provider13;
    private qk.e_2 provider65;
    private qk.e_2 provider14;
    private qk.e_2 provider66;
    private qk.e_2 provider15;
    private qk.e_2 provider67;
    private qk.e_2 provider16;
    private qk.e_2 provider68;
    private qk.e_2 provider17;
    private qk.e_2 provider69;
    private qk.e_2 provider18;
    private qk.e_2 provider70;
    private qk.e_2 provider19;
    private qk.e_2 provider71;
    private qk.e_2 provider20;
    private qk.e_2 provider72;
    private qk.e_2 provider21;
    private qk.e_2 provider73;
    private qk.e_2 provider22;
    private qk.e_2 provider74;
    /**
     * The self reference is passed to every provider, so a provider can reach this factory's
     * private builders through the static access methods.
     */
    private final ViewModelFactoryImpl viewModelFactoryImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Builds a new set of event holders on each call, so two ViewModels never share one. Arguments
     * are positional and several share a type; three ErrorLiveData and six InitializedLiveData
     * appear here. Swapping two of the same type still compiles but wires the wrong event, so the
     * order must follow the constructor's parameter order.
     */
    private EMoneyTopUpViewModel.TopUpEvents eMoneyTopUpFactory() {
      return new EMoneyTopUpViewModel.TopUpEvents(new ErrorLiveData(), new ErrorLiveData(), new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Builds a new events object on each call, in the order error, loading and then two
     * initialized holders.
     */
    private WithdrawViewModel.Events withdrawFactory() {
      return new WithdrawViewModel.Events(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Static bridges like this one let a caller that holds only a ViewModelFactoryImpl reach the
     * matching private factory method. Each one returns whatever that method builds, and a new
     * object on every call wherever that method constructs one.
     */
    static MainActivityViewModel.MainActivityEvents accessMainActivityFactory(ViewModelFactoryImpl component) {
      return component.mainActivityFactory();
    }

    /**
     * The last holder is a NonNullLiveData, unlike the InitializedLiveData before it. It has to
     * stay in the final position.
     */
    private EnterLuckyMoneyViewModel.EnterLuckyMoneyVMEvents enterLuckyMoneyFactory() {
      return new EnterLuckyMoneyViewModel.EnterLuckyMoneyVMEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new NonNullLiveData());
    }

    /**
     * Builds a new error, loading and initialized holder triple on each call.
     */
    private CarrotsInviteViewModel.CarrotsInviteEvents carrotsInviteFactory() {
      return new CarrotsInviteViewModel.CarrotsInviteEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData());
    }

    static MallViewModel.MallEvents accessMallFactory(ViewModelFactoryImpl component) {
      return component.mallFactory();
    }

    /**
     * Builds a new events object on each call with three initialized holders after the error and
     * loading ones.
     */
    private EnterMoneyViewModel.Events enterMoneyFactory() {
      return new EnterMoneyViewModel.Events(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Builds a new events object on each call with four initialized holders after the error and
     * loading ones.
     */
    private CarrotsLandingViewModel.CarrotsLandingViewEvents carrotsLandingFactory() {
      return new CarrotsLandingViewModel.CarrotsLandingViewEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    static VelneTiaViewModel.SearchEvents accessVelneTiaFactory(ViewModelFactoryImpl component) {
      return component.velneTiaFactory();
    }

    private EnterPayViewModel.EnterPayEvents enterPayFactory() {
      return new EnterPayViewModel.EnterPayEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * This constructor takes loading before error, the reverse of most events built here. Copying
     * the usual order would not compile, because the two types differ.
     */
    private ChangeEmailAddressViewModel.ChangeEmailAddressVMEvents changeEmailAddressFactory() {
      return new ChangeEmailAddressViewModel.ChangeEmailAddressVMEvents(new LoadingLiveData(), new ErrorLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    static OrderDetailsViewModel.ViewEvents accessOrderDetailsFactory(ViewModelFactoryImpl component) {
      return component.orderDetailsFactory();
    }

    /**
     * Builds a new error, loading and initialized holder triple on each call.
     */
    private ForgotTransactionPinViewModel.ForgotTransactionPinEvent forgotTransactionPinFactory() {
      return new ForgotTransactionPinViewModel.ForgotTransactionPinEvent(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData());
    }

    // Creates the switching providers with ids 0 to 99; each provider is keyed by its id.
    private void initializeFirstProviders(androidx.lifecycle.l0_2 state, gk.c_2 lifecycle) {
      // Ids must be unique across both initialize methods. Whatever the provider yields follows
      // from the id it was given, not from the field it is stored in.
      provider0 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 0);
      provider1 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 1);
      provider2 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 2);
      provider3 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 3);
      provider4 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 4);
      provider5 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 5);
      provider6 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 6);
      provider7 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 7);
      provider8 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 8);
      provider9 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 9);
      provider10 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 10);
      provider11 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 11);
      provider12 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 12);
      provider13 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 13);
      provider14 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 14);
      provider15 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 15);
      provider16 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 16);
      provider17 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 17);
      provider18 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 18);
      provider19 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 19);
      provider20 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 20);
      provider21 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 21);
      provider22 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 22);
      provider23 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 23);
      provider24 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 24);
      provider25 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 25);
      provider26 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 26);
      provider27 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 27);
      provider28 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 28);
      provider29 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 29);
      provider30 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 30);
      provider31 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 31);
      provider32 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 32);
      provider33 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 33);
      provider34 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 34);
      provider35 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 35);
      provider36 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 36);
      provider37 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 37);
      provider38 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 38);
      provider39 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 39);
      provider40 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 40);
      provider41 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 41);
      provider42 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 42);
      provider43 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 43);
      provider44 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 44);
      provider45 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 45);
      provider46 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 46);
      provider47 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 47);
      provider48 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 48);
      provider49 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 49);
      provider50 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 50);
      provider51 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 51);
      provider52 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 52);
      provider53 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 53);
      provider54 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 54);
      provider55 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 55);
      provider56 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 56);
      provider57 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 57);
      provider58 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 58);
      provider59 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 59);
      provider60 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 60);
      provider61 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 61);
      provider62 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 62);
      provider63 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 63);
      provider64 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 64);
      provider65 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 65);
      provider66 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 66);
      provider67 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 67);
      provider68 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 68);
      provider69 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 69);
      provider70 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 70);
      provider71 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 71);
      provider72 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 72);
      provider73 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 73);
      provider74 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 74);
      provider75 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 75);
      provider76 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 76);
      provider77 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 77);
      provider78 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 78);
      provider79 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 79);
      provider80 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 80);
      provider81 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 81);
      provider82 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 82);
      provider83 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 83);
      provider84 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 84);
      provider85 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 85);
      provider86 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 86);
      provider87 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 87);
      provider88 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 88);
      provider89 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 89);
      provider90 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 90);
      provider91 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 91);
      provider92 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 92);
      provider93 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 93);
      provider94 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 94);
      provider95 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 95);
      provider96 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 96);
      provider97 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 97);
      provider98 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 98);
      provider99 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 99);
    }

    static PayMerchantViewModel.Events accessPayMerchantFactory(ViewModelFactoryImpl component) {
      return component.payMerchantFactory();
    }

    /**
     * Builds a new error, loading and initialized holder triple on each call.
     */
    private FriendInviteViewModel.FriendInviteVMEvents friendInviteFactory() {
      return new FriendInviteViewModel.FriendInviteVMEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData());
    }

    // Creates the switching providers with ids 100 to 115.
    private void initializeRemainingProviders(androidx.lifecycle.l0_2 state, gk.c_2 lifecycle) {
      // The ids continue straight on from the 0 to 99 block. A new binding takes the next free id
      // and a matching field.
      provider100 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 100);
      provider101 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 101);
      provider102 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 102);
      provider104 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 104);
      provider105 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 105);
      provider106 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 106);
      provider107 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 107);
      provider108 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 108);
      // Provider 103 is created after 108 rather than in numeric order. Every id from 100 to 115
      // is still created exactly once.
      provider103 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 103);
      provider109 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 109);
      provider110 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 110);
      provider111 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 111);
      provider112 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 112);
      provider113 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 113);
      provider114 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 114);
      provider115 = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelFactoryImpl, 115);
    }

    static PaymentMethodViewModel.PaymentMethodEvents accessPaymentMethodFactory(ViewModelFactoryImpl component) {
      return component.paymentMethodFactory();
    }

    /**
     * Builds new holders on each call: error, loading and then two initialized ones.
     */
    private AddFriendMobileViewModel.AddFriendMobileVMEvents addFriendMobileFactory() {
      return new AddFriendMobileViewModel.AddFriendMobileVMEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Maps each mall product section type to its parser. The result is a raw Map, so callers get
     * no compile-time check on key or value types.
     */
    private Map buildParseStrategyMap() {
      // The expected size of 6 matches the six entries that follow; it only presizes the builder.
      // build() throws IllegalArgumentException if a key is put twice, and put throws
      // NullPointerException on a null key or value. The map iterates in insertion order, and
      // every call creates new parser instances.
      return ImmutableMap.builderWithExpectedSize(6).put(MallProductsParseStrategyType.MADNESS_HOUR, new MadnessHourParseStrategy())
          .put(MallProductsParseStrategyType.MADNESS_SALE, new MadnessSaleParseStrategy())
          .put(MallProductsParseStrategyType.HOT_SELLING, new HotSellingParseStrategy())
          .put(MallProductsParseStrategyType.DEALS_DISPLAY_CORNER, new DealsDisplayCornerParseStrategy())
          .put(MallProductsParseStrategyType.RECOMMENDATION_FOR_YOU, new RecommendationForYouParseStrategy())
          .put(MallProductsParseStrategyType.NEW_ARRIVALS, new NewArrivalsParseStrategy()).build();
    }

    static PaymentWebViewModel.PaymentEvents accessPaymentWebFactory(ViewModelFactoryImpl component) {
      return component.paymentWebFactory();
    }

    /**
     * Builds a new events object on each call with three initialized holders after the error and
     * loading ones.
     */
    private FriendRequestViewModel.FriendRequestVMEvents friendRequestFactory() {
      return new FriendRequestViewModel.FriendRequestVMEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Maps each OTP flow type to the object that handles it. Each call builds all eight handlers
     * anew, even when the caller needs only one.
     */
    private Map buildOtpStrategyMap() {
      // Eight entries match the presized capacity. A duplicate type makes build() throw
      // IllegalArgumentException, and a strategy method that returns null makes put throw
      // NullPointerException, so no type may be left without a handler. FORGOT_TRANSACTION_PIN
      // maps to a ForgotTransactionPinOtpHandler, not to a class named as a strategy.
      return ImmutableMap.builderWithExpectedSize(8).put(OTPStrategyType.REGISTER, registrationOtpStrategy())
          .put(OTPStrategyType.LOGIN, loginOtpStrategy()).put(OTPStrategyType.FORGOT_PASSWORD, forgotPasswordOtpStrategy())
          .put(OTPStrategyType.MIGRATION, migrationOtpStrategy()).put(OTPStrategyType.UPDATE_MOBILE, updateMobileOtpStrategy())
          .put(OTPStrategyType.UPDATE_BIOMETRIC, updateBiometricOtpStrategy()).put(OTPStrategyType.FORGOT_TRANSACTION_PIN, forgotTransactionPinOtpStrategy())
          .put(OTPStrategyType.UPDATE_EMAIL, updateEmailOtpStrategy()).build();
    }

    static ProfileUpdateAvatarViewModel.AvatarEvents accessProfileUpdateAvatarFactory(ViewModelFactoryImpl component) {
      return component.profileUpdateAvatarFactory();
    }

    /**
     * Seven holders in all: error, loading and then five initialized ones, in constructor order.
     */
    private FriendSearchViewModel.SearchFriendVMEvents friendSearchFactory() {
      return new FriendSearchViewModel.SearchFriendVMEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Builds a new NotifierTool on each call and reads every dependency from its provider at that
     * moment. The casts are needed because the provider accessors return an untyped value.
     */
    private NotifierTool notifierTool() {
      // Arguments go in the order API, user, application and object store, matching the
      // NotifierTool constructor. The application comes from the app component's application
      // context module, not from a provider.
      return new NotifierTool((NotifierApi) AppComponentImpl.accessNotifierApiProvider(appComponentImpl).get(), (User) AppComponentImpl.accessUserProvider(appComponentImpl).get(), nk.b_2.provideApplication(AppComponentImpl.accessApplicationContextModule(appComponentImpl)),
          (BoxStore) AppComponentImpl.accessBoxStoreProvider(appComponentImpl).get());
    }

    static ProfileViewModel.ProfileMainVMEvents accessProfileFactory(ViewModelFactoryImpl component) {
      return component.profileFactory();
    }

    /**
     * Two LoadingLiveData holders sit side by side in positions two and three. Swapping them
     * compiles but drives the other loading state.
     */
    private FriendsViewModel.FriendsMainVMEvents friendsFactory() {
      return new FriendsViewModel.FriendsMainVMEvents(new ErrorLiveData(), new LoadingLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Each call creates a new strategy around whatever ApiModelUtil the provider returns at that
     * moment.
     */
    private ForgotPasswordOtpStrategy forgotPasswordOtpStrategy() {
      return new ForgotPasswordOtpStrategy((ApiModelUtil) AppComponentImpl.accessApiModelUtilProvider(appComponentImpl).get());
    }

    static ReceiveDisplayViewModel.ViewEvents accessReceiveDisplayFactory(ViewModelFactoryImpl component) {
      return component.receiveDisplayFactory();
    }

    /**
     * The error holder sits second, between NonNullLiveData holders, and this object takes no
     * loading holder.
     */
    private InboxDetailViewModel.InboxDetailVMEvents inboxDetailFactory() {
      return new InboxDetailViewModel.InboxDetailVMEvents(new NonNullLiveData(), new ErrorLiveData(), new NonNullLiveData(), new NonNullLiveData());
    }

    /**
     * Returns a handler type even though the method name says strategy. The OTP map stores it
     * under FORGOT_TRANSACTION_PIN.
     */
    private ForgotTransactionPinOtpHandler forgotTransactionPinOtpStrategy() {
      return new ForgotTransactionPinOtpHandler((ApiModelUtil) AppComponentImpl.accessApiModelUtilProvider(appComponentImpl).get());
    }

    static RenvoRioStatusViewModel.RenvoRioStatusEvents accessRenvoRioStatusFactory(ViewModelFactoryImpl component) {
      return component.renvoRioStatusFactory();
    }

    /**
     * Two LoadingLiveData holders in positions two and three, then six initialized ones. As with
     * the friends events, same-type neighbors must not be swapped.
     */
    private InboxViewModel.InboxVMEvents inboxFactory() {
      return new InboxViewModel.InboxVMEvents(new ErrorLiveData(), new LoadingLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    private LoginOtpStrategy loginOtpStrategy() {
      return new LoginOtpStrategy((ApiModelUtil) AppComponentImpl.accessApiModelUtilProvider(appComponentImpl).get());
    }

    static RenvoRioViewModel.RenvoRioEvents accessRenvoRioFactory(ViewModelFactoryImpl component) {
      return component.renvoRioFactory();
    }

    /**
     * Builds new holders on each call: error, loading and then two initialized ones.
     */
    private LoyaltyAccountLinkageViewModel.LoyaltyAccountLinkageEvents loyaltyAccountLinkageFactory() {
      return new LoyaltyAccountLinkageViewModel.LoyaltyAccountLinkageEvents(new ErrorLiveData(), new LoadingLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    /**
     * Unlike the other OTP strategies here, this one takes a second dependency besides
     * ApiModelUtil.
     */
    private MigrationOtpStrategy migrationOtpStrategy() {
      return new MigrationOtpStrategy((ApiModelUtil) AppComponentImpl.accessApiModelUtilProvider(appComponentImpl).get(), migrationOtpDependency());
    }

    static ReviewTransferLuckyMoneyViewModel.LuckyMoneyEvents accessReviewTransferLuckyMoneyFactory(ViewModelFactoryImpl component) {
      return component.reviewTransferLuckyMoneyFactory();
    }

    /**
     * This constructor takes loading before error, the reverse of most events built here.
     */
    private LuckyMoneyOpenedViewModel.LuckyMoneyOpenedEvents luckyMoneyOpenedFactory() {
      return new LuckyMoneyOpenedViewModel.LuckyMoneyOpenedEvents(new LoadingLiveData(), new ErrorLiveData(), new InitializedLiveData(), new InitializedLiveData());
    }

    private RegistrationOtpStrategy registrationOtpStrategy() {
      return new RegistrationOtpStrategy((ApiModelUtil) AppComponentImpl.accessApiModelUtilProvider(appComponentImpl).get());
    }

    static AdsViewModel.AdsViewModelEvents accessAdsFactory(ViewModelFactoryImpl component) {
      return component.adsFactory();
    }

    /**
     * This constructor takes loading before error, then one initialized holder.
     */
    private LuckyMoneyReceiveDialogViewModel.LuckyMoneyReceiveEvents luckyMoneyReceiveFactory() {
      return new LuckyMoneyReceiveDialogViewModel.LuckyMoneyReceiveEvents(new LoadingLiveData(), new ErrorLiveData(), new InitializedLiveData());
    }

    private UpdateBiometricOtpStrategy updateBiometricOtpStrategy() {
      return new UpdateBiometricOtpStrategy((ApiModelUtil) AppComponentImpl.accessApiModelUtilProvider(appComponentImpl).get());
    }

    static ReviewTransferMoneyViewModel.MoneyEvents accessReviewTransferMoneyFactory(ViewModelFactoryImpl component) {
      return component.reviewTransferMoneyFactory();
    }
  }
}
