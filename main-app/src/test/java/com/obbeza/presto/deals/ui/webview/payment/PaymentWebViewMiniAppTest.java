/*
 * Robolectric tests of the mini-app screen, PaymentActivity, reached the way a deep link reaches
 * it through MainActivity. Each test registers a mini app on the backend the class starts once and
 * stops after all tests, signs an account in, opens the screen with open() and locates its WebView
 * with find(). The tests then call the registered JS bridge object directly in place of the page's
 * script. They check the outcome through the JavaScript the app evaluates (read by evaluated()),
 * the intents it starts, the URL it loads or the backend's records. The last test exercises
 * LazyViewModel's handling of two concurrent callers.
 */
package com.obbeza.presto.deals.ui.webview.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.ui.friends.main.FriendsJobsTest;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.main.HomeJobsTest;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.widget.webview.jsinterface.MiniAppInterface;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.HomeRoutes;
import stubs.backend.RewardsRoutes;

/** Job M88: a mini app opened by its deep link loads its page, and its calls through the JS bridge (user token, help, the header's MORE menu, close) reach the app and the stand-in. */
@RunWith(AppTestRunner.class)
public class PaymentWebViewMiniAppTest {

    /**
     * Shared by every test in the class; each test uses its own mini-app ref numbers and its own
     * phone number for the signed-in account.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** The mini app's screen, opened as the home shell opens a mini-app deep link. */
    private static PaymentActivity open(String refNum, String url) throws Exception {
        Uri link = Uri.parse("presto://open?type=miniapp&refNum=" + refNum + "&loadUrl=" + Uri.encode(url));
        // The link goes in as MainActivity's deepLink extra; the mini-app screen is then launched
        // from the intent MainActivity itself started, so the test sees what the app built from
        // the link.
        MainActivity main = JobSupport.launch(MainActivity.class, new Intent().putExtra("deepLink", link));
        return JobSupport.launch(PaymentActivity.class, JobSupport.started(main, PaymentActivity.class));
    }

    /**
     * Polls until the WebView's latest evaluated script starts with the prefix. Only the most
     * recent script is visible, so the callback awaited must be the last one the app evaluated.
     */
    private static String evaluated(WebView webView, String prefix) throws InterruptedException {
        return JobSupport.poll(() -> {
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            return js != null && js.startsWith(prefix) ? js : null;
        });
    }

