/*
 * Runs the app's main tabbed screen and routes every incoming link and notification tap to a tab,
 * screen or mini app. The bottom navigation drives setTabSelection, which shows or hides one
 * fragment per tab in a single container. onCreate builds the view model and its observers before
 * initFromIntent reads the launch intent, because almost every route calls into the view model.
 * Many actions first ask the view model for the KYC status; the answer returns through
 * onVerifyAccountSuccess into handleVerificationAction, keyed by an action string, and that step
 * reads the relatedRefNum field stored earlier. Links opened while logged out are parked in
 * pendingGuestData and replayed by onResume once a session exists.
 */
package com.obbeza.presto.deals.ui.main;

import app.nordemex.auth.AuthEntryLauncher;
import app.auth.AuthFlowController;
import app.binding.MainActivityBinding;
import app.completeprofile.CompleteProfileLauncher;
import app.deals.MiniAppAccessor;
import app.user.User;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.bean.Ads;
import com.obbeza.presto.deals.bean.LinkItem;
import com.obbeza.presto.deals.bean.LoyaltyInfoItem;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.bean.WalletInfo;
import com.obbeza.presto.deals.bean.firebaseconfig.PrestoUrls;
import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.notifier.backgroundworker.NotifierNotificationBroadcastReceiver;
import com.obbeza.presto.deals.search.revamp.activity.SearchRevampActivity;
import com.obbeza.presto.deals.ui.account.AccountFragment;
import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.calvovia.CalvoViaDetailsActivity;
import com.obbeza.presto.deals.ui.calvovia.sharedPref.CalvoViaDialogPrefs;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity;
import com.obbeza.presto.deals.ui.friends.friendrequests.FriendRequestContainerActivity;
import com.obbeza.presto.deals.ui.friends.main.FriendsActivity;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.ui.generic.valvabex.ValvaBexItemJSON;
import com.obbeza.presto.deals.ui.generic.valvabex.ValvaBexJSON;
import com.obbeza.presto.deals.ui.generic.valvabex.UIValvaBex;
import com.obbeza.presto.deals.ui.generic.outstanding.GenericOutstandingActivity;
import com.obbeza.presto.deals.ui.inbox.InboxDetail;
import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailActivity;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity;
import com.obbeza.presto.deals.ui.main.validation.LoyaltyDeepLinkViewType;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.mall.MallFragment;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.AuthenticationActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.local.AuthenticationType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.AddMobileActivity;
import com.obbeza.presto.deals.ui.nordemex.referral.ReferralCodeTool;
import com.obbeza.presto.deals.ui.o2o.O2OActivity;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.ui.prestocarrots.guest.CarrotsGuestActivity;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotLandingActivity;
import com.obbeza.presto.deals.ui.prestocarrots.landing.CarrotsHelper;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioActivity;
import com.obbeza.presto.deals.ui.scanner.ScanActivity;
import com.obbeza.presto.deals.ui.wallet.main.WalletFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpActivity;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;
import com.obbeza.presto.deals.ui.wallet.withdraw.WithdrawActivity;
import com.obbeza.presto.deals.utils.AccountUtils;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.DeeplinkStore;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;
import com.obbeza.presto.deals.widget.dialog.IntroDialog;
import com.obbeza.presto.deals.worker.InboxWorker;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import permission.PermissionRequester;

import io.reactivex.disposables.Disposable;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.screen.ScreenTag;

import app.inject.guestcart.GuestCartFragment;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;

import app.location.LocationRequester;

import luckymoney.receive.ui.LuckyMoneyReceiveDialogLauncher;

import app.livedata.LiveDataBus;

import my.lorlelin.app.R;

import statusbar.StatusBarHelper;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.HttpUrl;

import app.deals.ads.AdsDialogFragment;

import ui.widget.AppToast;

import com.obbeza.presto.deals.utils.ListUtils;

import app.home.FragmentRefreshCallback;
import app.home.HomeCallback;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import app.valvabex.ValvaBexFragment;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;

/**
 * Implements the callbacks its fragments, the bottom navigation, the location helper and the
 * complete-profile flow call back into, so each of those can route through this screen.
 */
public class MainActivity extends MainBaseActivity implements HomeCallback, FragmentRefreshCallback, BottomNavigationView.OnNavigationItemSelectedListener, LocationRequester.LocationResultListener, CompleteProfileLauncher.CompleteProfileCallback {

    /**
     * Set by handleIntent2 when an incoming web URL matches a cached home link or an app.home
     * link; it stays empty otherwise.
     */
    private String deepLinkUrl = "";
    /**
     * Holds the link currently being dispatched, taken from the "deepLink" extra or from a
     * resolved dynamic link; handleDeepLinkUri clears it before handling.
     */
    private Uri deepLink = null;
    private MainActivityBinding binding;

    /**
     * Public so layouts and fragments can toggle it; the callback added in initFromIntent hides
     * the bottom navigation while it is true and shows it again when false.
     */
    public ObservableBoolean loadingState = new ObservableBoolean();

    private MainActivityViewModel viewModel;
    private MallFragment mallFragment;
    private WalletFragment walletFragment;
    private AccountFragment accountFragment;
    private GuestCartFragment cartFragment;
    private ValvaBexFragment valvaBexFragment;

    private FragmentManager fragmentManager;
    /**
     * Last money balance delivered by the view model and passed to the withdraw screen; it stays 0
     * until the first balance response arrives.
     */
    private double walletBalance;

    /**
     * Mini app catalogue, loaded lazily from the cache in startMiniApp or replaced by the server
     * copy in onMiniAppInfoLoaded.
     */
    private MiniAppInfoList miniAppInfoList;
    /**
     * Read once from the launch intent; subscribeTopic uses it on every resume, and onNewIntent
     * does not change it.
     */
    private boolean newLogin;

    @Inject
    AnalyticsTool analyticsLogger;

    @Inject
    CompleteProfileLauncher completeProfileFlow;

    @Inject
    ReferralCodeTool referralCodeTool;

    @Inject
    LocationRequester locationHelper;

    /**
     * Gives handleLocationRequest and openWithdraw a single accessor for the injected location
     * helper.
     */
    public LocationRequester locationTool() {
        return locationHelper;
    }

    @Inject
    AppToast toaster;

    @Inject
    User userSession;

    @Inject
    LuckyMoneyReceiveDialogLauncher transferDialog;

    @Inject
    AuthFlowController flowExecutor;

    @Inject
    AuthEntryLauncher entryFlowStarter;

    @Inject
    PendingGuestDataTool pendingGuestData;

    @Inject
    CalvoViaDialogPrefs calvoViaPrefInitializer;

    @Inject
    MiniAppAccessor miniAppManager;

    @Inject
    RegisterLoyaltyTool registerLoyaltyTool;

    @Inject
    NotifierTool notifierTool;

    /**
     * Latest KYC result from onVerifyAccountSuccess; handleVerificationAction does nothing while
     * it is still null.
     */
    private VerificationStatusBean verificationStatus;
    /**
     * Wallet info from the view model; openWithdraw falls back to the cached copy while this is
     * null.
     */
    private WalletInfo walletInfo;
    @Inject
    DeeplinkStore deeplinkDataSaver;
    /**
     * Set from a notification intent in onNotifyClick and read later by handleVerificationAction
     * once the asynchronous KYC answer arrives. handleUri declares a local with the same name that
     * hides this field.
     */
    private String relatedRefNum;
    /**
     * Starts at 0, so the first back press always counts as "more than a second ago" and only
     * shows the exit toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Stops fetchWalletInfo from firing duplicate requests; onWalletInfo and showNetworkError
     * clear it.
     */
    private boolean walletRequestInFlight = false;

    /**
     * Both requesters are created as field initializers, so they already exist when onCreate and
     * later handlers call request.
     */
    private final PermissionRequester cameraPermission = new PermissionRequester(this, Manifest.permission.CAMERA);
    private final PermissionRequester notificationPermission = new PermissionRequester(this, Manifest.permission.POST_NOTIFICATIONS);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: observeViewModel creates viewModel, and initFromIntent and the
        // logged-in checks below all use it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        observeViewModel();
        subscribeEvents();
        // Runs before any link is handled, so a removed account is logged out before routing can
        // act on the old session.
        checkAccountRemoved();
        locationHelper.init(MainActivity.this);
        registerLoyaltyTool.init(MainActivity.this);
        miniAppManager.init(getLifecycle());
        initFromIntent();
        flowExecutor.executeFlowsOptionally(MainActivity.this);

        // The check-only action updates the verified flag and the account badge without opening a
        // screen, because handleVerificationAction ignores "ACTION_CHECK_ONLY_KYC".
        if (userSession.isLoggedIn()) {
            viewModel.verifyAccountKycStatus("ACTION_CHECK_ONLY_KYC");
            // Passing false asks for the credential status as an unverified check; the result
            // lands in onCredentialStatus or onCredentialError.
            viewModel.verifyUserCredentialStatus(false);
        }

        calvoViaPrefInitializer.init();

        Bundle bundle = new Bundle();
        bundle.putString("category", AnalyticsConstants.Params.HOME.getParam());
        bundle.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
        // A home screen_view analytics event is logged once per creation, not per tab change.
        analyticsLogger.logEvent(AnalyticsConstants.Events.SCREEN_VIEW.getEventName(), bundle);

