package my.lorlelin.app.intro;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import skt.tmall.mobile.manager.HBComponentManager;
import stubs.shop.ShopServer;

/** L12 (deep links) and L5b (the Google Now search intent) delivered to the running program. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    /** The system hands the intent to the running MainActivity (singleTask). */
    private static String deliver(MainActivity main, Intent intent) throws Exception {
        Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(main, intent);
        idle();
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void linksOpenTheirPages() throws Exception {
        MainActivity main = launchHome();
        String product = "http://" + shop.host() + "/productdetail/5041829";

        // the app's own scheme: elevenstmy://loadurl/<encoded page>
        String url = deliver(main, new Intent(Intent.ACTION_VIEW, Uri.parse("elevenstmy://loadurl/" + URLEncoder.encode(product, "UTF-8"))));
        assertTrue(url, url.startsWith(product + "?"));

        // a harmless mistake: loadurl without a page opens the shop's main landing page
        url = deliver(main, new Intent(Intent.ACTION_VIEW, Uri.parse("elevenstmy://loadurl/")));
        assertTrue(url, url.startsWith("http://" + shop.host() + "?") || url.startsWith("http://" + shop.host() + "/?"));

        // L5b: Google Now's search action searches the keyword on the shop
        url = deliver(main, new Intent("com.google.android.gms.actions.SEARCH_ACTION").putExtra("query", "coffee"));
        assertTrue(url, url.startsWith("http://" + shop.host() + "/search?") && url.contains("kwd=coffee"));
    }

    /** L12 (install referrer): the store's install broadcast names a page (loadurl); the program's first start opens it. */
    @Test
    public void installReferrerOpensItsPage() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        String product = "http://" + shop.host() + "/productdetail/6748288";

        // a harmless mistake: a referrer that names no page: the start shows the home
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName()).putExtra("referrer", "utm_source=ads"));
        idle();
        launchHome();
        org.junit.Assert.assertNull(HBComponentManager.getInstance().mCurrentBrowser);

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=ads&loadurl=" + URLEncoder.encode(product, "UTF-8")));
        idle();
        launchHome();
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(product));

        // the referrer's page opens once: the next start shows the home
        launchHome();
        org.junit.Assert.assertNull(HBComponentManager.getInstance().mCurrentBrowser);
    }

    /**
     * L12 (deferred link): a link of the shop's attribution service, followed in the phone's
     * browser before the program was installed, is handed to the program's first start by the
     * service, and the start opens the link's page.
     */
    @Test
    public void deferredLinkOpensItsPageOnFirstStart() throws Exception {
        String product = "http://" + shop.host() + "/productdetail/2423060";
        String link = shop.addLink(product, "campaign", "spring");
        try (java.io.InputStream in = new java.net.URL(link).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Get the app"));
        }

        launchHome();
        String url = poll(() -> {
            skt.tmall.mobile.hybrid.components.impl.HBBrowser b = HBComponentManager.getInstance().mCurrentBrowser;
            return b == null ? null : shadowOf(b.mWebView).getLastLoadedUrl();
        });
        assertTrue(url, url.startsWith(product));
        assertTrue(shop.sessions().toString(), shop.sessions().contains("install L1"));
    }
}