    @Test
    public void theMiniAppsPageCallsTheAppThroughItsBridge() throws Exception {
        String url = backend.url() + "/web/miniapp/index.html";
        // Only MINI00007 gets a partnerRefNum; MINI00008, opened further down, has none and must
        // get the failed-token callback.
        backend.addMiniApp("MINI00007", "Carrot game", url).put("partnerRefNum", "PTN7");
        backend.addMiniApp("MINI00008", "Plain page", url);
        HomeJobsTest.signedIn(backend, "123470301");

        PaymentActivity activity = open("MINI00007", url);
        WebView webView = JobSupport.poll(() -> find(activity.getWindow().getDecorView()));
        assertEquals(url, JobSupport.poll(() -> shadowOf(webView).getLastLoadedUrl()));
        // The object the app registered under PrestoMPInterface; calling its methods here plays
        // the part of the page's JavaScript.
        MiniAppInterface bridge = (MiniAppInterface) shadowOf(webView).getJavascriptInterface("PrestoMPInterface");

        bridge.generateUserToken();
        String issued = evaluated(webView, "PrestoAccountVm.callbackGenerateUserToken(");
        // Keeps the first run of UT plus hex digits that follows "userToken"; the backend records
        // that token's owner ending in " PTN7", this mini app's partner reference.
        String token = issued.replaceAll(".*userToken[^A-Za-z0-9]+(UT[0-9a-f]+).*", "$1");
        assertTrue(HomeRoutes.of(backend).userTokenOwner(token).endsWith(" PTN7"));

        bridge.getUserToken();
        assertNotNull(evaluated(webView, "PMP.callBackUserToken('"));
        bridge.launchGeneralHelp();
        assertNotNull(JobSupport.started(activity, HelpActivity.class));
        // the page asks for the mall's header: its MORE menu's Share row shares the page
        bridge.requiresWebViewStyle("Mall", "0");
        // Runs the main looper's pending work so the restyled header, and with it the More button,
        // exists before the click.
        JobSupport.idle();
        FriendsJobsTest.clickText(activity.getWindow().getDecorView(), "More");
        FriendsJobsTest.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), activity.getString(R.string.dialog_share));
        Intent chooser = JobSupport.poll(() -> shadowOf(activity).getNextStartedActivity());
        // The share chooser wraps the send intent under EXTRA_INTENT; its text must be the mini
        // app's page URL.
        assertEquals(url, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        bridge.navBackHome();
        JobSupport.waitFor("the mini app did not close", activity::isFinishing);

        PaymentActivity plain = open("MINI00008", url);
        WebView plainView = JobSupport.poll(() -> find(plain.getWindow().getDecorView()));
        ((MiniAppInterface) shadowOf(plainView).getJavascriptInterface("PrestoMPInterface")).generateUserToken();
        assertTrue(evaluated(plainView, "PrestoAccountVm.callbackGenerateUserTokenFailed(").contains("This mini app has no partner to sign you in to."));
    }

    /** M88: the e-store's MORE menu (the page's header type 3): My orders opens the stand-in's page of the account's mall orders; opening the mini app toasts no error. */
    @Test
    public void theEStoresMyOrdersOpensTheAccountsOrders() throws Exception {
        String url = backend.url() + "/web/miniapp/index.html";
        backend.addMiniApp("MINI00009", "Layang shop", url);
        BackendServer.Account account = HomeJobsTest.signedIn(backend, "123470302");
        RewardsRoutes.of(backend).addVoucherOrder(account, "Coffee for two", 18f, "CAFE01", "Bean Cafe", 1);

        PaymentActivity activity = open("MINI00009", url);
        WebView webView = JobSupport.poll(() -> find(activity.getWindow().getDecorView()));
        MiniAppInterface bridge = (MiniAppInterface) shadowOf(webView).getJavascriptInterface("PrestoMPInterface");
        bridge.requiresWebViewStyle("Layang shop", "3");
        JobSupport.idle();
        FriendsJobsTest.clickText(activity.getWindow().getDecorView(), "More");
        FriendsJobsTest.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), activity.getString(R.string.web_view_menu_my_orders));
        // String.valueOf turns a not-yet-loaded null URL into "null", so the poll keeps waiting
        // instead of failing until the orders page URL is loaded.
        String orders = JobSupport.poll(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).endsWith("/web/e-store/orders") ? shadowOf(webView).getLastLoadedUrl() : null);
        // the page asks the bridge for the user's token and comes back with it
        bridge.getUserToken();
        // Strips the callback wrapper down to the quoted token, which is then sent as the t
        // parameter, as the page would, to fetch the account's orders.
        String token = evaluated(webView, "PMP.callBackUserToken('").replaceAll("^PMP\\.callBackUserToken\\('(.*)'\\);$", "$1");
        String page = new String(new java.net.URL(orders + "?t=" + java.net.URLEncoder.encode(token, "UTF-8")).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Coffee for two RM18.00"));
        // Counts toasts over the whole test, so no error may be shown while the mini app opens or
        // its menu is used.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** M88: a mini app's link whose page is on another site opens the mini app at its own page, not that site. */
    @Test
    public void aMiniAppLinkToAnotherSiteOpensTheMiniAppsOwnPage() throws Exception {
        String url = backend.url() + "/web/miniapp/index.html";
        backend.addMiniApp("MINI00011", "Own page", url);
        HomeJobsTest.signedIn(backend, "123470303");
        open("MINI00011", url);

        // The deep link names a page on another site; the screen must still load the URL
        // registered for MINI00011.
        PaymentActivity activity = open("MINI00011", "https://news.example/today");
        WebView webView = JobSupport.poll(() -> find(activity.getWindow().getDecorView()));
        assertEquals(url, JobSupport.poll(() -> shadowOf(webView).getLastLoadedUrl()));
    }

    /** M88: a link on a mini app's page to another site opens in the browser, not in the mini app's screen; its own pages stay in it. */
    @Test
    public void aMiniAppPagesLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        String url = "https://games.example/play";
        backend.addMiniApp("MINI00012", "Linking page", url);
        HomeJobsTest.signedIn(backend, "123470304");
        PaymentActivity activity = open("MINI00012", url);
        WebView webView = JobSupport.poll(() -> find(activity.getWindow().getDecorView()));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // False means the WebView loads the link itself: a page on games.example, the mini app's
        // own site.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://games.example/scores"));
        // True means the app took the link over, here by starting the ACTION_VIEW intent checked
        // below.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://news.example/today"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://news.example/today"), browser.getData());
    }

    /** M88: a value the mini app's screen reads lazily (util.function.LazyViewModel), asked from a second thread while the first still works it out, comes back to both, not as null to the second. */
    @Test
    public void aLazyValueAskedFromTwoThreadsAtOnceReachesBoth() throws Exception {
        // working tells the test the supplier has begun; done holds the supplier inside its
        // computation until the test releases it, so the second call overlaps the first.
        java.util.concurrent.CountDownLatch working = new java.util.concurrent.CountDownLatch(1), done = new java.util.concurrent.CountDownLatch(1);
        util.function.LazyViewModel lazy = new util.function.LazyViewModel(() -> {
            working.countDown();
            try {
                done.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return "https://pay.example";
        });
        java.util.concurrent.ExecutorService threads = java.util.concurrent.Executors.newFixedThreadPool(2);
        java.util.concurrent.Future<Object> first = threads.submit(lazy::get);
        working.await();
        java.util.concurrent.Future<Object> second = threads.submit(lazy::get);
        try {
            // The second caller is expected to block while the first computes, so a timeout after
            // 200 ms is the normal case and is ignored; an early null result would still fail the
            // assertion below.
            second.get(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (java.util.concurrent.TimeoutException stillWaiting) {
        }
        // Releasing the supplier lets the first call finish; both futures must then yield the same
        // URL.
        done.countDown();
        assertEquals("https://pay.example", second.get());
        assertEquals("https://pay.example", first.get());
        threads.shutdown();
    }

    /**
     * Depth-first search through the view tree, returning the first WebView met, or null when none
     * is attached yet, which lets poll retry.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