        requestNotificationPermission();

    }

    private void initFromIntent() {
        // Starts the general-info request early; its result feeds the unread count and the search
        // tab's icon in onGeneralInfo.
        fetchGeneralInfo();
        // fragmentManager must be set before setupBottomNav, because selecting the home item there
        // runs setTabSelection, which opens a transaction on it.
        fragmentManager = getSupportFragmentManager();
        setupBottomNav();
        Intent intent = getIntent();
        // Defaults to false, so the login topics in subscribeTopic are only set up when the
        // launcher says this is a fresh login.
        newLogin = intent.getBooleanExtra("newLogin", false);
        deepLink = intent.getParcelableExtra("deepLink");
        // An explicit "deepLink" extra wins; otherwise the intent itself is classified, and home =
        // true lets a notification tap also force the home tab on first launch.
        if(deepLink == null) resolveDynamicLink(intent, true);
        else handleDeepLinkUri(deepLink);
        loadingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reacts to each change of loadingState, whichever code sets it, by hiding or
                // showing the bottom navigation.
                if (loadingState.get())
                    binding.bottomNavigationView.setVisibility(View.GONE);
                else
                    binding.bottomNavigationView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void requestNotificationPermission() {
        // The notification runtime permission only exists from API 33 (TIRAMISU), so older devices
        // skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermission.request(this, new PermissionRequester.PermissionCallback() {
                @Override
                public void onPermissionGrantedOrAlreadyGranted() {

                }

                @Override
                public void onPermissionNotGranted() {
                    // A refusal only shows a toast; nothing else in this screen depends on the
                    // permission.
                    toaster.setTextAndShow("Permission not granted for post notification");
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // For a running screen, home is passed as false, so a notification tap routes without
        // first jumping to the home tab.
        super.onNewIntent(intent);
        deepLink = intent.getParcelableExtra("deepLink");
        if(deepLink != null) handleDeepLinkUri(deepLink);
        else resolveDynamicLink(intent, false);
    }

    private void handleDeepLinkUri(Uri uri) {
        // The field is cleared before dispatch, so after handling it no longer holds the link just
        // routed.
        deepLink = null;
        handleUri(uri);
    }

    private void resolveDynamicLink(Intent intent, boolean home) {
        // Links on the app's own known hosts skip the dynamic-link lookup and go straight to
        // handleIntent2.
        boolean isAppInternalLink = isPrestoInternalLink(intent) || isFoodOrderingLink(intent) || isInstPowerLink(intent) || isPrestoConnectLink(intent) || isSmartSchoolLink(intent);
        if(isAppInternalLink) handleIntent2(intent, home);
        else {
            // The lookup is asynchronous; registering the listeners with this activity scopes them
            // to it, so they are removed when the activity stops.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(intent)
                    .addOnSuccessListener(this, pendingDynamicLinkData -> handleDynamicLink(intent,home, pendingDynamicLinkData))
                    .addOnFailureListener(this, MainActivity::logDynamicLinkFailure);

        }
    }

    private void handleDynamicLink(Intent intent, boolean home, PendingDynamicLinkData pendingDynamicLinkData) {
        // Get deep link from result (may be null if no link is found)
        if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null) {
            // Firebase returns an update intent when the installed app is older than the link
            // requires; it is started, and the link is still handled.
            Intent i = pendingDynamicLinkData.getUpdateAppIntent(MainActivity.this);
            if (i != null) {
                startActivity(i);
            }
            // Any exception while routing the resolved link is logged and the link is dropped.
            try {
                deepLink = pendingDynamicLinkData.getLink();
                handleDeepLinkUri(deepLink);
            } catch (Exception e) {
                Logger.e("getDynamicLink:onSuccess(" + e.getMessage() + ")");
            }

        } else {
            // No dynamic link was found, so the intent is treated as a normal view or notification
            // intent.
            handleIntent2(intent, home);
        }
    }

    private static void logDynamicLinkFailure(Exception e) {
        // Failures are only logged; the intent is not routed at all in this case.
        Logger.e("getDynamicLink:onFailure(" + e.getMessage() + ")");
    }

    private boolean isPrestoInternalLink(Intent intent) {
        // The host is compared without case against a string resource; an intent without data
        // never matches.
        if (intent.getData() != null) {
            Uri data = intent.getData();
            return context.getString(R.string.app_internal_link_host_presto).equalsIgnoreCase(data.getHost());
        }

        return false;
    }

    private boolean isSmartSchoolLink(Intent intent) {
        // Returns true only for the four fixed hosts listed below, compared without case; links on
        // these hosts open through miniAppManager.
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        String host = data.getHost();
        return "staging1.campus-app.example".equalsIgnoreCase(host) ||
                "mart.home-delivery.example".equalsIgnoreCase(host) ||
                "staging2.campus-app.example".equalsIgnoreCase(host) ||
                "main.home-delivery.example".equalsIgnoreCase(host);
    }

    private static String readGeneralInfoFromCache() {
        // Static so the cart-tab Rx chain can use it as a method reference on the IO thread. A
        // missing cache entry gives null, which makes Single.fromCallable fail, and the error
        // handler then shows an empty cart list.
        return SharedInstanceProvider.get().getAsString("acache_general_info");
    }

    private boolean isPrestoConnectLink(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        String host = data.getHost();

        // Either host counts; handlePromotionUri later treats the two hosts differently.
        return "store.market-hub.example".equalsIgnoreCase(host) || "offers.market-hub.example".equalsIgnoreCase(host);
    }

    private boolean isInstPowerLink(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        String host = data.getHost();
        // Links on these two hosts open in miniAppManager when they can be turned into a URL.
        return "portal.charge-rent.example".equalsIgnoreCase(host) || "portal.charge-go.example".equalsIgnoreCase(host);
    }

    private boolean isFoodOrderingLink(Intent intent) {
        if (intent.getData() != null) {
            Uri data = intent.getData();
            // Matches the food-ordering host from a string resource; such links open one fixed
            // mini app by its ref num.
            return context.getString(R.string.app_food_ordering_host).equalsIgnoreCase(data.getHost());
        }

        return false;
    }

    private void handleIntent2(Intent intent, boolean home) {
        try {
            // A notifier id means the tap came from a notifier notification, so a sync-click
            // broadcast is sent before routing, whatever route follows.
            if (intent.hasExtra("notifierId")) {
                String notifierId = intent.getStringExtra("notifierId");
                if (!TextUtils.isEmpty(notifierId)) {
                    Intent syncClickIntent = NotifierNotificationBroadcastReceiver.createSyncClickIntent(context.getApplicationContext(), notifierId);
                    sendBroadcast(syncClickIntent);
                }
            }
            // View intents carry a URL and are classified by host below; anything else is treated
            // as a notification tap in the else branch.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {

                Uri data = intent.getData();
                boolean uriConvertibleToUrl = AppUtils.isUriConvertibleToUrl(data);
                boolean isHandled = false;
                String[] urlAllData = data.toString().split("\\?");

                String url = "";
                String query = "";

                if (urlAllData.length > 0) {
                    url = urlAllData[0];
                }
                if (urlAllData.length > 1) {
                    query = urlAllData[1];
                }
                // The cached "dealsNearByWebUrls" config supplies the web base URL and the
                // "dealsHome" and "dealsShared" path lists used for matching.
                JSONObject webUrls = JSON.parseObject(AppUtils2.getGeneralStringInfoFromAcache(context, "dealsNearByWebUrls"));
                String baseUrl = null;
                if (webUrls != null) {
                    baseUrl = webUrls.getString("baseUrlWeb");
                }


                // All three conditions must hold, so a missing config or base URL sends every link
                // to the host checks further down.
                if (webUrls != null && baseUrl != null && url.contains(baseUrl)) {
                    JSONArray linkMainArray = webUrls.getJSONArray("dealsHome");
                    // A missing "dealsHome" array throws here, and the catch at the end of this
                    // method logs it and drops the link.
                    for (int i = 0; i < linkMainArray.size(); i++) {

                        LinkItem item = new LinkItem(((JSONObject) linkMainArray.get(i)));

                        if (url.equals(baseUrl + item.getUrl())) {
                            isHandled = true;
                            String name = item.getName();
                            String itemUrl = item.getUrl();
                            // The "home" entry marks the link handled without setting deepLinkUrl;
                            // any other name records the full web URL.
                            if (!name.equals("home")) {
                                deepLinkUrl = baseUrl + itemUrl;
                            }
                            break;
                        }
                    }
                    JSONArray linkSharedArray = webUrls.getJSONArray("dealsShared");
                    for (int i = 0; i < linkSharedArray.size(); i++) {

                        LinkItem item = new LinkItem(((JSONObject) linkSharedArray.get(i)));

                        if (url.equals(baseUrl + item.getUrl())) {

                            String name = item.getName();
                            String itemUrl = item.getUrl();
                            break;
                        }
                    }
                } else if (url.contains("app.home")) {
                    // An app.home link always counts as handled, so the home tab is selected below
                    // even when its query is empty.
                    isHandled = true;
                    String[] mapData = query.split("&");
                    String webUrl;
                    String mapUrl = "";


                    if (mapData.length > 0) {
                        // The value of the first query parameter is the web path, whatever its
                        // key: for "u=/deals&x=1" webUrl is "/deals".
                        String[] urlData = mapData[0].split("=");
                        if (urlData.length > 1) {
                            webUrl = urlData[1];
                        } else {
                            webUrl = "";
                        }

                        for (int i = 1; i < mapData.length; i++) {
                            mapUrl += (i == 1 ? "" : "&") + mapData[i];
                        }
                        // A path of "/" means plain home, so deepLinkUrl keeps its old value; any
                        // other path is appended to baseUrl.
                        if (!webUrl.equals("/")) {
                            deepLinkUrl = baseUrl + webUrl;
                        }
                    }

                } else if (url.contains("app.shared")) {

                    String[] mapData = query.split("&");
                    String mapUrl = "";
                    String shareUrl = "";

                    if (mapData.length > 0) {
                        String[] urlData = mapData[0].split("=");
                        if (urlData.length > 1 && urlData[0].equals("url")) {
                            shareUrl = urlData[1];
                        }

                        for (int i = 1; i < mapData.length; i++) {
                            mapUrl += (i == 1 ? "" : "&") + mapData[i];
                        }
                    }

                }
                // Checks run in this order: web matches, the "alert" host, the internal host,
                // mini-app hosts, the food-ordering host, the promotion hosts, and finally home.
                // The first one that matches wins.
                if (isHandled) {
                    binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
                } else if ("alert".equalsIgnoreCase(data.getHost())) {
                    showAlertImages(data);
                } else if (context.getString(R.string.app_internal_link_host_presto).equalsIgnoreCase(data.getHost())) {
                    handleUri(data);
                } else if ((isInstPowerLink(intent) || isSmartSchoolLink(intent)) && uriConvertibleToUrl) {
                    // These hosts need a URL that can be converted, which the uriConvertibleToUrl
                    // check before this line ensures.
                    miniAppManager.accessMiniApp(MainActivity.this, data.toString());
                } else if (isFoodOrderingLink(intent) && uriConvertibleToUrl) {
                    // The food-ordering host always opens this fixed mini app ref, with the full
                    // link as its page.
                    startMiniApp("MINI00010", data.toString(), null, null, null);
                } else if (isPrestoConnectLink(intent) && uriConvertibleToUrl) {
                    // OkHttp returns null for a link it cannot parse as http(s), and then nothing
                    // is opened.
                    HttpUrl httpUrl = HttpUrl.parse(intent.getData().toString());
                    if (httpUrl != null) {
                        handlePromotionUri(httpUrl);
                    }
                } else {
                    binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
                }
            } else {

                // The ref num and type are logged before routing to help trace notification taps.
                Logger.i("notification-relatedRefNum", intent.getStringExtra("relatedRefNum"));
                Logger.i("notification-notificationType", intent.getStringExtra("notificationType"));
                // Only the first launch (home = true) forces the home tab; onNewIntent leaves the
                // current tab alone.
                if (home) {
                    binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
                }
                // onNotifyClick reads the same intent's extras to decide the target screen.
                onNotifyClick(intent);
            }
        } catch (Exception e) {
            // Any exception during routing, such as a null data URI on a view intent, is caught
            // here; the intent is logged and ignored.
            Logger.e("Error in handleIntent() " + e.getMessage());
        }
    }

    private void showAlertImages(Uri data) {
        // Collects every "image" query value in order: "?image=a&image=b" gives two pages; a link
        // with no images shows nothing.
        List<String> images = data.getQueryParameters("image");
        if (!images.isEmpty()) {
            // The strings are copied into a List<Object> because that is the element type
            // IntroDialog takes here.
            List<Object> imageArrayList = new ArrayList<>(images.size());
            imageArrayList.addAll(images);
            new IntroDialog(this, imageArrayList).createView(null, true);
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Looks up the fragment shown in the main container to decide whether back should go
        // inside it.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_content_framelayout);
        if (currentFragment instanceof ValvaBexFragment) {
            FragmentManager childFragmentManager = currentFragment.getChildFragmentManager();
            // The cart container keeps its own child back stack; back pops one entry there before
            // it can count toward leaving the app.
            if (childFragmentManager.getBackStackEntryCount() > 0) {
                childFragmentManager.popBackStack();
                return;
            }
        }
        exitAppOnDoubleBack();
    }

    private void exitAppOnDoubleBack() {
        // Gaps of more than 1000 ms restart the count. A press at 5000 ms after one at 0 shows the
        // toast and records 5000; a press at 5600 finishes, and so does a gap of exactly 1000.
        if ((System.currentTimeMillis() - lastBackPressTime) > 1000) {
            toaster.setTextAndShow(R.string.app_exist);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userSession.isLoggedIn()) {
            // Wallet data is refreshed on every resume while logged in; fetchWalletInfo skips the
            // call if a request is still running.
            fetchWalletInfo();
        }
        viewModel.optionallyNotifyReferralCode();
        notifierTool.optionallySyncFirebaseToken();
        notifierTool.optionallySyncStoredNotificationStates();

        // Runs on every resume, so a fresh login repeats the topic subscriptions each time the
        // screen comes back.
        subscribeTopic(newLogin);
        // The general info is requested again if the cache no longer holds it, for example after a
        // failed first request.
        if (!SharedInstanceProvider.get().hasValue("acache_general_info")) {
            fetchGeneralInfo();
        }

        // Show ads
        maybeShowAds();
        // Runs last, so links parked while the user was a guest are replayed once login has
        // returned here.
        handlePendingDeepLinks();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the overlay-permission check; it is not passed to super or to the
        // other helpers.
        if (requestCode == 1) {
            if (!Settings.canDrawOverlays(this)) {
                // SYSTEM ALERT WINDOW PERMISSION NOT GRANTED
                toaster.setTextAndShow("You cannot open the React Native app as you have denied the permission");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Location settings results go to the helper, which reports success through
            // onLocationResultSuccess.
            locationHelper.onActivityResult(this, requestCode, resultCode);
            // The complete-profile flow only evaluates results for a logged-in session.
            if(userSession.isLoggedIn()) completeProfileFlow.evaluateOnActivityResult(requestCode, resultCode, data);
        }
    }

    private void maybeShowAds() {
        // The flag is one-shot: it is cleared before loading, so the ads load at most once each
        // time something sets it, and only after a transaction PIN exists.
        if (viewModel.isTxnPinSet(this) && PreferenceUtils.getBoolean(this, "ads", "ads_should_show", false)) {
            // not show next time
            PreferenceUtils.put(this, "ads", "ads_should_show", false);
            // load ads
            viewModel.getAds(this);
        }
    }

    private void handleUri(Uri uri) {
        // This local relatedRefNum hides the field of the same name, so links never change the
        // field that handleVerificationAction reads.
        String type = null, relatedRefNum = null, loadUrl = null;
        String scheme = uri.getScheme();

        // Handle HTTP scheme deep links
        if (scheme != null && scheme.toLowerCase(Locale.ENGLISH).startsWith("http")) {
            // http and https links are parsed with OkHttp; if parsing fails, type stays null and
            // the link falls back to home.
            String httpString = uri.toString();
            HttpUrl httpUrl = HttpUrl.parse(httpString);

            if (httpUrl != null) {
                type = httpUrl.queryParameter("type");
                relatedRefNum = httpUrl.queryParameter("refNum");
                // Accepts either "refNum" or the all-lowercase "refnum"; the camel-case key wins
                // when both are present.
                if (relatedRefNum == null) {
                    relatedRefNum = uri.getQueryParameter("refnum");
                }

                String loadUrlValue = httpUrl.queryParameter("loadUrl");
                if (!TextUtils.isEmpty(loadUrlValue)) {
                    int loadUrlIndex = httpString.lastIndexOf("loadUrl=");
                    if (loadUrlIndex != -1) {
                        loadUrl = httpString.substring(loadUrlIndex + "loadUrl=".length());
                    }
                }
            }
        } else {
            // Handle other schemes
            type = uri.getQueryParameter("type");
            relatedRefNum = uri.getQueryParameter("refNum");
            if (relatedRefNum == null) {
                relatedRefNum = uri.getQueryParameter("refnum");
            }
            // Links with other schemes read loadUrl through Uri.getQueryParameter, which decodes
            // it and stops at the next "&".
            loadUrl = uri.getQueryParameter("loadUrl");
        }

        // Links with no type skip both switches and fall through to the home tab.
        if (!TextUtils.isEmpty(type)) {
            if (!userSession.isLoggedIn()) {
                // Only "qrpay" returns from this guest switch; every other guest case continues
                // into the main switch below, so a guest "home" link both starts login and selects
                // the home tab.
                switch (type) {
                    case "carrotslanding":
                    case "carrotsbonusgame":
                        startActivity(CarrotsGuestActivity.getStartIntent(MainActivity.this, type));
                        // Storing the link lets handlePendingDeepLinks replay it through handleUri
                        // once the user has logged in.
                        pendingGuestData.uriData.store(uri);
                        break;

                    case "qrpay":
                        entryFlowStarter.startEntryFlow(MainActivity.this, AuthType.LOGIN);
                        pendingGuestData.uriData.store(uri);
                        // Returns so the guest does not also reach the payment screen that the
                        // logged-in "qrpay" case opens.
                        return;

                    case "2FA": {
                        // The stored authentication type is consumed when read, so a second 2FA
                        // link in the same state finds none and shows the expiry message.
                        AuthenticationType storedAuthType = (AuthenticationType) pendingGuestData.authenticationTypeData.optionallyGetAndConsume();
                        String err = "Your verification link has expired. Please log in again.";
                        // Both the stored type and a ref num are needed. The auth screen is
                        // brought to the front, the ref num is published under bus key 51, and
                        // this screen finishes.
                        if (storedAuthType != null && relatedRefNum != null) {
                            Intent intent = AuthenticationActivity.getStartIntent(this, storedAuthType);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                            LiveDataBus.publish(51, relatedRefNum);
                            finish();
                            break;
                        }
                        // A missing type or ref num means the verification cannot continue, so the
                        // user is told and sent back to login.
                        toaster.setTextAndShow(err);
                        entryFlowStarter.startEntryFlow(MainActivity.this, AuthType.LOGIN);
                        break;
                    }

                    // Any other typed link from a guest starts login first; the main switch below
                    // still runs for it.
                    default:
                        entryFlowStarter.startEntryFlow(MainActivity.this, AuthType.LOGIN);
                        break;
                }
            }

            switch (type) {
                case "withdraw":
                    // Withdraw, transfer, lucky money and kyc go through the KYC check; the action
                    // string chooses the step in handleVerificationAction.
                    viewModel.verifyAccountKycStatus("WithdrawMoney");
                    return;
                case "transfer":
                    viewModel.verifyAccountKycStatus("TransferMoney");
                    return;
                case "productlisting":
                    // A marker pair is stored only when none exists; setTabSelection(0) reads its
                    // first value and, while it is false, sends a delayed tab-selected click.
                    if (!pendingGuestData.pairData.hasData()) {
                        pendingGuestData.pairData.store(new Pair<>(false, 50));
                    }
                    binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
                    return;
                // Returns without a fallback, so an "arcade" link leaves the current tab
                // unchanged.
                case "arcade":
                    return;
                case "getrich":
                    viewModel.getCalvoViaOptInRedirectInfo();
                    return;
                case "redemption":
                    startActivity(O2OActivity.getStartIntent(this));
                    return;
                case "scan":
                    // Scan type 3 opens PaymentActivity once the camera permission is granted (see
                    // requestScanPermission).
                    requestScanPermission(3);
                    return;
                case "cart":
                    binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_cart);
                    return;
                case "mycards":
                    // The marker is saved before the pay tab is selected, so the wallet tab can
                    // find it when it appears.
                    deeplinkDataSaver.saveDeeplinkData("deeplink_mycards", "myCardsDeeplink");
                    binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_presto_pay);
                    // The bus event under key 46 is only published for a logged-in user who has a
                    // mobile number.
                    if (userSession.isLoggedIn() && !userSession.isMobileNumEmpty()) {
                        LiveDataBus.publish(46, "");
                    }
                    return;
                case "home":
                    binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
                    return;
                case "search":
                    // If the footer entry is the default mini app, search opens directly.
                    // Otherwise the search tab is selected, and onNavigationItemSelected opens the
                    // search screen.
                    if (AppUtils2.getMiniAppAtFooterFromACache(this).getDefault()) {
                        startActivity(new Intent(this, SearchRevampActivity.class));
                    } else {
                        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_search);
                    }
                    return;
                case "qrpay":
                    startActivity(PaymentActivity.getStartIntent(MainActivity.this,
                            2,
                            null));
                    return;
                case "shop":
                    startMiniApp("MINI00001", null, "dynamicLink", null, null);
                    return;
                case "buddies":
                    // The account tab is selected first, so closing the friends or intro screen
                    // returns to it.
                    binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_account);
                    if (TextUtils.isEmpty(userSession.getLoginToken())) {
                        startGetStartedActivity();
                    } else {
                        startActivity(FriendsActivity.getStartIntent(this, new Bundle()));
                    }
                    return;
                case "account":
                    binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_account);
                    return;
                case "prestopay":
                    binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_presto_pay);
                    return;
                case "carrotslanding":
                    // A non-empty "rc" referral code is memoized and then submitted; the carrot
                    // landing screen opens only for a logged-in user.
                    String referralCode = uri.getQueryParameter("rc");
                    if (referralCode != null && !referralCode.isEmpty()) {
                        referralCodeTool.memoizeFromDeepLink(referralCode);
                        referralCodeTool.optionallySubmitStoredReferralCode();
                    }
                    if (userSession.isLoggedIn()) {
                        startActivity(new Intent(MainActivity.this, CarrotLandingActivity.class));
                    }
                    return;
                case "carrotsbonusgame":
                    if (userSession.isLoggedIn()) {
                        viewModel.attemptCarrotsBonusGame();
                    }
                    return;
                case "referral":
                    if (TextUtils.isEmpty(userSession.getLoginToken())) {
                        startGetStartedActivity();
                    } else {
                        startActivity(FriendInviteActivity.getStartIntent(MainActivity.this, null));
                    }
                    return;
                case "kyc":
                    viewModel.verifyAccountKycStatus("CheckKYCStatus");
                    return;
                // Load mini app based on refNum
                case "miniapp":
                    if (!TextUtils.isEmpty(loadUrl)) {
                        try {
                            loadUrl = URLDecoder.decode(loadUrl, "UTF-8");
                            // A page that is not on the cached mini app's own hosts is dropped, so the mini app opens at its own page
                            MiniAppInfo linkedMiniApp = relatedRefNum == null ? null : AppUtils.findMiniAppInfoItem(relatedRefNum);
                            // startMiniApp gets either the decoded page or null; with null,
                            // showMiniApp falls back to the mini app's own load URL.
                            startMiniApp(relatedRefNum, AppUtils.isMiniAppUrl(linkedMiniApp, loadUrl) ? loadUrl : null, "dynamicLink", null, null);
                        } catch (UnsupportedEncodingException e) {
                            Logger.e("miniapp decode url exception");
                        }
                    }
                    return;
                case "redeemcode":
                    // Deep link for redeeming a reward code
                    startActivity(RenvoRioActivity.getStartIntent(this, 1, null));
                    return;
                case "credittopup":
                    if (TextUtils.isEmpty(userSession.getLoginToken())) {
                        startGetStartedActivity();
                    } else {
                        openCreditsTopUp();
                    }
                    return;
                case "topup":
                    if (TextUtils.isEmpty(userSession.getLoginToken())) {
                        startGetStartedActivity();
                    } else {
                        openEMoneyTopUpSelection();
                    }
                    return;
                case "luckymoney":
                    viewModel.verifyAccountKycStatus("LuckyMoney");
                    return;
                case "loyalty":
                    // Without a ref num the link does nothing further and returns without the home
                    // fallback.
                    if (relatedRefNum != null) viewModel.getDeepLinkLoyaltyInfo(relatedRefNum);
                    return;
            }
        }
        // Fallback to home
        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
    }

    private void handlePendingDeepLinks() {
        if (userSession.isLoggedIn()) {
            // A stored string entry means a scan was requested earlier, so the scan flow starts
            // now through onDealsScanClick.
            if (pendingGuestData.stringData.hasData()) {
                onDealsScanClick();
            }
            if (pendingGuestData.uriData.hasData()) {
                // The stored URI is consumed and routed again through handleUri, now with a
                // logged-in session.
                pendingGuestData.uriData.optionallyHandleAndConsume(uri -> handleUri((Uri) uri));
            }
        }
    }

    public void startMiniApp(String miniAppRefNum, String loadUrl, String type, String source, String category) {
        // Resolve the mini app info by refNum, from cache or from the server
        if (miniAppInfoList == null) {
            // Fetch from cache
            miniAppInfoList = JsonObjectUtils.parseObject(SharedInstanceProvider.get().getAsString("acache_miniapp_info"), MiniAppInfoList.class);
        }

        // A cache miss asks the view model to fetch the catalogue; its result arrives in
        // onMiniAppInfoLoaded, which opens the same ref and URL.
        if (miniAppInfoList == null) {
            // get again
            viewModel.miniAppInfoList(miniAppRefNum, loadUrl);
        } else {
            // A ref num that is not in the catalogue yields null, and showMiniApp then does
            // nothing.
            MiniAppInfo miniAppInfo = getMiniAppInfoItem(miniAppInfoList.getMiniAppInfoItemList(), miniAppRefNum);
            showMiniApp(miniAppInfo, loadUrl);
        }
    }

    private MiniAppInfo getMiniAppInfoItem(List<MiniAppInfo> miniAppInfoItemList, String miniAppRefNum) {
        for (MiniAppInfo miniAppInfo : miniAppInfoItemList) {
            // Matches ref nums without case and returns the first match; a null ref num never
            // matches.
            if (miniAppRefNum != null && miniAppRefNum.equalsIgnoreCase(miniAppInfo.getRefNum())) {
                return miniAppInfo;
            }
        }
        return null;
    }

    private void showMiniApp(MiniAppInfo miniAppInfoItem, String loadUrl) {
        // An unknown mini app is ignored silently; an inactive one gets the unavailable dialog
        // below.
        if (miniAppInfoItem != null) {
            if (miniAppInfoItem.isStatusActive()) {
                // Mini apps without guest mode send users who have no login token to the intro
                // screen instead.
                if (!miniAppInfoItem.isGuestMode() && TextUtils.isEmpty(userSession.getLoginToken())) {
                    startGetStartedActivity();
                } else if (miniAppInfoItem.isVoucherClub()) {
                    // Voucher club always opens at the mini app's own load URL and ignores the
                    // loadUrl passed in.
                    startActivity(VoucherClubActivity.getStartIntent(this, miniAppInfoItem.getLoadUrl()));
                } else {
                    // A caller-supplied page overrides the mini app's default; an empty or null
                    // one falls back to it.
                    if (TextUtils.isEmpty(loadUrl)) {
                        loadUrl = miniAppInfoItem.getLoadUrl();
                    }
                    if (miniAppInfoItem.isRequireLocation()) {
                        // Uses the last cached location or, failing that, a fixed pair formatted
                        // with %f in Locale.US, which gives six decimals with a dot separator.
                        String cachedLocation = PreferenceUtils.getString(this, "app", "last_location", null);
                        if (cachedLocation == null) {
                            cachedLocation = String.format(Locale.US, "%f,%f", Double.valueOf(3.170368), Double.valueOf(101.711205));
                        }
                        // OkHttp returns null for a non-http(s) load URL, and the page then opens
                        // without the "acc" parameter.
                        HttpUrl url = HttpUrl.parse(loadUrl);
                        if (url != null) {
                            loadUrl = url.newBuilder()
                                    .addQueryParameter("acc", cachedLocation)
                                    .build()
                                    .toString();
                        }
                    }
                    Logger.d("loadUrl=" + loadUrl);
                    Bundle bundle = new Bundle();
                    bundle.putString("arn", userSession.getLoginToken());
                    bundle.putInt("from", 1);
                    bundle.putString("miniAppRefNum", miniAppInfoItem.getRefNum());
                    bundle.putString("partnerRefNum", miniAppInfoItem.getPartnerRefNum());
                    bundle.putString("title", miniAppInfoItem.getDisplayName());
                    bundle.putInt("type", 2);
                    bundle.putString("url", loadUrl);

                    // Mode 1 with this bundle makes PaymentActivity show the mini app's URL under
                    // its display name.
                    startActivity(PaymentActivity.getStartIntent(this, 1, bundle));
                }
            } else {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle(R.string.miniapps_title_feature_unavailable)
                        .setMessage(R.string.miniapps_body_feature_unavailable)
                        .setPositiveButton(R.string.dialog_got_it,
                                (dialog, which) -> {
                                    dialog.dismiss();
                                }).create().show();
            }
        }
    }

    private void openPaymentMethod(final String paymentMethodDetails) {
        Intent intent = PaymentMethodDetailsActivity.getStartIntent(binding.getRoot().getContext(), null, paymentMethodDetails);
        startActivity(intent);
    }

    private void checkAccountRemoved() {
        // When the account is flagged as removed, the app-wide logOut runs during onCreate.
        boolean accountRemoved = AccountUtils.isAccountRemoved(MainActivity.this, userSession);
        if (accountRemoved) {
            PucApplication.getInstance().logOut();
        }
    }

    private void fetchGeneralInfo() {
        viewModel.getGeneralInfo();
    }

    private void observeViewModel() {
        // ViewModelProvider hands back the same view model across configuration changes, and every
        // observer is bound to this activity's lifecycle.
        viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        MainActivityViewModel.MainActivityEvents events = viewModel.getEvents();
        // Each view model stream is mapped to one handler below. LiveData delivers only while this
        // screen is at least started, so results that arrive in the background are replayed on
        // return.
        events.getErrorEventStream().observe(this, throwable -> this.showNetworkError(throwable));
        events.getLoadingLive().observe(this, isMainActivityLoading -> this.toggleProgress(isMainActivityLoading));
        events.getCredentialStatusFailed().observe(this, prestoNetworkError -> this.onCredentialError(prestoNetworkError));
        events.getGeneralInfoSuccess().observe(this, jsonObject -> this.onGeneralInfo(jsonObject));
        events.getWalletBalanceSuccess().observe(this, balance -> this.updateWalletBalance(balance));
        events.getWalletInfoSuccess().observe(this, info -> this.onWalletInfo(info));
        events.getDeepLinkLoyaltyInfoSuccess().observe(this, result -> this.onDeepLinkLoyalty(result));
        events.getCalvoViaOptInRedirectInfoSuccess().observe(this, result -> this.onCalvoViaOptIn(result));
        events.getInboxUnreadCountSuccess().observe(this, inboxCount -> this.publishInboxCount(inboxCount));
        events.getOrderDetailsSuccess().observe(this, orderDetails -> this.openOrderDetails(orderDetails));
        events.getTransferReceivedDetailsSuccess().observe(this, transferDetails -> this.onTransferReceived(transferDetails));
        events.getInboxDetailsSuccess().observe(this, inboxDetails -> this.openInboxDetail(inboxDetails));
        events.getAdsSuccess().observe(this, adsList -> this.onAdsLoaded(adsList));
        events.getVerifyAccountSuccess().observe(this, accountSuccess -> this.onVerifyAccountSuccess(accountSuccess));
        events.getMiniAppInfoSuccess().observe(this, miniAppInfo -> this.onMiniAppInfoLoaded(miniAppInfo));
        events.getCredentialStatusSuccess().observe(this, credential -> this.onCredentialStatus(credential));
        events.getUpdateUserProfileSuccess().observe(this, updateUserProfileSuccess -> this.onProfileUpdated(updateUserProfileSuccess));
        events.getCheckAccountBadgeState().observe(this, check -> this.updateAccountBadge(check));
        events.getStartCarrotsBonusGameSuccess().observe(this, url -> this.openCarrotsBonusGame(url));

    }

    private void showNetworkError(PrestoNetworkError error) {
        // Any error clears the wallet guard, so a failed wallet request does not block later
        // fetches.
        walletRequestInFlight = false;
        // Errors are only shown to logged-in users; guests never see the toast.
        if (userSession.isLoggedIn()) {
            toaster.setTextAndShow(error.getMessage());
        }
    }

    private void openCarrotsBonusGame(String url) {
        Intent intent = CarrotsHelper.createCarrotsBonusGameWebViewIntent(MainActivity.this, url);
        startActivity(intent);
    }

    private void onVerifyAccountSuccess(MainActivityViewModel.VerifyAccountPromptActionResult result) {
        // The bean is stored first, because handleVerificationAction reads the field rather than
        // the result.
        this.verificationStatus = result.getVerificationStatusBean();
        handleVerificationAction(result.getActionType());
        // Overrides any verified flag handleVerificationAction just set: the user counts as
        // verified only if KYC is verified and a basic wallet is allowed.
        AppUtils.setUserVerified(userSession, this.verificationStatus.isKYCVerified() && this.verificationStatus.isAllowBasicWallet());
        refreshAccountBadge();
    }

    private void onMiniAppInfoLoaded(MainActivityViewModel.MiniAppInfoSuccessResult result) {
        miniAppInfoList = result.getMiniAppInfo();
        showMiniApp(getMiniAppInfoItem(miniAppInfoList.getMiniAppInfoItemList(), result.getRefNum()), result.getMiniAppUrl());
    }

    private void onDeepLinkLoyalty(MainActivityViewModel.DeepLinkLoyaltyInfoResult result) {
        LoyaltyDeepLinkViewType viewType = result.getLoyaltyDeepLinkViewType();
        LoyaltyInfoItem loyaltyInfoItem = result.getLoyaltyInfoItem();
        // Linked and complete opens the payment method details, linked but incomplete opens the
        // wallet tab, and not linked starts loyalty registration.
        switch (viewType) {
            case COMPLETE_PROFILE_LINKED:
                openLoyaltyPaymentMethod(loyaltyInfoItem);
                break;
            case INCOMPLETE_PROFILE_LINKED:
                setTabSelection(2, true);
                break;
            case COMPLETE_PROFILE_NOT_LINKED:
            case INCOMPLETE_PROFILE_NOT_LINKED:
                registerLoyalty(loyaltyInfoItem);
                break;
            default:
                break;
        }
    }

    private void openLoyaltyPaymentMethod(LoyaltyInfoItem loyaltyInfoItem) {
        if (loyaltyInfoItem != null) {
            openPaymentMethod(loyaltyInfoItem.getType());
        }
    }

    private void registerLoyalty(LoyaltyInfoItem loyaltyInfoItem) {
        // Only loyalty types that resolve to a known PaymentMethodType are registered; any other
        // type is ignored.
        if (loyaltyInfoItem != null && PaymentMethodType.resolveFromValue(loyaltyInfoItem.getType()) != null) {
            registerLoyaltyTool.initPrestoLoyaltyRegister(disposables, ScreenTag.MainActivityTag.INSTANCE, userSession.getLoginToken(), loyaltyInfoItem.getType());
        }
    }

    private void onAdsLoaded(MainActivityViewModel.FilteredAdsList adsList) {
        // Dialog ads and full-screen ads come from the same filtered result and are shown
        // independently of each other.
        showDialogAds(adsList.getDialogAdsList());
        showAds(adsList.getFullScreenAdsList());
    }

    private void showDialogAds(List dialogAds) {
        // An empty list shows no dialog; otherwise all dialog ads go into one AdsDialogFragment.
        if (dialogAds.size() == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ads", new ArrayList<>(dialogAds));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        AdsDialogFragment adsDialog = new AdsDialogFragment();
        adsDialog.setArguments(bundle);
        adsDialog.show(supportFragmentManager, "AdsDialogFragment");
    }

    private void showAds(List fullScreenAds) {
        if (fullScreenAds.size() == 0) {
            return;
        }
        ArrayList adsArrayList = new ArrayList<>(fullScreenAds);
        Intent intent = new Intent(context, AdsActivity.class);
        intent.putParcelableArrayListExtra("ads", adsArrayList);
        startActivity(intent);
        // After the ads screen starts, one view_promotion analytics event is logged per
        // full-screen ad; an empty header is logged as "".
        for (int i = 0; i < fullScreenAds.size(); i++) {
            Bundle bundle = new Bundle();
            Ads ads = (Ads) fullScreenAds.get(i);
            bundle.putString("label", !TextUtils.isEmpty(ads.getHeader()) ? ads.getHeader() : "");
            bundle.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
            bundle.putString("category", AnalyticsConstants.Params.SPLASH_AD.getParam());
            bundle.putString("promotion_id", ads.getAdRefNum());
            analyticsLogger.logEvent(AnalyticsConstants.Events.VIEW_PROMOTION.getEventName(), bundle);
        }
    }

    private void onInboxRead(Object event) {
        // Unregisters bus key 42 and then requests the unread count again; the result is
        // republished under key 41 by publishInboxCount.
        LiveDataBus.unregister(42);
        viewModel.getInboxUnreadMessageCount("", "All");
    }

    private void onMoneyAmountChanged(Object event) {
        Logger.i("money amount changed");
        fetchWalletInfo();
    }

    private void fetchWalletInfo() {
        // The first call sets the guard and sends both requests; further calls do nothing until
        // onWalletInfo or an error clears it. A balance response alone does not clear it.
        if (!walletRequestInFlight) {
            walletRequestInFlight = true;
            viewModel.getWalletBasicInfo();
            viewModel.getWalletBalance();
        }
    }

    private void updateWalletBalance(WalletBalance balance) {
        // Only the money balance is kept; it is what openWithdraw passes to the withdraw screen.
        walletBalance = balance.getMoneyBalance();
    }

    private void onWalletInfo(WalletInfo info) {
        // The wallet-info response, not the balance one, ends the in-flight request.
        this.walletRequestInFlight = false;
        this.walletInfo = info;
    }

    private void publishInboxCount(Integer inboxCount) {
        LiveDataBus.publish(41, inboxCount);
    }

    private void onTransferReceived(MainActivityViewModel.TransferReceivedDetailsResult result) {
        JSONObject json = result.getJsonObject();
        String notificationType = result.getTransactionType();
        String relatedRefNum = result.getRelatedRefNum();
        // "alreadyProcessed" picks between the read-only transaction details and the screen or
        // dialog where the transfer is received.
        boolean txnProcessed = JsonObjectUtils.getBooleanValue(result.getJsonObject(), "alreadyProcessed");
        // Only the two transfer types are handled; a result of any other type opens nothing.
        switch (notificationType) {
            case "TTransferReceived":
                if (txnProcessed) {
                    openTransactionDetails(json, notificationType, relatedRefNum);
                } else {
                    openReceiveDisplay(json, notificationType, relatedRefNum);
                }
                break;
            case "TLuckyMoneyReceived":
                if (txnProcessed) {
                    openTransactionDetails(json, notificationType, relatedRefNum);
                } else {
                    showReceiveDialog(json, relatedRefNum);
                }
                break;
        }
    }

    private void showReceiveDialog(JSONObject json, String relatedRefNum) {
        transferDialog.show(getSupportFragmentManager(), relatedRefNum, json.toJSONString());
    }

    private void showProgress() {
        showPWProgressDialog();
    }

    private void hideProgress() {
        dismissPWProgressDialog();
    }
    private void toggleProgress(boolean loading) {
        // Bound to the view model's loading stream, so every loading change shows or hides the
        // shared progress dialog.
        if(loading) showProgress(); else hideProgress();
    }

    private void openOrderDetails(JSONObject jsonObject) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("json", jsonObject.toJSONString());
        startActivity(intent);
    }

    private void openInboxDetail(InboxDetail detail) {
        // A detail without a message id is ignored and opens nothing.
        if (!TextUtils.isEmpty(detail.getMsgId())) {
            // Launch inbox detail with detail data
            InboxDetailActivity.start(MainActivity.this, detail);
        }
    }

    private void onGeneralInfo(JSONObject jsonObject) {
        if (userSession.isLoggedIn()) {
            // The unread count is requested only for a logged-in session, once general info has
            // arrived.
            viewModel.getInboxUnreadMessageCount("", "All");
        }
        updateSearchMenuItem();
    }


    private void updateSearchMenuItem() {
        // Index 1 is the second menu item, the search slot. Its icon and title switch between the
        // default mini app ("explore") and search, based on the cached footer config.
        MenuItem item = binding.bottomNavigationView.getMenu().getItem(1);
        MiniAppAtFooter miniApp = AppUtils2.getMiniAppAtFooterFromACache(this);
        if (miniApp.getDefault()) {
            item.setIcon(R.drawable.ic_mini_app_default);
            item.setTitle(R.string.explore);
        } else {
            item.setIcon(R.drawable.btm_nav_search_selector);
            item.setTitle(R.string.main_tab_search);
        }
    }

    private void subscribeEvents() {
        // Each bus key is bound to this activity as lifecycle owner, and each maps to one handler
        // below.
        LiveDataBus.subscribe(25, this, this::onMoneyAmountChanged);
        LiveDataBus.subscribe(36, this, this::onSelectHome);
        LiveDataBus.subscribe(42, this, this::onInboxRead);
        LiveDataBus.subscribe(43, this, this::onAccountRefresh);
        // Key 48 asks for the credential status with true; key 5 asks with false.
        LiveDataBus.subscribe(48, this, this::onVerifiedCredentials);
        LiveDataBus.subscribe(5, this, this::onUnverifiedCredentials);
    }

    private void onVerifiedCredentials(Object unused) {
        viewModel.verifyUserCredentialStatus(true);
    }

    private void onUnverifiedCredentials(Object unused) {
        viewModel.verifyUserCredentialStatus(false);
    }

    private void onSelectHome(Object event) {
        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
    }

    private void onAccountRefresh(Object event) {
        refreshAccountBadge();
    }

    private void handleVerificationAction(String actionType) {
        VerificationStatusBean bean = verificationStatus;
        // Returns while no KYC result exists, for example when a location callback arrives before
        // the first check has finished.
        if (bean == null) {
            return;
        }
        boolean allowBasicWallet = bean.isAllowBasicWallet();
        // Only an exact "Verified" status takes this branch, which also marks the user as
        // verified.
        if ("Verified".equals(verificationStatus.getVerificationStatus())) {
            AppUtils.setUserVerified(userSession, true);
            switch (actionType) {
                case "TTransferReceived":
                case "TLuckyMoneyReceived":
                    // Without a mobile number the details are fetched whatever the wallet tier;
                    // with one, a basic wallet must be allowed or the upgrade dialog opens.
                    if (!userSession.isMobileNumEmpty()) {
                        if (allowBasicWallet) {
                            viewModel.getTransferReceivedDetails(actionType, relatedRefNum);
                        } else {
                            showCytaTraDialog();
                        }
                    } else {
                        viewModel.getTransferReceivedDetails(actionType, relatedRefNum);
                    }
                    break;
                case "TransferMoney":
                    handleLocationRequest(RequestLocationType.TRANSFER_MONEY);
                    break;
                case "ACTION_CHECK_ONLY_KYC":
                    break;
                case "WithdrawMoney":
                    openWithdraw();
                    break;
                case "TopUpMoney":
                    openTopUp(verificationStatus);
                    break;
                case "LuckyMoney":
                    handleLocationRequest(RequestLocationType.TRANSFER_LUCKY_MONEY);
                    break;
                case "InboxDetail":
                    viewModel.getInboxDetails(relatedRefNum);
                    break;
                // Unknown actions open the verify-account screen with the current status;
                // "CheckKYCStatus" from a kyc link always ends up here.
                default:
                    openVerifyAccountWithStatus();
                    break;
            }
        } else {
            switch (actionType) {
                case "TTransferReceived":
                case "TLuckyMoneyReceived":
                    if (!userSession.isMobileNumEmpty()) {
                        if (allowBasicWallet) {
                            viewModel.getTransferReceivedDetails(actionType, relatedRefNum);
                        } else {
                            showCytaTraDialog();
                        }
                    } else {
                        viewModel.getTransferReceivedDetails(actionType, relatedRefNum);
                    }
                    break;
                case "TransferMoney":
                    handleLocationRequest(RequestLocationType.TRANSFER_MONEY);
                    break;
                case "ACTION_CHECK_ONLY_KYC":
                    break;
                case "WithdrawMoney":
                    // Unverified users can never withdraw; they get the upgrade dialog instead.
                    showCytaTraDialog();
                    break;
                case "TopUpMoney":
                    // An unverified user may top up only when a basic wallet is allowed.
                    if (allowBasicWallet) {
                        openTopUp(verificationStatus);
                    } else {
                        showCytaTraDialog();
                    }
                    break;
                case "LuckyMoney":
                    handleLocationRequest(RequestLocationType.TRANSFER_LUCKY_MONEY);
                    break;
                case "InboxDetail":
                    viewModel.getInboxDetails(relatedRefNum);
                    break;
                default:
                    openVerifyAccountWithStatus();
                    break;
            }
        }
    }

    private void handleLocationRequest(RequestLocationType type) {
        // With a known location the matching transfer screen opens, mode 2 for lucky money and
        // mode 1 for money. Otherwise location is requested with code 3, and
        // onLocationResultSuccess repeats the action.
        if (locationTool().hasLocation()) {
            if (type == RequestLocationType.TRANSFER_LUCKY_MONEY) {
                startActivity(TransferMoneyActivity.getStartIntent(MainActivity.this, 2, null));
            }
            if (type == RequestLocationType.TRANSFER_MONEY) {
                startActivity(TransferMoneyActivity.getStartIntent(MainActivity.this, 1, null));
            }
        } else {
            locationTool().requestLocation(this, 3, type);
        }
    }

    @Override
    public void onLocationResultSuccess(RequestLocationType requestLocationType) {
        // Turns the granted request back into its action string, so handleVerificationAction runs
        // again and now finds a location.
        switch (requestLocationType) {
            case TRANSFER_LUCKY_MONEY:
                handleVerificationAction("LuckyMoney");
                break;
            case TRANSFER_MONEY:
                handleVerificationAction("TransferMoney");
                break;
            case WITHDRAW_MONEY:
                handleVerificationAction("WithdrawMoney");
                break;
            default:
                break;
        }
    }

    private void openTopUp(VerificationStatusBean verificationStatus) {
        Intent intent = new Intent(this, EMoneyTopUpActivity.class);
        intent.putExtra("verificationStatusBean", verificationStatus);
        startActivity(intent);
    }

    private void setupBottomNav() {
        // The listener is set before the home item is selected, so that selection already runs
        // setTabSelection(0).
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(this);
        // A null tint list keeps each icon's own drawable colors instead of the default tint.
        binding.bottomNavigationView.setItemIconTintList(null);
        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
    }

    private void refreshAccountBadge() {
        // postValue can be called from any thread; the value reaches updateAccountBadge through
        // the observer set in observeViewModel.
        viewModel.getEvents().getCheckAccountBadgeState().postValue(true);
    }

    private void updateAccountBadge(boolean isKycApproved) {
        CredentialStatus credential = userSession.getCredentialStatus();
        // The badge shows when any of the PIN, email or password is not set, or when the user is
        // verified but CDD is not submitted. For example, a set PIN with a missing email shows it.
        boolean show = (credential != null && (!credential.getTransactionPinSetup() || !credential.getEmailSetup() || !credential.getPasswordSetup())) || (userSession.isVerified() && !userSession.isCddSubmitted());
        setBadgeVisible(R.id.bottom_navigation_account, show);
    }

    private void setBadgeVisible(final int itemId, final boolean visible) {
        // The badge is created on first use and recolored every time it is shown or hidden.
        BadgeDrawable badge = binding.bottomNavigationView.getOrCreateBadge(itemId);
        badge.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        badge.setVisible(visible);
    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType type) {
        // If the complete-profile flow fails, the user is sent from the wallet tab back to home.
        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
    }

    @Override
    public void onCompleteProfileSuccess() {
    }

    private void onCredentialStatus(CredentialStatus status) {
        boolean txnPinNotSet = !viewModel.isTxnPinSet(this);
        boolean mobileNotSet = !viewModel.isMobileNumSet();
        // The pay tab shows a badge while no transaction PIN is set.
        setBadgeVisible(R.id.bottom_navigation_presto_pay, txnPinNotSet);
        refreshAccountBadge();
        // Without a PIN, users with no mobile number must add one first; the add-mobile result
        // then starts MFA.
        if (txnPinNotSet) {
            if (mobileNotSet) startAddMobile();
            else startMfa();
        }
    }

    /**
     * Launchers are registered as field initializers, because the Activity Result API requires
     * registration before the activity is started.
     */
    private final ActivityResultLauncher refreshLauncher = registerForActivityResult(
            new StartActivityForResult(),
            this::onRefreshResult
    );

    /**
     * A successful MFA result refreshes the current tab and then checks whether ads are due.
     */
    private final ActivityResultLauncher mfaLauncher = registerForActivityResult(
            new StartActivityForResult(),
            this::onRefreshAndAdsResult
    );

    /**
     * A successful add-mobile result continues with MFA; a cancelled one stops the chain.
     */
    private final ActivityResultLauncher addMobileLauncher = registerForActivityResult(
            new StartActivityForResult(),
            this::onMfaResult
    );

    private void startAddMobile() {
        Intent intent = AddMobileActivity.getStartIntent(this, true);
        // CLEAR_TOP removes any copy of that screen above it in the task, so only one instance is
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        addMobileLauncher.launch(intent);
    }

    private void onMfaResult(ActivityResult result) { if (result.getResultCode() == RESULT_OK) startMfa(); }

    private void startMfa() {
        Intent intent = MultiFactorAuthenticationActivity.getStartIntent(this, 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mfaLauncher.launch(intent);
    }

    private void onRefreshAndAdsResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            onFragmentRefreshTriggered();
            maybeShowAds();
        }
    }

    private void onRefreshResult(ActivityResult result) { if (result.getResultCode() == RESULT_OK) onFragmentRefreshTriggered(); }

    private void onProfileUpdated(boolean success) {
    }

    private void logTapEvent(String eventName, String eventCategory, String eventLabel, String eventScreen) {
        Bundle bundle = new Bundle();
        bundle.putString("category", eventCategory);
        bundle.putString("screenName", eventScreen);
        bundle.putString("label", eventLabel);
        analyticsLogger.logEvent(eventName, bundle);
    }

    private void onCredentialError(PrestoNetworkError prestoNetworkError) {
        // Same routing as onCredentialStatus, with ads shown when a PIN already exists: no PIN and
        // no mobile leads to add-mobile, and no PIN with a mobile leads to MFA.
        if (viewModel.isTxnPinSet(this)) {
            maybeShowAds();
        } else {
            if (viewModel.isMobileNumSet()) startMfa();
            else startAddMobile();
        }
    }

    @Override
    public void onDealsScanClick() {
        // Type 2 opens the scanner screen once the camera permission is granted.
        requestScanPermission(2);
    }

    @Override
    public void onWalletWidgetClick() {
        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_presto_pay);
    }

    private void requestScanPermission(int scanType) {
        cameraPermission.request(this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionGrantedOrAlreadyGranted() {
                // Type 3 opens PaymentActivity and every other type opens ScanActivity; a refused
                // permission does nothing.
                if (scanType == 3)
                    startActivity(PaymentActivity.getStartIntent(MainActivity.this, scanType, null));
                else
                    startActivity(ScanActivity.getStartIntent(MainActivity.this, scanType));
            }

            @Override
            public void onPermissionNotGranted() {
            }
        });
    }


    private void openVerifyAccountWithStatus() {
        Bundle params = new Bundle();
        params.putParcelable("statusBean", verificationStatus);
        startActivity(VerifyAccountActivity.getStartIntent(MainActivity.this, params));
    }

    private void startGetStartedActivity() {
        startActivity(new Intent(MainActivity.this, IntroNordeMexActivity.class));
    }

    private void showCytaTraDialog() {
        // The upgrade button opens verify-account; cancel only closes the dialog.
        showAlertDialog(
                MainActivity.this,
                R.string.verify_account_upgrade_wallet,
                R.string.verify_account_upgrade_wallet_description,
                R.string.dialog_upgrade,
                this::startVerifyAccount,
                R.string.dialog_cancel
        );
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning true marks the item selected. Search returns false, so the highlight stays on
        // the previous tab while search or the footer mini app opens as a separate screen.
        switch (menuItem.getItemId()) {
            case R.id.bottom_navigation_home:
                setTabSelection(0, true);

                return true;

            case R.id.bottom_navigation_search:
                MiniAppAtFooter miniAppAtFooter = AppUtils2.getMiniAppAtFooterFromACache(this);
                if (miniAppAtFooter.getDefault()) {
                    logTapEvent(AnalyticsConstants.Events.TAP.getEventName(),
                            AnalyticsConstants.Params.HOME_TILES.getParam(),
                            "explore", AnalyticsConstants.Params.HOME.getParam());

                    // The default mini app opens with its own ref and URL from the cached footer
                    // config.
                    startMiniApp(miniAppAtFooter.getMiniAppRefNum(), miniAppAtFooter.getMiniAppURL(), "dynamicLink", null, null);
                    return false;
                }
                logTapEvent(AnalyticsConstants.Events.TAP.getEventName(),
                        AnalyticsConstants.Params.HOME_TILES.getParam(),
                        "search", AnalyticsConstants.Params.HOME.getParam());
                startActivity(new Intent(MainActivity.this, SearchRevampActivity.class));
                return false;

            case R.id.bottom_navigation_cart:
                setTabSelection(3, true);
                return true;

            case R.id.bottom_navigation_presto_pay:
                setTabSelection(2, true);
                return true;

            case R.id.bottom_navigation_account:
                setTabSelection(4, true);
                return true;
        }
        return false;
    }

    public void setTabSelection(int index, boolean hideAllFragments) {
        // The labelled block does no jumping; it only groups the already-visible check.
        checkIfCurrentTabIsShowing:
        {
            // Tapping the tab that is already visible forwards a tab-selected click to the primary
            // fragment and stops if that fragment handles it.
            if (isTabShowing(index)) {
                Logger.out("current showing tab is ---> " + index);
                // If the primary fragment does not implement the callback, the tab is rebuilt as
                // if newly selected.
                if (onFragmentTabSelectedClick()) {
                    return;
                }
            } else {
                Logger.out("current tab not showing--->" + index);
            }
        }

        // One transaction hides the old tab and shows the new one, so both changes take effect
        // together.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (hideAllFragments) {
            hideAllFragments(transaction);
        }

        // Key 47 is published for every tab except the cart (index 3).
        if (index != 3) {
            LiveDataBus.publish(47, "");
        }

        // Tab indexes are 0 home, 2 pay, 3 cart and 4 account; index 1 has no case here because
        // search opens as its own screen.
        switch (index) {
            case 0:
                if (mallFragment == null) {
                    mallFragment = MallFragment.newInstance();
                    // Each tab fragment is added once under a fixed tag and shown afterwards;
                    // hideAllFragments finds it again by that tag.
                    transaction.add(R.id.main_content_framelayout, mallFragment, "mall");
                } else {
                    transaction.show(mallFragment);
                }
                transaction.setPrimaryNavigationFragment(mallFragment);
                StatusBarHelper.setTransparentStatusBar(this, true, R.color.transparent);
                // commitAllowingStateLoss allows the switch even after state has been saved, at
                // the cost of losing it if the activity is restored.
                transaction.commitAllowingStateLoss();
                logTapEvent(AnalyticsConstants.Events.TAP.getEventName(),
                        AnalyticsConstants.Params.HOME_TILES.getParam(),
                        "home",
                        AnalyticsConstants.Params.HOME.getParam());

                break;
            case 2:
                if (walletFragment == null) {
                    walletFragment = WalletFragment.Factory.newInstance();
                    transaction.add(R.id.main_content_framelayout, walletFragment, "wallet");
                } else {
                    transaction.show(walletFragment);
                }
                transaction.setPrimaryNavigationFragment(walletFragment);
                StatusBarHelper.setStatusBarColor(this, true, R.color.presto_white, true);
                // The complete-profile check starts before the wallet tab is committed.
                checkCompleteProfile();
                transaction.commitAllowingStateLoss();

                logTapEvent(AnalyticsConstants.Events.TAP.getEventName(),
                        AnalyticsConstants.Params.HOME_TILES.getParam(),
                        "wallet",
                        AnalyticsConstants.Params.HOME.getParam());
                break;

            case 3:
                // For a logged-in user the cart items are parsed from cached general info on the
                // IO thread. The tab is committed later on the main thread with the parsed list,
                // or with an empty list on error or when nothing is cached.
                if (userSession.isLoggedIn()) {
                    // The multi cart fragment is added once the cart items are parsed off the main thread
                    Disposable cartTabItemsLoader = Single
                            .fromCallable(MainActivity::readGeneralInfoFromCache)
                            .flatMapMaybe(MainActivity::parseValvaBexItems)
                            .map(MainActivity::toUiMultiCarts)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(uiMultiCarts -> this.showValvaBexFragment(transaction, uiMultiCarts),
                                    throwable -> {
                                        Logger.e("cart tab items load error " + throwable.getMessage());
                                        this.showValvaBexFragment(transaction, new ArrayList<>());
                                    },
                                    () -> this.showValvaBexFragment(transaction, new ArrayList<>()));
                    // Added to disposables so the pending parse can be disposed together with this
                    // screen's other subscriptions.
                    disposables.add(cartTabItemsLoader);
                } else {
                    // The guest cart is added again on each visit, because hideAllFragments
                    // removes it instead of hiding it.
                    if (cartFragment == null) {
                        cartFragment = GuestCartFragment.newInstance();
                    }
                    transaction.add(R.id.main_content_framelayout, cartFragment, GuestCartFragment.TAG);
                    transaction.setPrimaryNavigationFragment(cartFragment);
                    transaction.commitAllowingStateLoss();
                }
                StatusBarHelper.applyStatusBarColor(this, true, R.color.presto_white, true);
                logTapEvent(AnalyticsConstants.Events.TAP.getEventName(),
                        AnalyticsConstants.Params.HOME_TILES.getParam(),
                        "cart",
                        AnalyticsConstants.Params.HOME.getParam());
                break;

            case 4:
                if (accountFragment == null) {
                    Logger.out("fragment account is null");
                    accountFragment = new AccountFragment();
                    transaction.add(R.id.main_content_framelayout, accountFragment, "account");
                } else {
                    Logger.out("fragment account is not null");
                    transaction.show(accountFragment);
                }
                transaction.setPrimaryNavigationFragment(accountFragment);
                StatusBarHelper.setStatusBarColor(this, true, R.color.white, true);
                transaction.commitAllowingStateLoss();
                logTapEvent(AnalyticsConstants.Events.TAP.getEventName(),
                        AnalyticsConstants.Params.HOME_TILES.getParam(),
                        "account",
                        AnalyticsConstants.Params.HOME.getParam());
                break;
        }
        // When home is selected while the stored pair's first value is false, a tab-selected click
        // reaches the primary fragment after 300 ms.
        if (index == 0 && pendingGuestData.pairData.hasData() && !pendingGuestData.pairData.getData().getFirst()) {
            new Handler().postDelayed(this::onFragmentTabSelectedClick, 300);
        }
    }

    private static MaybeSource<List<ValvaBexItemJSON>> parseValvaBexItems(String generalInfoStr) throws IOException {
        ValvaBexJSON valvaBex = JsonObjectUtils.parseObject(generalInfoStr, ValvaBexJSON.class);
        // A missing object or missing cart gives an empty Maybe, which completes and shows the
        // cart tab with an empty list.
        if (valvaBex != null) {
            List<ValvaBexItemJSON> cart = valvaBex.getCart();
            return cart != null ? Maybe.just(cart) : Maybe.empty();
        }
        return Maybe.empty();
    }

    private static List toUiMultiCarts(List valvaBexItems) {
        return ListUtils.map(valvaBexItems, valvaBexItem -> new UIValvaBex((ValvaBexItemJSON) valvaBexItem));
    }

    private void showValvaBexFragment(FragmentTransaction transaction, List<UIValvaBex> uiMultiCarts) {
        if (transaction != null) {
            // The list is only used when the fragment is first created; an existing one is shown
            // with the data it already has.
            if (valvaBexFragment == null) {
                valvaBexFragment = ValvaBexFragment.newInstance(uiMultiCarts);
                transaction.add(R.id.main_content_framelayout, valvaBexFragment, "ValvaBexFragment");
            } else {
                transaction.show(valvaBexFragment);
            }
            transaction.setPrimaryNavigationFragment(valvaBexFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * checks whether current tab showing
     * tab index, do not have anything to do with fragment position
     *
     * @param index tab index
     * @return whether showing
     */
    private boolean isTabShowing(int index) {
        boolean isShowing = false;
        switch (index) {
            case 0:
                if (mallFragment != null) {
                    isShowing = mallFragment.isVisible();
                }
                break;
            case 2:
                if (walletFragment != null) {
                    isShowing = walletFragment.isVisible();
                }
                break;
            // The logged-in cart fragment is checked first, and the guest cart only when that one
            // does not exist.
            case 3:
                if (valvaBexFragment != null) {
                    isShowing = valvaBexFragment.isVisible();
                } else if (cartFragment != null) {
                    isShowing = cartFragment.isVisible();
                }
                break;
            case 4:
                if (accountFragment != null) {
                    isShowing = accountFragment.isVisible();
                }
                break;

        }
        return isShowing;
    }

    @Override
    public boolean onFragmentTabSelectedClick() {
        // Delegates to the primary navigation fragment set in setTabSelection, and returns true
        // only when that fragment implements the callback.
        Fragment currentFragment = fragmentManager.getPrimaryNavigationFragment();
        if (currentFragment instanceof FragmentRefreshCallback) {
            ((FragmentRefreshCallback) currentFragment).onFragmentTabSelectedClick();
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentRefreshTriggered() {
        Fragment currentFragment = fragmentManager.getPrimaryNavigationFragment();
        if (currentFragment instanceof FragmentRefreshCallback) {
            ((FragmentRefreshCallback) currentFragment).onFragmentRefreshTriggered();
        }
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        // References are re-read by tag, so they point at the fragments the manager restored after
        // recreation instead of stale or null fields.
        mallFragment = (MallFragment) fragmentManager.findFragmentByTag("mall");
        walletFragment = (WalletFragment) fragmentManager.findFragmentByTag("wallet");
        accountFragment = (AccountFragment) fragmentManager.findFragmentByTag("account");
        valvaBexFragment = (ValvaBexFragment) fragmentManager.findFragmentByTag("ValvaBexFragment");
        cartFragment = (GuestCartFragment) fragmentManager.findFragmentByTag(GuestCartFragment.TAG);
        if (mallFragment != null) {
            transaction.hide(mallFragment);
        }
        if (walletFragment != null) {
            transaction.hide(walletFragment);
        }
        if (valvaBexFragment != null) {
            transaction.hide(valvaBexFragment);
        }
        if (cartFragment != null) {
            // The guest cart is removed rather than hidden, so it is rebuilt on its next visit.
            transaction.remove(cartFragment);
        }
        if (accountFragment != null) {
            transaction.hide(accountFragment);
        }
    }

    private void openReceiveDisplay(JSONObject txnObj, String notificationType, String relatedRefNum) {
        Intent intent = new Intent(context, ReceiveDisplayActivity.class);
        intent.putExtra("relatedRecordRefNum", relatedRefNum);
        intent.putExtra("notificationType", notificationType);
        intent.putExtra("json", txnObj.toJSONString());
        startActivity(intent);
    }

    private void openCreditsTopUp() {
        startActivity(CreditsTopUpActivity.Companion.getStartIntent(this, 0));
    }

    private void openEMoneyTopUpSelection() {
        Intent intent = new Intent(this, EMoneyTopUpSelectionActivity.class);
        intent.putExtra("individual", true);
        startActivity(intent);
    }

    private void openWithdraw() {
        if (locationTool().hasLocation()) {
            Intent intent = new Intent(this, WithdrawActivity.class);
            intent.putExtra("balance", walletBalance);
            // a link can ask before this screen's own wallet info has come: the cached one then
            intent.putExtra("walletInfo", walletInfo != null ? walletInfo
                    : JsonObjectUtils.parseObject(SharedInstanceProvider.get().getAsString("acache_wallet_info"), WalletInfo.class));
            startActivity(intent);
        } else {
            locationTool().requestLocation(this, 3, RequestLocationType.WITHDRAW_MONEY);
        }
    }

    private void onCalvoViaOptIn(MainActivityViewModel.CalvoViaOptInRedirectInfo redirectInfo) {
        // Opted-in users go to the details screen; others open the redirect page in mini app
        // "MINI00001" only when a non-empty URL is supplied.
        if (redirectInfo.getLotteryUserInfo().getOptIn()) {
            startActivity(CalvoViaDetailsActivity.getStartIntent(this));
        } else {
            PrestoUrls.MiniAppRedirectParam loadUrlParam = redirectInfo.getRedirectParam();
            if (loadUrlParam != null && !TextUtils.isEmpty(loadUrlParam.getLoadUrl())) {
                miniAppManager.accessMiniApp(MainActivity.this, getString(R.string.dmc_go_details_title), "MINI00001", loadUrlParam.getLoadUrl());
            }
        }
    }

    private void handlePromotionUri(HttpUrl httpUrl) {
        List<String> segments = httpUrl.pathSegments();
        // OkHttp gives [""] as the segments of "/", so a bare root path counts as having no first
        // segment.
        boolean hasFirstSegment = !segments.isEmpty() && !TextUtils.isEmpty(segments.get(0));
        // The offers host always opens the mini app; the other host needs a non-empty first path
        // segment, or nothing opens.
        if ("offers.market-hub.example".equalsIgnoreCase(httpUrl.host()) || hasFirstSegment) {
            startMiniApp("MINI00001", httpUrl.toString(), "deeplink", null, null);
        }

    }

    private void handleRedirect(Intent intent) {
        String redirectToType = intent.getStringExtra("redirectToType");
        String redirectToTypeRef = intent.getStringExtra("redirectToTypeRef");
        String externalURL = intent.getStringExtra("redirectTo");
        if (redirectToType != null) {
            int launchType;
            // "mini-app" and "mini-app-custom" both open the mini app given by redirectToTypeRef;
            // "dynamic-link", "public-link" and unknown types open the URL in a browser.
            switch (redirectToType) {
                case "mini-app":
                    launchType = 0;
                    break;
                case "mini-app-custom":
                    launchType = 1;
                    break;
                case "dynamic-link":
                    launchType = 4;
                    break;
                case "public-link":
                    launchType = 3;
                    break;
                default:
                    launchType = -1;
                    break;
            }

            switch (launchType) {
                case 0: {
                    startMiniApp(redirectToTypeRef, externalURL, "dynamicLink", null, null);
                    break;
                }
                case 1: {
                    startMiniApp(redirectToTypeRef, externalURL, "dynamicLink", null, null);
                    break;
                }
                default: {
                    Intent browserIntent = AppUtils.getBrowserIntent(this, externalURL);
                    try {
                        // A device with no app to view the URL throws ActivityNotFoundException,
                        // which is logged and otherwise ignored.
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        Logger.logException(e);
                    }
                    break;
                }
            }
        }
    }

    private void openTransactionDetails(JSONObject txnObj, String notificationType, String relatedRefNum) {
        Intent intent = new Intent(context, TransactionDetailsActivity.class);
        intent.putExtra("transactionType", notificationType);
        intent.putExtra("refNum", relatedRefNum);
        intent.putExtra("json", txnObj.toJSONString());
        startActivity(intent);
    }

    public void onNotifyClick(Intent intent) {
        Logger.d("onNotifyClick");
        // Stored before any KYC request, because handleVerificationAction reads this field when
        // the answer comes back.
        relatedRefNum = intent.getStringExtra("relatedRefNum");

        // Without a launch type the notification opens nothing; with one but no notification type,
        // home is selected.
        if (!TextUtils.isEmpty(intent.getStringExtra("launchType"))) {

            String notificationType = intent.getStringExtra("notificationType");

            if (!TextUtils.isEmpty(notificationType)) {
                switch (notificationType) {

                    case "PendingPayment":
                        startActivity(GenericOutstandingActivity.getStartIntentPayment(this, relatedRefNum, null));
                        break;
                    case "FriendAdded":
                        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_account);
                        break;
                    case "FriendReq":
                        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_account);
                        startActivity(new Intent(context, FriendRequestContainerActivity.class));
                        break;
                    case "GeneralAnnouncement":
                    case "MarketingPromo":
                        String redirectType = intent.getStringExtra("redirectType");
                        if (!TextUtils.isEmpty(redirectType)) {
                            // "PrestoApp" redirects are resolved from the intent extras;
                            // "InboxMessage" loads inbox details after the KYC check.
                            if ("PrestoApp".equals(redirectType)) {
                                handleRedirect(intent);
                            } else if ("InboxMessage".equals(redirectType)) {
                                viewModel.verifyAccountKycStatus("InboxDetail");
                            }
                        }
                        break;
                    case "ConsumerVerification":
                        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_account);
                        startActivity(VerifyAccountActivity.getStartIntent(MainActivity.this, null));
                        break;
                    case "TransferReceived":
                        // The received-transfer types map to the "T"-prefixed actions that
                        // handleVerificationAction and onTransferReceived expect.
                        viewModel.verifyAccountKycStatus("TTransferReceived");
                        break;
                    case "LuckyMoneyReceived":
                        viewModel.verifyAccountKycStatus("TLuckyMoneyReceived");
                        break;
                    case "RedeemOrder":
                        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_account);
                        viewModel.getOrderDetails(relatedRefNum);
                        break;
                    case "VCTransaction":
                        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
                        startActivity(VoucherClubActivity.getStartIntent(MainActivity.this, intent.getStringExtra("relatedLink")));
                        break;
                    case "OrderDetails":
                    case "PrestoCreditsAwarded":
                        // Both types open the credits payment method on top of the pay tab.
                        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_presto_pay);
                        openPaymentMethod(PaymentMethodType.CREDITS.getValue());
                        break;
                    case "GetCashBack":
                    case "WalletHome":
                    case "TransferReqRefund":
                        binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_presto_pay);
                        break;
                    default:
                        break;
                }
            } else {
                // go to home
                binding.bottomNavigationView.setSelectedItemId(R.id.bottom_navigation_home);
            }
        }
    }

    private void startVerifyAccount() {
        startActivity(VerifyAccountActivity.getStartIntent(MainActivity.this, null));
    }

    private void checkCompleteProfile() {
        // This activity serves as context, host and callback, so failure comes back through
        // onCompleteProfileFailure.
        completeProfileFlow.checkAndLaunchCompleteProfileFlow(this, this, this);
    }

    public void onLoginClick(View view) {
        Object tag = view.getTag();
        Intent intent = new Intent(this, IntroNordeMexActivity.class);

        // A view tag is passed on as the guest login tag; without one the current session is
        // logged out before the intro screen opens.
        if (tag != null) {
            intent.putExtra("guest_login_tag", tag.toString());
        } else {
            ((PucApplication) getApplication()).logOut();
        }
        startActivity(intent);
    }

    @Override
    protected void onStop() {

        // Enqueue the inbox worker
        OneTimeWorkRequest inboxWorkRequest = new OneTimeWorkRequest.Builder(InboxWorker.class)
                .setInputData(buildInboxWorkerData()).build();

        // A one-shot inbox worker is enqueued on every stop and receives the current login token,
        // which may be empty for guests.
        WorkManager.getInstance(this).enqueue(inboxWorkRequest);

        super.onStop();
    }

    private Data buildInboxWorkerData() {
        Data.Builder builder = new Data.Builder();
        builder.putString("loginToken", userSession.getLoginToken());
        return builder.build();
    }

    public void subscribeTopic(boolean newLogin) {
        // Only a fresh login with a token subscribes; since newLogin comes from the launch intent,
        // every resume of that launch repeats these calls.
        if (newLogin && !TextUtils.isEmpty(userSession.getLoginToken())) {
            // New login session, then will subscribe firebase topic
            // Log firebase token id before subscribe
            AppUtils2.logFirebaseToken("firebaseToken");

            // Every logged-in device joins the system topic.
            FirebaseMessaging.getInstance().subscribeToTopic("presto-system");

            // Marketing needs both the allow-marketing and notifiable flags; otherwise any earlier
            // marketing subscription is removed.
            if (userSession.isAllowMarketing() && userSession.isNotifiable()) {
                // Consumer allow topic marketing
                FirebaseMessaging.getInstance().subscribeToTopic("presto-c-marketing");
            } else {
                // Unsubscribe marketing topic
                FirebaseMessaging.getInstance().unsubscribeFromTopic("presto-c-marketing");
            }

            // The per-user topic name is the fixed prefix followed by the login token.
            FirebaseMessaging.getInstance().subscribeToTopic("presto-c-notif-" + userSession.getLoginToken());
        }
    }
}
