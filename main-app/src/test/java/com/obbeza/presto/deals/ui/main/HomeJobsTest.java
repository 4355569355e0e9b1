package com.obbeza.presto.deals.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tmall.ultraviewpager.UltraViewPager;
import org.robolectric.shadows.ShadowToast;
import my.lorlelin.app.R;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.user.User;
import com.google.firebase.messaging.RemoteMessage;
import com.obbeza.presto.deals.service.PrestoFirebaseMessagingService;
import com.obbeza.presto.deals.ui.wallet.main.WalletJobsTest;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.utils.AccountUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.backend.BackendServer;
import stubs.backend.FriendsRoutes;
import stubs.backend.HomeRoutes;
import stubs.backend.WalletRoutes;

/** Jobs M13, M14 and M15: the home shell signed in, the ads after login, and the mall page built from the stand-in's layout and products. */
@RunWith(AppTestRunner.class)
public class HomeJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** M13: the bottom bar at the bottom; the inbox badge counts the stand-in's unread messages; the cart tab shows the stand-in's carts, a tab's page the account's cart; a deep link opens its tab; a single back press only warns. */
    @Test
    public void homeShellCountsUnreadAndRoutesDeepLinks() throws Exception {
        BackendServer.Account account = signedIn(backend, "123470101");
        FriendsRoutes.of(backend).message(account, "Promotion", "Year-end sale", "Up to 50% off", null, null);
        FriendsRoutes.of(backend).message(account, "Update", "Terms updated", "Our terms changed", null, null);
        HomeRoutes.of(backend).addProduct("DEALS", "D1", "Spa voucher", "Acme", "VOUCHERS", 4900, 5900, "free", false);
        HomeRoutes.of(backend).addToCart(account, "D1");
        MainActivity activity = JobSupport.launch(MainActivity.class, new Intent());
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation_view_main);
        View page = activity.findViewById(R.id.main_content_framelayout);
        assertEquals(((View) nav.getParent()).getHeight(), nav.getBottom());
        assertEquals(nav.getTop(), page.getBottom());
        TextView badge = JobSupport.field(JobSupport.field(activity, com.obbeza.presto.deals.ui.mall.MallFragment.class), app.binding.MallBinding.class).emptyText;
        JobSupport.waitFor("the inbox badge never counted 2", () -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
        // the cart tab reads its carts from the cached general info, which the start fetches
        JobSupport.waitFor("general info cached", () -> String.valueOf(com.obbeza.presto.deals.utils.SharedInstanceProvider.get().getAsString("acache_general_info")).contains("\"cart\""));
        nav.setSelectedItemId(R.id.bottom_navigation_cart);
        JobSupport.waitFor("the carts page: " + JobSupport.texts(activity), () -> activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                instanceof app.valvabex.ValvaBexFragment && JobSupport.texts(activity).containsAll(java.util.List.of("Mall", "Deals")));
        // the tabs sit under the title; the Deals tab's page, given the user's token by the app's bridge, is the account's Deals cart
        androidx.fragment.app.Fragment carts = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        app.binding.FragmentValvaBexBinding cartTabs = JobSupport.field(carts, app.binding.FragmentValvaBexBinding.class);
        assertEquals(cartTabs.includedToolbar.getRoot().getBottom(), cartTabs.tabs.getTop());
        cartTabs.tabs.getTabAt(1).select();
        JobSupport.idle();
        android.webkit.WebView deals = JobSupport.field(carts.getChildFragmentManager().findFragmentByTag("ValvaBexFragment-child-1"), app.binding.PaymentWebviewBinding.class).webView;
        ((com.obbeza.presto.deals.widget.webview.jsinterface.MiniAppInterface) shadowOf(deals).getJavascriptInterface("PrestoMPInterface")).getUserToken();
        JobSupport.idle();
        String token = shadowOf(deals).getLastEvaluatedJavascript().replaceAll("^PMP\\.callBackUserToken\\('(.*)'\\);$", "$1");
        String cartPage = new String(new java.net.URL(shadowOf(deals).getLastLoadedUrl() + "?t=" + java.net.URLEncoder.encode(token, "UTF-8")).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(cartPage, cartPage.contains("<li>Spa voucher RM49.00</li>") && cartPage.contains("Total RM49.00"));

        MainActivity linked = JobSupport.launch(MainActivity.class, new Intent().putExtra("deepLink", Uri.parse("presto://open?type=cart")));
        BottomNavigationView linkedNav = linked.findViewById(R.id.bottom_navigation_view_main);
        assertEquals(R.id.bottom_navigation_cart, linkedNav.getSelectedItemId());

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.app_exist), toast());
        assertTrue(!activity.isFinishing());
    }

    /** M13: a push for money received, as Firebase hands it to the app's messaging service, is posted; its tap opens the home shell, which opens that transfer from the stand-in (sender, amount). */
    @Test
    public void notificationTapOpensItsScreen() throws Exception {
        BackendServer.Account sam = WalletJobsTest.seed(backend, "Sam", 10000, 0);
        BackendServer.Account rita = WalletJobsTest.seed(backend, "Rita", 0, 0);
        String ref = WalletRoutes.of(backend).send(sam, rita, 2500, "4321");
        WalletJobsTest.signedIn(backend, rita);
        WalletJobsTest.located();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        PrestoFirebaseMessagingService service = Robolectric.setupService(PrestoFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("presto@fcm.googleapis.com")
                .addData("notificationType", "TransferReceived").addData("relatedRefNum", ref)
                .addData("title", "Money received").addData("body", "Sam sent you RM25.00").build());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification posted = JobSupport.poll(() -> shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0));
        assertEquals("Money received", shadowOf(posted).getContentTitle().toString());

        posted.contentIntent.send();
        MainActivity main = JobSupport.launch(MainActivity.class, shadowOf(app).getNextStartedActivity());
        ReceiveDisplayActivity receive = JobSupport.launch(ReceiveDisplayActivity.class, JobSupport.started(main, ReceiveDisplayActivity.class));
        assertTrue(JobSupport.texts(receive).toString(), JobSupport.texts(receive).containsAll(java.util.List.of("Sam", "RM25.00")));
    }

    /** M15: the header within the list's top room; the wallet card (credits, and the linked loyalty programmes' points as money), the banners and the endless product list come from the stand-in; scrolling to the end loads the next page; a tapped product opens in the mall mini app. */
    @Test
    public void mallPageBuildsFromTheStandIn() throws Exception {
        seedMall(backend);
        BackendServer.Account account = signedIn(backend, "123470102");
        WalletRoutes.of(backend).deposit(account, 0, 678);
        WalletRoutes.of(backend).linkLoyalty(account, "KLEAN", 1200);
        WalletRoutes.of(backend).linkLoyalty(account, "BonusLink", 345);
        // the start caches the stand-in's mini apps, by which a product's link is routed
        com.obbeza.presto.deals.ui.splash.SplashActivity splash = JobSupport.launch(com.obbeza.presto.deals.ui.splash.SplashActivity.class, new Intent());
        MainActivity activity = JobSupport.launch(MainActivity.class, JobSupport.started(splash, MainActivity.class));
        JobSupport.waitForText(activity, "RM6.78");
        JobSupport.waitForText(activity, "RM15.45");
        RecyclerView widgets = activity.findViewById(R.id.widgetList);
        assertEquals(6, widgets.getAdapter().getItemCount());
        // the header (scan, search bar, inbox) fits in the room the widget list leaves above its first widget
        assertTrue(activity.findViewById(R.id.homeScreenToolBar).getBottom() <= widgets.getPaddingTop());
        UltraViewPager banners = JobSupport.poll(() -> find(activity.getWindow().getDecorView(), UltraViewPager.class));
        assertEquals(2, banners.getAdapter().getCount());

        // at the end of the widgets the endless list takes the page: newest first, the next page on scrolling
        MotionLayout page = activity.findViewById(R.id.endlessScrollMotionLayout);
        assertEquals(R.id.start, page.getCurrentState());
        widgets.scrollBy(0, 100000);
        JobSupport.waitFor("the endless list did not take the page", () -> page.getCurrentState() == R.id.end);
        JobSupport.waitForText(activity, "Zenith phone 25");
        RecyclerView products = activity.findViewById(R.id.mallListItem);
        assertEquals(1 + 20, products.getAdapter().getItemCount());

        // a tap on the newest product opens its page in the mall mini app (MINI00001's web view, with its Presto-Id header)
        View newest = JobSupport.poll(() -> {
            for (int i = 0; i < products.getChildCount(); i++) {
                if (JobSupport.texts(products.getChildAt(i)).contains("Zenith phone 25")) return products.getChildAt(i);
            }
            return null;
        });
        JobSupport.tap(newest);
        com.obbeza.presto.deals.ui.payment.PaymentActivity mall = JobSupport.launch(com.obbeza.presto.deals.ui.payment.PaymentActivity.class,
                JobSupport.started(activity, com.obbeza.presto.deals.ui.payment.PaymentActivity.class));
        android.webkit.WebView productPage = JobSupport.poll(() -> find(mall.getWindow().getDecorView(), android.webkit.WebView.class));
        assertEquals("https://m-product.shop-platform.example/web/product/P125", JobSupport.poll(() -> shadowOf(productPage).getLastLoadedUrl()));
        assertTrue(shadowOf(productPage).getLastAdditionalHttpHeaders().containsKey("Presto-Id"));

        products.scrollBy(0, 100000);
        JobSupport.waitFor("the next page never came", () -> products.getAdapter().getItemCount() == 1 + 25);
    }

    /** M15: a product row's icon keeps its layout size (24dp) when scrolling hands it a view that a sale row (madness hour, its wider badge) had before: past the list's 20 cached rows. */
    @Test
    public void productRowIconKeepsItsSizeAfterASaleRow() throws Exception {
        HomeRoutes home = HomeRoutes.of(backend);
        java.util.List<com.alibaba.fastjson.JSONObject> rows = new java.util.ArrayList<>();
        try {
            for (int i = 1; i <= 30; i++) {
                com.alibaba.fastjson.JSONObject row = home.addWidget("pm-item-carousel", "Row " + i);
                row.put("apiType", i <= 4 ? "madness-hour" : "top-picks");
                row.put("iconUrl", backend.url() + "/img/row" + i + ".png");
                home.addItem(row, "Item " + i, "");
                rows.add(row);
            }
            signedIn(backend, "123470105");
            MainActivity activity = JobSupport.launch(MainActivity.class, new Intent());
            RecyclerView widgets = activity.findViewById(R.id.widgetList);
            // after the mall's own widgets, where another case seeded them
            JobSupport.waitFor("the rows", () -> widgets.getAdapter().getItemCount() >= 30);
            int icon = activity.getResources().getDimensionPixelSize(R.dimen.dp_24);
            for (int step = 0; step < 50; step++) {
                widgets.scrollBy(0, 300);
                JobSupport.idle();
                for (int i = 0; i < widgets.getChildCount(); i++) {
                    androidx.databinding.ViewDataBinding bound = androidx.databinding.DataBindingUtil.getBinding(widgets.getChildAt(i));
                    if (!(bound instanceof app.binding.PmItemCarouselBinding)) continue;
                    app.binding.PmItemCarouselBinding row = (app.binding.PmItemCarouselBinding) bound;
                    if ("top-picks".equals(row.getModel().getApiType())) assertEquals(row.getModel().getTitle(), icon, row.imageView.getLayoutParams().width);
                }
            }
            assertEquals(widgets.getAdapter().getItemCount() - 1, widgets.getChildAdapterPosition(widgets.getChildAt(widgets.getChildCount() - 1)));
        } finally {
            // the other cases expect only their own widgets
            rows.forEach(home::removeWidget);
        }
    }

    /** M14: from the start, a signed-in user with a PIN sees the stand-in's full-screen ads one after the other (the close icon moves on, a tap on the offer follows its link) and its pop-up ad as a dialog card, whose offer a tap follows. */
    @Test
    public void adsAfterLoginShowAndFollowTheirLink() throws Exception {
        HomeRoutes home = HomeRoutes.of(backend);
        home.addAd("fullScreen", "Year-end sale", "Up to 50% off", "https://sale.shop.example/yearend");
        home.addAd("fullScreen", "Free delivery", "On orders above RM50", "https://sale.shop.example/delivery");
        home.addAd("popUp", "Travel deals", "Hotels from RM99", "https://sale.shop.example/travel");
        BackendServer.Account account = signedIn(backend, "123470104");
        account.profile().put("transactionPin", "135790");
        // as a finished login of a user with a transaction PIN leaves it (AuthFlowManager)
        com.obbeza.presto.deals.utils.PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);

        com.obbeza.presto.deals.ui.splash.SplashActivity splash = JobSupport.launch(com.obbeza.presto.deals.ui.splash.SplashActivity.class, new Intent());
        MainActivity main = JobSupport.launch(MainActivity.class, JobSupport.started(splash, MainActivity.class));
        com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity ads = JobSupport.launch(com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity.class,
                JobSupport.started(main, com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity.class));
        JobSupport.waitForText(ads, "Year-end sale");
        JobSupport.click(ads.findViewById(R.id.closeIcon));
        JobSupport.waitForText(ads, "Free delivery");
        assertTrue(!JobSupport.texts(ads).contains("Year-end sale"));

        JobSupport.click(ads.findViewById(R.id.adsDetails));
        Intent followed = JobSupport.poll(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(ads).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertEquals(Uri.parse("https://sale.shop.example/delivery"), followed.getData());
        JobSupport.click(ads.findViewById(R.id.closeIcon));
        assertTrue(ads.isFinishing());

        // the pop-up ad stands over the home shell as a dialog card; a tap on its offer opens its link
        androidx.fragment.app.DialogFragment dialog = JobSupport.poll(() ->
                (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AdsDialogFragment"));
        View card = JobSupport.poll(() -> dialog.getView() != null && JobSupport.texts(dialog.getView()).contains("Travel deals") ? dialog.getView() : null);
        JobSupport.tap(card.findViewById(R.id.item_container));
        Intent travel = JobSupport.poll(() -> {
            Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertEquals(Uri.parse("https://sale.shop.example/travel"), travel.getData());
    }

    /** M14: the show-once ads seen after login are not shown again when the app starts again in the same login; an ad added since is. */
    @Test
    public void showOnceAdsAreNotShownAgainInTheSameLogin() throws Exception {
        HomeRoutes home = HomeRoutes.of(backend);
        com.alibaba.fastjson.JSONObject flash = home.addAd("fullScreen", "Flash sale", "Today only", "https://sale.shop.example/flash");
        com.alibaba.fastjson.JSONObject member = null;
        try {
            BackendServer.Account account = signedIn(backend, "123470109");
            account.profile().put("transactionPin", "135790");
            com.obbeza.presto.deals.utils.PreferenceUtils.put(RuntimeEnvironment.getApplication(), "user", "user_transaction_pin", true);
            com.obbeza.presto.deals.ui.splash.SplashActivity splash = JobSupport.launch(com.obbeza.presto.deals.ui.splash.SplashActivity.class, new Intent());
            MainActivity main = JobSupport.launch(MainActivity.class, JobSupport.started(splash, MainActivity.class));
            Intent first = JobSupport.started(main, com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity.class);
            assertTrue(adHeaders(first).toString(), adHeaders(first).contains("Flash sale"));

            member = home.addAd("fullScreen", "Member week", "Double points", "https://sale.shop.example/member");
            com.obbeza.presto.deals.ui.splash.SplashActivity again = JobSupport.launch(com.obbeza.presto.deals.ui.splash.SplashActivity.class, new Intent());
            MainActivity main2 = JobSupport.launch(MainActivity.class, JobSupport.started(again, MainActivity.class));
            Intent second = JobSupport.started(main2, com.obbeza.presto.deals.ui.ads.fullscreenads.AdsActivity.class);
            assertEquals(java.util.List.of("Member week"), adHeaders(second));
        } finally {
            // the other cases expect only their own ads
            home.removeAd(flash);
            home.removeAd(member);
        }
    }

    private static java.util.List<String> adHeaders(Intent adsScreen) {
        java.util.List<String> headers = new java.util.ArrayList<>();
        for (com.obbeza.presto.deals.bean.Ads ad : adsScreen.<com.obbeza.presto.deals.bean.Ads>getParcelableArrayListExtra("ads")) headers.add(ad.getHeader());
        return headers;
    }

    public static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest AppToast. */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** Signs a new account in as a finished login leaves the app: JobSupport's token and session, the live User's token and the device account. */
    public static BackendServer.Account signedIn(BackendServer backend, String mobile) throws Exception {
        BackendServer.Account account = backend.seedUser("60", mobile, mobile + "@shop.example", "Secret123", "Home " + mobile);
        String token = JobSupport.signIn(backend, account);
        @SuppressWarnings("unchecked")
        User user = ((dagger.Lazy<User>) JobSupport.field(PucApplication.getInstance(), dagger.Lazy.class)).get();
        user.setLoginToken(token);
        user.setMobileCountryCode("60");
        user.setMobileNum(mobile);
        AccountUtils.addAccount(RuntimeEnvironment.getApplication(), token, mobile);
        return account;
    }

    /** The mall's layout (wallet card, banners, endless products), 25 mall products, 6 deals, and the mini apps that links are routed by (the mall, a fridge, the voucher club). */
    public static void seedMall(BackendServer backend) {
        stubs.backend.RewardsRoutes.of(backend).listMall();
        backend.addMiniApp("MINI00008", "Kopi fridge", "https://fridge.vend-hub.example/");
        backend.addMiniApp("MINIAPPPRESTOUNI", "Voucher club", "https://club.voucher-hub.example/");
        HomeRoutes home = HomeRoutes.of(backend);
        var wallet = home.addWidget("wallet-widget", "Wallet");
        home.addItem(wallet, "Credits", "");
        home.addItem(wallet, "Presto Pay", "");
        var banners = home.addWidget("banner-carousel", "Offers");
        home.addItem(banners, "Year-end sale", backend.url() + "/web/sale");
        home.addItem(banners, "Free delivery", backend.url() + "/web/delivery");
        for (String title : new String[] {"Deals of the day", "Top brands", "Travel"}) {
            var more = home.addWidget("banner-carousel", title);
            home.addItem(more, title + " 1", backend.url() + "/web/offers");
            home.addItem(more, title + " 2", backend.url() + "/web/offers");
        }
        var endless = home.addWidget("pm-endless-scroll", "For you");
        home.addItem(endless, "New arrivals", "");
        String[] brands = {"Acme", "Zenith", "Orbit"};
        for (int i = 1; i <= 25; i++) {
            home.addProduct("MALL", "P" + (100 + i), brands[i % 3] + " phone " + i, brands[i % 3], i % 2 == 0 ? "PHONES/SMARTPHONES" : "CASES/COVERS",
                    1000L * i, 1200L * i, i % 3 == 0 ? "free" : "conditional", i % 5 == 0);
        }
        for (int i = 1; i <= 6; i++) {
            home.addProduct("DEALS", "D" + (200 + i), "Acme voucher " + i, "Acme", "VOUCHERS", 500L * i, 800L * i, "free", false);
        }
    }
}
