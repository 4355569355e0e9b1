/*
 * Maps each app layout to the binding class that wraps its inflated views, using three static
 * tables that are filled once and only read after that. INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into a dense constant from 1 to 323. getDataBinder switches on that constant, and
 * inside each case the root view's tag string picks the class, or one of two classes for the eight
 * layouts with a layout-sw400dp form. getLayoutId maps a tag string back to an R.layout id, and
 * convertBrIdToString maps a small integer to a property name. Failed lookups give 0 or null,
 * while a known layout with a missing or unexpected tag throws.
 */
package com.obbeza.presto.deals;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.lorlelin.app.R;

import app.binding.BannerBinding;
import app.binding.BulletItemBinding;
import app.binding.CameraOverlayBindingImpl;
import app.binding.PreviewCameraIcCropBindingImpl;
import app.binding.CardItemBinding;
import app.binding.CardTopUpItemBinding;
import app.binding.CarrotsDailyCheckInsBinding;
import app.binding.CarrotsInviteBinding;
import app.binding.CarrotsTaskBinding;
import app.binding.CategoryHeaderBinding;
import app.binding.CategoryLevelsBinding;
import app.binding.CheckedTextBinding;
import app.binding.CollectPhotoBinding;
import app.binding.CountdownBinding;
import app.binding.CountryItemBinding;
import app.binding.CreditsBinding;
import app.binding.CropPreviewBinding;
import app.binding.CustomUrlBinding;
import app.binding.EmptyContentBinding;
import app.binding.EmptyErrorBinding;
import app.binding.ExpandableItemBinding;
import app.binding.ExpiringRedeemBinding;
import app.binding.ExpiryTimerBinding;
import app.binding.FilterBrandItemBindingImpl;
import app.binding.FilterCategoryRowBinding;
import app.binding.FriendHeaderBindingImpl;
import app.binding.FriendItemBinding;
import app.binding.RecyclerviewFriendItemBindingImpl;
import app.binding.FriendRequestItemBindingImpl;
import app.binding.FriendRequestSentItemBindingImpl;
import app.binding.GoTicketsTabBinding;
import app.binding.GoWidgetBinding;
import app.binding.HeaderBinding;
import app.binding.HeroBinding;
import app.binding.HeroImageBinding;
import app.binding.ImageCardBinding;
import app.binding.InboxItemBindingImpl;
import app.binding.IntroSectionBinding;
import app.binding.InviteStepBinding;
import app.binding.ItemFriendBinding;
import app.binding.ItemHyperlinkBinding;
import app.binding.ItemKycRejectionReasonBindingImpl;
import app.binding.ItemServicePageLayoutBindingImpl;
import app.binding.ItemUserCardBindingImpl;
import app.binding.ItemWidgetBannerCarouselShortBindingImpl;
import app.binding.KycFormFieldBindingImpl;
import app.binding.LinkedTermsPolicyBinding;
import app.binding.LoginBinding;
import app.binding.LoginFormBinding;
import app.binding.LoginMethodBinding;
import app.binding.LoyaltyEarnedBinding;
import app.binding.LoyaltyInfoBinding;
import app.binding.LoyaltyItemBinding;
import app.binding.LoyaltyLinkageBinding;
import app.binding.LoyaltyPaymentBinding;
import app.binding.LoyaltyPaymentMethodsBinding;
import app.binding.LuckyMoneyReceiveBinding;
import app.binding.MallProductItemBindingImpl;
import app.binding.ButtonWrapBindingImpl;
import app.binding.CtaMatchParentBindingImpl;
import app.binding.BannerCarouselShortBindingImpl;
import app.binding.ItemEndlessBannerBindingImpl;
import app.binding.ImageBannerCarouselItemBindingImpl;
import app.binding.ProductMatchParentBindingImpl;
import app.binding.MallWidgetImageBindingBaseImpl;
import app.binding.ItemPmServicesFeaturedBindingImpl;
import app.binding.PmServicesItemBindingImpl;
import app.binding.ImageView110dpBindingImpl;
import app.binding.ImageViewActionBindingImpl;
import app.binding.ItemAdsImageMatchParentBindingImpl;
import app.binding.MallWidgetItemBindingImpl;
import app.binding.MenuBottomBinding;
import app.binding.MenuItemsBinding;
import app.binding.OptionItemBinding;
import app.binding.OrderItemBinding;
import app.binding.ItemO2oOrderBindingImpl;
import app.binding.OrderOutletBinding;
import app.binding.OrderProductsBinding;
import app.binding.OrderRedemptionItemBinding;
import app.binding.PaymentBalanceBinding;
import app.binding.PaymentItemBinding;
import app.binding.PaymentMethodBalanceBinding;
import app.binding.SelectedPaymentItemBindingSw400dpImpl;
import app.binding.PaymentMethodDetailsBindingImpl;
import app.binding.PaymentMethodInfoBinding;
import app.binding.ItemCombinedPaymentBindingImpl;
import app.binding.PaymentMethodItemBindingImpl;
import app.binding.PaymentMethodSelectionBinding;
import app.binding.PaymentMethodSummaryBinding;
import app.binding.PaymentMethodsBinding;
import app.binding.ProductItemBinding;
import app.binding.QuickAmountBinding;
import app.binding.RecentItemsBinding;
import app.binding.RecyclerListBinding;
import app.binding.RecyclerviewVelneTiaItemBindingImpl;
import app.binding.SelectableItemBinding;
import app.binding.SelectionListBinding;
import app.binding.ShockingProductItemBinding;
import app.binding.SubTextCheckBoxBinding;
import app.binding.O2oDetailRowBindingImpl;
import app.binding.TitledRecyclerBinding;
import app.binding.ToolbarBinding;
import app.binding.TransactionDetailsItemBinding;
import app.binding.TransactionPinResetBinding;
import app.binding.TxnHistoryItemBinding;
import app.binding.ShimmerItemBindingImpl;
import app.binding.UrlTextBinding;
import app.binding.WalletLayoutBinding;
import app.binding.WalletLayoutsBinding;
import app.binding.WalletServicesBinding;
import app.binding.WebViewErrorBinding;
import app.binding.WebViewScreenBinding;
import app.binding.WidgetPaymentMethodDetailsBottomBindingImpl;
import app.binding.WithDrawBindingImpl;
import app.binding.FrameBinding;
import app.binding.FormFillBinding;
import app.binding.AddFriendSearchBinding;
import app.binding.VelneTiaBinding;
import app.binding.MobileConfirmBinding;
import app.binding.ViewPagerBinding;
import app.binding.AdsBinding;
import app.binding.ActivityAuthenticationBindingImpl;
import app.binding.CameraPreviewBinding;
import app.binding.CarrotsLandingBinding;
import app.binding.GuestLoginBinding;
import app.binding.InviteBuddiesBinding;
import app.binding.ContainerBinding;
import app.binding.DebugSettingsBinding;
import app.binding.SearchBrandsBinding;
import app.binding.CategoriesBindingImpl;
import app.binding.FilterBinding;
import app.binding.ContentWithToolbarBindingImpl;
import app.binding.ForgotTransactionPinBindingImpl;
import app.binding.FriendInviteBinding;
import app.binding.FriendRequestsBinding;
import app.binding.ActivityFriendSearchBindingImpl;
import app.binding.CardWithButtonBinding;
import app.binding.InsufficientHintBinding;
import app.binding.TermsWebViewBinding;
import app.binding.ActivityHelpBindingImpl;
import app.binding.HistoryTabsBinding;
import app.binding.InboxTabsBinding;
import app.binding.InboxDetailBindingImpl;
import app.binding.IntroBinding;
import app.binding.RegistCompleteBindingImpl;
import app.binding.LuckyMoneyOpenedBindingImpl;
import app.binding.MainActivityBindingImpl;
import app.binding.SingleImageItemBinding;
import app.binding.ActivityMembershipTerminationBindingImpl;
import app.binding.OrderDetailsBindingImpl;
import app.binding.EMoneyTopUpBinding;
import app.binding.ActivityProfileBindingImpl;
import app.binding.ProfileUpdateBinding;
import app.binding.QrCodeBindingImpl;
import app.binding.ReceiveMoneyBindingImpl;
import app.binding.SearchTabsBinding;
import app.binding.SearchFragmentContainerBinding;
import app.binding.PageListBinding;
import app.binding.SelectFriendBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.OtpVerifyBinding;
import app.binding.TopUpBalanceBinding;
import app.binding.TxnDetailsBindingImpl;
import app.binding.ActivityWebviewBindingImpl;
import app.binding.QrCodeBottomSheetBinding;
import app.binding.TopUpBindingImpl;
import app.binding.GuestBottomSheetBinding;
import app.binding.BrandListHeaderBinding;
import app.binding.InviteDialogBinding;
import app.binding.CoachMarkIntroBinding;
import app.binding.MallServicesBinding;
import app.binding.ContainerBannerCarouselBindingImpl;
import app.binding.BannerShimmerBindingImpl;
import app.binding.LotteryTicketWonBinding;
import app.binding.MallWidgetItemBinding;
import app.binding.MallWidgetBinding;
import app.binding.PaymentItemBindingImpl;
import app.binding.PaymentInfoBinding;
import app.binding.CouponWidgetBindingImpl;
import app.binding.CtaCardContainerBindingImpl;
import app.binding.ShimmerWidgetBinding;
import app.binding.ClaimPrizeNoteBinding;
import app.binding.ItemLotteryTicketBinding;
import app.binding.LotteryTicketBinding;
import app.binding.TicketInfoParentBindingImpl;
import app.binding.TicketInfoBindingSw400dpImpl;
import app.binding.TicketInfoBindingImpl;
import app.binding.ContainerDmcWonAmountJackpotBindingImpl;
import app.binding.MallWidgetTitleBinding;
import app.binding.MallWidgetCardBinding;
import app.binding.GenericHeaderBindingImpl;
import app.binding.MallWidgetShimmerBinding;
import app.binding.PmItemCarouselBindingImpl;
import app.binding.ContainerPmItemGridviewBindingImpl;
import app.binding.PmServicesBinding;
import app.binding.PrestoArcadeBindingImpl;
import app.binding.MallBannerBinding;
import app.binding.RecyclerTitleBinding;
import app.binding.ScrollableServiceBindingImpl;
import app.binding.LoyaltyPointsBinding;
import app.binding.ContainerSectionPayWithBindingImpl;
import app.binding.PaymentMethodItemBinding;
import app.binding.PaymentSummaryBinding;
import app.binding.PaymentAmountBinding;
import app.binding.MallShimmerBinding;
import app.binding.MallWidgetImageBinding;
import app.binding.ShimmerServiceGridBinding;
import app.binding.ShimmerServicesBinding;
import app.binding.WalletWidgetBinding;
import app.binding.CreditsWidgetBinding;
import app.binding.LoyaltyBalanceBinding;
import app.binding.HelpWidgetBinding;
import app.binding.CarrotsAwardBinding;
import app.binding.FriendDetailBinding;
import app.binding.MessageInputBinding;
import app.binding.VoucherRedeemBinding;
import app.binding.ExpiringPointsBinding;
import app.binding.EmptyListBinding;
import app.binding.ClarificationTextBinding;
import app.binding.TitleImageBinding;
import app.binding.AccountBinding;
import app.binding.AccountMigrationEditBindingImpl;
import app.binding.AccountMigrationIntroBinding;
import app.binding.LoyaltyMethodsBinding;
import app.binding.FragmentAddPaymentMethodsBindingImpl;
import app.binding.LottieAnimationBinding;
import app.binding.ScratchRewardBinding;
import app.binding.FragmentAuthLoginBindingImpl;
import app.binding.RegisterFormBinding;
import app.binding.BankingBinding;
import app.binding.InfoDialogBinding;
import app.binding.CardsSectionBinding;
import app.binding.EmailChangeConfirmBinding;
import app.binding.ChangeMobileNumberBindingImpl;
import app.binding.ChangePasswordBindingImpl;
import app.binding.FragmentCompleteProfileBindingImpl;
import app.binding.FragmentCreditsDetailsBindingImpl;
import app.binding.TopUpBinding;
import app.binding.PinDialogBinding;
import app.binding.OtpVerificationBinding;
import app.binding.FragmentDialogLuckyMoneyBindingImpl;
import app.binding.DmcClaimPrizeBinding;
import app.binding.CalvoViaTicketsBinding;
import app.binding.TicketListBinding;
import app.binding.LotteryTicketInfoBinding;
import app.binding.EditLoyaltyAmountBindingImpl;
import app.binding.ProfileFormBinding;
import app.binding.EndlessProductsBindingImpl;
import app.binding.FragmentEnterLuckyMoneyBindingImpl;
import app.binding.PaymentDetailsBinding;
import app.binding.EnterPaymentFragmentBindingImpl;
import app.binding.CaptchaBinding;
import app.binding.CreatePasswordBinding;
import app.binding.ForgotPasswordBinding;
import app.binding.FormFillContentBinding;
import app.binding.LoadingBinding;
import app.binding.FriendRequestListBinding;
import app.binding.FriendsBinding;
import app.binding.FullscreenImageBindingImpl;
import app.binding.CardDialogBinding;
import app.binding.HeroCardBinding;
import app.binding.FragmentGuestmodeCartBindingImpl;
import app.binding.InboxBinding;
import app.binding.LoginTermsBinding;
import app.binding.LoginTabsBinding;
import app.binding.TxnHistoryBinding;
import app.binding.FormSectionsBinding;
import app.binding.HomeScreenBinding;
import app.binding.ValvaBexBinding;
import app.binding.ExpiredListBinding;
import app.binding.O2oOrderVoucherDetailsBindingImpl;
import app.binding.VoucherDetailsBinding;
import app.binding.FragmentO2oRedeemSuccessBindingImpl;
import app.binding.HeroProductsBinding;
import app.binding.PayMerchantBinding;
import app.binding.PaymentDetailsScreenBinding;
import app.binding.PaymentStatusBindingImpl;
import app.binding.WebViewBinding;
import app.binding.DialogContentBinding;
import app.binding.PopularKeywordsBindingImpl;
import app.binding.PrestoPayDetailsBindingImpl;
import app.binding.ProductListBinding;
import app.binding.RenvoRioStatusBinding;
import app.binding.RenvoRioBindingImpl;
import app.binding.RegisterBinding;
import app.binding.FragmentRegisterCreateAccountBindingImpl;
import app.binding.FragmentResidentialAddressBindingImpl;
import app.binding.TransferMoneyBinding;
import app.binding.ReviewTransferBindingImpl;
import app.binding.ScanBindingImpl;
import app.binding.SearchBinding;
import app.binding.LoginMethodsBinding;
import app.binding.PaymentMethodsToolbarBinding;
import app.binding.SetupEmailBinding;
import app.binding.SetUpPasswordBindingImpl;
import app.binding.StatusFragmentBinding;
import app.binding.TransactionPinBindingImpl;
import app.binding.PaymentSplitBinding;
import app.binding.ShareLuckyMoneyBinding;
import app.binding.FundTransferBinding;
import app.binding.TransferResultBinding;
import app.binding.FragmentTxnHistoryBindingImpl;
import app.binding.VerifyAccountBindingImpl;
import app.binding.VerifyAccountIntroBindingImpl;
import app.binding.VerifyAccountStatusBinding;
import app.binding.WalletBinding;
import app.binding.IntroDialogBinding;
import app.binding.FaqLinksBinding;
import app.binding.AccountOrdersServiceGridBindingImpl;
import app.binding.AccountOrdersWidgetBindingImpl;
import app.binding.PaymentMethodBinding;
import app.binding.ItemCategoryContainerRevampBinding;
import app.binding.ItemCircleProgressBindingImpl;
import app.binding.ItemDmcgoInfoBinding;
import app.binding.ItemGenericTwoColumnRowBinding;
import app.binding.ItemImageview155dpInfoBindingImpl;
import app.binding.ItemKeywordSearchBinding;
import app.binding.ItemMonthSelectionBinding;
import app.binding.ItemO2oVoucherSimpleBinding;
import app.binding.ItemSearchSortByBinding;
import app.binding.ItemServiceMatchparentBinding;
import app.binding.ItemUfProductBinding;
import app.binding.ItemWalletServiceBindingImpl;
import app.binding.PopupPrestoDirectWebviewHeaderBinding;
import app.binding.RecentSearchItemContainerBindingImpl;
import app.binding.RecyclerviewTxnHistoryItemBindingImpl;
import app.binding.SectionAccountMigrationIntroListBinding;
import app.binding.WidgetCarrotsInviteBuddyBindingImpl;
import app.binding.WidgetCalvoViaTabLayoutBinding;
import app.binding.WidgetTopBannerBindingImpl;
import app.binding.WidgetTxnHistoryToolBinding;

/**
 * Extends the library's DataBinderMapper and overrides the five methods below. Each one reads only
 * static tables, so an instance carries no state and two instances answer the same way. The tables
 * must stay in step. A layout put into INTERNAL_LAYOUT_ID_LOOKUP without a case in getDataBinder
 * gets null back. A tag accepted in a case but missing from InnerLayoutIdLookup makes getLayoutId
 * return 0 for a view that getDataBinder could still bind.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Switch labels for getDataBinder, valued 1 to 323 with no gaps and no repeats; a repeat would
   * give two identical case labels, which does not compile. Numbering starts at 1 because
   * INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an id it does not hold, and getDataBinder reads 0
   * as an unknown layout. A constant valued 0 could therefore never reach its case.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTMIGRATION = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTMIGRATIONCONFIRMACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYADDFRIENDMOBILE = 3;

  private static final int LAYOUT_ACTIVITYADDFROMCONTACTS = 4;

  private static final int LAYOUT_ACTIVITYADDMOBILE = 5;

  private static final int LAYOUT_ACTIVITYADDITIONALCCD = 6;

  private static final int LAYOUT_ACTIVITYADS = 7;

  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 8;

  private static final int LAYOUT_ACTIVITYCAMERA = 9;

  private static final int LAYOUT_ACTIVITYCARROTLANDING = 10;

  private static final int LAYOUT_ACTIVITYCARROTSGUEST = 11;

  private static final int LAYOUT_ACTIVITYCARROTSINVITE = 12;

  private static final int LAYOUT_ACTIVITYCRASHDIALOG = 13;

  private static final int LAYOUT_ACTIVITYDEVELOPERMODE = 14;

  private static final int LAYOUT_ACTIVITYFILTERBRANDREVAMP = 15;

  private static final int LAYOUT_ACTIVITYFILTERCATEGORYREVAMP = 16;

  private static final int LAYOUT_ACTIVITYFILTERREVAMP = 17;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYFORGOTTRANSACTIONPIN = 19;

  private static final int LAYOUT_ACTIVITYFRIENDINVITE = 20;

  private static final int LAYOUT_ACTIVITYFRIENDREQUESTCONTAINER = 21;

  private static final int LAYOUT_ACTIVITYFRIENDSEARCH = 22;

  private static final int LAYOUT_ACTIVITYGENERICERROR = 23;

  private static final int LAYOUT_ACTIVITYGENERICINSUFFICIENTBALANCE = 24;

  private static final int LAYOUT_ACTIVITYGENERICTNC = 25;

  private static final int LAYOUT_ACTIVITYHELP = 26;

  private static final int LAYOUT_ACTIVITYHISTORY = 27;

  private static final int LAYOUT_ACTIVITYINBOXCONTAINER = 28;

  private static final int LAYOUT_ACTIVITYINBOXDETAIL = 29;

  private static final int LAYOUT_ACTIVITYINTROMULTIREGISTER = 30;

  private static final int LAYOUT_ACTIVITYLEGACYSTATUS = 31;

  private static final int LAYOUT_ACTIVITYLUCKYMONEYOPENED = 32;

  private static final int LAYOUT_ACTIVITYMAIN = 33;

  private static final int LAYOUT_ACTIVITYMAINTENANCEMODE = 34;

  private static final int LAYOUT_ACTIVITYMEMBERSHIPTERMINATION = 35;

  private static final int LAYOUT_ACTIVITYMINIPROGRAM = 36;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 37;

  private static final int LAYOUT_ACTIVITYPRESTOEMONEYTOPUP = 38;

  private static final int LAYOUT_ACTIVITYPROFILE = 39;

  private static final int LAYOUT_ACTIVITYPROFILEUPDATEAVATAR = 40;

  private static final int LAYOUT_ACTIVITYQRCODE = 41;

  private static final int LAYOUT_ACTIVITYRECEIVEDISPLAY = 42;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTS = 43;

  private static final int LAYOUT_ACTIVITYSEARCHREVAMP = 44;

  private static final int LAYOUT_ACTIVITYSELECTCOUNTRYCODE = 45;

  private static final int LAYOUT_ACTIVITYSELECTFRIEND = 46;

  private static final int LAYOUT_ACTIVITYSETTINGS = 47;

  private static final int LAYOUT_ACTIVITYSMSOTP = 48;

  private static final int LAYOUT_ACTIVITYTOPUPSELECTION = 49;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAILS = 50;

  private static final int LAYOUT_ACTIVITYTRANSACTIONPINSETTINGS = 51;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 52;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 53;

  private static final int LAYOUT_BOTTOMSHEETDIALOGQRAMOUNT = 54;

  private static final int LAYOUT_BOTTOMSHEETDIALOGTOPUP = 55;

  private static final int LAYOUT_BOTTOMSHEETGUESTLOGIN = 56;

  private static final int LAYOUT_BRANDVIEWFILTERREVAMP = 57;

  private static final int LAYOUT_CARROTINVITEBUDDYDIALOG = 58;

  private static final int LAYOUT_CATEGORYVIEWFILTERREVAMP = 59;

  private static final int LAYOUT_COACHMARKVIEW = 60;

  /**
   * Container layouts start here.
   */
  private static final int LAYOUT_CONTAINERACCOUNTORDERBASEVIEW = 61;

  private static final int LAYOUT_CONTAINERBANNERCAROUSEL = 62;

  private static final int LAYOUT_CONTAINERBANNERCAROUSELSHORT = 63;

  private static final int LAYOUT_CONTAINERBANNERCAROUSELSHORTALT = 64;

  private static final int LAYOUT_CONTAINERBUTTONDMCTICKETINFO = 65;

  private static final int LAYOUT_CONTAINERCARROTSINFO = 66;

  private static final int LAYOUT_CONTAINERCOMPACTBANNER = 67;

  /**
   * Value 68, one constant for both tag forms of container_content_payment_details. The layout id
   * is the same for both, so this constant can't tell them apart; its case checks the default tag
   * first for PaymentItemBindingImpl and then the layout-sw400dp tag for PaymentInfoBinding.
   */
  private static final int LAYOUT_CONTAINERCONTENTPAYMENTDETAILS = 68;

  private static final int LAYOUT_CONTAINERCOUPONWIDGET = 69;

  private static final int LAYOUT_CONTAINERCTACARD = 70;

  private static final int LAYOUT_CONTAINERDEFAULT = 71;

  private static final int LAYOUT_CONTAINERDMCCLAIMPRIZENOTE = 72;

  private static final int LAYOUT_CONTAINERDMCTICKETINFO1JACKPOT = 73;

  private static final int LAYOUT_CONTAINERDMCTICKETINFO1NORMAL = 74;

  private static final int LAYOUT_CONTAINERDMCTICKETINFO1PARENT = 75;

  /**
   * Value 76 for container_dmc_ticket_info2, which its case splits by tag into
   * TicketInfoBindingSw400dpImpl and TicketInfoBindingImpl. TicketInfoParentBindingImpl, despite
   * the shared stem, binds container_dmc_ticket_info1_parent at 75, a different layout with a
   * single tag.
   */
  private static final int LAYOUT_CONTAINERDMCTICKETINFO2 = 76;

  private static final int LAYOUT_CONTAINERDMCWONAMOUNTJACKPOT = 77;

  private static final int LAYOUT_CONTAINERENDLESSSCROLLHEADER = 78;

  private static final int LAYOUT_CONTAINEREXTENSIVEBANNER = 79;

  private static final int LAYOUT_CONTAINERGENERICHEADER = 80;

  private static final int LAYOUT_CONTAINERHEADERSERVICE = 81;

  private static final int LAYOUT_CONTAINERPMITEMCAROUSEL = 82;

  private static final int LAYOUT_CONTAINERPMITEMGRIDVIEW = 83;

  private static final int LAYOUT_CONTAINERPMSERVICES = 84;

  private static final int LAYOUT_CONTAINERPRESTOARCADE = 85;

  private static final int LAYOUT_CONTAINERREDEMPTION = 86;

  private static final int LAYOUT_CONTAINERSCROLLABLEPROMOIMAGE = 87;

  private static final int LAYOUT_CONTAINERSCROLLABLESERVICE = 88;

  private static final int LAYOUT_CONTAINERSECTIONLOYALTYPOINTS = 89;

  /**
   * Value 90 covers container_section_pay_with in both folders. The default tag gives
   * ContainerSectionPayWithBindingImpl. PaymentMethodItemBinding, from the sw400dp tag, is a
   * different class from PaymentMethodItemBindingImpl, which binds item_payment_methods at 245, so
   * the two similar names must not be swapped during edits.
   */
  private static final int LAYOUT_CONTAINERSECTIONPAYWITH = 90;

  /**
   * Value 91 covers container_section_selected_payments in both folders: PaymentSummaryBinding for
   * the default tag and PaymentAmountBinding for layout-sw400dp. item_selected_payments at 255 and
   * item_selected_payment at 254 are separate layouts with their own constants and classes.
   */
  private static final int LAYOUT_CONTAINERSECTIONSELECTEDPAYMENTS = 91;

  private static final int LAYOUT_CONTAINERSERVICE = 92;

  private static final int LAYOUT_CONTAINERSINGLEBANNER = 93;

  private static final int LAYOUT_CONTAINERTHREEADSWIDGET = 94;

  private static final int LAYOUT_CONTAINERWALLETSERVICE = 95;

  private static final int LAYOUT_CONTAINERWALLETWIDGET = 96;

  private static final int LAYOUT_CONTAINERWALLETWIDGETLEFT = 97;

  private static final int LAYOUT_CONTAINERWALLETWIDGETRIGHT = 98;

  private static final int LAYOUT_CONTAINERWIDGETHELP = 99;

  private static final int LAYOUT_DIALOGCARROTHARVESTSUCCESS = 100;

  private static final int LAYOUT_DIALOGFRIENDS = 101;

  private static final int LAYOUT_DIALOGINPUTMESSAGE = 102;

  private static final int LAYOUT_DIALOGO2OMANUALREDEMPTION = 103;

  private static final int LAYOUT_DIALOGSUBWALLETEXPIRINGPOINTS = 104;

  private static final int LAYOUT_DMCGOEMPTYLISTCONTAINER = 105;

  private static final int LAYOUT_DMCGONONELIGIBLECONTAINER = 106;

  private static final int LAYOUT_ENDLESSSCROLLTABITEMVIEW = 107;

  private static final int LAYOUT_FRAGMENTACCOUNT = 108;

  private static final int LAYOUT_FRAGMENTACCOUNTMIGRATIONEDIT = 109;

  private static final int LAYOUT_FRAGMENTACCOUNTMIGRATIONINTRO = 110;

  private static final int LAYOUT_FRAGMENTADDLOYALTYPAYMENTMETHODS = 111;

  private static final int LAYOUT_FRAGMENTADDPAYMENTMETHODS = 112;

  private static final int LAYOUT_FRAGMENTANIMATEDLOADING = 113;

  private static final int LAYOUT_FRAGMENTAUTHCONTAINER = 114;

  private static final int LAYOUT_FRAGMENTAUTHLOGIN = 115;

  private static final int LAYOUT_FRAGMENTAUTHREGISTER = 116;

  private static final int LAYOUT_FRAGMENTBANKINGMETHODS = 117;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETINFO = 118;

  private static final int LAYOUT_FRAGMENTCARDSDETAILS = 119;

  private static final int LAYOUT_FRAGMENTCHANGEEMAILADDRESS = 120;

  private static final int LAYOUT_FRAGMENTCHANGEMOBILENUMBER = 121;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 122;

  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILE = 123;

  private static final int LAYOUT_FRAGMENTCREDITSDETAILS = 124;

  private static final int LAYOUT_FRAGMENTCREDITSTOPUP = 125;

  private static final int LAYOUT_FRAGMENTDIALOGINPUTPINLOYALTY = 126;

  private static final int LAYOUT_FRAGMENTDIALOGLOYALTYACCOUNTLINKAGE = 127;

  private static final int LAYOUT_FRAGMENTDIALOGLUCKYMONEY = 128;

  /**
   * Value 129, paired with fragment_calvovia_claim_prize even though the constant's name reads
   * DMCGO. The link between this name and that resource exists only in the put inside the static
   * block and in this constant's case, which returns DmcClaimPrizeBinding. The same split naming
   * runs through 130 to 132 and recurs at 218 and 310, so trace these layouts by value rather than
   * by name.
   */
  private static final int LAYOUT_FRAGMENTDMCGOCLAIMPRIZE = 129;

  private static final int LAYOUT_FRAGMENTDMCGODETAILS = 130;

  private static final int LAYOUT_FRAGMENTDMCGOTICKETSHISTORY = 131;

  private static final int LAYOUT_FRAGMENTDMCGOTICKETSINFO = 132;

  private static final int LAYOUT_FRAGMENTEDITLOYALTYAMOUNT = 133;

  private static final int LAYOUT_FRAGMENTEMPLOYMENTDETAILS = 134;

  private static final int LAYOUT_FRAGMENTENDLESSPRODUCTS = 135;

  private static final int LAYOUT_FRAGMENTENTERLUCKYMONEY = 136;

  private static final int LAYOUT_FRAGMENTENTERMONEY = 137;

  private static final int LAYOUT_FRAGMENTENTERPAYMENT = 138;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDCAPTCHAVALIDATION = 139;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDCREATEPASSWORD = 140;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDTYPEPROMPT = 141;

  private static final int LAYOUT_FRAGMENTFORGOTTRANSACTIONPIN = 142;

  private static final int LAYOUT_FRAGMENTFRIDGELOADING = 143;

  private static final int LAYOUT_FRAGMENTFRIENDREQUEST = 144;

  private static final int LAYOUT_FRAGMENTFRIENDS = 145;

  private static final int LAYOUT_FRAGMENTFULLSCREENIMAGE = 146;

  private static final int LAYOUT_FRAGMENTGENERICERROR = 147;

  private static final int LAYOUT_FRAGMENTGENERICSUCCESS = 148;

  private static final int LAYOUT_FRAGMENTGUESTMODECART = 149;

  private static final int LAYOUT_FRAGMENTINBOX = 150;

  private static final int LAYOUT_FRAGMENTINTROPRIMARY = 151;

  private static final int LAYOUT_FRAGMENTLOGINCONTAINER = 152;

  private static final int LAYOUT_FRAGMENTLOGINWITHEMAIL = 153;

  private static final int LAYOUT_FRAGMENTLOGINWITHMOBILE = 154;

  private static final int LAYOUT_FRAGMENTLOYALTYDETAILS = 155;

  private static final int LAYOUT_FRAGMENTMAILINGADDRESS = 156;

  private static final int LAYOUT_FRAGMENTMALL = 157;

  private static final int LAYOUT_FRAGMENTMULTICART = 158;

  private static final int LAYOUT_FRAGMENTO2OORDERLIST = 159;

  private static final int LAYOUT_FRAGMENTO2OORDERVOUCHERDETAILS = 160;

  private static final int LAYOUT_FRAGMENTO2OPREREDEMPTION = 161;

  private static final int LAYOUT_FRAGMENTO2OREDEEMSUCCESS = 162;

  private static final int LAYOUT_FRAGMENTOUTSTANDINGPAYMENT = 163;

  private static final int LAYOUT_FRAGMENTPAYMERCHANT = 164;

  private static final int LAYOUT_FRAGMENTPAYMENTDETAILS = 165;

  private static final int LAYOUT_FRAGMENTPAYMENTSTATUS = 166;

  private static final int LAYOUT_FRAGMENTPAYMENTWEBVIEW = 167;

  private static final int LAYOUT_FRAGMENTPERMISSION = 168;

  private static final int LAYOUT_FRAGMENTPOPULARKEYWORDS = 169;

  private static final int LAYOUT_FRAGMENTPRESTOPAYDETAILS = 170;

  private static final int LAYOUT_FRAGMENTPRODUCTLISTING = 171;

  private static final int LAYOUT_FRAGMENTREDEEMCODESTATUS = 172;

  private static final int LAYOUT_FRAGMENTREDEEMREWARDCODE = 173;

  private static final int LAYOUT_FRAGMENTREGISTER = 174;

  private static final int LAYOUT_FRAGMENTREGISTERCREATEACCOUNT = 175;

  private static final int LAYOUT_FRAGMENTRESIDENTIALADDRESS = 176;

  private static final int LAYOUT_FRAGMENTREVIEWTRANSFERLUCKYMONEY = 177;

  private static final int LAYOUT_FRAGMENTREVIEWTRANSFERMONEY = 178;

  private static final int LAYOUT_FRAGMENTSCAN = 179;

  private static final int LAYOUT_FRAGMENTSEARCHREVAMP = 180;

  private static final int LAYOUT_FRAGMENTSELECTLOGINMETHODS = 181;

  private static final int LAYOUT_FRAGMENTSELECTPAYMENTMETHODS = 182;

  private static final int LAYOUT_FRAGMENTSETUPEMAIL = 183;

  private static final int LAYOUT_FRAGMENTSETUPPASSWORD = 184;

  private static final int LAYOUT_FRAGMENTSTATUS = 185;

  private static final int LAYOUT_FRAGMENTTRANSACTIONPIN = 186;

  private static final int LAYOUT_FRAGMENTTRANSFERLUCKYMONEY = 187;

  private static final int LAYOUT_FRAGMENTTRANSFERLUCKYMONEYSTATUS = 188;

  private static final int LAYOUT_FRAGMENTTRANSFERMONEY = 189;

  private static final int LAYOUT_FRAGMENTTRANSFERMONEYSTATUS = 190;

  private static final int LAYOUT_FRAGMENTTXNHISTORY = 191;

  private static final int LAYOUT_FRAGMENTVERIFYACCOUNT = 192;

  private static final int LAYOUT_FRAGMENTVERIFYACCOUNTINTRO = 193;

  private static final int LAYOUT_FRAGMENTVERIFYACCOUNTSTATUS = 194;

  private static final int LAYOUT_FRAGMENTWALLETMAIN = 195;

  private static final int LAYOUT_INTRODIALOGCONTAINER = 196;

  private static final int LAYOUT_INTRODIALOGTNCTEXTCONTAINER = 197;

  private static final int LAYOUT_ITEMACCOUNTORDERSSERVICEGRID = 198;

  private static final int LAYOUT_ITEMACCOUNTORDERSWIDGET = 199;

  private static final int LAYOUT_ITEMADDPAYMENTMETHOD = 200;

  private static final int LAYOUT_ITEMADS = 201;

  private static final int LAYOUT_ITEMADSIMAGEMATCHPARENT = 202;

  private static final int LAYOUT_ITEMBULLETVALIDATION = 203;

  private static final int LAYOUT_ITEMBUTTONWRAPCONTENT = 204;

  private static final int LAYOUT_ITEMCARDS = 205;

  private static final int LAYOUT_ITEMCARROTSDAILYCHECKIN = 206;

  private static final int LAYOUT_ITEMCARROTSINVITESTEP = 207;

  private static final int LAYOUT_ITEMCARROTSTASK = 208;

  private static final int LAYOUT_ITEMCARROTSTIMER = 209;

  private static final int LAYOUT_ITEMCATEGORYCONTAINERREVAMP = 210;

  private static final int LAYOUT_ITEMCATEGORYREVAMP = 211;

  private static final int LAYOUT_ITEMCATEGORYSELECTEDVIEWREVAMP = 212;

  private static final int LAYOUT_ITEMCIRCLEPROGRESS = 213;

  private static final int LAYOUT_ITEMCOMBINEDPAYMENT = 214;

  private static final int LAYOUT_ITEMCOUNTRYCODE = 215;

  private static final int LAYOUT_ITEMCREDITSTOPUPQUICKAMOUNT = 216;

  private static final int LAYOUT_ITEMCTAMATCHPARENT = 217;

  /**
   * Value 218, keyed by item_calvovia_info; its case returns ItemDmcgoInfoBinding. Both the
   * constant and the class are spelled differently from the resource, so a search for the resource
   * name alone finds the put and the tag strings but not this label.
   */
  private static final int LAYOUT_ITEMDMCGOINFO = 218;

  private static final int LAYOUT_ITEMENDLESSBANNER = 219;

  private static final int LAYOUT_ITEMEXCLUSIVEDEALCATEGORY = 220;

  private static final int LAYOUT_ITEMFILTERBRANDREVAMP = 221;

  private static final int LAYOUT_ITEMGENERICHEADER = 222;

  private static final int LAYOUT_ITEMGENERICTWOCOLUMNROW = 223;

  private static final int LAYOUT_ITEMIMAGEVIEW110DP = 224;

  private static final int LAYOUT_ITEMIMAGEVIEW155DPACTION = 225;

  private static final int LAYOUT_ITEMIMAGEVIEW155DPINFO = 226;

  private static final int LAYOUT_ITEMIMAGEVIEWBANNERCAROUSELSHORT = 227;

  private static final int LAYOUT_ITEMIMAGEVIEWMATCHPARENT = 228;

  private static final int LAYOUT_ITEMINTROONBOARD = 229;

  private static final int LAYOUT_ITEMINTROSCREENS = 230;

  private static final int LAYOUT_ITEMKEYWORDSEARCH = 231;

  private static final int LAYOUT_ITEMKYCREJECTIONREASON = 232;

  private static final int LAYOUT_ITEMLOGINMETHODS = 233;

  /**
   * Value 234 for item_loyalty_payment_method, one layout with two accepted tags. The case checks
   * the layout-sw400dp tag first, giving LoyaltyPaymentBinding, and then the default tag, giving
   * LoyaltyPaymentMethodsBinding. Both tags map back to this single layout id in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMLOYALTYPAYMENTMETHOD = 234;

  private static final int LAYOUT_ITEMMALLPRODUCT = 235;

  private static final int LAYOUT_ITEMMONTHSELECTION = 236;

  private static final int LAYOUT_ITEMO2ODETAILROW = 237;

  private static final int LAYOUT_ITEMO2OORDER = 238;

  private static final int LAYOUT_ITEMO2OVOUCHERCHECKED = 239;

  private static final int LAYOUT_ITEMO2OVOUCHERSIMPLE = 240;

  private static final int LAYOUT_ITEMORDERDETAILSOUTLETADDRESS = 241;

  private static final int LAYOUT_ITEMPAYMENTLOYALTYADD = 242;

  private static final int LAYOUT_ITEMPAYMENTLOYALTYSELECTED = 243;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 244;

  private static final int LAYOUT_ITEMPAYMENTMETHODS = 245;

  private static final int LAYOUT_ITEMPAYMENTSTATUSPAIDWITH = 246;

  private static final int LAYOUT_ITEMPMSERVICESFEATURED = 247;

  private static final int LAYOUT_ITEMPMSERVICESREGULAR = 248;

  private static final int LAYOUT_ITEMPRODUCT100DP = 249;

  private static final int LAYOUT_ITEMPRODUCTFULLGRIDREVAMP = 250;

  private static final int LAYOUT_ITEMPRODUCTFULLLISTREVAMP = 251;

  private static final int LAYOUT_ITEMPRODUCTMATCHPARENT = 252;

  private static final int LAYOUT_ITEMSEARCHSORTBY = 253;

  /**
   * Value 254 for item_selected_payment. The default tag gives PaymentMethodSummaryBinding and the
   * layout-sw400dp tag gives SelectedPaymentItemBindingSw400dpImpl. Value 255,
   * item_selected_payments with a trailing s, is a separate layout that accepts one tag and builds
   * PaymentBalanceBinding.
   */
  private static final int LAYOUT_ITEMSELECTEDPAYMENT = 254;

  private static final int LAYOUT_ITEMSELECTEDPAYMENTS = 255;

  private static final int LAYOUT_ITEMSERVICEMATCHPARENT = 256;

  private static final int LAYOUT_ITEMSERVICEPAGELAYOUT = 257;

  private static final int LAYOUT_ITEMSORTING = 258;

  private static final int LAYOUT_ITEMSUBWALLETEXPIRINGPOINTS = 259;

  private static final int LAYOUT_ITEMTRANSFERMONEYRECIPIENT = 260;

  private static final int LAYOUT_ITEMTXNDETAILS = 261;

  private static final int LAYOUT_ITEMTXNHISTORYTOOL = 262;

  private static final int LAYOUT_ITEMTXNHISTORYTOOLSHIMMER = 263;

  private static final int LAYOUT_ITEMUFPRODUCT = 264;

  private static final int LAYOUT_ITEMURLTRACE = 265;

  private static final int LAYOUT_ITEMVOUCHERMATCHPARENT = 266;

  private static final int LAYOUT_ITEMWALLETLAYOUT = 267;

  private static final int LAYOUT_ITEMWALLETPAGELAYOUT = 268;

  private static final int LAYOUT_ITEMWALLETSERVICE = 269;

  private static final int LAYOUT_ITEMWIDGETBANNERCAROUSELSHORT = 270;

  private static final int LAYOUT_LAYOUTCARROTSINVITESTEPS = 271;

  private static final int LAYOUT_LAYOUTCARROTSTIMER = 272;

  private static final int LAYOUT_MENUCONFIRMPURCHASE = 273;

  private static final int LAYOUT_MENUPOP = 274;

  private static final int LAYOUT_POPUPDMCGOSELECTION = 275;

  private static final int LAYOUT_POPUPMALLWEBVIEWHEADER = 276;

  private static final int LAYOUT_POPUPPRESTODIRECTWEBVIEWHEADER = 277;

  private static final int LAYOUT_PREVIEWCAMERAFACECROP = 278;

  private static final int LAYOUT_PREVIEWCAMERAFULL = 279;

  private static final int LAYOUT_PREVIEWCAMERAICCROP = 280;

  private static final int LAYOUT_RECENTSEARCHFRAGMENT = 281;

  private static final int LAYOUT_RECENTSEARCHITEMCONTAINER = 282;

  private static final int LAYOUT_RECYCLERVIEWADDFROMCONTACTSITEM = 283;

  private static final int LAYOUT_RECYCLERVIEWCOLLECTDISPLAYITEM = 284;

  private static final int LAYOUT_RECYCLERVIEWFRIENDFAVOURITEITEM = 285;

  private static final int LAYOUT_RECYCLERVIEWFRIENDHEADER = 286;

  private static final int LAYOUT_RECYCLERVIEWFRIENDITEM = 287;

  private static final int LAYOUT_RECYCLERVIEWFRIENDREQUESTITEM = 288;

  private static final int LAYOUT_RECYCLERVIEWFRIENDREQUESTSENTITEM = 289;

  private static final int LAYOUT_RECYCLERVIEWINBOXITEM = 290;

  private static final int LAYOUT_RECYCLERVIEWLUCKYMONEYOPENITEM = 291;

  private static final int LAYOUT_RECYCLERVIEWPAYMENTITEM = 292;

  private static final int LAYOUT_RECYCLERVIEWTOPUPITEM = 293;

  private static final int LAYOUT_RECYCLERVIEWTRANSACTIONUSERSITEM = 294;

  private static final int LAYOUT_RECYCLERVIEWTXNHISTORYITEM = 295;

  private static final int LAYOUT_SECTIONACCOUNTMIGRATIONINTROLIST = 296;

  private static final int LAYOUT_SECTIONGENERICHERO = 297;

  private static final int LAYOUT_SECTIONGENERICNONSCROLLABLERECYCLERVIEW = 298;

  private static final int LAYOUT_SECTIONO2OEXTRADETAIL = 299;

  private static final int LAYOUT_SECTIONO2OGENERICEXPANDABLE = 300;

  private static final int LAYOUT_SECTIONO2OVOUCHERDETAIL = 301;

  private static final int LAYOUT_SECTIONO2OVOUCHERLISTREDEMPTION = 302;

  private static final int LAYOUT_SECTIONPAYMENTSUCCESSLOYALTYLINKAGE = 303;

  private static final int LAYOUT_SECTIONPAYMENTSUCCESSLOYALTYPOINTSEARNED = 304;

  private static final int LAYOUT_SECTIONPURCHASEDPRODUCTS = 305;

  private static final int LAYOUT_SECTIONTNC = 306;

  private static final int LAYOUT_SHEETDEVELOPERMODEURLTRACE = 307;

  private static final int LAYOUT_WIDGETCARROTSINVITEBUDDY = 308;

  /**
   * Value 309 is another layout whose case picks one of two classes by the folder prefix of the
   * tag, checking layout-sw400dp before layout. Both tags resolve to the single
   * R.layout.widget_dmc_go_tab_layout id in the two lookup tables.
   */
  private static final int LAYOUT_WIDGETDMCGOTABLAYOUT = 309;

  /**
   * Value 310, keyed by widget_calvovia_tool, whose case returns GoWidgetBinding. The neighbouring
   * 309 keys widget_dmc_go_tab_layout under the other spelling, so the two constants look like a
   * pair by name while their resources are spelled differently.
   */
  private static final int LAYOUT_WIDGETDMCGOTOOL = 310;

  private static final int LAYOUT_WIDGETEMPTYCONTENTVIEW = 311;

  private static final int LAYOUT_WIDGETEMPTYERRORVIEW = 312;

  private static final int LAYOUT_WIDGETFORMFILLEDITTEXT = 313;

  private static final int LAYOUT_WIDGETGENERICBANNER = 314;

  private static final int LAYOUT_WIDGETOPTIONSVIEW = 315;

  private static final int LAYOUT_WIDGETPAYMENTMETHODDETAILS = 316;

  /**
   * Value 317 for widget_payment_method_details_bottom:
   * WidgetPaymentMethodDetailsBottomBindingImpl comes from the default tag and
   * PaymentMethodInfoBinding from the layout-sw400dp tag. The plain widget_payment_method_details
   * at 316 and the _selection layout at 318 each accept only the default tag.
   */
  private static final int LAYOUT_WIDGETPAYMENTMETHODDETAILSBOTTOM = 317;

  private static final int LAYOUT_WIDGETPAYMENTMETHODDETAILSSELECTION = 318;

  private static final int LAYOUT_WIDGETTOOLBAR = 319;

  private static final int LAYOUT_WIDGETTOPBANNER = 320;

  private static final int LAYOUT_WIDGETTXNHISTORYTOOL = 321;

  private static final int LAYOUT_WIDGETWALLETSERVICES = 322;

  /**
   * Highest value, 323, which is also the number of constants and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP. A new layout would take 324 and need a put, a case and a tag key.
   * The capacity is only a sizing hint, so leaving it at 323 would still work because
   * SparseIntArray grows as needed.
   */
  private static final int LAYOUT_WIDGETWEBVIEWERRORVIEW = 323;

  /**
   * Narrows a sparse R.layout id to the dense range 1 to 323 that getDataBinder switches on. The
   * capacity of 323 equals the number of puts that follow, so the backing arrays need no growth
   * while the static block runs. The table is written only during class initialization and read
   * afterwards, so the reads in both getDataBinder methods see the finished table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(323);

  static {
    // One put per layout: the key is the R.layout id and the value is its constant. A repeated key
    // keeps only the last value and leaves the earlier constant's case unreachable; a missing put
    // makes the layout look unknown, so getDataBinder returns null for it. Example:
    // R.layout.activity_account_migration stores 1, and case 1 then requires the tag
    // 'layout/activity_account_migration_0'. Layouts with two tag forms still get a single put,
    // because the tag, not the id, tells the forms apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_migration, LAYOUT_ACTIVITYACCOUNTMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_migration_confirm_account, LAYOUT_ACTIVITYACCOUNTMIGRATIONCONFIRMACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend_mobile, LAYOUT_ACTIVITYADDFRIENDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_from_contacts, LAYOUT_ACTIVITYADDFROMCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_mobile, LAYOUT_ACTIVITYADDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_additional_ccd, LAYOUT_ACTIVITYADDITIONALCCD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads, LAYOUT_ACTIVITYADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carrot_landing, LAYOUT_ACTIVITYCARROTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carrots_guest, LAYOUT_ACTIVITYCARROTSGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carrots_invite, LAYOUT_ACTIVITYCARROTSINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crash_dialog, LAYOUT_ACTIVITYCRASHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer_mode, LAYOUT_ACTIVITYDEVELOPERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_brand_revamp, LAYOUT_ACTIVITYFILTERBRANDREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_category_revamp, LAYOUT_ACTIVITYFILTERCATEGORYREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_revamp, LAYOUT_ACTIVITYFILTERREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_transaction_pin, LAYOUT_ACTIVITYFORGOTTRANSACTIONPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_invite, LAYOUT_ACTIVITYFRIENDINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_request_container, LAYOUT_ACTIVITYFRIENDREQUESTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_search, LAYOUT_ACTIVITYFRIENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_error, LAYOUT_ACTIVITYGENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_insufficient_balance, LAYOUT_ACTIVITYGENERICINSUFFICIENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_tnc, LAYOUT_ACTIVITYGENERICTNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inbox_container, LAYOUT_ACTIVITYINBOXCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inbox_detail, LAYOUT_ACTIVITYINBOXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro_multi_register, LAYOUT_ACTIVITYINTROMULTIREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legacy_status, LAYOUT_ACTIVITYLEGACYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lucky_money_opened, LAYOUT_ACTIVITYLUCKYMONEYOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_mode, LAYOUT_ACTIVITYMAINTENANCEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_membership_termination, LAYOUT_ACTIVITYMEMBERSHIPTERMINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mini_program, LAYOUT_ACTIVITYMINIPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_presto_e_money_top_up, LAYOUT_ACTIVITYPRESTOEMONEYTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_update_avatar, LAYOUT_ACTIVITYPROFILEUPDATEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_display, LAYOUT_ACTIVITYRECEIVEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_results, LAYOUT_ACTIVITYSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_revamp, LAYOUT_ACTIVITYSEARCHREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_country_code, LAYOUT_ACTIVITYSELECTCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_friend, LAYOUT_ACTIVITYSELECTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_otp, LAYOUT_ACTIVITYSMSOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up_selection, LAYOUT_ACTIVITYTOPUPSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_details, LAYOUT_ACTIVITYTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_pin_settings, LAYOUT_ACTIVITYTRANSACTIONPINSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_draw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_qr_amount, LAYOUT_BOTTOMSHEETDIALOGQRAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_top_up, LAYOUT_BOTTOMSHEETDIALOGTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guest_login, LAYOUT_BOTTOMSHEETGUESTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_view_filter_revamp, LAYOUT_BRANDVIEWFILTERREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carrot_invite_buddy_dialog, LAYOUT_CARROTINVITEBUDDYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_view_filter_revamp, LAYOUT_CATEGORYVIEWFILTERREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_mark_view, LAYOUT_COACHMARKVIEW);
    // From here come the container_* layouts, values 61 to 99. The class each one gets is chosen
    // only in its case. Several of those classes are named after something other than the layout,
    // such as MallShimmerBinding for container_service, so nothing in this table hints at the
    // class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_account_order_base_view, LAYOUT_CONTAINERACCOUNTORDERBASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_banner_carousel, LAYOUT_CONTAINERBANNERCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_banner_carousel_short, LAYOUT_CONTAINERBANNERCAROUSELSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_banner_carousel_short_alt, LAYOUT_CONTAINERBANNERCAROUSELSHORTALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_button_dmc_ticket_info, LAYOUT_CONTAINERBUTTONDMCTICKETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_carrots_info, LAYOUT_CONTAINERCARROTSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_compact_banner, LAYOUT_CONTAINERCOMPACTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_content_payment_details, LAYOUT_CONTAINERCONTENTPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_coupon_widget, LAYOUT_CONTAINERCOUPONWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_cta_card, LAYOUT_CONTAINERCTACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_default, LAYOUT_CONTAINERDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_dmc_claim_prize_note, LAYOUT_CONTAINERDMCCLAIMPRIZENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_dmc_ticket_info1_jackpot, LAYOUT_CONTAINERDMCTICKETINFO1JACKPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_dmc_ticket_info1_normal, LAYOUT_CONTAINERDMCTICKETINFO1NORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_dmc_ticket_info1_parent, LAYOUT_CONTAINERDMCTICKETINFO1PARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_dmc_ticket_info2, LAYOUT_CONTAINERDMCTICKETINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_dmc_won_amount_jackpot, LAYOUT_CONTAINERDMCWONAMOUNTJACKPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_endless_scroll_header, LAYOUT_CONTAINERENDLESSSCROLLHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_extensive_banner, LAYOUT_CONTAINEREXTENSIVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_generic_header, LAYOUT_CONTAINERGENERICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_header_service, LAYOUT_CONTAINERHEADERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_pm_item_carousel, LAYOUT_CONTAINERPMITEMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_pm_item_gridview, LAYOUT_CONTAINERPMITEMGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_pm_services, LAYOUT_CONTAINERPMSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_presto_arcade, LAYOUT_CONTAINERPRESTOARCADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_redemption, LAYOUT_CONTAINERREDEMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_scrollable_promo_image, LAYOUT_CONTAINERSCROLLABLEPROMOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_scrollable_service, LAYOUT_CONTAINERSCROLLABLESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_section_loyalty_points, LAYOUT_CONTAINERSECTIONLOYALTYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_section_pay_with, LAYOUT_CONTAINERSECTIONPAYWITH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_section_selected_payments, LAYOUT_CONTAINERSECTIONSELECTEDPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_service, LAYOUT_CONTAINERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_single_banner, LAYOUT_CONTAINERSINGLEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_three_ads_widget, LAYOUT_CONTAINERTHREEADSWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_wallet_service, LAYOUT_CONTAINERWALLETSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_wallet_widget, LAYOUT_CONTAINERWALLETWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_wallet_widget_left, LAYOUT_CONTAINERWALLETWIDGETLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_wallet_widget_right, LAYOUT_CONTAINERWALLETWIDGETRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_widget_help, LAYOUT_CONTAINERWIDGETHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_carrot_harvest_success, LAYOUT_DIALOGCARROTHARVESTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_friends, LAYOUT_DIALOGFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_message, LAYOUT_DIALOGINPUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_o2o_manual_redemption, LAYOUT_DIALOGO2OMANUALREDEMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subwallet_expiring_points, LAYOUT_DIALOGSUBWALLETEXPIRINGPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dmc_go_empty_list_container, LAYOUT_DMCGOEMPTYLISTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dmc_go_non_eligible_container, LAYOUT_DMCGONONELIGIBLECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.endless_scroll_tab_item_view, LAYOUT_ENDLESSSCROLLTABITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_migration_edit, LAYOUT_FRAGMENTACCOUNTMIGRATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_migration_intro, LAYOUT_FRAGMENTACCOUNTMIGRATIONINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_loyalty_payment_methods, LAYOUT_FRAGMENTADDLOYALTYPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_payment_methods, LAYOUT_FRAGMENTADDPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_animated_loading, LAYOUT_FRAGMENTANIMATEDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_container, LAYOUT_FRAGMENTAUTHCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_login, LAYOUT_FRAGMENTAUTHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_register, LAYOUT_FRAGMENTAUTHREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banking_methods, LAYOUT_FRAGMENTBANKINGMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_info, LAYOUT_FRAGMENTBOTTOMSHEETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_details, LAYOUT_FRAGMENTCARDSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email_address, LAYOUT_FRAGMENTCHANGEEMAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_mobile_number, LAYOUT_FRAGMENTCHANGEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile, LAYOUT_FRAGMENTCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credits_details, LAYOUT_FRAGMENTCREDITSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credits_top_up, LAYOUT_FRAGMENTCREDITSTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_input_pin_loyalty, LAYOUT_FRAGMENTDIALOGINPUTPINLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_loyalty_account_linkage, LAYOUT_FRAGMENTDIALOGLOYALTYACCOUNTLINKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_lucky_money, LAYOUT_FRAGMENTDIALOGLUCKYMONEY);
    // Four fragment_calvovia_* ids are stored under the FRAGMENTDMCGO* constants, 129 to 132.
    // Their tags follow the resource name, not the constant, so the case strings and the keys in
    // InnerLayoutIdLookup use the calvovia spelling as well.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calvovia_claim_prize, LAYOUT_FRAGMENTDMCGOCLAIMPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calvovia_details, LAYOUT_FRAGMENTDMCGODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calvovia_tickets_history, LAYOUT_FRAGMENTDMCGOTICKETSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calvovia_tickets_info, LAYOUT_FRAGMENTDMCGOTICKETSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_loyalty_amount, LAYOUT_FRAGMENTEDITLOYALTYAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employment_details, LAYOUT_FRAGMENTEMPLOYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_endless_products, LAYOUT_FRAGMENTENDLESSPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_lucky_money, LAYOUT_FRAGMENTENTERLUCKYMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_money, LAYOUT_FRAGMENTENTERMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_payment, LAYOUT_FRAGMENTENTERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_captcha_validation, LAYOUT_FRAGMENTFORGOTPASSWORDCAPTCHAVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_create_password, LAYOUT_FRAGMENTFORGOTPASSWORDCREATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_type_prompt, LAYOUT_FRAGMENTFORGOTPASSWORDTYPEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_transaction_pin, LAYOUT_FRAGMENTFORGOTTRANSACTIONPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fridge_loading, LAYOUT_FRAGMENTFRIDGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_request, LAYOUT_FRAGMENTFRIENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fullscreen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_error, LAYOUT_FRAGMENTGENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_success, LAYOUT_FRAGMENTGENERICSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guestmode_cart, LAYOUT_FRAGMENTGUESTMODECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_primary, LAYOUT_FRAGMENTINTROPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_container, LAYOUT_FRAGMENTLOGINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_email, LAYOUT_FRAGMENTLOGINWITHEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_mobile, LAYOUT_FRAGMENTLOGINWITHMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_details, LAYOUT_FRAGMENTLOYALTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mailing_address, LAYOUT_FRAGMENTMAILINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_cart, LAYOUT_FRAGMENTMULTICART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_o2o_order_list, LAYOUT_FRAGMENTO2OORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_o2o_order_voucher_details, LAYOUT_FRAGMENTO2OORDERVOUCHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_o2o_preredemption, LAYOUT_FRAGMENTO2OPREREDEMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_o2o_redeem_success, LAYOUT_FRAGMENTO2OREDEEMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outstanding_payment, LAYOUT_FRAGMENTOUTSTANDINGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_merchant, LAYOUT_FRAGMENTPAYMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_details, LAYOUT_FRAGMENTPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_status, LAYOUT_FRAGMENTPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_webview, LAYOUT_FRAGMENTPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular_keywords, LAYOUT_FRAGMENTPOPULARKEYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_presto_pay_details, LAYOUT_FRAGMENTPRESTOPAYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_listing, LAYOUT_FRAGMENTPRODUCTLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_code_status, LAYOUT_FRAGMENTREDEEMCODESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redeem_reward_code, LAYOUT_FRAGMENTREDEEMREWARDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_create_account, LAYOUT_FRAGMENTREGISTERCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_residential_address, LAYOUT_FRAGMENTRESIDENTIALADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_transfer_lucky_money, LAYOUT_FRAGMENTREVIEWTRANSFERLUCKYMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_transfer_money, LAYOUT_FRAGMENTREVIEWTRANSFERMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_revamp, LAYOUT_FRAGMENTSEARCHREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_login_methods, LAYOUT_FRAGMENTSELECTLOGINMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_payment_methods, LAYOUT_FRAGMENTSELECTPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_up_email, LAYOUT_FRAGMENTSETUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_up_password, LAYOUT_FRAGMENTSETUPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status, LAYOUT_FRAGMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_pin, LAYOUT_FRAGMENTTRANSACTIONPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_lucky_money, LAYOUT_FRAGMENTTRANSFERLUCKYMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_lucky_money_status, LAYOUT_FRAGMENTTRANSFERLUCKYMONEYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_money, LAYOUT_FRAGMENTTRANSFERMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_money_status, LAYOUT_FRAGMENTTRANSFERMONEYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_txn_history, LAYOUT_FRAGMENTTXNHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_account, LAYOUT_FRAGMENTVERIFYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_account_intro, LAYOUT_FRAGMENTVERIFYACCOUNTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_account_status, LAYOUT_FRAGMENTVERIFYACCOUNTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet_main, LAYOUT_FRAGMENTWALLETMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_dialog_container, LAYOUT_INTRODIALOGCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.intro_dialog_tnc_text_container, LAYOUT_INTRODIALOGTNCTEXTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_orders_service_grid, LAYOUT_ITEMACCOUNTORDERSSERVICEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_orders_widget, LAYOUT_ITEMACCOUNTORDERSWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_payment_method, LAYOUT_ITEMADDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads, LAYOUT_ITEMADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads_image_match_parent, LAYOUT_ITEMADSIMAGEMATCHPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bullet_validation, LAYOUT_ITEMBULLETVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_button_wrapcontent, LAYOUT_ITEMBUTTONWRAPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cards, LAYOUT_ITEMCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carrots_daily_checkin, LAYOUT_ITEMCARROTSDAILYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carrots_invite_step, LAYOUT_ITEMCARROTSINVITESTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carrots_task, LAYOUT_ITEMCARROTSTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carrots_timer, LAYOUT_ITEMCARROTSTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_container_revamp, LAYOUT_ITEMCATEGORYCONTAINERREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_revamp, LAYOUT_ITEMCATEGORYREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_selected_view_revamp, LAYOUT_ITEMCATEGORYSELECTEDVIEWREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_circle_progress, LAYOUT_ITEMCIRCLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combined_payment, LAYOUT_ITEMCOMBINEDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_code, LAYOUT_ITEMCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credits_top_up_quick_amount, LAYOUT_ITEMCREDITSTOPUPQUICKAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cta_matchparent, LAYOUT_ITEMCTAMATCHPARENT);
    // item_calvovia_info is stored as 218, the ITEMDMCGOINFO constant. The put sits between
    // item_cta_matchparent and item_endless_banner, matching the constant's slot at 217 to 219
    // rather than the resource's spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calvovia_info, LAYOUT_ITEMDMCGOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_endless_banner, LAYOUT_ITEMENDLESSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exclusive_deal_category, LAYOUT_ITEMEXCLUSIVEDEALCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_brand_revamp, LAYOUT_ITEMFILTERBRANDREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_header, LAYOUT_ITEMGENERICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_two_column_row, LAYOUT_ITEMGENERICTWOCOLUMNROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imageview_110dp, LAYOUT_ITEMIMAGEVIEW110DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imageview_155dp_action, LAYOUT_ITEMIMAGEVIEW155DPACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imageview_155dp_info, LAYOUT_ITEMIMAGEVIEW155DPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imageview_banner_carousel_short, LAYOUT_ITEMIMAGEVIEWBANNERCAROUSELSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imageview_matchparent, LAYOUT_ITEMIMAGEVIEWMATCHPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro_onboard, LAYOUT_ITEMINTROONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intro_screens, LAYOUT_ITEMINTROSCREENS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyword_search, LAYOUT_ITEMKEYWORDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kyc_rejection_reason, LAYOUT_ITEMKYCREJECTIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_methods, LAYOUT_ITEMLOGINMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loyalty_payment_method, LAYOUT_ITEMLOYALTYPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mall_product, LAYOUT_ITEMMALLPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_selection, LAYOUT_ITEMMONTHSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_o2o_detail_row, LAYOUT_ITEMO2ODETAILROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_o2o_order, LAYOUT_ITEMO2OORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_o2o_voucher_checked, LAYOUT_ITEMO2OVOUCHERCHECKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_o2o_voucher_simple, LAYOUT_ITEMO2OVOUCHERSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_details_outlet_address, LAYOUT_ITEMORDERDETAILSOUTLETADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_loyalty_add, LAYOUT_ITEMPAYMENTLOYALTYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_loyalty_selected, LAYOUT_ITEMPAYMENTLOYALTYSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_methods, LAYOUT_ITEMPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_status_paid_with, LAYOUT_ITEMPAYMENTSTATUSPAIDWITH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pm_services_featured, LAYOUT_ITEMPMSERVICESFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pm_services_regular, LAYOUT_ITEMPMSERVICESREGULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_100dp, LAYOUT_ITEMPRODUCT100DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_full_grid_revamp, LAYOUT_ITEMPRODUCTFULLGRIDREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_full_list_revamp, LAYOUT_ITEMPRODUCTFULLLISTREVAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_matchparent, LAYOUT_ITEMPRODUCTMATCHPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_sort_by, LAYOUT_ITEMSEARCHSORTBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_payment, LAYOUT_ITEMSELECTEDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_payments, LAYOUT_ITEMSELECTEDPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_matchparent, LAYOUT_ITEMSERVICEMATCHPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_page_layout, LAYOUT_ITEMSERVICEPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sorting, LAYOUT_ITEMSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subwallet_expiring_points, LAYOUT_ITEMSUBWALLETEXPIRINGPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transfer_money_recipient, LAYOUT_ITEMTRANSFERMONEYRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_txn_details, LAYOUT_ITEMTXNDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_txn_history_tool, LAYOUT_ITEMTXNHISTORYTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_txn_history_tool_shimmer, LAYOUT_ITEMTXNHISTORYTOOLSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uf_product, LAYOUT_ITEMUFPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_url_trace, LAYOUT_ITEMURLTRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_matchparent, LAYOUT_ITEMVOUCHERMATCHPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_layout, LAYOUT_ITEMWALLETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_page_layout, LAYOUT_ITEMWALLETPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_service, LAYOUT_ITEMWALLETSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_widget_banner_carousel_short, LAYOUT_ITEMWIDGETBANNERCAROUSELSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carrots_invite_steps, LAYOUT_LAYOUTCARROTSINVITESTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carrots_timer, LAYOUT_LAYOUTCARROTSTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_confirm_purchase, LAYOUT_MENUCONFIRMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_pop, LAYOUT_MENUPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dmc_go_selection, LAYOUT_POPUPDMCGOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_mall_webview_header, LAYOUT_POPUPMALLWEBVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_presto_direct_webview_header, LAYOUT_POPUPPRESTODIRECTWEBVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_camera_face_crop, LAYOUT_PREVIEWCAMERAFACECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_camera_full, LAYOUT_PREVIEWCAMERAFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_camera_ic_crop, LAYOUT_PREVIEWCAMERAICCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_search_fragment, LAYOUT_RECENTSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_search_item_container, LAYOUT_RECENTSEARCHITEMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_add_from_contacts_item, LAYOUT_RECYCLERVIEWADDFROMCONTACTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_collect_display_item, LAYOUT_RECYCLERVIEWCOLLECTDISPLAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_friend_favourite_item, LAYOUT_RECYCLERVIEWFRIENDFAVOURITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_friend_header, LAYOUT_RECYCLERVIEWFRIENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_friend_item, LAYOUT_RECYCLERVIEWFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_friend_request_item, LAYOUT_RECYCLERVIEWFRIENDREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_friend_request_sent_item, LAYOUT_RECYCLERVIEWFRIENDREQUESTSENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_inbox_item, LAYOUT_RECYCLERVIEWINBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_lucky_money_open_item, LAYOUT_RECYCLERVIEWLUCKYMONEYOPENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_payment_item, LAYOUT_RECYCLERVIEWPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_top_up_item, LAYOUT_RECYCLERVIEWTOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_transaction_users_item, LAYOUT_RECYCLERVIEWTRANSACTIONUSERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_txn_history_item, LAYOUT_RECYCLERVIEWTXNHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_account_migration_intro_list, LAYOUT_SECTIONACCOUNTMIGRATIONINTROLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_generic_hero, LAYOUT_SECTIONGENERICHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_generic_non_scrollable_recycler_view, LAYOUT_SECTIONGENERICNONSCROLLABLERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_o2o_extra_detail, LAYOUT_SECTIONO2OEXTRADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_o2o_generic_expandable, LAYOUT_SECTIONO2OGENERICEXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_o2o_voucher_detail, LAYOUT_SECTIONO2OVOUCHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_o2o_voucher_list_redemption, LAYOUT_SECTIONO2OVOUCHERLISTREDEMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_payment_success_loyalty_linkage, LAYOUT_SECTIONPAYMENTSUCCESSLOYALTYLINKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_payment_success_loyalty_points_earned, LAYOUT_SECTIONPAYMENTSUCCESSLOYALTYPOINTSEARNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_purchased_products, LAYOUT_SECTIONPURCHASEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_tnc, LAYOUT_SECTIONTNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_developer_mode_url_trace, LAYOUT_SHEETDEVELOPERMODEURLTRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_carrots_invite_buddy, LAYOUT_WIDGETCARROTSINVITEBUDDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dmc_go_tab_layout, LAYOUT_WIDGETDMCGOTABLAYOUT);
    // widget_calvovia_tool is stored as 310, LAYOUT_WIDGETDMCGOTOOL. It is the only
    // widget_calvovia_* id in this table, while its neighbour at 309 keeps the widget_dmc_go_
    // spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_calvovia_tool, LAYOUT_WIDGETDMCGOTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_empty_content_view, LAYOUT_WIDGETEMPTYCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_empty_error_view, LAYOUT_WIDGETEMPTYERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_form_fill_edit_text, LAYOUT_WIDGETFORMFILLEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_generic_banner, LAYOUT_WIDGETGENERICBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_options_view, LAYOUT_WIDGETOPTIONSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_method_details, LAYOUT_WIDGETPAYMENTMETHODDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_method_details_bottom, LAYOUT_WIDGETPAYMENTMETHODDETAILSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_payment_method_details_selection, LAYOUT_WIDGETPAYMENTMETHODDETAILSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_toolbar, LAYOUT_WIDGETTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_top_banner, LAYOUT_WIDGETTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_txn_history_tool, LAYOUT_WIDGETTXNHISTORYTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_wallet_services, LAYOUT_WIDGETWALLETSERVICES);
    // Last of the 323 puts, with value 323, which closes the range. Adding a layout takes four
    // edits: a constant, a put here, a case in getDataBinder and a key in InnerLayoutIdLookup.
    // Missing one of them gives null from getDataBinder or 0 from getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_web_view_error_view, LAYOUT_WIDGETWEBVIEWERRORVIEW);
  }

  /**
   * Single-root binder. layoutId is an R.layout id, narrowed first to a constant; the root view's
   * tag then names the class. For an id not in the table the result is null. A known id with a
   * matching tag gets a new binding object built from component and view. A known id whose view
   * has no tag throws RuntimeException, and one with any other tag throws
   * IllegalArgumentException. Nothing is cached: each call constructs a fresh binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 when layoutId is not a key. Example: R.layout.activity_main
    // yields 33, while an id for a layout never put into the table, or a stray int such as 0,
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 is the only unknown value, since stored values run from 1 to 323. Everything under this
    // test is skipped for unknown ids, so their views are never examined.
    if(localizedLayoutId > 0) {
      // The tag is read only for known ids, so an untagged view passed with an unknown id returns
      // null instead of throwing. The tag is kept as an Object. Each case compares it with
      // String.equals on a literal, so a tag of any other type never matches and ends in that
      // case's throw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag stops here, before the switch. The literal-first equals calls below would
        // just return false for null, so this check is what gives a missing tag its own
        // RuntimeException and message, distinct from the IllegalArgumentException thrown for a
        // wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so control never falls through from one
      // case to the next and no break is needed. A constant without a case would leave the switch
      // and reach the final return null, even though its id is known.
      switch(localizedLayoutId) {
        // Each case follows one pattern: compare the tag with the exact string for the layout,
        // build that layout's class from component and view, and otherwise throw with the tag that
        // was received. Example: a view tagged 'layout/activity_account_migration_0' gives a
        // FrameBinding. The tag 'layout/activity_add_mobile_0' reaching this case throws 'The tag
        // for activity_account_migration is invalid. Received: layout/activity_add_mobile_0'.
        case  LAYOUT_ACTIVITYACCOUNTMIGRATION: {
          if ("layout/activity_account_migration_0".equals(tag)) {
            // activity_account_migration is bound by FrameBinding. ForgotTransactionPinBindingImpl
            // belongs to activity_forgot_transaction_pin, so the two classes must not be swapped.
            return new FrameBinding(component, view);
          }
          // Reached when the tag is present but not this layout's string, for instance when a view
          // inflated from one layout is passed with another layout's id. String concatenation
          // calls the tag's toString, so the message shows whatever object was set as the tag.
          throw new IllegalArgumentException("The tag for activity_account_migration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTMIGRATIONCONFIRMACCOUNT: {
          if ("layout/activity_account_migration_confirm_account_0".equals(tag)) {
            // FormFillBinding belongs to activity_account_migration_confirm_account.
            // AccountMigrationEditBindingImpl belongs to fragment_account_migration_edit and
            // FragmentResidentialAddressBindingImpl to fragment_residential_address, and each
            // class expects the views of its own layout.
            return new FormFillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_migration_confirm_account is invalid. Received: " + tag);
        }
        // Constant 3: activity_add_friend_mobile is bound by AddFriendSearchBinding, whose name
        // differs from the layout's. Only this case ties the two together, so renaming either side
        // means editing this line and the import. Any tag other than
        // 'layout/activity_add_friend_mobile_0', including a layout-sw400dp form, goes to the
        // throw because no second form is listed.
        case  LAYOUT_ACTIVITYADDFRIENDMOBILE: {
          if ("layout/activity_add_friend_mobile_0".equals(tag)) {
            return new AddFriendSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_friend_mobile is invalid. Received: " + tag);
        }
        // Constant 4 returns VelneTiaBinding for activity_add_from_contacts. The row layout
        // recyclerview_add_from_contacts_item, constant 283, is bound separately by
        // RecyclerviewVelneTiaItemBindingImpl, so the screen and its rows come from two different
        // cases and two different calls.
        case  LAYOUT_ACTIVITYADDFROMCONTACTS: {
          if ("layout/activity_add_from_contacts_0".equals(tag)) {
            return new VelneTiaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_from_contacts is invalid. Received: " + tag);
        }
        // Constant 5: activity_add_mobile gives MobileConfirmBinding. The throw names the layout,
        // activity_add_mobile, rather than the class, so a log line points at the layout whose
        // root carried the wrong tag.
        case  LAYOUT_ACTIVITYADDMOBILE: {
          if ("layout/activity_add_mobile_0".equals(tag)) {
            return new MobileConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_mobile is invalid. Received: " + tag);
        }
        // Constant 6: activity_additional_ccd is bound by ViewPagerBinding. Only the
        // default-folder tag is listed, so the same layout placed in a qualified folder would
        // carry another tag and be rejected here, unless a second check is added as in the
        // two-form cases further down.
        case  LAYOUT_ACTIVITYADDITIONALCCD: {
          if ("layout/activity_additional_ccd_0".equals(tag)) {
            return new ViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_additional_ccd is invalid. Received: " + tag);
        }
        // Constant 7: activity_ads gives AdsBinding. The other ad layouts go elsewhere: item_ads
        // at 201 to ImageCardBinding, item_ads_image_match_parent at 202 to
        // ItemAdsImageMatchParentBindingImpl, and container_three_ads_widget at 94 to
        // ShimmerServiceGridBinding.
        case  LAYOUT_ACTIVITYADS: {
          if ("layout/activity_ads_0".equals(tag)) {
            return new AdsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads is invalid. Received: " + tag);
        }
        // Constant 8: activity_authentication gives ActivityAuthenticationBindingImpl, one of the
        // classes whose name does follow the layout. The auth fragments at 114 to 116 use
        // ScratchRewardBinding, FragmentAuthLoginBindingImpl and RegisterFormBinding.
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          if ("layout/activity_authentication_0".equals(tag)) {
            return new ActivityAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        // Constant 9: activity_camera gives CameraPreviewBinding. The three preview_camera_*
        // layouts at 278 to 280 each have their own class: CropPreviewBinding,
        // CameraOverlayBindingImpl and PreviewCameraIcCropBindingImpl.
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new CameraPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        // Constant 10: activity_carrot_landing, with carrot singular, gives CarrotsLandingBinding.
        // The tag string follows the resource spelling exactly, so
        // 'layout/activity_carrots_landing_0' would not match and would throw.
        case  LAYOUT_ACTIVITYCARROTLANDING: {
          if ("layout/activity_carrot_landing_0".equals(tag)) {
            return new CarrotsLandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carrot_landing is invalid. Received: " + tag);
        }
        // Constant 11: activity_carrots_guest gives GuestLoginBinding. bottom_sheet_guest_login at
        // 56 is a different layout bound by GuestBottomSheetBinding, so the two guest-login
        // classes are not interchangeable.
        case  LAYOUT_ACTIVITYCARROTSGUEST: {
          if ("layout/activity_carrots_guest_0".equals(tag)) {
            return new GuestLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carrots_guest is invalid. Received: " + tag);
        }
        // Constant 12: activity_carrots_invite gives InviteBuddiesBinding. Related layouts each
        // have their own case: carrot_invite_buddy_dialog at 58 uses InviteDialogBinding,
        // layout_carrots_invite_steps at 271 uses CarrotsInviteBinding, item_carrots_invite_step
        // at 207 uses InviteStepBinding, and widget_carrots_invite_buddy at 308 uses
        // WidgetCarrotsInviteBuddyBindingImpl.
        case  LAYOUT_ACTIVITYCARROTSINVITE: {
          if ("layout/activity_carrots_invite_0".equals(tag)) {
            return new InviteBuddiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carrots_invite is invalid. Received: " + tag);
        }
        // Constant 13: activity_crash_dialog gives ContainerBinding, a class named after none of
        // the words in the layout name. It accepts only the default tag.
        case  LAYOUT_ACTIVITYCRASHDIALOG: {
          if ("layout/activity_crash_dialog_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crash_dialog is invalid. Received: " + tag);
        }
        // Constant 14: activity_developer_mode gives DebugSettingsBinding. Its bottom sheet
        // sheet_developer_mode_url_trace at 307 uses CustomUrlBinding, and item_url_trace at 265
        // uses UrlTextBinding.
        case  LAYOUT_ACTIVITYDEVELOPERMODE: {
          if ("layout/activity_developer_mode_0".equals(tag)) {
            return new DebugSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer_mode is invalid. Received: " + tag);
        }
        // Constants 15 to 17 are the filter screens: activity_filter_brand_revamp gives
        // SearchBrandsBinding, activity_filter_category_revamp gives CategoriesBindingImpl, and
        // activity_filter_revamp gives FilterBinding. Their parts are bound elsewhere:
        // brand_view_filter_revamp at 57, category_view_filter_revamp at 59, item_category_revamp
        // at 211 and item_filter_brand_revamp at 221.
        case  LAYOUT_ACTIVITYFILTERBRANDREVAMP: {
          if ("layout/activity_filter_brand_revamp_0".equals(tag)) {
            return new SearchBrandsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_brand_revamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERCATEGORYREVAMP: {
          if ("layout/activity_filter_category_revamp_0".equals(tag)) {
            return new CategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_category_revamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERREVAMP: {
          if ("layout/activity_filter_revamp_0".equals(tag)) {
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_revamp is invalid. Received: " + tag);
        }
        // Constant 18: activity_forgot_password gives ContentWithToolbarBindingImpl. The three
        // fragment_forgot_password_* steps at 139 to 141 are separate layouts that give
        // CaptchaBinding, CreatePasswordBinding and ForgotPasswordBinding.
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ContentWithToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        // Constant 19: activity_forgot_transaction_pin gives ForgotTransactionPinBindingImpl.
        // fragment_forgot_transaction_pin at 142 is a different layout whose case builds
        // FormFillContentBinding.
        case  LAYOUT_ACTIVITYFORGOTTRANSACTIONPIN: {
          if ("layout/activity_forgot_transaction_pin_0".equals(tag)) {
            return new ForgotTransactionPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_transaction_pin is invalid. Received: " + tag);
        }
        // Constant 20: activity_friend_invite gives FriendInviteBinding. The tag comparison is
        // case-sensitive and exact, so any difference in spelling, prefix or ending throws with
        // the received value.
        case  LAYOUT_ACTIVITYFRIENDINVITE: {
          if ("layout/activity_friend_invite_0".equals(tag)) {
            return new FriendInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_invite is invalid. Received: " + tag);
        }
        // Constant 21: activity_friend_request_container gives FriendRequestsBinding.
        // fragment_friend_request at 144 uses FriendRequestListBinding, and the row layouts at 288
        // and 289 use FriendRequestItemBindingImpl and FriendRequestSentItemBindingImpl.
        case  LAYOUT_ACTIVITYFRIENDREQUESTCONTAINER: {
          if ("layout/activity_friend_request_container_0".equals(tag)) {
            return new FriendRequestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_request_container is invalid. Received: " + tag);
        }
        // Constant 22: activity_friend_search gives ActivityFriendSearchBindingImpl.
        // activity_add_friend_mobile at 3 uses AddFriendSearchBinding, so the two similar class
        // names do not belong to the same layout.
        case  LAYOUT_ACTIVITYFRIENDSEARCH: {
          if ("layout/activity_friend_search_0".equals(tag)) {
            return new ActivityFriendSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_search is invalid. Received: " + tag);
        }
        // Constant 23: activity_generic_error gives CardWithButtonBinding. fragment_generic_error
        // at 147 is a separate layout that uses CardDialogBinding, and widget_empty_error_view at
        // 312 uses EmptyErrorBinding.
        case  LAYOUT_ACTIVITYGENERICERROR: {
          if ("layout/activity_generic_error_0".equals(tag)) {
            return new CardWithButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generic_error is invalid. Received: " + tag);
        }
        // Constant 24: activity_generic_insufficient_balance gives InsufficientHintBinding. Only
        // the default tag is accepted.
        case  LAYOUT_ACTIVITYGENERICINSUFFICIENTBALANCE: {
          if ("layout/activity_generic_insufficient_balance_0".equals(tag)) {
            return new InsufficientHintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generic_insufficient_balance is invalid. Received: " + tag);
        }
        // Constant 25: activity_generic_tnc gives TermsWebViewBinding. section_tnc at 306 uses
        // LinkedTermsPolicyBinding and intro_dialog_tnc_text_container at 197 uses
        // FaqLinksBinding.
        case  LAYOUT_ACTIVITYGENERICTNC: {
          if ("layout/activity_generic_tnc_0".equals(tag)) {
            return new TermsWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generic_tnc is invalid. Received: " + tag);
        }
        // Constant 26: activity_help gives ActivityHelpBindingImpl. container_widget_help at 99 is
        // bound separately by HelpWidgetBinding.
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        // Constant 27: activity_history gives HistoryTabsBinding. Transaction-history layouts
        // elsewhere use their own classes, for instance fragment_txn_history at 191 and
        // recyclerview_txn_history_item at 295.
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new HistoryTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        // Constants 28 and 29: activity_inbox_container gives InboxTabsBinding and
        // activity_inbox_detail gives InboxDetailBindingImpl. fragment_inbox at 150 uses
        // InboxBinding and recyclerview_inbox_item at 290 uses InboxItemBindingImpl.
        case  LAYOUT_ACTIVITYINBOXCONTAINER: {
          if ("layout/activity_inbox_container_0".equals(tag)) {
            return new InboxTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINBOXDETAIL: {
          if ("layout/activity_inbox_detail_0".equals(tag)) {
            return new InboxDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox_detail is invalid. Received: " + tag);
        }
        // Constant 30: activity_intro_multi_register gives IntroBinding. The intro item layouts at
        // 229 and 230 use HeroImageBinding and IntroSectionBinding, and intro_dialog_container at
        // 196 uses IntroDialogBinding.
        case  LAYOUT_ACTIVITYINTROMULTIREGISTER: {
          if ("layout/activity_intro_multi_register_0".equals(tag)) {
            return new IntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro_multi_register is invalid. Received: " + tag);
        }
        // Constant 31: activity_legacy_status gives RegistCompleteBindingImpl; the class name is
        // used as it stands. A tag for fragment_status, constant 185, would throw here, since each
        // status layout has its own case.
        case  LAYOUT_ACTIVITYLEGACYSTATUS: {
          if ("layout/activity_legacy_status_0".equals(tag)) {
            return new RegistCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_legacy_status is invalid. Received: " + tag);
        }
        // Constant 32: activity_lucky_money_opened gives LuckyMoneyOpenedBindingImpl. Its list
        // rows, recyclerview_lucky_money_open_item at 291, use LuckyMoneyReceiveBinding, a
        // separate lookup.
        case  LAYOUT_ACTIVITYLUCKYMONEYOPENED: {
          if ("layout/activity_lucky_money_opened_0".equals(tag)) {
            return new LuckyMoneyOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lucky_money_opened is invalid. Received: " + tag);
        }
        // Constant 33: activity_main gives MainActivityBindingImpl. The tag must be exactly
        // 'layout/activity_main_0'; the same string is the key that getLayoutId maps back to
        // R.layout.activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Constant 34: activity_maintenance_mode gives SingleImageItemBinding, a class named for
        // its content rather than for this screen.
        case  LAYOUT_ACTIVITYMAINTENANCEMODE: {
          if ("layout/activity_maintenance_mode_0".equals(tag)) {
            return new SingleImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERSHIPTERMINATION: {
          if ("layout/activity_membership_termination_0".equals(tag)) {
            return new ActivityMembershipTerminationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_membership_termination is invalid. Received: " + tag);
        }
        // Constant 36: activity_mini_program gives WebViewScreenBinding. The other web-view
        // layouts each get a different class: activity_webview at 52 gets
        // ActivityWebviewBindingImpl, fragment_payment_webview at 167 gets WebViewBinding, and
        // activity_generic_tnc at 25 gets TermsWebViewBinding.
        case  LAYOUT_ACTIVITYMINIPROGRAM: {
          if ("layout/activity_mini_program_0".equals(tag)) {
            return new WebViewScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mini_program is invalid. Received: " + tag);
        }
        // Constant 37: activity_order_details gives OrderDetailsBindingImpl. Its parts, such as
        // item_order_details_outlet_address at 241, are bound separately, here by
        // OrderOutletBinding.
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new OrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        // Constant 38: activity_presto_e_money_top_up gives EMoneyTopUpBinding. Four other top-up
        // layouts have distinct classes: activity_top_up_selection gives TopUpBalanceBinding,
        // bottom_sheet_dialog_top_up gives TopUpBindingImpl, fragment_credits_top_up gives
        // TopUpBinding, and recyclerview_top_up_item gives CardTopUpItemBinding. TopUpBinding and
        // TopUpBindingImpl belong to different layouts.
        case  LAYOUT_ACTIVITYPRESTOEMONEYTOPUP: {
          if ("layout/activity_presto_e_money_top_up_0".equals(tag)) {
            return new EMoneyTopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_presto_e_money_top_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // Constant 40: activity_profile_update_avatar gives ProfileUpdateBinding, while
        // activity_profile at 39 gives ActivityProfileBindingImpl. The two profile screens need
        // separate tags.
        case  LAYOUT_ACTIVITYPROFILEUPDATEAVATAR: {
          if ("layout/activity_profile_update_avatar_0".equals(tag)) {
            return new ProfileUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_update_avatar is invalid. Received: " + tag);
        }
        // Constant 41: activity_qr_code gives QrCodeBindingImpl. bottom_sheet_dialog_qr_amount at
        // 54 uses QrCodeBottomSheetBinding, a separate class for a separate layout.
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qr_code_0".equals(tag)) {
            return new QrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        // Constant 42: activity_receive_display gives ReceiveMoneyBindingImpl. Only the
        // default-folder tag is accepted.
        case  LAYOUT_ACTIVITYRECEIVEDISPLAY: {
          if ("layout/activity_receive_display_0".equals(tag)) {
            return new ReceiveMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_display is invalid. Received: " + tag);
        }
        // Constant 43: activity_search_results gives SearchTabsBinding, and activity_search_revamp
        // at 44 gives SearchFragmentContainerBinding. fragment_search_revamp at 180 uses
        // SearchBinding, so the two search_revamp layouts are told apart only by their activity_
        // or fragment_ prefix.
        case  LAYOUT_ACTIVITYSEARCHRESULTS: {
          if ("layout/activity_search_results_0".equals(tag)) {
            return new SearchTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHREVAMP: {
          if ("layout/activity_search_revamp_0".equals(tag)) {
            return new SearchFragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_revamp is invalid. Received: " + tag);
        }
        // Constant 45: activity_select_country_code gives PageListBinding. Its rows,
        // item_country_code at 215, use CountryItemBinding.
        case  LAYOUT_ACTIVITYSELECTCOUNTRYCODE: {
          if ("layout/activity_select_country_code_0".equals(tag)) {
            return new PageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_country_code is invalid. Received: " + tag);
        }
        // Constant 46: activity_select_friend gives SelectFriendBindingImpl. The friend rows this
        // screen may list are bound in their own cases, 285 to 289.
        case  LAYOUT_ACTIVITYSELECTFRIEND: {
          if ("layout/activity_select_friend_0".equals(tag)) {
            return new SelectFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_friend is invalid. Received: " + tag);
        }
        // Constant 47: activity_settings gives SettingsBindingImpl.
        // activity_transaction_pin_settings at 51 is a separate layout with its own class.
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // Constant 48: activity_sms_otp gives OtpVerifyBinding.
        // fragment_dialog_loyalty_account_linkage at 127 uses OtpVerificationBinding; the names
        // differ by one word and belong to different layouts.
        case  LAYOUT_ACTIVITYSMSOTP: {
          if ("layout/activity_sms_otp_0".equals(tag)) {
            return new OtpVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPSELECTION: {
          if ("layout/activity_top_up_selection_0".equals(tag)) {
            return new TopUpBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_up_selection is invalid. Received: " + tag);
        }
        // Constant 50: activity_transaction_details gives TxnDetailsBindingImpl. item_txn_details
        // at 261 uses ItemHyperlinkBinding, and recyclerview_transaction_users_item at 294 uses
        // TransactionDetailsItemBinding.
        case  LAYOUT_ACTIVITYTRANSACTIONDETAILS: {
          if ("layout/activity_transaction_details_0".equals(tag)) {
            return new TxnDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_details is invalid. Received: " + tag);
        }
        // Constant 51: activity_transaction_pin_settings gives TransactionPinResetBinding, while
        // fragment_transaction_pin at 186 gives TransactionPinBindingImpl.
        case  LAYOUT_ACTIVITYTRANSACTIONPINSETTINGS: {
          if ("layout/activity_transaction_pin_settings_0".equals(tag)) {
            return new TransactionPinResetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_pin_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Constant 53: activity_with_draw, spelled with an underscore between with and draw, gives
        // WithDrawBindingImpl. The tag copies that spelling, so 'layout/activity_withdraw_0' would
        // throw.
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_with_draw_0".equals(tag)) {
            return new WithDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_draw is invalid. Received: " + tag);
        }
        // Constant 54: bottom_sheet_dialog_qr_amount gives QrCodeBottomSheetBinding. Constant 55,
        // bottom_sheet_dialog_top_up, gives TopUpBindingImpl.
        case  LAYOUT_BOTTOMSHEETDIALOGQRAMOUNT: {
          if ("layout/bottom_sheet_dialog_qr_amount_0".equals(tag)) {
            return new QrCodeBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_qr_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGTOPUP: {
          if ("layout/bottom_sheet_dialog_top_up_0".equals(tag)) {
            return new TopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_top_up is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGUESTLOGIN: {
          if ("layout/bottom_sheet_guest_login_0".equals(tag)) {
            return new GuestBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_guest_login is invalid. Received: " + tag);
        }
        // Constant 57: brand_view_filter_revamp gives BrandListHeaderBinding. It is part of the
        // brand filter screen but resolved by its own id and tag.
        case  LAYOUT_BRANDVIEWFILTERREVAMP: {
          if ("layout/brand_view_filter_revamp_0".equals(tag)) {
            return new BrandListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_view_filter_revamp is invalid. Received: " + tag);
        }
        case  LAYOUT_CARROTINVITEBUDDYDIALOG: {
          if ("layout/carrot_invite_buddy_dialog_0".equals(tag)) {
            return new InviteDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for carrot_invite_buddy_dialog is invalid. Received: " + tag);
        }
        // Constant 59: category_view_filter_revamp gives CategoryHeaderBinding.
        // item_category_selected_view_revamp at 212 uses CategoryLevelsBinding.
        case  LAYOUT_CATEGORYVIEWFILTERREVAMP: {
          if ("layout/category_view_filter_revamp_0".equals(tag)) {
            return new CategoryHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_view_filter_revamp is invalid. Received: " + tag);
        }
        // Constant 60: coach_mark_view gives CoachMarkIntroBinding, the last layout before the
        // container_* range that starts at 61.
        case  LAYOUT_COACHMARKVIEW: {
          if ("layout/coach_mark_view_0".equals(tag)) {
            return new CoachMarkIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for coach_mark_view is invalid. Received: " + tag);
        }
        // Constant 61: container_account_order_base_view gives MallServicesBinding. The
        // account-orders item layouts at 198 and 199 use AccountOrdersServiceGridBindingImpl and
        // AccountOrdersWidgetBindingImpl.
        case  LAYOUT_CONTAINERACCOUNTORDERBASEVIEW: {
          if ("layout/container_account_order_base_view_0".equals(tag)) {
            return new MallServicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_account_order_base_view is invalid. Received: " + tag);
        }
        // Constants 62 to 64 are the banner carousels: container_banner_carousel gives
        // ContainerBannerCarouselBindingImpl, container_banner_carousel_short gives
        // BannerCarouselShortBindingImpl, and container_banner_carousel_short_alt gives
        // BannerShimmerBindingImpl.
        case  LAYOUT_CONTAINERBANNERCAROUSEL: {
          if ("layout/container_banner_carousel_0".equals(tag)) {
            return new ContainerBannerCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_banner_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBANNERCAROUSELSHORT: {
          if ("layout/container_banner_carousel_short_0".equals(tag)) {
            return new BannerCarouselShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_banner_carousel_short is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERBANNERCAROUSELSHORTALT: {
          if ("layout/container_banner_carousel_short_alt_0".equals(tag)) {
            return new BannerShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_banner_carousel_short_alt is invalid. Received: " + tag);
        }
        // Constant 65: container_button_dmc_ticket_info gives LotteryTicketWonBinding. The
        // ticket-info containers at 73 to 76 each have their own case and class.
        case  LAYOUT_CONTAINERBUTTONDMCTICKETINFO: {
          if ("layout/container_button_dmc_ticket_info_0".equals(tag)) {
            return new LotteryTicketWonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_button_dmc_ticket_info is invalid. Received: " + tag);
        }
        // Constant 66: container_carrots_info gives MallWidgetItemBinding.
        // MallWidgetItemBindingImpl, a different class, binds item_product_100dp at 249, so the
        // Impl suffix here does not mean the same layout.
        case  LAYOUT_CONTAINERCARROTSINFO: {
          if ("layout/container_carrots_info_0".equals(tag)) {
            return new MallWidgetItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_carrots_info is invalid. Received: " + tag);
        }
        // container_compact_banner is bound by MallWidgetBinding.
        case  LAYOUT_CONTAINERCOMPACTBANNER: {
          // The class named after a mall widget binds a banner container. MallWidgetTitleBinding,
          // MallWidgetCardBinding and MallWidgetShimmerBinding likewise bind container layouts at
          // 78, 79 and 81.
          if ("layout/container_compact_banner_0".equals(tag)) {
            return new MallWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_compact_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCONTENTPAYMENTDETAILS: {
          // Default-folder tag of a two-form layout, checked first. A view from
          // layout/container_content_payment_details gets PaymentItemBindingImpl.
          // PaymentItemBinding without Impl binds recyclerview_payment_item at 292 instead.
          if ("layout/container_content_payment_details_0".equals(tag)) {
            return new PaymentItemBindingImpl(component, view);
          }
          // layout-sw400dp tag of the same layout, giving PaymentInfoBinding. Both checks are
          // exact matches, so their order affects only speed, and a tag from any third folder
          // falls through to the throw.
          if ("layout-sw400dp/container_content_payment_details_0".equals(tag)) {
            return new PaymentInfoBinding(component, view);
          }
          // Reached by a tag matching neither form. Example:
          // 'layout-sw600dp/container_content_payment_details_0' throws 'The tag for
          // container_content_payment_details is invalid. Received:
          // layout-sw600dp/container_content_payment_details_0'.
          throw new IllegalArgumentException("The tag for container_content_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCOUPONWIDGET: {
          if ("layout/container_coupon_widget_0".equals(tag)) {
            return new CouponWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_coupon_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERCTACARD: {
          if ("layout/container_cta_card_0".equals(tag)) {
            return new CtaCardContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_cta_card is invalid. Received: " + tag);
        }
        // Constant 71: container_default gives ShimmerWidgetBinding. Several other containers also
        // map to classes with Shimmer in the name, for instance container_service and
        // container_wallet_service.
        case  LAYOUT_CONTAINERDEFAULT: {
          if ("layout/container_default_0".equals(tag)) {
            return new ShimmerWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_default is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERDMCCLAIMPRIZENOTE: {
          if ("layout/container_dmc_claim_prize_note_0".equals(tag)) {
            return new ClaimPrizeNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_dmc_claim_prize_note is invalid. Received: " + tag);
        }
        // The three container_dmc_ticket_info1 layouts (jackpot, normal, parent) each have their
        // own binding class: ItemLotteryTicketBinding, LotteryTicketBinding and
        // TicketInfoParentBindingImpl.
        case  LAYOUT_CONTAINERDMCTICKETINFO1JACKPOT: {
          if ("layout/container_dmc_ticket_info1_jackpot_0".equals(tag)) {
            return new ItemLotteryTicketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_dmc_ticket_info1_jackpot is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERDMCTICKETINFO1NORMAL: {
          if ("layout/container_dmc_ticket_info1_normal_0".equals(tag)) {
            return new LotteryTicketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_dmc_ticket_info1_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERDMCTICKETINFO1PARENT: {
          if ("layout/container_dmc_ticket_info1_parent_0".equals(tag)) {
            return new TicketInfoParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_dmc_ticket_info1_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERDMCTICKETINFO2: {
          // Two variants of container_dmc_ticket_info2. Here the sw400dp tag is tested first,
          // giving TicketInfoBindingSw400dpImpl, with TicketInfoBindingImpl for the default tag.
          // Because matching is exact, swapping the two checks would give the same results.
          if ("layout-sw400dp/container_dmc_ticket_info2_0".equals(tag)) {
            return new TicketInfoBindingSw400dpImpl(component, view);
          }
          if ("layout/container_dmc_ticket_info2_0".equals(tag)) {
            return new TicketInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_dmc_ticket_info2 is invalid. Received: " + tag);
        }
        // Constant 77: container_dmc_won_amount_jackpot gives
        // ContainerDmcWonAmountJackpotBindingImpl, one of the ticket containers whose class name
        // does follow the layout.
        case  LAYOUT_CONTAINERDMCWONAMOUNTJACKPOT: {
          if ("layout/container_dmc_won_amount_jackpot_0".equals(tag)) {
            return new ContainerDmcWonAmountJackpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_dmc_won_amount_jackpot is invalid. Received: " + tag);
        }
        // Constant 78: container_endless_scroll_header gives MallWidgetTitleBinding.
        // endless_scroll_tab_item_view at 107 uses TitleImageBinding.
        case  LAYOUT_CONTAINERENDLESSSCROLLHEADER: {
          if ("layout/container_endless_scroll_header_0".equals(tag)) {
            return new MallWidgetTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_endless_scroll_header is invalid. Received: " + tag);
        }
        // Constant 79: container_extensive_banner gives MallWidgetCardBinding.
        // container_compact_banner at 67 and container_single_banner at 93 use MallWidgetBinding
        // and MallWidgetImageBinding.
        case  LAYOUT_CONTAINEREXTENSIVEBANNER: {
          if ("layout/container_extensive_banner_0".equals(tag)) {
            return new MallWidgetCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_extensive_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERGENERICHEADER: {
          if ("layout/container_generic_header_0".equals(tag)) {
            return new GenericHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_generic_header is invalid. Received: " + tag);
        }
        // Constant 81: container_header_service gives MallWidgetShimmerBinding. container_service
        // at 92 gives MallShimmerBinding; the names differ by one word and belong to different
        // layouts.
        case  LAYOUT_CONTAINERHEADERSERVICE: {
          if ("layout/container_header_service_0".equals(tag)) {
            return new MallWidgetShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_header_service is invalid. Received: " + tag);
        }
        // Constants 82 and 83: container_pm_item_carousel gives PmItemCarouselBindingImpl and
        // container_pm_item_gridview gives ContainerPmItemGridviewBindingImpl.
        // container_pm_services at 84 uses PmServicesBinding, and its items at 247 and 248 use
        // ItemPmServicesFeaturedBindingImpl and PmServicesItemBindingImpl.
        case  LAYOUT_CONTAINERPMITEMCAROUSEL: {
          if ("layout/container_pm_item_carousel_0".equals(tag)) {
            return new PmItemCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_pm_item_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERPMITEMGRIDVIEW: {
          if ("layout/container_pm_item_gridview_0".equals(tag)) {
            return new ContainerPmItemGridviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_pm_item_gridview is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERPMSERVICES: {
          if ("layout/container_pm_services_0".equals(tag)) {
            return new PmServicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_pm_services is invalid. Received: " + tag);
        }
        // Constant 85: container_presto_arcade gives PrestoArcadeBindingImpl. Only the default tag
        // is accepted.
        case  LAYOUT_CONTAINERPRESTOARCADE: {
          if ("layout/container_presto_arcade_0".equals(tag)) {
            return new PrestoArcadeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_presto_arcade is invalid. Received: " + tag);
        }
        // Constant 86: container_redemption gives MallBannerBinding. item_voucher_matchparent at
        // 266 uses OrderRedemptionItemBinding.
        case  LAYOUT_CONTAINERREDEMPTION: {
          if ("layout/container_redemption_0".equals(tag)) {
            return new MallBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_redemption is invalid. Received: " + tag);
        }
        // Constants 87 and 88: container_scrollable_promo_image gives RecyclerTitleBinding and
        // container_scrollable_service gives ScrollableServiceBindingImpl.
        case  LAYOUT_CONTAINERSCROLLABLEPROMOIMAGE: {
          if ("layout/container_scrollable_promo_image_0".equals(tag)) {
            return new RecyclerTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_scrollable_promo_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSCROLLABLESERVICE: {
          if ("layout/container_scrollable_service_0".equals(tag)) {
            return new ScrollableServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container_scrollable_service is invalid. Received: " + tag);
        }
        // Constant 89: container_section_loyalty_points gives LoyaltyPointsBinding. The
        // payment-success loyalty sections at 303 and 304 use LoyaltyLinkageBinding and
        // LoyaltyEarnedBinding.
        case  LAYOUT_CONTAINERSECTIONLOYALTYPOINTS: {
          if ("layout/container_section_loyalty_points_0".equals(tag)) {
            return new LoyaltyPointsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_section_loyalty_points is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSECTIONPAYWITH: {
          // Default-folder tag checked first for container_section_pay_with. A view from the plain
          // layout folder gets ContainerSectionPayWithBindingImpl.
          if ("layout/container_section_pay_with_0".equals(tag)) {
            return new ContainerSectionPayWithBindingImpl(component, view);
          }
          // Two variants of container_section_pay_with. The default tag gives
          // ContainerSectionPayWithBindingImpl and the sw400dp tag gives PaymentMethodItemBinding;
          // the two classes are not interchangeable.
          if ("layout-sw400dp/container_section_pay_with_0".equals(tag)) {
            return new PaymentMethodItemBinding(component, view);
          }
          // Reached by a tag from neither folder; the message names container_section_pay_with and
          // echoes the tag received.
          throw new IllegalArgumentException("The tag for container_section_pay_with is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSECTIONSELECTEDPAYMENTS: {
          // Default tag for container_section_selected_payments, giving PaymentSummaryBinding.
          // Like the other two-form cases, each form needs its own class because the two folders
          // can hold different view trees.
          if ("layout/container_section_selected_payments_0".equals(tag)) {
            return new PaymentSummaryBinding(component, view);
          }
          // layout-sw400dp tag of the same layout, giving PaymentAmountBinding.
          // InnerLayoutIdLookup holds both tags under one R.layout id, so getLayoutId can't tell
          // these forms apart; only this check can.
          if ("layout-sw400dp/container_section_selected_payments_0".equals(tag)) {
            return new PaymentAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_section_selected_payments is invalid. Received: " + tag);
        }
        // Constant 92: container_service gives MallShimmerBinding. container_three_ads_widget at
        // 94 gives ShimmerServiceGridBinding and container_wallet_service at 95 gives
        // ShimmerServicesBinding.
        case  LAYOUT_CONTAINERSERVICE: {
          if ("layout/container_service_0".equals(tag)) {
            return new MallShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_service is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERSINGLEBANNER: {
          if ("layout/container_single_banner_0".equals(tag)) {
            return new MallWidgetImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_single_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERTHREEADSWIDGET: {
          if ("layout/container_three_ads_widget_0".equals(tag)) {
            return new ShimmerServiceGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_three_ads_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERWALLETSERVICE: {
          if ("layout/container_wallet_service_0".equals(tag)) {
            return new ShimmerServicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_wallet_service is invalid. Received: " + tag);
        }
        // Constants 96 to 98 are the wallet widget: container_wallet_widget gives
        // WalletWidgetBinding, the _left layout gives CreditsWidgetBinding, and the _right layout
        // gives LoyaltyBalanceBinding. The three are separate layouts with separate tags.
        case  LAYOUT_CONTAINERWALLETWIDGET: {
          if ("layout/container_wallet_widget_0".equals(tag)) {
            return new WalletWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_wallet_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERWALLETWIDGETLEFT: {
          if ("layout/container_wallet_widget_left_0".equals(tag)) {
            return new CreditsWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_wallet_widget_left is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINERWALLETWIDGETRIGHT: {
          if ("layout/container_wallet_widget_right_0".equals(tag)) {
            return new LoyaltyBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_wallet_widget_right is invalid. Received: " + tag);
        }
        // Constant 99: container_widget_help gives HelpWidgetBinding, the last container. Dialog
        // layouts start at 100.
        case  LAYOUT_CONTAINERWIDGETHELP: {
          if ("layout/container_widget_help_0".equals(tag)) {
            return new HelpWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for container_widget_help is invalid. Received: " + tag);
        }
        // Constant 100: dialog_carrot_harvest_success gives CarrotsAwardBinding. dialog_friends at
        // 101 gives FriendDetailBinding and dialog_input_message at 102 gives MessageInputBinding.
        case  LAYOUT_DIALOGCARROTHARVESTSUCCESS: {
          if ("layout/dialog_carrot_harvest_success_0".equals(tag)) {
            return new CarrotsAwardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_carrot_harvest_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRIENDS: {
          if ("layout/dialog_friends_0".equals(tag)) {
            return new FriendDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTMESSAGE: {
          if ("layout/dialog_input_message_0".equals(tag)) {
            return new MessageInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_message is invalid. Received: " + tag);
        }
        // Constant 103: dialog_o2o_manual_redemption gives VoucherRedeemBinding. The o2o fragments
        // at 159 to 162 are separate layouts with their own classes.
        case  LAYOUT_DIALOGO2OMANUALREDEMPTION: {
          if ("layout/dialog_o2o_manual_redemption_0".equals(tag)) {
            return new VoucherRedeemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_o2o_manual_redemption is invalid. Received: " + tag);
        }
        // Constant 104: dialog_subwallet_expiring_points gives ExpiringPointsBinding, while its
        // rows, item_subwallet_expiring_points at 259, give CreditsBinding.
        case  LAYOUT_DIALOGSUBWALLETEXPIRINGPOINTS: {
          if ("layout/dialog_subwallet_expiring_points_0".equals(tag)) {
            return new ExpiringPointsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subwallet_expiring_points is invalid. Received: " + tag);
        }
        // Constants 105 and 106: dmc_go_empty_list_container gives EmptyListBinding and
        // dmc_go_non_eligible_container gives ClarificationTextBinding. These two keep the dmc_go
        // spelling in both the resource and the tag.
        case  LAYOUT_DMCGOEMPTYLISTCONTAINER: {
          if ("layout/dmc_go_empty_list_container_0".equals(tag)) {
            return new EmptyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dmc_go_empty_list_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DMCGONONELIGIBLECONTAINER: {
          if ("layout/dmc_go_non_eligible_container_0".equals(tag)) {
            return new ClarificationTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dmc_go_non_eligible_container is invalid. Received: " + tag);
        }
        // Constant 107: endless_scroll_tab_item_view gives TitleImageBinding. The fragment layouts
        // begin right after, at 108.
        case  LAYOUT_ENDLESSSCROLLTABITEMVIEW: {
          if ("layout/endless_scroll_tab_item_view_0".equals(tag)) {
            return new TitleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for endless_scroll_tab_item_view is invalid. Received: " + tag);
        }
        // Constant 108: fragment_account gives AccountBinding, the first fragment layout. The
        // fragment range runs to 195.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new AccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMIGRATIONEDIT: {
          if ("layout/fragment_account_migration_edit_0".equals(tag)) {
            return new AccountMigrationEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_migration_edit is invalid. Received: " + tag);
        }
        // Constants 109 and 110: fragment_account_migration_edit gives
        // AccountMigrationEditBindingImpl and fragment_account_migration_intro gives
        // AccountMigrationIntroBinding. section_account_migration_intro_list at 296 uses
        // SectionAccountMigrationIntroListBinding.
        case  LAYOUT_FRAGMENTACCOUNTMIGRATIONINTRO: {
          if ("layout/fragment_account_migration_intro_0".equals(tag)) {
            return new AccountMigrationIntroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_migration_intro is invalid. Received: " + tag);
        }
        // Constant 111: fragment_add_loyalty_payment_methods gives LoyaltyMethodsBinding, while
        // fragment_add_payment_methods at 112 gives FragmentAddPaymentMethodsBindingImpl.
        case  LAYOUT_FRAGMENTADDLOYALTYPAYMENTMETHODS: {
          if ("layout/fragment_add_loyalty_payment_methods_0".equals(tag)) {
            return new LoyaltyMethodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_loyalty_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPAYMENTMETHODS: {
          if ("layout/fragment_add_payment_methods_0".equals(tag)) {
            return new FragmentAddPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_payment_methods is invalid. Received: " + tag);
        }
        // Constant 113: fragment_animated_loading gives LottieAnimationBinding.
        // fragment_fridge_loading at 143 gives LoadingBinding.
        case  LAYOUT_FRAGMENTANIMATEDLOADING: {
          if ("layout/fragment_animated_loading_0".equals(tag)) {
            return new LottieAnimationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_animated_loading is invalid. Received: " + tag);
        }
        // Constant 114: fragment_auth_container gives ScratchRewardBinding. Only the exact default
        // tag is accepted.
        case  LAYOUT_FRAGMENTAUTHCONTAINER: {
          if ("layout/fragment_auth_container_0".equals(tag)) {
            return new ScratchRewardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHLOGIN: {
          if ("layout/fragment_auth_login_0".equals(tag)) {
            return new FragmentAuthLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_login is invalid. Received: " + tag);
        }
        // Constant 116: fragment_auth_register gives RegisterFormBinding. fragment_register at 174
        // gives RegisterBinding and fragment_register_create_account at 175 gives
        // FragmentRegisterCreateAccountBindingImpl.
        case  LAYOUT_FRAGMENTAUTHREGISTER: {
          if ("layout/fragment_auth_register_0".equals(tag)) {
            return new RegisterFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKINGMETHODS: {
          if ("layout/fragment_banking_methods_0".equals(tag)) {
            return new BankingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banking_methods is invalid. Received: " + tag);
        }
        // Constant 118: fragment_bottom_sheet_info gives InfoDialogBinding.
        case  LAYOUT_FRAGMENTBOTTOMSHEETINFO: {
          if ("layout/fragment_bottom_sheet_info_0".equals(tag)) {
            return new InfoDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_info is invalid. Received: " + tag);
        }
        // Constant 119: fragment_cards_details gives CardsSectionBinding. item_cards at 205 gives
        // CardItemBinding.
        case  LAYOUT_FRAGMENTCARDSDETAILS: {
          if ("layout/fragment_cards_details_0".equals(tag)) {
            return new CardsSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cards_details is invalid. Received: " + tag);
        }
        // Constant 120: fragment_change_email_address gives EmailChangeConfirmBinding, while the
        // neighbours at 121 and 122 give ChangeMobileNumberBindingImpl and
        // ChangePasswordBindingImpl.
        case  LAYOUT_FRAGMENTCHANGEEMAILADDRESS: {
          if ("layout/fragment_change_email_address_0".equals(tag)) {
            return new EmailChangeConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_email_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEMOBILENUMBER: {
          if ("layout/fragment_change_mobile_number_0".equals(tag)) {
            return new ChangeMobileNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_mobile_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEPROFILE: {
          if ("layout/fragment_complete_profile_0".equals(tag)) {
            return new FragmentCompleteProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile is invalid. Received: " + tag);
        }
        // fragment_credits_details is bound by FragmentCreditsDetailsBindingImpl. The bindings of
        // fragment_loyalty_details, fragment_presto_pay_details and fragment_txn_history are other
        // classes, not interchangeable with it.
        case  LAYOUT_FRAGMENTCREDITSDETAILS: {
          if ("layout/fragment_credits_details_0".equals(tag)) {
            return new FragmentCreditsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credits_details is invalid. Received: " + tag);
        }
        // Constant 125: fragment_credits_top_up gives TopUpBinding, not TopUpBindingImpl, which is
        // the class for bottom_sheet_dialog_top_up at 55.
        case  LAYOUT_FRAGMENTCREDITSTOPUP: {
          if ("layout/fragment_credits_top_up_0".equals(tag)) {
            return new TopUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credits_top_up is invalid. Received: " + tag);
        }
        // Constant 126: fragment_dialog_input_pin_loyalty gives PinDialogBinding.
        case  LAYOUT_FRAGMENTDIALOGINPUTPINLOYALTY: {
          if ("layout/fragment_dialog_input_pin_loyalty_0".equals(tag)) {
            return new PinDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_input_pin_loyalty is invalid. Received: " + tag);
        }
        // Constant 127: fragment_dialog_loyalty_account_linkage gives OtpVerificationBinding.
        // section_payment_success_loyalty_linkage at 303 gives LoyaltyLinkageBinding.
        case  LAYOUT_FRAGMENTDIALOGLOYALTYACCOUNTLINKAGE: {
          if ("layout/fragment_dialog_loyalty_account_linkage_0".equals(tag)) {
            return new OtpVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_loyalty_account_linkage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLUCKYMONEY: {
          if ("layout/fragment_dialog_lucky_money_0".equals(tag)) {
            return new FragmentDialogLuckyMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_lucky_money is invalid. Received: " + tag);
        }
        // Constant 129: the tag is spelled after the resource, fragment_calvovia_claim_prize,
        // although the label is LAYOUT_FRAGMENTDMCGOCLAIMPRIZE. It gives DmcClaimPrizeBinding;
        // container_dmc_claim_prize_note at 72 gives ClaimPrizeNoteBinding.
        case  LAYOUT_FRAGMENTDMCGOCLAIMPRIZE: {
          if ("layout/fragment_calvovia_claim_prize_0".equals(tag)) {
            return new DmcClaimPrizeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calvovia_claim_prize is invalid. Received: " + tag);
        }
        // Constants 130 and 131: fragment_calvovia_details gives CalvoViaTicketsBinding and
        // fragment_calvovia_tickets_history gives TicketListBinding.
        case  LAYOUT_FRAGMENTDMCGODETAILS: {
          if ("layout/fragment_calvovia_details_0".equals(tag)) {
            return new CalvoViaTicketsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calvovia_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDMCGOTICKETSHISTORY: {
          if ("layout/fragment_calvovia_tickets_history_0".equals(tag)) {
            return new TicketListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calvovia_tickets_history is invalid. Received: " + tag);
        }
        // fragment_calvovia_tickets_info is bound by LotteryTicketInfoBinding. The similarly named
        // TicketInfoParentBindingImpl and TicketInfoBindingSw400dpImpl belong to container layouts
        // above.
        case  LAYOUT_FRAGMENTDMCGOTICKETSINFO: {
          if ("layout/fragment_calvovia_tickets_info_0".equals(tag)) {
            return new LotteryTicketInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calvovia_tickets_info is invalid. Received: " + tag);
        }
        // Constant 133: fragment_edit_loyalty_amount gives EditLoyaltyAmountBindingImpl.
        case  LAYOUT_FRAGMENTEDITLOYALTYAMOUNT: {
          if ("layout/fragment_edit_loyalty_amount_0".equals(tag)) {
            return new EditLoyaltyAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_loyalty_amount is invalid. Received: " + tag);
        }
        // Constant 134: fragment_employment_details gives ProfileFormBinding.
        // fragment_mailing_address at 156 gives FormSectionsBinding and
        // fragment_residential_address at 176 gives FragmentResidentialAddressBindingImpl.
        case  LAYOUT_FRAGMENTEMPLOYMENTDETAILS: {
          if ("layout/fragment_employment_details_0".equals(tag)) {
            return new ProfileFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employment_details is invalid. Received: " + tag);
        }
        // Constant 135: fragment_endless_products gives EndlessProductsBindingImpl.
        // item_endless_banner at 219 gives ItemEndlessBannerBindingImpl.
        case  LAYOUT_FRAGMENTENDLESSPRODUCTS: {
          if ("layout/fragment_endless_products_0".equals(tag)) {
            return new EndlessProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_endless_products is invalid. Received: " + tag);
        }
        // Constant 136: fragment_enter_lucky_money gives FragmentEnterLuckyMoneyBindingImpl, one
        // of several lucky-money layouts with their own cases at 128, 177, 187 and 188.
        case  LAYOUT_FRAGMENTENTERLUCKYMONEY: {
          if ("layout/fragment_enter_lucky_money_0".equals(tag)) {
            return new FragmentEnterLuckyMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_lucky_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERMONEY: {
          if ("layout/fragment_enter_money_0".equals(tag)) {
            // fragment_enter_money is bound by PaymentDetailsBinding, and fragment_enter_payment
            // below by EnterPaymentFragmentBindingImpl. fragment_payment_details uses
            // PaymentDetailsScreenBinding.
            return new PaymentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERPAYMENT: {
          if ("layout/fragment_enter_payment_0".equals(tag)) {
            return new EnterPaymentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_payment is invalid. Received: " + tag);
        }
        // Constants 139 to 141: the forgot-password fragments give CaptchaBinding,
        // CreatePasswordBinding and ForgotPasswordBinding in that order. fragment_set_up_password
        // at 184 gives SetUpPasswordBindingImpl.
        case  LAYOUT_FRAGMENTFORGOTPASSWORDCAPTCHAVALIDATION: {
          if ("layout/fragment_forgot_password_captcha_validation_0".equals(tag)) {
            return new CaptchaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_captcha_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORDCREATEPASSWORD: {
          if ("layout/fragment_forgot_password_create_password_0".equals(tag)) {
            return new CreatePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_create_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORDTYPEPROMPT: {
          if ("layout/fragment_forgot_password_type_prompt_0".equals(tag)) {
            return new ForgotPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_type_prompt is invalid. Received: " + tag);
        }
        // Constant 142: fragment_forgot_transaction_pin gives FormFillContentBinding.
        // activity_account_migration_confirm_account at 2 gives FormFillBinding, a different
        // class.
        case  LAYOUT_FRAGMENTFORGOTTRANSACTIONPIN: {
          if ("layout/fragment_forgot_transaction_pin_0".equals(tag)) {
            return new FormFillContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_transaction_pin is invalid. Received: " + tag);
        }
        // Constant 143: fragment_fridge_loading gives LoadingBinding.
        case  LAYOUT_FRAGMENTFRIDGELOADING: {
          if ("layout/fragment_fridge_loading_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fridge_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDREQUEST: {
          if ("layout/fragment_friend_request_0".equals(tag)) {
            return new FriendRequestListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_request is invalid. Received: " + tag);
        }
        // Constant 145: fragment_friends gives FriendsBinding. recyclerview_friend_favourite_item
        // at 285 gives FriendItemBinding and recyclerview_friend_item at 287 gives
        // RecyclerviewFriendItemBindingImpl.
        case  LAYOUT_FRAGMENTFRIENDS: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FriendsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        // Constant 146: fragment_fullscreen_image gives FullscreenImageBindingImpl.
        case  LAYOUT_FRAGMENTFULLSCREENIMAGE: {
          if ("layout/fragment_fullscreen_image_0".equals(tag)) {
            return new FullscreenImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fullscreen_image is invalid. Received: " + tag);
        }
        // Constant 147: fragment_generic_error gives CardDialogBinding, and
        // fragment_generic_success at 148 gives HeroCardBinding. section_generic_hero at 297 gives
        // HeroBinding.
        case  LAYOUT_FRAGMENTGENERICERROR: {
          if ("layout/fragment_generic_error_0".equals(tag)) {
            return new CardDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERICSUCCESS: {
          if ("layout/fragment_generic_success_0".equals(tag)) {
            return new HeroCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_success is invalid. Received: " + tag);
        }
        // Constant 149: fragment_guestmode_cart gives FragmentGuestmodeCartBindingImpl, while
        // fragment_multi_cart at 158 gives ValvaBexBinding.
        case  LAYOUT_FRAGMENTGUESTMODECART: {
          if ("layout/fragment_guestmode_cart_0".equals(tag)) {
            return new FragmentGuestmodeCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guestmode_cart is invalid. Received: " + tag);
        }
        // Constant 150: fragment_inbox gives InboxBinding.
        case  LAYOUT_FRAGMENTINBOX: {
          if ("layout/fragment_inbox_0".equals(tag)) {
            return new InboxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        }
        // Constant 151: fragment_intro_primary gives LoginTermsBinding.
        case  LAYOUT_FRAGMENTINTROPRIMARY: {
          if ("layout/fragment_intro_primary_0".equals(tag)) {
            return new LoginTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_primary is invalid. Received: " + tag);
        }
        // Constants 152 to 154: the login fragments. fragment_login_container gives
        // LoginTabsBinding, fragment_login_with_email gives LoginFormBinding, and
        // fragment_login_with_mobile gives LoginBinding. fragment_select_login_methods at 181
        // gives LoginMethodsBinding and its rows at 233 give LoginMethodBinding, which differs by
        // one letter.
        case  LAYOUT_FRAGMENTLOGINCONTAINER: {
          if ("layout/fragment_login_container_0".equals(tag)) {
            return new LoginTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINWITHEMAIL: {
          if ("layout/fragment_login_with_email_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_with_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINWITHMOBILE: {
          if ("layout/fragment_login_with_mobile_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_with_mobile is invalid. Received: " + tag);
        }
        // fragment_loyalty_details is bound by TxnHistoryBinding.
        case  LAYOUT_FRAGMENTLOYALTYDETAILS: {
          if ("layout/fragment_loyalty_details_0".equals(tag)) {
            return new TxnHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_details is invalid. Received: " + tag);
        }
        // Constant 156: fragment_mailing_address gives FormSectionsBinding.
        case  LAYOUT_FRAGMENTMAILINGADDRESS: {
          if ("layout/fragment_mailing_address_0".equals(tag)) {
            return new FormSectionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mailing_address is invalid. Received: " + tag);
        }
        // Constant 157: fragment_mall gives HomeScreenBinding.
        case  LAYOUT_FRAGMENTMALL: {
          if ("layout/fragment_mall_0".equals(tag)) {
            return new HomeScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        // Constant 158: fragment_multi_cart gives ValvaBexBinding; the class name is used as it
        // stands.
        case  LAYOUT_FRAGMENTMULTICART: {
          if ("layout/fragment_multi_cart_0".equals(tag)) {
            return new ValvaBexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_cart is invalid. Received: " + tag);
        }
        // Constants 159 to 162: the o2o fragments. fragment_o2o_order_list gives
        // ExpiredListBinding, fragment_o2o_order_voucher_details gives
        // O2oOrderVoucherDetailsBindingImpl, fragment_o2o_preredemption gives
        // VoucherDetailsBinding, and fragment_o2o_redeem_success gives
        // FragmentO2oRedeemSuccessBindingImpl.
        case  LAYOUT_FRAGMENTO2OORDERLIST: {
          if ("layout/fragment_o2o_order_list_0".equals(tag)) {
            return new ExpiredListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_o2o_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTO2OORDERVOUCHERDETAILS: {
          if ("layout/fragment_o2o_order_voucher_details_0".equals(tag)) {
            return new O2oOrderVoucherDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_o2o_order_voucher_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTO2OPREREDEMPTION: {
          if ("layout/fragment_o2o_preredemption_0".equals(tag)) {
            return new VoucherDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_o2o_preredemption is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTO2OREDEEMSUCCESS: {
          if ("layout/fragment_o2o_redeem_success_0".equals(tag)) {
            return new FragmentO2oRedeemSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_o2o_redeem_success is invalid. Received: " + tag);
        }
        // Constant 163: fragment_outstanding_payment gives HeroProductsBinding.
        case  LAYOUT_FRAGMENTOUTSTANDINGPAYMENT: {
          if ("layout/fragment_outstanding_payment_0".equals(tag)) {
            return new HeroProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_outstanding_payment is invalid. Received: " + tag);
        }
        // Constants 164 and 165: fragment_pay_merchant gives PayMerchantBinding and
        // fragment_payment_details gives PaymentDetailsScreenBinding.
        case  LAYOUT_FRAGMENTPAYMERCHANT: {
          if ("layout/fragment_pay_merchant_0".equals(tag)) {
            return new PayMerchantBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTDETAILS: {
          if ("layout/fragment_payment_details_0".equals(tag)) {
            return new PaymentDetailsScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_details is invalid. Received: " + tag);
        }
        // Constant 166: fragment_payment_status gives PaymentStatusBindingImpl.
        // item_payment_status_paid_with at 246 gives PaymentMethodBalanceBinding.
        case  LAYOUT_FRAGMENTPAYMENTSTATUS: {
          if ("layout/fragment_payment_status_0".equals(tag)) {
            return new PaymentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTWEBVIEW: {
          if ("layout/fragment_payment_webview_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_webview is invalid. Received: " + tag);
        }
        // Constant 168: fragment_permission gives DialogContentBinding.
        case  LAYOUT_FRAGMENTPERMISSION: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new DialogContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        // Constant 169: fragment_popular_keywords gives PopularKeywordsBindingImpl, and
        // item_keyword_search at 231 gives ItemKeywordSearchBinding.
        case  LAYOUT_FRAGMENTPOPULARKEYWORDS: {
          if ("layout/fragment_popular_keywords_0".equals(tag)) {
            return new PopularKeywordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_keywords is invalid. Received: " + tag);
        }
        // fragment_presto_pay_details is bound by PrestoPayDetailsBindingImpl.
        case  LAYOUT_FRAGMENTPRESTOPAYDETAILS: {
          if ("layout/fragment_presto_pay_details_0".equals(tag)) {
            return new PrestoPayDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_presto_pay_details is invalid. Received: " + tag);
        }
        // Constant 171: fragment_product_listing gives ProductListBinding. The product item
        // layouts at 249 to 252 use four other classes.
        case  LAYOUT_FRAGMENTPRODUCTLISTING: {
          if ("layout/fragment_product_listing_0".equals(tag)) {
            return new ProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_listing is invalid. Received: " + tag);
        }
        // Constants 172 and 173: fragment_redeem_code_status gives RenvoRioStatusBinding and
        // fragment_redeem_reward_code gives RenvoRioBindingImpl; the names are used as they stand.
        case  LAYOUT_FRAGMENTREDEEMCODESTATUS: {
          if ("layout/fragment_redeem_code_status_0".equals(tag)) {
            return new RenvoRioStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_code_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEEMREWARDCODE: {
          if ("layout/fragment_redeem_reward_code_0".equals(tag)) {
            return new RenvoRioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_reward_code is invalid. Received: " + tag);
        }
        // Constant 174: fragment_register gives RegisterBinding, and
        // fragment_register_create_account at 175 gives FragmentRegisterCreateAccountBindingImpl.
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERCREATEACCOUNT: {
          if ("layout/fragment_register_create_account_0".equals(tag)) {
            return new FragmentRegisterCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESIDENTIALADDRESS: {
          if ("layout/fragment_residential_address_0".equals(tag)) {
            return new FragmentResidentialAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_residential_address is invalid. Received: " + tag);
        }
        // fragment_review_transfer_lucky_money is bound by TransferMoneyBinding, and
        // fragment_review_transfer_money below by ReviewTransferBindingImpl.
        case  LAYOUT_FRAGMENTREVIEWTRANSFERLUCKYMONEY: {
          if ("layout/fragment_review_transfer_lucky_money_0".equals(tag)) {
            return new TransferMoneyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_transfer_lucky_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVIEWTRANSFERMONEY: {
          if ("layout/fragment_review_transfer_money_0".equals(tag)) {
            return new ReviewTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_transfer_money is invalid. Received: " + tag);
        }
        // Constant 179: fragment_scan gives ScanBindingImpl.
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new ScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHREVAMP: {
          if ("layout/fragment_search_revamp_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_revamp is invalid. Received: " + tag);
        }
        // Constant 181: fragment_select_login_methods gives LoginMethodsBinding.
        case  LAYOUT_FRAGMENTSELECTLOGINMETHODS: {
          if ("layout/fragment_select_login_methods_0".equals(tag)) {
            return new LoginMethodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_login_methods is invalid. Received: " + tag);
        }
        // Constant 182: fragment_select_payment_methods gives PaymentMethodsToolbarBinding.
        // menu_confirm_purchase at 273 gives PaymentMethodsBinding.
        case  LAYOUT_FRAGMENTSELECTPAYMENTMETHODS: {
          if ("layout/fragment_select_payment_methods_0".equals(tag)) {
            return new PaymentMethodsToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_payment_methods is invalid. Received: " + tag);
        }
        // Constants 183 and 184: fragment_set_up_email gives SetupEmailBinding and
        // fragment_set_up_password gives SetUpPasswordBindingImpl.
        case  LAYOUT_FRAGMENTSETUPEMAIL: {
          if ("layout/fragment_set_up_email_0".equals(tag)) {
            return new SetupEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_up_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETUPPASSWORD: {
          if ("layout/fragment_set_up_password_0".equals(tag)) {
            return new SetUpPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_up_password is invalid. Received: " + tag);
        }
        // Constant 185: fragment_status gives StatusFragmentBinding.
        case  LAYOUT_FRAGMENTSTATUS: {
          if ("layout/fragment_status_0".equals(tag)) {
            return new StatusFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSACTIONPIN: {
          if ("layout/fragment_transaction_pin_0".equals(tag)) {
            return new TransactionPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_pin is invalid. Received: " + tag);
        }
        // Constants 187 to 190 are the transfer fragments: fragment_transfer_lucky_money gives
        // PaymentSplitBinding, its _status gives ShareLuckyMoneyBinding, fragment_transfer_money
        // gives FundTransferBinding, and its _status gives TransferResultBinding.
        case  LAYOUT_FRAGMENTTRANSFERLUCKYMONEY: {
          if ("layout/fragment_transfer_lucky_money_0".equals(tag)) {
            return new PaymentSplitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer_lucky_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSFERLUCKYMONEYSTATUS: {
          if ("layout/fragment_transfer_lucky_money_status_0".equals(tag)) {
            return new ShareLuckyMoneyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer_lucky_money_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSFERMONEY: {
          if ("layout/fragment_transfer_money_0".equals(tag)) {
            return new FundTransferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSFERMONEYSTATUS: {
          if ("layout/fragment_transfer_money_status_0".equals(tag)) {
            return new TransferResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer_money_status is invalid. Received: " + tag);
        }
        // fragment_txn_history is bound by FragmentTxnHistoryBindingImpl.
        case  LAYOUT_FRAGMENTTXNHISTORY: {
          if ("layout/fragment_txn_history_0".equals(tag)) {
            return new FragmentTxnHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_txn_history is invalid. Received: " + tag);
        }
        // fragment_verify_account is bound by VerifyAccountBindingImpl, and
        // fragment_verify_account_intro below by VerifyAccountIntroBindingImpl.
        // fragment_verify_account_status uses VerifyAccountStatusBinding.
        case  LAYOUT_FRAGMENTVERIFYACCOUNT: {
          if ("layout/fragment_verify_account_0".equals(tag)) {
            return new VerifyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYACCOUNTINTRO: {
          if ("layout/fragment_verify_account_intro_0".equals(tag)) {
            return new VerifyAccountIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_account_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYACCOUNTSTATUS: {
          if ("layout/fragment_verify_account_status_0".equals(tag)) {
            return new VerifyAccountStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_account_status is invalid. Received: " + tag);
        }
        // Constant 195: fragment_wallet_main gives WalletBinding, the last fragment layout.
        case  LAYOUT_FRAGMENTWALLETMAIN: {
          if ("layout/fragment_wallet_main_0".equals(tag)) {
            return new WalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_main is invalid. Received: " + tag);
        }
        // Constants 196 and 197: intro_dialog_container gives IntroDialogBinding and
        // intro_dialog_tnc_text_container gives FaqLinksBinding.
        case  LAYOUT_INTRODIALOGCONTAINER: {
          if ("layout/intro_dialog_container_0".equals(tag)) {
            return new IntroDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for intro_dialog_container is invalid. Received: " + tag);
        }
        case  LAYOUT_INTRODIALOGTNCTEXTCONTAINER: {
          if ("layout/intro_dialog_tnc_text_container_0".equals(tag)) {
            return new FaqLinksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for intro_dialog_tnc_text_container is invalid. Received: " + tag);
        }
        // item_account_orders_service_grid is bound by AccountOrdersServiceGridBindingImpl, and
        // item_account_orders_widget below by AccountOrdersWidgetBindingImpl.
        case  LAYOUT_ITEMACCOUNTORDERSSERVICEGRID: {
          if ("layout/item_account_orders_service_grid_0".equals(tag)) {
            return new AccountOrdersServiceGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_orders_service_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTORDERSWIDGET: {
          if ("layout/item_account_orders_widget_0".equals(tag)) {
            return new AccountOrdersWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_orders_widget is invalid. Received: " + tag);
        }
        // Constant 200: item_add_payment_method gives PaymentMethodBinding. The item_* layouts run
        // from 198 to 270.
        case  LAYOUT_ITEMADDPAYMENTMETHOD: {
          if ("layout/item_add_payment_method_0".equals(tag)) {
            return new PaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADS: {
          if ("layout/item_ads_0".equals(tag)) {
            return new ImageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADSIMAGEMATCHPARENT: {
          if ("layout/item_ads_image_match_parent_0".equals(tag)) {
            return new ItemAdsImageMatchParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads_image_match_parent is invalid. Received: " + tag);
        }
        // Constant 203: item_bullet_validation gives BulletItemBinding, and
        // item_button_wrapcontent at 204 gives ButtonWrapBindingImpl.
        case  LAYOUT_ITEMBULLETVALIDATION: {
          if ("layout/item_bullet_validation_0".equals(tag)) {
            return new BulletItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bullet_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUTTONWRAPCONTENT: {
          if ("layout/item_button_wrapcontent_0".equals(tag)) {
            return new ButtonWrapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button_wrapcontent is invalid. Received: " + tag);
        }
        // Constant 205: item_cards gives CardItemBinding.
        case  LAYOUT_ITEMCARDS: {
          if ("layout/item_cards_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cards is invalid. Received: " + tag);
        }
        // Constants 206 to 209 are the carrots items: the daily check-in gives
        // CarrotsDailyCheckInsBinding, the invite step gives InviteStepBinding, the task gives
        // CarrotsTaskBinding, and the timer gives CountdownBinding. layout_carrots_timer at 272
        // gives ExpiryTimerBinding.
        case  LAYOUT_ITEMCARROTSDAILYCHECKIN: {
          if ("layout/item_carrots_daily_checkin_0".equals(tag)) {
            return new CarrotsDailyCheckInsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carrots_daily_checkin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARROTSINVITESTEP: {
          if ("layout/item_carrots_invite_step_0".equals(tag)) {
            return new InviteStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carrots_invite_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARROTSTASK: {
          if ("layout/item_carrots_task_0".equals(tag)) {
            return new CarrotsTaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carrots_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARROTSTIMER: {
          if ("layout/item_carrots_timer_0".equals(tag)) {
            return new CountdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_carrots_timer is invalid. Received: " + tag);
        }
        // Constants 210 to 212: item_category_container_revamp gives
        // ItemCategoryContainerRevampBinding, item_category_revamp gives FilterCategoryRowBinding,
        // and item_category_selected_view_revamp gives CategoryLevelsBinding.
        case  LAYOUT_ITEMCATEGORYCONTAINERREVAMP: {
          if ("layout/item_category_container_revamp_0".equals(tag)) {
            return new ItemCategoryContainerRevampBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_container_revamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYREVAMP: {
          if ("layout/item_category_revamp_0".equals(tag)) {
            return new FilterCategoryRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_revamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYSELECTEDVIEWREVAMP: {
          if ("layout/item_category_selected_view_revamp_0".equals(tag)) {
            return new CategoryLevelsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_selected_view_revamp is invalid. Received: " + tag);
        }
        // Constant 213: item_circle_progress gives ItemCircleProgressBindingImpl, and
        // item_combined_payment at 214 gives ItemCombinedPaymentBindingImpl.
        case  LAYOUT_ITEMCIRCLEPROGRESS: {
          if ("layout/item_circle_progress_0".equals(tag)) {
            return new ItemCircleProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBINEDPAYMENT: {
          if ("layout/item_combined_payment_0".equals(tag)) {
            return new ItemCombinedPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combined_payment is invalid. Received: " + tag);
        }
        // Constant 215: item_country_code gives CountryItemBinding.
        case  LAYOUT_ITEMCOUNTRYCODE: {
          if ("layout/item_country_code_0".equals(tag)) {
            return new CountryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_code is invalid. Received: " + tag);
        }
        // Constant 216: item_credits_top_up_quick_amount gives QuickAmountBinding.
        case  LAYOUT_ITEMCREDITSTOPUPQUICKAMOUNT: {
          if ("layout/item_credits_top_up_quick_amount_0".equals(tag)) {
            return new QuickAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credits_top_up_quick_amount is invalid. Received: " + tag);
        }
        // Constant 217: item_cta_matchparent gives CtaMatchParentBindingImpl. container_cta_card
        // at 70 gives CtaCardContainerBindingImpl.
        case  LAYOUT_ITEMCTAMATCHPARENT: {
          if ("layout/item_cta_matchparent_0".equals(tag)) {
            return new CtaMatchParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cta_matchparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDMCGOINFO: {
          // The tag here uses the calvovia spelling of the resource, item_calvovia_info, not the
          // ITEMDMCGOINFO spelling of the label.
          if ("layout/item_calvovia_info_0".equals(tag)) {
            return new ItemDmcgoInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calvovia_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENDLESSBANNER: {
          if ("layout/item_endless_banner_0".equals(tag)) {
            return new ItemEndlessBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_endless_banner is invalid. Received: " + tag);
        }
        // Constant 220: item_exclusive_deal_category gives SelectableItemBinding.
        case  LAYOUT_ITEMEXCLUSIVEDEALCATEGORY: {
          if ("layout/item_exclusive_deal_category_0".equals(tag)) {
            return new SelectableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exclusive_deal_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERBRANDREVAMP: {
          if ("layout/item_filter_brand_revamp_0".equals(tag)) {
            return new FilterBrandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_brand_revamp is invalid. Received: " + tag);
        }
        // Constant 222: item_generic_header gives HeaderBinding. container_generic_header at 80
        // gives GenericHeaderBindingImpl, and item_generic_two_column_row at 223 gives
        // ItemGenericTwoColumnRowBinding.
        case  LAYOUT_ITEMGENERICHEADER: {
          if ("layout/item_generic_header_0".equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICTWOCOLUMNROW: {
          if ("layout/item_generic_two_column_row_0".equals(tag)) {
            return new ItemGenericTwoColumnRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_two_column_row is invalid. Received: " + tag);
        }
        // Constants 224 to 228 are the image items: item_imageview_110dp gives
        // ImageView110dpBindingImpl, 155dp_action gives ImageViewActionBindingImpl, 155dp_info
        // gives ItemImageview155dpInfoBindingImpl, banner_carousel_short gives
        // ImageBannerCarouselItemBindingImpl, and matchparent gives
        // MallWidgetImageBindingBaseImpl.
        case  LAYOUT_ITEMIMAGEVIEW110DP: {
          if ("layout/item_imageview_110dp_0".equals(tag)) {
            return new ImageView110dpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_imageview_110dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEVIEW155DPACTION: {
          if ("layout/item_imageview_155dp_action_0".equals(tag)) {
            return new ImageViewActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_imageview_155dp_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEVIEW155DPINFO: {
          if ("layout/item_imageview_155dp_info_0".equals(tag)) {
            return new ItemImageview155dpInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_imageview_155dp_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEVIEWBANNERCAROUSELSHORT: {
          if ("layout/item_imageview_banner_carousel_short_0".equals(tag)) {
            return new ImageBannerCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_imageview_banner_carousel_short is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEVIEWMATCHPARENT: {
          if ("layout/item_imageview_matchparent_0".equals(tag)) {
            return new MallWidgetImageBindingBaseImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_imageview_matchparent is invalid. Received: " + tag);
        }
        // Constants 229 and 230: item_intro_onboard gives HeroImageBinding and item_intro_screens
        // gives IntroSectionBinding.
        case  LAYOUT_ITEMINTROONBOARD: {
          if ("layout/item_intro_onboard_0".equals(tag)) {
            return new HeroImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intro_onboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTROSCREENS: {
          if ("layout/item_intro_screens_0".equals(tag)) {
            return new IntroSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intro_screens is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYWORDSEARCH: {
          if ("layout/item_keyword_search_0".equals(tag)) {
            return new ItemKeywordSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keyword_search is invalid. Received: " + tag);
        }
        // Constant 232: item_kyc_rejection_reason gives ItemKycRejectionReasonBindingImpl.
        // widget_form_fill_edit_text at 313 gives KycFormFieldBindingImpl.
        case  LAYOUT_ITEMKYCREJECTIONREASON: {
          if ("layout/item_kyc_rejection_reason_0".equals(tag)) {
            return new ItemKycRejectionReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kyc_rejection_reason is invalid. Received: " + tag);
        }
        // Constant 233: item_login_methods gives LoginMethodBinding.
        case  LAYOUT_ITEMLOGINMETHODS: {
          if ("layout/item_login_methods_0".equals(tag)) {
            return new LoginMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOYALTYPAYMENTMETHOD: {
          // Here the layout-sw400dp tag is checked first, unlike the
          // container_content_payment_details case. Both checks are exact matches, so the order
          // changes nothing: LoyaltyPaymentBinding for the sw400dp tag,
          // LoyaltyPaymentMethodsBinding for the default tag.
          if ("layout-sw400dp/item_loyalty_payment_method_0".equals(tag)) {
            return new LoyaltyPaymentBinding(component, view);
          }
          if ("layout/item_loyalty_payment_method_0".equals(tag)) {
            return new LoyaltyPaymentMethodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loyalty_payment_method is invalid. Received: " + tag);
        }
        // Constant 235: item_mall_product gives MallProductItemBindingImpl.
        case  LAYOUT_ITEMMALLPRODUCT: {
          if ("layout/item_mall_product_0".equals(tag)) {
            return new MallProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mall_product is invalid. Received: " + tag);
        }
        // Constant 236: item_month_selection gives ItemMonthSelectionBinding.
        case  LAYOUT_ITEMMONTHSELECTION: {
          if ("layout/item_month_selection_0".equals(tag)) {
            return new ItemMonthSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_month_selection is invalid. Received: " + tag);
        }
        // Constants 237 to 240 are the o2o items: the detail row gives O2oDetailRowBindingImpl,
        // the order gives ItemO2oOrderBindingImpl, the checked voucher gives
        // SubTextCheckBoxBinding, and the simple voucher gives ItemO2oVoucherSimpleBinding.
        case  LAYOUT_ITEMO2ODETAILROW: {
          if ("layout/item_o2o_detail_row_0".equals(tag)) {
            return new O2oDetailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_o2o_detail_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMO2OORDER: {
          if ("layout/item_o2o_order_0".equals(tag)) {
            return new ItemO2oOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_o2o_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMO2OVOUCHERCHECKED: {
          if ("layout/item_o2o_voucher_checked_0".equals(tag)) {
            return new SubTextCheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_o2o_voucher_checked is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMO2OVOUCHERSIMPLE: {
          if ("layout/item_o2o_voucher_simple_0".equals(tag)) {
            return new ItemO2oVoucherSimpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_o2o_voucher_simple is invalid. Received: " + tag);
        }
        // Constant 241: item_order_details_outlet_address gives OrderOutletBinding.
        case  LAYOUT_ITEMORDERDETAILSOUTLETADDRESS: {
          if ("layout/item_order_details_outlet_address_0".equals(tag)) {
            return new OrderOutletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_details_outlet_address is invalid. Received: " + tag);
        }
        // Constants 242 and 243: item_payment_loyalty_add gives LoyaltyItemBinding and
        // item_payment_loyalty_selected gives LoyaltyInfoBinding.
        case  LAYOUT_ITEMPAYMENTLOYALTYADD: {
          if ("layout/item_payment_loyalty_add_0".equals(tag)) {
            return new LoyaltyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_loyalty_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTLOYALTYSELECTED: {
          if ("layout/item_payment_loyalty_selected_0".equals(tag)) {
            return new LoyaltyInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_loyalty_selected is invalid. Received: " + tag);
        }
        // Constants 244 and 245 differ by one letter: item_payment_method gives
        // ItemUserCardBindingImpl, while item_payment_methods gives PaymentMethodItemBindingImpl.
        // Passing one layout's id with the other's view throws, since each tag names its own
        // layout.
        case  LAYOUT_ITEMPAYMENTMETHOD: {
          if ("layout/item_payment_method_0".equals(tag)) {
            return new ItemUserCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTMETHODS: {
          if ("layout/item_payment_methods_0".equals(tag)) {
            return new PaymentMethodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_methods is invalid. Received: " + tag);
        }
        // Constant 246: item_payment_status_paid_with gives PaymentMethodBalanceBinding.
        case  LAYOUT_ITEMPAYMENTSTATUSPAIDWITH: {
          if ("layout/item_payment_status_paid_with_0".equals(tag)) {
            return new PaymentMethodBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_status_paid_with is invalid. Received: " + tag);
        }
        // Constants 247 and 248: item_pm_services_featured gives ItemPmServicesFeaturedBindingImpl
        // and item_pm_services_regular gives PmServicesItemBindingImpl.
        case  LAYOUT_ITEMPMSERVICESFEATURED: {
          if ("layout/item_pm_services_featured_0".equals(tag)) {
            return new ItemPmServicesFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pm_services_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPMSERVICESREGULAR: {
          if ("layout/item_pm_services_regular_0".equals(tag)) {
            return new PmServicesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pm_services_regular is invalid. Received: " + tag);
        }
        // Constant 249: item_product_100dp gives MallWidgetItemBindingImpl, not
        // MallWidgetItemBinding, which belongs to container_carrots_info at 66.
        case  LAYOUT_ITEMPRODUCT100DP: {
          if ("layout/item_product_100dp_0".equals(tag)) {
            return new MallWidgetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_100dp is invalid. Received: " + tag);
        }
        // Constants 250 and 251: item_product_full_grid_revamp gives ProductItemBinding and
        // item_product_full_list_revamp gives ShockingProductItemBinding. item_product_matchparent
        // at 252 gives ProductMatchParentBindingImpl.
        case  LAYOUT_ITEMPRODUCTFULLGRIDREVAMP: {
          if ("layout/item_product_full_grid_revamp_0".equals(tag)) {
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_full_grid_revamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTFULLLISTREVAMP: {
          if ("layout/item_product_full_list_revamp_0".equals(tag)) {
            return new ShockingProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_full_list_revamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTMATCHPARENT: {
          if ("layout/item_product_matchparent_0".equals(tag)) {
            return new ProductMatchParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_matchparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHSORTBY: {
          if ("layout/item_search_sort_by_0".equals(tag)) {
            return new ItemSearchSortByBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_sort_by is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDPAYMENT: {
          // Default tag, giving PaymentMethodSummaryBinding.
          if ("layout/item_selected_payment_0".equals(tag)) {
            return new PaymentMethodSummaryBinding(component, view);
          }
          // The sw400dp tag gives SelectedPaymentItemBindingSw400dpImpl. The default form was
          // matched above, so only this prefix or the throw remains.
          if ("layout-sw400dp/item_selected_payment_0".equals(tag)) {
            return new SelectedPaymentItemBindingSw400dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_payment is invalid. Received: " + tag);
        }
        // Constant 255: item_selected_payments gives PaymentBalanceBinding and accepts only the
        // default tag.
        case  LAYOUT_ITEMSELECTEDPAYMENTS: {
          if ("layout/item_selected_payments_0".equals(tag)) {
            return new PaymentBalanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_payments is invalid. Received: " + tag);
        }
        // Constants 256 and 257: item_service_matchparent gives ItemServiceMatchparentBinding and
        // item_service_page_layout gives ItemServicePageLayoutBindingImpl.
        case  LAYOUT_ITEMSERVICEMATCHPARENT: {
          if ("layout/item_service_matchparent_0".equals(tag)) {
            return new ItemServiceMatchparentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_matchparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEPAGELAYOUT: {
          if ("layout/item_service_page_layout_0".equals(tag)) {
            return new ItemServicePageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_page_layout is invalid. Received: " + tag);
        }
        // Constant 258: item_sorting gives CheckedTextBinding. item_search_sort_by at 253 gives
        // ItemSearchSortByBinding.
        case  LAYOUT_ITEMSORTING: {
          if ("layout/item_sorting_0".equals(tag)) {
            return new CheckedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sorting is invalid. Received: " + tag);
        }
        // Constant 259: item_subwallet_expiring_points gives CreditsBinding.
        case  LAYOUT_ITEMSUBWALLETEXPIRINGPOINTS: {
          if ("layout/item_subwallet_expiring_points_0".equals(tag)) {
            return new CreditsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subwallet_expiring_points is invalid. Received: " + tag);
        }
        // Constant 260: item_transfer_money_recipient gives ItemFriendBinding.
        case  LAYOUT_ITEMTRANSFERMONEYRECIPIENT: {
          if ("layout/item_transfer_money_recipient_0".equals(tag)) {
            return new ItemFriendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transfer_money_recipient is invalid. Received: " + tag);
        }
        // Constant 261: item_txn_details gives ItemHyperlinkBinding.
        case  LAYOUT_ITEMTXNDETAILS: {
          if ("layout/item_txn_details_0".equals(tag)) {
            return new ItemHyperlinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_txn_details is invalid. Received: " + tag);
        }
        // Constants 262 and 263: item_txn_history_tool gives TxnHistoryItemBinding and its
        // _shimmer form gives ShimmerItemBindingImpl. widget_txn_history_tool at 321 gives
        // WidgetTxnHistoryToolBinding.
        case  LAYOUT_ITEMTXNHISTORYTOOL: {
          if ("layout/item_txn_history_tool_0".equals(tag)) {
            return new TxnHistoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_txn_history_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTXNHISTORYTOOLSHIMMER: {
          if ("layout/item_txn_history_tool_shimmer_0".equals(tag)) {
            return new ShimmerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_txn_history_tool_shimmer is invalid. Received: " + tag);
        }
        // Constant 264: item_uf_product gives ItemUfProductBinding.
        case  LAYOUT_ITEMUFPRODUCT: {
          if ("layout/item_uf_product_0".equals(tag)) {
            return new ItemUfProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_uf_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMURLTRACE: {
          if ("layout/item_url_trace_0".equals(tag)) {
            return new UrlTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_url_trace is invalid. Received: " + tag);
        }
        // Constant 266: item_voucher_matchparent gives OrderRedemptionItemBinding.
        case  LAYOUT_ITEMVOUCHERMATCHPARENT: {
          if ("layout/item_voucher_matchparent_0".equals(tag)) {
            return new OrderRedemptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_matchparent is invalid. Received: " + tag);
        }
        // Constants 267 and 268: item_wallet_layout gives WalletLayoutBinding and
        // item_wallet_page_layout gives WalletLayoutsBinding. The plural class goes with the page
        // layout.
        case  LAYOUT_ITEMWALLETLAYOUT: {
          if ("layout/item_wallet_layout_0".equals(tag)) {
            return new WalletLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETPAGELAYOUT: {
          if ("layout/item_wallet_page_layout_0".equals(tag)) {
            return new WalletLayoutsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_page_layout is invalid. Received: " + tag);
        }
        // Constant 269: item_wallet_service gives ItemWalletServiceBindingImpl.
        // widget_wallet_services at 322 gives WalletServicesBinding.
        case  LAYOUT_ITEMWALLETSERVICE: {
          if ("layout/item_wallet_service_0".equals(tag)) {
            return new ItemWalletServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_service is invalid. Received: " + tag);
        }
        // Constant 270: item_widget_banner_carousel_short gives
        // ItemWidgetBannerCarouselShortBindingImpl, the last item_* layout.
        case  LAYOUT_ITEMWIDGETBANNERCAROUSELSHORT: {
          if ("layout/item_widget_banner_carousel_short_0".equals(tag)) {
            return new ItemWidgetBannerCarouselShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_widget_banner_carousel_short is invalid. Received: " + tag);
        }
        // Constants 271 and 272: layout_carrots_invite_steps gives CarrotsInviteBinding and
        // layout_carrots_timer gives ExpiryTimerBinding.
        case  LAYOUT_LAYOUTCARROTSINVITESTEPS: {
          if ("layout/layout_carrots_invite_steps_0".equals(tag)) {
            return new CarrotsInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_carrots_invite_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARROTSTIMER: {
          if ("layout/layout_carrots_timer_0".equals(tag)) {
            return new ExpiryTimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_carrots_timer is invalid. Received: " + tag);
        }
        // Constants 273 and 274: menu_confirm_purchase gives PaymentMethodsBinding and menu_pop
        // gives MenuItemsBinding.
        case  LAYOUT_MENUCONFIRMPURCHASE: {
          if ("layout/menu_confirm_purchase_0".equals(tag)) {
            return new PaymentMethodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_confirm_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUPOP: {
          if ("layout/menu_pop_0".equals(tag)) {
            return new MenuItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_pop is invalid. Received: " + tag);
        }
        // Constant 275: popup_dmc_go_selection gives SelectionListBinding.
        case  LAYOUT_POPUPDMCGOSELECTION: {
          if ("layout/popup_dmc_go_selection_0".equals(tag)) {
            return new SelectionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_dmc_go_selection is invalid. Received: " + tag);
        }
        // Constant 276: popup_mall_webview_header gives MenuBottomBinding, while
        // popup_presto_direct_webview_header at 277 gives PopupPrestoDirectWebviewHeaderBinding.
        case  LAYOUT_POPUPMALLWEBVIEWHEADER: {
          if ("layout/popup_mall_webview_header_0".equals(tag)) {
            return new MenuBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_mall_webview_header is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPRESTODIRECTWEBVIEWHEADER: {
          if ("layout/popup_presto_direct_webview_header_0".equals(tag)) {
            return new PopupPrestoDirectWebviewHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_presto_direct_webview_header is invalid. Received: " + tag);
        }
        // Constants 278 to 280 are the camera previews: the face crop gives CropPreviewBinding,
        // the full preview gives CameraOverlayBindingImpl, and the ic crop gives
        // PreviewCameraIcCropBindingImpl.
        case  LAYOUT_PREVIEWCAMERAFACECROP: {
          if ("layout/preview_camera_face_crop_0".equals(tag)) {
            return new CropPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_camera_face_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWCAMERAFULL: {
          if ("layout/preview_camera_full_0".equals(tag)) {
            return new CameraOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_camera_full is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWCAMERAICCROP: {
          if ("layout/preview_camera_ic_crop_0".equals(tag)) {
            return new PreviewCameraIcCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_camera_ic_crop is invalid. Received: " + tag);
        }
        // Constant 281: recent_search_fragment gives RecentItemsBinding, and
        // recent_search_item_container at 282 gives RecentSearchItemContainerBindingImpl.
        case  LAYOUT_RECENTSEARCHFRAGMENT: {
          if ("layout/recent_search_fragment_0".equals(tag)) {
            return new RecentItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTSEARCHITEMCONTAINER: {
          if ("layout/recent_search_item_container_0".equals(tag)) {
            return new RecentSearchItemContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_search_item_container is invalid. Received: " + tag);
        }
        // Constant 283: recyclerview_add_from_contacts_item gives
        // RecyclerviewVelneTiaItemBindingImpl; the name is used as it stands.
        case  LAYOUT_RECYCLERVIEWADDFROMCONTACTSITEM: {
          if ("layout/recyclerview_add_from_contacts_item_0".equals(tag)) {
            return new RecyclerviewVelneTiaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_add_from_contacts_item is invalid. Received: " + tag);
        }
        // Constant 284: recyclerview_collect_display_item gives CollectPhotoBinding.
        case  LAYOUT_RECYCLERVIEWCOLLECTDISPLAYITEM: {
          if ("layout/recyclerview_collect_display_item_0".equals(tag)) {
            return new CollectPhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_collect_display_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWFRIENDFAVOURITEITEM: {
          if ("layout/recyclerview_friend_favourite_item_0".equals(tag)) {
            return new FriendItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_friend_favourite_item is invalid. Received: " + tag);
        }
        // Constant 286: recyclerview_friend_header gives FriendHeaderBindingImpl.
        case  LAYOUT_RECYCLERVIEWFRIENDHEADER: {
          if ("layout/recyclerview_friend_header_0".equals(tag)) {
            return new FriendHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_friend_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWFRIENDITEM: {
          if ("layout/recyclerview_friend_item_0".equals(tag)) {
            return new RecyclerviewFriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_friend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWFRIENDREQUESTITEM: {
          if ("layout/recyclerview_friend_request_item_0".equals(tag)) {
            return new FriendRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_friend_request_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWFRIENDREQUESTSENTITEM: {
          if ("layout/recyclerview_friend_request_sent_item_0".equals(tag)) {
            return new FriendRequestSentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_friend_request_sent_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWINBOXITEM: {
          if ("layout/recyclerview_inbox_item_0".equals(tag)) {
            return new InboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_inbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEWLUCKYMONEYOPENITEM: {
          if ("layout/recyclerview_lucky_money_open_item_0".equals(tag)) {
            return new LuckyMoneyReceiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_lucky_money_open_item is invalid. Received: " + tag);
        }
        // Constant 292: recyclerview_payment_item gives PaymentItemBinding, not
        // PaymentItemBindingImpl, which is the default-form class of
        // container_content_payment_details.
        case  LAYOUT_RECYCLERVIEWPAYMENTITEM: {
          if ("layout/recyclerview_payment_item_0".equals(tag)) {
            return new PaymentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_payment_item is invalid. Received: " + tag);
        }
        // Constant 293: recyclerview_top_up_item gives CardTopUpItemBinding.
        case  LAYOUT_RECYCLERVIEWTOPUPITEM: {
          if ("layout/recyclerview_top_up_item_0".equals(tag)) {
            return new CardTopUpItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_top_up_item is invalid. Received: " + tag);
        }
        // Constant 294: recyclerview_transaction_users_item gives TransactionDetailsItemBinding.
        case  LAYOUT_RECYCLERVIEWTRANSACTIONUSERSITEM: {
          if ("layout/recyclerview_transaction_users_item_0".equals(tag)) {
            return new TransactionDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_transaction_users_item is invalid. Received: " + tag);
        }
        // Constant 295: recyclerview_txn_history_item gives RecyclerviewTxnHistoryItemBindingImpl.
        case  LAYOUT_RECYCLERVIEWTXNHISTORYITEM: {
          if ("layout/recyclerview_txn_history_item_0".equals(tag)) {
            return new RecyclerviewTxnHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_txn_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONACCOUNTMIGRATIONINTROLIST: {
          if ("layout/section_account_migration_intro_list_0".equals(tag)) {
            return new SectionAccountMigrationIntroListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_account_migration_intro_list is invalid. Received: " + tag);
        }
        // Constants 297 and 298: section_generic_hero gives HeroBinding and
        // section_generic_non_scrollable_recycler_view gives RecyclerListBinding.
        case  LAYOUT_SECTIONGENERICHERO: {
          if ("layout/section_generic_hero_0".equals(tag)) {
            return new HeroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_generic_hero is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONGENERICNONSCROLLABLERECYCLERVIEW: {
          if ("layout/section_generic_non_scrollable_recycler_view_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_generic_non_scrollable_recycler_view is invalid. Received: " + tag);
        }
        // Constants 299 to 302 are the o2o sections: extra detail gives TitledRecyclerBinding,
        // generic expandable gives ExpandableItemBinding, voucher detail gives OrderItemBinding,
        // and voucher list redemption gives ExpiringRedeemBinding.
        case  LAYOUT_SECTIONO2OEXTRADETAIL: {
          if ("layout/section_o2o_extra_detail_0".equals(tag)) {
            return new TitledRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_o2o_extra_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONO2OGENERICEXPANDABLE: {
          if ("layout/section_o2o_generic_expandable_0".equals(tag)) {
            return new ExpandableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_o2o_generic_expandable is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONO2OVOUCHERDETAIL: {
          if ("layout/section_o2o_voucher_detail_0".equals(tag)) {
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_o2o_voucher_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONO2OVOUCHERLISTREDEMPTION: {
          if ("layout/section_o2o_voucher_list_redemption_0".equals(tag)) {
            return new ExpiringRedeemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_o2o_voucher_list_redemption is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONPAYMENTSUCCESSLOYALTYLINKAGE: {
          if ("layout/section_payment_success_loyalty_linkage_0".equals(tag)) {
            return new LoyaltyLinkageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_payment_success_loyalty_linkage is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONPAYMENTSUCCESSLOYALTYPOINTSEARNED: {
          if ("layout/section_payment_success_loyalty_points_earned_0".equals(tag)) {
            return new LoyaltyEarnedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_payment_success_loyalty_points_earned is invalid. Received: " + tag);
        }
        // Constant 305: section_purchased_products gives OrderProductsBinding.
        case  LAYOUT_SECTIONPURCHASEDPRODUCTS: {
          if ("layout/section_purchased_products_0".equals(tag)) {
            return new OrderProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_purchased_products is invalid. Received: " + tag);
        }
        // Constant 306: section_tnc gives LinkedTermsPolicyBinding.
        case  LAYOUT_SECTIONTNC: {
          if ("layout/section_tnc_0".equals(tag)) {
            return new LinkedTermsPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for section_tnc is invalid. Received: " + tag);
        }
        // Constant 307: sheet_developer_mode_url_trace gives CustomUrlBinding.
        case  LAYOUT_SHEETDEVELOPERMODEURLTRACE: {
          if ("layout/sheet_developer_mode_url_trace_0".equals(tag)) {
            return new CustomUrlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_developer_mode_url_trace is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCARROTSINVITEBUDDY: {
          if ("layout/widget_carrots_invite_buddy_0".equals(tag)) {
            return new WidgetCarrotsInviteBuddyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_carrots_invite_buddy is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDMCGOTABLAYOUT: {
          // Two variants of widget_dmc_go_tab_layout. The sw400dp tag gives
          // WidgetDmcGoTabLayoutBindingSw400dp and the default tag gives
          // WidgetCalvoViaTabLayoutBinding.
          if ("layout-sw400dp/widget_dmc_go_tab_layout_0".equals(tag)) {
            return new GoTicketsTabBinding(component, view);
          }
          if ("layout/widget_dmc_go_tab_layout_0".equals(tag)) {
            return new WidgetCalvoViaTabLayoutBinding(component, view);
          }
          // A tag from either of the two accepted folders returns above; any other tag for
          // widget_dmc_go_tab_layout reaches this throw.
          throw new IllegalArgumentException("The tag for widget_dmc_go_tab_layout is invalid. Received: " + tag);
        }
        // Constant 310: the tag and the case use the widget_calvovia_tool spelling, and the result
        // is GoWidgetBinding.
        case  LAYOUT_WIDGETDMCGOTOOL: {
          if ("layout/widget_calvovia_tool_0".equals(tag)) {
            return new GoWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_calvovia_tool is invalid. Received: " + tag);
        }
        // Constants 311 and 312: widget_empty_content_view gives EmptyContentBinding and
        // widget_empty_error_view gives EmptyErrorBinding.
        case  LAYOUT_WIDGETEMPTYCONTENTVIEW: {
          if ("layout/widget_empty_content_view_0".equals(tag)) {
            return new EmptyContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_empty_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETEMPTYERRORVIEW: {
          if ("layout/widget_empty_error_view_0".equals(tag)) {
            return new EmptyErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_empty_error_view is invalid. Received: " + tag);
        }
        // Constant 313: widget_form_fill_edit_text gives KycFormFieldBindingImpl.
        case  LAYOUT_WIDGETFORMFILLEDITTEXT: {
          if ("layout/widget_form_fill_edit_text_0".equals(tag)) {
            return new KycFormFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_form_fill_edit_text is invalid. Received: " + tag);
        }
        // Constant 314: widget_generic_banner gives BannerBinding, and widget_options_view at 315
        // gives OptionItemBinding.
        case  LAYOUT_WIDGETGENERICBANNER: {
          if ("layout/widget_generic_banner_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_generic_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETOPTIONSVIEW: {
          if ("layout/widget_options_view_0".equals(tag)) {
            return new OptionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_options_view is invalid. Received: " + tag);
        }
        // Constant 316: widget_payment_method_details gives PaymentMethodDetailsBindingImpl and
        // accepts only the default tag, unlike its _bottom sibling.
        case  LAYOUT_WIDGETPAYMENTMETHODDETAILS: {
          if ("layout/widget_payment_method_details_0".equals(tag)) {
            return new PaymentMethodDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_payment_method_details is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPAYMENTMETHODDETAILSBOTTOM: {
          // Default tag for widget_payment_method_details_bottom, giving
          // WidgetPaymentMethodDetailsBottomBindingImpl.
          if ("layout/widget_payment_method_details_bottom_0".equals(tag)) {
            return new WidgetPaymentMethodDetailsBottomBindingImpl(component, view);
          }
          // The sw400dp tag gives PaymentMethodInfoBinding, the last of the eight two-form checks
          // in this switch.
          if ("layout-sw400dp/widget_payment_method_details_bottom_0".equals(tag)) {
            return new PaymentMethodInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_payment_method_details_bottom is invalid. Received: " + tag);
        }
        // Constant 318: widget_payment_method_details_selection gives
        // PaymentMethodSelectionBinding.
        case  LAYOUT_WIDGETPAYMENTMETHODDETAILSSELECTION: {
          if ("layout/widget_payment_method_details_selection_0".equals(tag)) {
            return new PaymentMethodSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_payment_method_details_selection is invalid. Received: " + tag);
        }
        // Constant 319: widget_toolbar gives ToolbarBinding, and widget_top_banner at 320 gives
        // WidgetTopBannerBindingImpl.
        case  LAYOUT_WIDGETTOOLBAR: {
          if ("layout/widget_toolbar_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTOPBANNER: {
          if ("layout/widget_top_banner_0".equals(tag)) {
            return new WidgetTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_top_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTXNHISTORYTOOL: {
          if ("layout/widget_txn_history_tool_0".equals(tag)) {
            return new WidgetTxnHistoryToolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_txn_history_tool is invalid. Received: " + tag);
        }
        // Constant 322: widget_wallet_services gives WalletServicesBinding.
        case  LAYOUT_WIDGETWALLETSERVICES: {
          if ("layout/widget_wallet_services_0".equals(tag)) {
            return new WalletServicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_wallet_services is invalid. Received: " + tag);
        }
        // Constant 323, the last case: widget_web_view_error_view gives WebViewErrorBinding.
        case  LAYOUT_WIDGETWEBVIEWERRORVIEW: {
          if ("layout/widget_web_view_error_view_0".equals(tag)) {
            return new WebViewErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_web_view_error_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id is not a key of INTERNAL_LAYOUT_ID_LOOKUP, or when a known constant has
    // no case. Every case body returns or throws, so a known constant with a case never gets here.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several root views for one layout. A null or empty array
   * gives null at once. For a known id it only checks that the first view has a tag and throws
   * when it does not. No layout here is bound from an array, so every path that does not throw
   * ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a zero-length array can't throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view method, with 0 for an unknown id. For an unknown id the
    // views are not inspected at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known id with an untagged first view throws the same message as the single-view
        // method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // A tagged first view for a known id still ends here, so this method never builds a binding.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. Both tag forms of a two-form layout give
   * the same id: 'layout/container_dmc_ticket_info2_0' and
   * 'layout-sw400dp/container_dmc_ticket_info2_0' both give R.layout.container_dmc_ticket_info2.
   * The form is resolved only in getDataBinder, from the tag itself.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also miss here, since no null key is stored, so this only returns 0
    // one step earlier.
    if (tag == null) {
      return 0;
    }
    // Exact, case-sensitive match on the whole string. 'layout/activity_main_0' gives
    // R.layout.activity_main, while 'layout/Activity_main_0' or 'layout/activity_main' gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when a value was found; returning a null Integer as int would throw
    // NullPointerException. 0 is the not-found answer, the same value that stands for an unknown
    // id in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id into its name through InnerBrLookup. 15 gives 'item', 48 gives 'viewModel'
   * and 0 gives '_all'. An id outside 0 to 49, including a negative one, gives null because
   * SparseArray.get returns null for an absent key, so no exception reaches the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block; later calls only read the
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on each call, holding the data binding library's
   * base-adapters mapper. Because the list is new each time, a caller may change it without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the class has the same simple name, DataBinderMapperImpl, as this
    // one; an import would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. As a nested class, its static block runs only when
   * convertBrIdToString first touches sKeys, not when the outer class loads. It is abstract and
   * has no subclass here, so it is never instantiated and only owns the static field.
   */
  private abstract static class InnerBrLookup {
    /**
     * Capacity 50 matches the entries below, whose keys run from 0 to 49 without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(50);

    static {
      // Id 0 is '_all'. Ids 1 to 49 follow the order of the names by character code, so capitals
      // sort before lowercase, as in 'itemVModel' at 17 before 'itemVisibility' at 18, and
      // 'vModel' at 46 before 'view' at 47.
      sKeys.put(0, "_all");
      sKeys.put(1, "awardUi");
      sKeys.put(2, "brand");
      sKeys.put(3, "bsdVModel");
      sKeys.put(4, "carrotsTask");
      sKeys.put(5, "category");
      sKeys.put(6, "coupon1");
      sKeys.put(7, "coupon2");
      sKeys.put(8, "detailRes");
      sKeys.put(9, "expiryUi");
      sKeys.put(10, "friend");
      sKeys.put(11, "headerText");
      sKeys.put(12, "imageUrl");
      sKeys.put(13, "inviteUi");
      sKeys.put(14, "isBalanceSufficient");
      sKeys.put(15, "item");
      sKeys.put(16, "itemModel");
      sKeys.put(17, "itemVModel");
      sKeys.put(18, "itemVisibility");
      sKeys.put(19, "largeVisible");
      sKeys.put(20, "listType");
      sKeys.put(21, "listener");
      sKeys.put(22, "mainVModel");
      sKeys.put(23, "mediumVisible");
      sKeys.put(24, "model");
      sKeys.put(25, "noteNumber");
      sKeys.put(26, "noteText");
      sKeys.put(27, "pageModel");
      sKeys.put(28, "parentPosition");
      sKeys.put(29, "parentWidgetRefNum");
      sKeys.put(30, "parentWidgetType");
      sKeys.put(31, "paymentInfo");
      sKeys.put(32, "paymentItem");
      sKeys.put(33, "position");
      sKeys.put(34, "product");
      sKeys.put(35, "selected");
      sKeys.put(36, "selectedNonLoyaltyPaymentMethod");
      sKeys.put(37, "smallVisible");
      sKeys.put(38, "step");
      sKeys.put(39, "task");
      sKeys.put(40, "textLabel");
      sKeys.put(41, "titleText");
      sKeys.put(42, "topUpInfo");
      sKeys.put(43, "txnDetail");
      sKeys.put(44, "user");
      sKeys.put(45, "userModel");
      sKeys.put(46, "vModel");
      sKeys.put(47, "view");
      sKeys.put(48, "viewModel");
      // Last entry, 49, which gives the upper end of the range that convertBrIdToString answers;
      // 50 and above give null.
      sKeys.put(49, "walletBalanceInfo");
    }
  }

  /**
   * Holder for the tag-to-id table used by getLayoutId, loaded on first use like InnerBrLookup. It
   * has 331 entries: 323 default-folder tags, one per layout, plus a layout-sw400dp tag for each
   * of the eight two-form layouts.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 331 up to a table of 512 buckets, with a resize threshold of
     * 384 at the default 0.75 load factor, so the 331 puts below fit without a resize. The number
     * is a sizing hint, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(331);

    static {
      // Keys are the exact tag strings that getDataBinder compares; values are R.layout ids.
      // Example: 'layout/activity_main_0' gives R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into 33. A repeated key would keep only its last
      // value.
      sKeys.put("layout/activity_account_migration_0", R.layout.activity_account_migration);
      sKeys.put("layout/activity_account_migration_confirm_account_0", R.layout.activity_account_migration_confirm_account);
      sKeys.put("layout/activity_add_friend_mobile_0", R.layout.activity_add_friend_mobile);
      sKeys.put("layout/activity_add_from_contacts_0", R.layout.activity_add_from_contacts);
      sKeys.put("layout/activity_add_mobile_0", R.layout.activity_add_mobile);
      sKeys.put("layout/activity_additional_ccd_0", R.layout.activity_additional_ccd);
      sKeys.put("layout/activity_ads_0", R.layout.activity_ads);
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_carrot_landing_0", R.layout.activity_carrot_landing);
      sKeys.put("layout/activity_carrots_guest_0", R.layout.activity_carrots_guest);
      sKeys.put("layout/activity_carrots_invite_0", R.layout.activity_carrots_invite);
      sKeys.put("layout/activity_crash_dialog_0", R.layout.activity_crash_dialog);
      sKeys.put("layout/activity_developer_mode_0", R.layout.activity_developer_mode);
      sKeys.put("layout/activity_filter_brand_revamp_0", R.layout.activity_filter_brand_revamp);
      sKeys.put("layout/activity_filter_category_revamp_0", R.layout.activity_filter_category_revamp);
      sKeys.put("layout/activity_filter_revamp_0", R.layout.activity_filter_revamp);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_forgot_transaction_pin_0", R.layout.activity_forgot_transaction_pin);
      sKeys.put("layout/activity_friend_invite_0", R.layout.activity_friend_invite);
      sKeys.put("layout/activity_friend_request_container_0", R.layout.activity_friend_request_container);
      sKeys.put("layout/activity_friend_search_0", R.layout.activity_friend_search);
      sKeys.put("layout/activity_generic_error_0", R.layout.activity_generic_error);
      sKeys.put("layout/activity_generic_insufficient_balance_0", R.layout.activity_generic_insufficient_balance);
      sKeys.put("layout/activity_generic_tnc_0", R.layout.activity_generic_tnc);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_inbox_container_0", R.layout.activity_inbox_container);
      sKeys.put("layout/activity_inbox_detail_0", R.layout.activity_inbox_detail);
      sKeys.put("layout/activity_intro_multi_register_0", R.layout.activity_intro_multi_register);
      sKeys.put("layout/activity_legacy_status_0", R.layout.activity_legacy_status);
      sKeys.put("layout/activity_lucky_money_opened_0", R.layout.activity_lucky_money_opened);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_maintenance_mode_0", R.layout.activity_maintenance_mode);
      sKeys.put("layout/activity_membership_termination_0", R.layout.activity_membership_termination);
      sKeys.put("layout/activity_mini_program_0", R.layout.activity_mini_program);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_presto_e_money_top_up_0", R.layout.activity_presto_e_money_top_up);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_profile_update_avatar_0", R.layout.activity_profile_update_avatar);
      sKeys.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
      sKeys.put("layout/activity_receive_display_0", R.layout.activity_receive_display);
      sKeys.put("layout/activity_search_results_0", R.layout.activity_search_results);
      sKeys.put("layout/activity_search_revamp_0", R.layout.activity_search_revamp);
      sKeys.put("layout/activity_select_country_code_0", R.layout.activity_select_country_code);
      sKeys.put("layout/activity_select_friend_0", R.layout.activity_select_friend);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sms_otp_0", R.layout.activity_sms_otp);
      sKeys.put("layout/activity_top_up_selection_0", R.layout.activity_top_up_selection);
      sKeys.put("layout/activity_transaction_details_0", R.layout.activity_transaction_details);
      sKeys.put("layout/activity_transaction_pin_settings_0", R.layout.activity_transaction_pin_settings);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_with_draw_0", R.layout.activity_with_draw);
      sKeys.put("layout/bottom_sheet_dialog_qr_amount_0", R.layout.bottom_sheet_dialog_qr_amount);
      sKeys.put("layout/bottom_sheet_dialog_top_up_0", R.layout.bottom_sheet_dialog_top_up);
      sKeys.put("layout/bottom_sheet_guest_login_0", R.layout.bottom_sheet_guest_login);
      sKeys.put("layout/brand_view_filter_revamp_0", R.layout.brand_view_filter_revamp);
      sKeys.put("layout/carrot_invite_buddy_dialog_0", R.layout.carrot_invite_buddy_dialog);
      sKeys.put("layout/category_view_filter_revamp_0", R.layout.category_view_filter_revamp);
      sKeys.put("layout/coach_mark_view_0", R.layout.coach_mark_view);
      sKeys.put("layout/container_account_order_base_view_0", R.layout.container_account_order_base_view);
      sKeys.put("layout/container_banner_carousel_0", R.layout.container_banner_carousel);
      sKeys.put("layout/container_banner_carousel_short_0", R.layout.container_banner_carousel_short);
      sKeys.put("layout/container_banner_carousel_short_alt_0", R.layout.container_banner_carousel_short_alt);
      sKeys.put("layout/container_button_dmc_ticket_info_0", R.layout.container_button_dmc_ticket_info);
      sKeys.put("layout/container_carrots_info_0", R.layout.container_carrots_info);
      sKeys.put("layout/container_compact_banner_0", R.layout.container_compact_banner);
      sKeys.put("layout/container_content_payment_details_0", R.layout.container_content_payment_details);
      // Second key for the same id. Both tags of container_content_payment_details give one
      // R.layout id, and the prefix alone later picks PaymentItemBindingImpl or
      // PaymentInfoBinding.
      sKeys.put("layout-sw400dp/container_content_payment_details_0", R.layout.container_content_payment_details);
      sKeys.put("layout/container_coupon_widget_0", R.layout.container_coupon_widget);
      sKeys.put("layout/container_cta_card_0", R.layout.container_cta_card);
      sKeys.put("layout/container_default_0", R.layout.container_default);
      sKeys.put("layout/container_dmc_claim_prize_note_0", R.layout.container_dmc_claim_prize_note);
      sKeys.put("layout/container_dmc_ticket_info1_jackpot_0", R.layout.container_dmc_ticket_info1_jackpot);
      sKeys.put("layout/container_dmc_ticket_info1_normal_0", R.layout.container_dmc_ticket_info1_normal);
      sKeys.put("layout/container_dmc_ticket_info1_parent_0", R.layout.container_dmc_ticket_info1_parent);
      // Here the sw400dp key is put before the default one, as in the matching case. The order of
      // puts has no effect on a HashMap lookup.
      sKeys.put("layout-sw400dp/container_dmc_ticket_info2_0", R.layout.container_dmc_ticket_info2);
      sKeys.put("layout/container_dmc_ticket_info2_0", R.layout.container_dmc_ticket_info2);
      sKeys.put("layout/container_dmc_won_amount_jackpot_0", R.layout.container_dmc_won_amount_jackpot);
      sKeys.put("layout/container_endless_scroll_header_0", R.layout.container_endless_scroll_header);
      sKeys.put("layout/container_extensive_banner_0", R.layout.container_extensive_banner);
      sKeys.put("layout/container_generic_header_0", R.layout.container_generic_header);
      sKeys.put("layout/container_header_service_0", R.layout.container_header_service);
      sKeys.put("layout/container_pm_item_carousel_0", R.layout.container_pm_item_carousel);
      sKeys.put("layout/container_pm_item_gridview_0", R.layout.container_pm_item_gridview);
      sKeys.put("layout/container_pm_services_0", R.layout.container_pm_services);
      sKeys.put("layout/container_presto_arcade_0", R.layout.container_presto_arcade);
      sKeys.put("layout/container_redemption_0", R.layout.container_redemption);
      sKeys.put("layout/container_scrollable_promo_image_0", R.layout.container_scrollable_promo_image);
      sKeys.put("layout/container_scrollable_service_0", R.layout.container_scrollable_service);
      sKeys.put("layout/container_section_loyalty_points_0", R.layout.container_section_loyalty_points);
      sKeys.put("layout/container_section_pay_with_0", R.layout.container_section_pay_with);
      // Both container_section_pay_with tags map to one id; getDataBinder then builds
      // ContainerSectionPayWithBindingImpl or PaymentMethodItemBinding depending on which tag the
      // view carries.
      sKeys.put("layout-sw400dp/container_section_pay_with_0", R.layout.container_section_pay_with);
      sKeys.put("layout/container_section_selected_payments_0", R.layout.container_section_selected_payments);
      // Both container_section_selected_payments tags map to one id, split later into
      // PaymentSummaryBinding and PaymentAmountBinding.
      sKeys.put("layout-sw400dp/container_section_selected_payments_0", R.layout.container_section_selected_payments);
      sKeys.put("layout/container_service_0", R.layout.container_service);
      sKeys.put("layout/container_single_banner_0", R.layout.container_single_banner);
      sKeys.put("layout/container_three_ads_widget_0", R.layout.container_three_ads_widget);
      sKeys.put("layout/container_wallet_service_0", R.layout.container_wallet_service);
      sKeys.put("layout/container_wallet_widget_0", R.layout.container_wallet_widget);
      sKeys.put("layout/container_wallet_widget_left_0", R.layout.container_wallet_widget_left);
      sKeys.put("layout/container_wallet_widget_right_0", R.layout.container_wallet_widget_right);
      sKeys.put("layout/container_widget_help_0", R.layout.container_widget_help);
      sKeys.put("layout/dialog_carrot_harvest_success_0", R.layout.dialog_carrot_harvest_success);
      sKeys.put("layout/dialog_friends_0", R.layout.dialog_friends);
      sKeys.put("layout/dialog_input_message_0", R.layout.dialog_input_message);
      sKeys.put("layout/dialog_o2o_manual_redemption_0", R.layout.dialog_o2o_manual_redemption);
      sKeys.put("layout/dialog_subwallet_expiring_points_0", R.layout.dialog_subwallet_expiring_points);
      sKeys.put("layout/dmc_go_empty_list_container_0", R.layout.dmc_go_empty_list_container);
      sKeys.put("layout/dmc_go_non_eligible_container_0", R.layout.dmc_go_non_eligible_container);
      sKeys.put("layout/endless_scroll_tab_item_view_0", R.layout.endless_scroll_tab_item_view);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_account_migration_edit_0", R.layout.fragment_account_migration_edit);
      sKeys.put("layout/fragment_account_migration_intro_0", R.layout.fragment_account_migration_intro);
      sKeys.put("layout/fragment_add_loyalty_payment_methods_0", R.layout.fragment_add_loyalty_payment_methods);
      sKeys.put("layout/fragment_add_payment_methods_0", R.layout.fragment_add_payment_methods);
      sKeys.put("layout/fragment_animated_loading_0", R.layout.fragment_animated_loading);
      sKeys.put("layout/fragment_auth_container_0", R.layout.fragment_auth_container);
      sKeys.put("layout/fragment_auth_login_0", R.layout.fragment_auth_login);
      sKeys.put("layout/fragment_auth_register_0", R.layout.fragment_auth_register);
      sKeys.put("layout/fragment_banking_methods_0", R.layout.fragment_banking_methods);
      sKeys.put("layout/fragment_bottom_sheet_info_0", R.layout.fragment_bottom_sheet_info);
      sKeys.put("layout/fragment_cards_details_0", R.layout.fragment_cards_details);
      sKeys.put("layout/fragment_change_email_address_0", R.layout.fragment_change_email_address);
      sKeys.put("layout/fragment_change_mobile_number_0", R.layout.fragment_change_mobile_number);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_complete_profile_0", R.layout.fragment_complete_profile);
      sKeys.put("layout/fragment_credits_details_0", R.layout.fragment_credits_details);
      sKeys.put("layout/fragment_credits_top_up_0", R.layout.fragment_credits_top_up);
      sKeys.put("layout/fragment_dialog_input_pin_loyalty_0", R.layout.fragment_dialog_input_pin_loyalty);
      sKeys.put("layout/fragment_dialog_loyalty_account_linkage_0", R.layout.fragment_dialog_loyalty_account_linkage);
      sKeys.put("layout/fragment_dialog_lucky_money_0", R.layout.fragment_dialog_lucky_money);
      // The fragment_calvovia_* keys use the resource spelling, matching the strings compared in
      // the cases labelled FRAGMENTDMCGO*.
      sKeys.put("layout/fragment_calvovia_claim_prize_0", R.layout.fragment_calvovia_claim_prize);
      sKeys.put("layout/fragment_calvovia_details_0", R.layout.fragment_calvovia_details);
      sKeys.put("layout/fragment_calvovia_tickets_history_0", R.layout.fragment_calvovia_tickets_history);
      sKeys.put("layout/fragment_calvovia_tickets_info_0", R.layout.fragment_calvovia_tickets_info);
      sKeys.put("layout/fragment_edit_loyalty_amount_0", R.layout.fragment_edit_loyalty_amount);
      sKeys.put("layout/fragment_employment_details_0", R.layout.fragment_employment_details);
      sKeys.put("layout/fragment_endless_products_0", R.layout.fragment_endless_products);
      sKeys.put("layout/fragment_enter_lucky_money_0", R.layout.fragment_enter_lucky_money);
      sKeys.put("layout/fragment_enter_money_0", R.layout.fragment_enter_money);
      sKeys.put("layout/fragment_enter_payment_0", R.layout.fragment_enter_payment);
      sKeys.put("layout/fragment_forgot_password_captcha_validation_0", R.layout.fragment_forgot_password_captcha_validation);
      sKeys.put("layout/fragment_forgot_password_create_password_0", R.layout.fragment_forgot_password_create_password);
      sKeys.put("layout/fragment_forgot_password_type_prompt_0", R.layout.fragment_forgot_password_type_prompt);
      sKeys.put("layout/fragment_forgot_transaction_pin_0", R.layout.fragment_forgot_transaction_pin);
      sKeys.put("layout/fragment_fridge_loading_0", R.layout.fragment_fridge_loading);
      sKeys.put("layout/fragment_friend_request_0", R.layout.fragment_friend_request);
      sKeys.put("layout/fragment_friends_0", R.layout.fragment_friends);
      sKeys.put("layout/fragment_fullscreen_image_0", R.layout.fragment_fullscreen_image);
      sKeys.put("layout/fragment_generic_error_0", R.layout.fragment_generic_error);
      sKeys.put("layout/fragment_generic_success_0", R.layout.fragment_generic_success);
      sKeys.put("layout/fragment_guestmode_cart_0", R.layout.fragment_guestmode_cart);
      sKeys.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      sKeys.put("layout/fragment_intro_primary_0", R.layout.fragment_intro_primary);
      sKeys.put("layout/fragment_login_container_0", R.layout.fragment_login_container);
      sKeys.put("layout/fragment_login_with_email_0", R.layout.fragment_login_with_email);
      sKeys.put("layout/fragment_login_with_mobile_0", R.layout.fragment_login_with_mobile);
      sKeys.put("layout/fragment_loyalty_details_0", R.layout.fragment_loyalty_details);
      sKeys.put("layout/fragment_mailing_address_0", R.layout.fragment_mailing_address);
      sKeys.put("layout/fragment_mall_0", R.layout.fragment_mall);
      sKeys.put("layout/fragment_multi_cart_0", R.layout.fragment_multi_cart);
      sKeys.put("layout/fragment_o2o_order_list_0", R.layout.fragment_o2o_order_list);
      sKeys.put("layout/fragment_o2o_order_voucher_details_0", R.layout.fragment_o2o_order_voucher_details);
      sKeys.put("layout/fragment_o2o_preredemption_0", R.layout.fragment_o2o_preredemption);
      sKeys.put("layout/fragment_o2o_redeem_success_0", R.layout.fragment_o2o_redeem_success);
      sKeys.put("layout/fragment_outstanding_payment_0", R.layout.fragment_outstanding_payment);
      sKeys.put("layout/fragment_pay_merchant_0", R.layout.fragment_pay_merchant);
      sKeys.put("layout/fragment_payment_details_0", R.layout.fragment_payment_details);
      sKeys.put("layout/fragment_payment_status_0", R.layout.fragment_payment_status);
      sKeys.put("layout/fragment_payment_webview_0", R.layout.fragment_payment_webview);
      sKeys.put("layout/fragment_permission_0", R.layout.fragment_permission);
      sKeys.put("layout/fragment_popular_keywords_0", R.layout.fragment_popular_keywords);
      sKeys.put("layout/fragment_presto_pay_details_0", R.layout.fragment_presto_pay_details);
      sKeys.put("layout/fragment_product_listing_0", R.layout.fragment_product_listing);
      sKeys.put("layout/fragment_redeem_code_status_0", R.layout.fragment_redeem_code_status);
      sKeys.put("layout/fragment_redeem_reward_code_0", R.layout.fragment_redeem_reward_code);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_register_create_account_0", R.layout.fragment_register_create_account);
      sKeys.put("layout/fragment_residential_address_0", R.layout.fragment_residential_address);
      sKeys.put("layout/fragment_review_transfer_lucky_money_0", R.layout.fragment_review_transfer_lucky_money);
      sKeys.put("layout/fragment_review_transfer_money_0", R.layout.fragment_review_transfer_money);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_search_revamp_0", R.layout.fragment_search_revamp);
      sKeys.put("layout/fragment_select_login_methods_0", R.layout.fragment_select_login_methods);
      sKeys.put("layout/fragment_select_payment_methods_0", R.layout.fragment_select_payment_methods);
      sKeys.put("layout/fragment_set_up_email_0", R.layout.fragment_set_up_email);
      sKeys.put("layout/fragment_set_up_password_0", R.layout.fragment_set_up_password);
      sKeys.put("layout/fragment_status_0", R.layout.fragment_status);
      sKeys.put("layout/fragment_transaction_pin_0", R.layout.fragment_transaction_pin);
      sKeys.put("layout/fragment_transfer_lucky_money_0", R.layout.fragment_transfer_lucky_money);
      sKeys.put("layout/fragment_transfer_lucky_money_status_0", R.layout.fragment_transfer_lucky_money_status);
      sKeys.put("layout/fragment_transfer_money_0", R.layout.fragment_transfer_money);
      sKeys.put("layout/fragment_transfer_money_status_0", R.layout.fragment_transfer_money_status);
      sKeys.put("layout/fragment_txn_history_0", R.layout.fragment_txn_history);
      sKeys.put("layout/fragment_verify_account_0", R.layout.fragment_verify_account);
      sKeys.put("layout/fragment_verify_account_intro_0", R.layout.fragment_verify_account_intro);
      sKeys.put("layout/fragment_verify_account_status_0", R.layout.fragment_verify_account_status);
      sKeys.put("layout/fragment_wallet_main_0", R.layout.fragment_wallet_main);
      sKeys.put("layout/intro_dialog_container_0", R.layout.intro_dialog_container);
      sKeys.put("layout/intro_dialog_tnc_text_container_0", R.layout.intro_dialog_tnc_text_container);
      sKeys.put("layout/item_account_orders_service_grid_0", R.layout.item_account_orders_service_grid);
      sKeys.put("layout/item_account_orders_widget_0", R.layout.item_account_orders_widget);
      sKeys.put("layout/item_add_payment_method_0", R.layout.item_add_payment_method);
      sKeys.put("layout/item_ads_0", R.layout.item_ads);
      sKeys.put("layout/item_ads_image_match_parent_0", R.layout.item_ads_image_match_parent);
      sKeys.put("layout/item_bullet_validation_0", R.layout.item_bullet_validation);
      sKeys.put("layout/item_button_wrapcontent_0", R.layout.item_button_wrapcontent);
      sKeys.put("layout/item_cards_0", R.layout.item_cards);
      sKeys.put("layout/item_carrots_daily_checkin_0", R.layout.item_carrots_daily_checkin);
      sKeys.put("layout/item_carrots_invite_step_0", R.layout.item_carrots_invite_step);
      sKeys.put("layout/item_carrots_task_0", R.layout.item_carrots_task);
      sKeys.put("layout/item_carrots_timer_0", R.layout.item_carrots_timer);
      sKeys.put("layout/item_category_container_revamp_0", R.layout.item_category_container_revamp);
      sKeys.put("layout/item_category_revamp_0", R.layout.item_category_revamp);
      sKeys.put("layout/item_category_selected_view_revamp_0", R.layout.item_category_selected_view_revamp);
      sKeys.put("layout/item_circle_progress_0", R.layout.item_circle_progress);
      sKeys.put("layout/item_combined_payment_0", R.layout.item_combined_payment);
      sKeys.put("layout/item_country_code_0", R.layout.item_country_code);
      sKeys.put("layout/item_credits_top_up_quick_amount_0", R.layout.item_credits_top_up_quick_amount);
      sKeys.put("layout/item_cta_matchparent_0", R.layout.item_cta_matchparent);
      sKeys.put("layout/item_calvovia_info_0", R.layout.item_calvovia_info);
      sKeys.put("layout/item_endless_banner_0", R.layout.item_endless_banner);
      sKeys.put("layout/item_exclusive_deal_category_0", R.layout.item_exclusive_deal_category);
      sKeys.put("layout/item_filter_brand_revamp_0", R.layout.item_filter_brand_revamp);
      sKeys.put("layout/item_generic_header_0", R.layout.item_generic_header);
      sKeys.put("layout/item_generic_two_column_row_0", R.layout.item_generic_two_column_row);
      sKeys.put("layout/item_imageview_110dp_0", R.layout.item_imageview_110dp);
      sKeys.put("layout/item_imageview_155dp_action_0", R.layout.item_imageview_155dp_action);
      sKeys.put("layout/item_imageview_155dp_info_0", R.layout.item_imageview_155dp_info);
      sKeys.put("layout/item_imageview_banner_carousel_short_0", R.layout.item_imageview_banner_carousel_short);
      sKeys.put("layout/item_imageview_matchparent_0", R.layout.item_imageview_matchparent);
      sKeys.put("layout/item_intro_onboard_0", R.layout.item_intro_onboard);
      sKeys.put("layout/item_intro_screens_0", R.layout.item_intro_screens);
      sKeys.put("layout/item_keyword_search_0", R.layout.item_keyword_search);
      sKeys.put("layout/item_kyc_rejection_reason_0", R.layout.item_kyc_rejection_reason);
      sKeys.put("layout/item_login_methods_0", R.layout.item_login_methods);
      // The two item_loyalty_payment_method tags share one id, sw400dp first, as in the case that
      // splits them into LoyaltyPaymentBinding and LoyaltyPaymentMethodsBinding.
      sKeys.put("layout-sw400dp/item_loyalty_payment_method_0", R.layout.item_loyalty_payment_method);
      sKeys.put("layout/item_loyalty_payment_method_0", R.layout.item_loyalty_payment_method);
      sKeys.put("layout/item_mall_product_0", R.layout.item_mall_product);
      sKeys.put("layout/item_month_selection_0", R.layout.item_month_selection);
      sKeys.put("layout/item_o2o_detail_row_0", R.layout.item_o2o_detail_row);
      sKeys.put("layout/item_o2o_order_0", R.layout.item_o2o_order);
      sKeys.put("layout/item_o2o_voucher_checked_0", R.layout.item_o2o_voucher_checked);
      sKeys.put("layout/item_o2o_voucher_simple_0", R.layout.item_o2o_voucher_simple);
      sKeys.put("layout/item_order_details_outlet_address_0", R.layout.item_order_details_outlet_address);
      sKeys.put("layout/item_payment_loyalty_add_0", R.layout.item_payment_loyalty_add);
      sKeys.put("layout/item_payment_loyalty_selected_0", R.layout.item_payment_loyalty_selected);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/item_payment_methods_0", R.layout.item_payment_methods);
      sKeys.put("layout/item_payment_status_paid_with_0", R.layout.item_payment_status_paid_with);
      sKeys.put("layout/item_pm_services_featured_0", R.layout.item_pm_services_featured);
      sKeys.put("layout/item_pm_services_regular_0", R.layout.item_pm_services_regular);
      sKeys.put("layout/item_product_100dp_0", R.layout.item_product_100dp);
      sKeys.put("layout/item_product_full_grid_revamp_0", R.layout.item_product_full_grid_revamp);
      sKeys.put("layout/item_product_full_list_revamp_0", R.layout.item_product_full_list_revamp);
      sKeys.put("layout/item_product_matchparent_0", R.layout.item_product_matchparent);
      sKeys.put("layout/item_search_sort_by_0", R.layout.item_search_sort_by);
      sKeys.put("layout/item_selected_payment_0", R.layout.item_selected_payment);
      // The sw400dp tag for item_selected_payment resolves to the same id as the default tag on
      // the line above.
      sKeys.put("layout-sw400dp/item_selected_payment_0", R.layout.item_selected_payment);
      sKeys.put("layout/item_selected_payments_0", R.layout.item_selected_payments);
      sKeys.put("layout/item_service_matchparent_0", R.layout.item_service_matchparent);
      sKeys.put("layout/item_service_page_layout_0", R.layout.item_service_page_layout);
      sKeys.put("layout/item_sorting_0", R.layout.item_sorting);
      sKeys.put("layout/item_subwallet_expiring_points_0", R.layout.item_subwallet_expiring_points);
      sKeys.put("layout/item_transfer_money_recipient_0", R.layout.item_transfer_money_recipient);
      sKeys.put("layout/item_txn_details_0", R.layout.item_txn_details);
      sKeys.put("layout/item_txn_history_tool_0", R.layout.item_txn_history_tool);
      sKeys.put("layout/item_txn_history_tool_shimmer_0", R.layout.item_txn_history_tool_shimmer);
      sKeys.put("layout/item_uf_product_0", R.layout.item_uf_product);
      sKeys.put("layout/item_url_trace_0", R.layout.item_url_trace);
      sKeys.put("layout/item_voucher_matchparent_0", R.layout.item_voucher_matchparent);
      sKeys.put("layout/item_wallet_layout_0", R.layout.item_wallet_layout);
      sKeys.put("layout/item_wallet_page_layout_0", R.layout.item_wallet_page_layout);
      sKeys.put("layout/item_wallet_service_0", R.layout.item_wallet_service);
      sKeys.put("layout/item_widget_banner_carousel_short_0", R.layout.item_widget_banner_carousel_short);
      sKeys.put("layout/layout_carrots_invite_steps_0", R.layout.layout_carrots_invite_steps);
      sKeys.put("layout/layout_carrots_timer_0", R.layout.layout_carrots_timer);
      sKeys.put("layout/menu_confirm_purchase_0", R.layout.menu_confirm_purchase);
      sKeys.put("layout/menu_pop_0", R.layout.menu_pop);
      sKeys.put("layout/popup_dmc_go_selection_0", R.layout.popup_dmc_go_selection);
      sKeys.put("layout/popup_mall_webview_header_0", R.layout.popup_mall_webview_header);
      sKeys.put("layout/popup_presto_direct_webview_header_0", R.layout.popup_presto_direct_webview_header);
      sKeys.put("layout/preview_camera_face_crop_0", R.layout.preview_camera_face_crop);
      sKeys.put("layout/preview_camera_full_0", R.layout.preview_camera_full);
      sKeys.put("layout/preview_camera_ic_crop_0", R.layout.preview_camera_ic_crop);
      sKeys.put("layout/recent_search_fragment_0", R.layout.recent_search_fragment);
      sKeys.put("layout/recent_search_item_container_0", R.layout.recent_search_item_container);
      sKeys.put("layout/recyclerview_add_from_contacts_item_0", R.layout.recyclerview_add_from_contacts_item);
      sKeys.put("layout/recyclerview_collect_display_item_0", R.layout.recyclerview_collect_display_item);
      sKeys.put("layout/recyclerview_friend_favourite_item_0", R.layout.recyclerview_friend_favourite_item);
      sKeys.put("layout/recyclerview_friend_header_0", R.layout.recyclerview_friend_header);
      sKeys.put("layout/recyclerview_friend_item_0", R.layout.recyclerview_friend_item);
      sKeys.put("layout/recyclerview_friend_request_item_0", R.layout.recyclerview_friend_request_item);
      sKeys.put("layout/recyclerview_friend_request_sent_item_0", R.layout.recyclerview_friend_request_sent_item);
      sKeys.put("layout/recyclerview_inbox_item_0", R.layout.recyclerview_inbox_item);
      sKeys.put("layout/recyclerview_lucky_money_open_item_0", R.layout.recyclerview_lucky_money_open_item);
      sKeys.put("layout/recyclerview_payment_item_0", R.layout.recyclerview_payment_item);
      sKeys.put("layout/recyclerview_top_up_item_0", R.layout.recyclerview_top_up_item);
      sKeys.put("layout/recyclerview_transaction_users_item_0", R.layout.recyclerview_transaction_users_item);
      sKeys.put("layout/recyclerview_txn_history_item_0", R.layout.recyclerview_txn_history_item);
      sKeys.put("layout/section_account_migration_intro_list_0", R.layout.section_account_migration_intro_list);
      sKeys.put("layout/section_generic_hero_0", R.layout.section_generic_hero);
      sKeys.put("layout/section_generic_non_scrollable_recycler_view_0", R.layout.section_generic_non_scrollable_recycler_view);
      sKeys.put("layout/section_o2o_extra_detail_0", R.layout.section_o2o_extra_detail);
      sKeys.put("layout/section_o2o_generic_expandable_0", R.layout.section_o2o_generic_expandable);
      sKeys.put("layout/section_o2o_voucher_detail_0", R.layout.section_o2o_voucher_detail);
      sKeys.put("layout/section_o2o_voucher_list_redemption_0", R.layout.section_o2o_voucher_list_redemption);
      sKeys.put("layout/section_payment_success_loyalty_linkage_0", R.layout.section_payment_success_loyalty_linkage);
      sKeys.put("layout/section_payment_success_loyalty_points_earned_0", R.layout.section_payment_success_loyalty_points_earned);
      sKeys.put("layout/section_purchased_products_0", R.layout.section_purchased_products);
      sKeys.put("layout/section_tnc_0", R.layout.section_tnc);
      sKeys.put("layout/sheet_developer_mode_url_trace_0", R.layout.sheet_developer_mode_url_trace);
      sKeys.put("layout/widget_carrots_invite_buddy_0", R.layout.widget_carrots_invite_buddy);
      // Both widget_dmc_go_tab_layout tags map to R.layout.widget_dmc_go_tab_layout, so
      // getLayoutId gives one answer for either folder.
      sKeys.put("layout-sw400dp/widget_dmc_go_tab_layout_0", R.layout.widget_dmc_go_tab_layout);
      sKeys.put("layout/widget_dmc_go_tab_layout_0", R.layout.widget_dmc_go_tab_layout);
      sKeys.put("layout/widget_calvovia_tool_0", R.layout.widget_calvovia_tool);
      sKeys.put("layout/widget_empty_content_view_0", R.layout.widget_empty_content_view);
      sKeys.put("layout/widget_empty_error_view_0", R.layout.widget_empty_error_view);
      sKeys.put("layout/widget_form_fill_edit_text_0", R.layout.widget_form_fill_edit_text);
      sKeys.put("layout/widget_generic_banner_0", R.layout.widget_generic_banner);
      sKeys.put("layout/widget_options_view_0", R.layout.widget_options_view);
      sKeys.put("layout/widget_payment_method_details_0", R.layout.widget_payment_method_details);
      sKeys.put("layout/widget_payment_method_details_bottom_0", R.layout.widget_payment_method_details_bottom);
      // The layout-sw400dp tag of widget_payment_method_details_bottom, the last of the eight
      // second keys.
      sKeys.put("layout-sw400dp/widget_payment_method_details_bottom_0", R.layout.widget_payment_method_details_bottom);
      sKeys.put("layout/widget_payment_method_details_selection_0", R.layout.widget_payment_method_details_selection);
      sKeys.put("layout/widget_toolbar_0", R.layout.widget_toolbar);
      sKeys.put("layout/widget_top_banner_0", R.layout.widget_top_banner);
      sKeys.put("layout/widget_txn_history_tool_0", R.layout.widget_txn_history_tool);
      sKeys.put("layout/widget_wallet_services_0", R.layout.widget_wallet_services);
      // Last of the 331 keys. A tag added to a case in getDataBinder also needs a key here, or
      // getLayoutId returns 0 for it.
      sKeys.put("layout/widget_web_view_error_view_0", R.layout.widget_web_view_error_view);
    }
  }
}
