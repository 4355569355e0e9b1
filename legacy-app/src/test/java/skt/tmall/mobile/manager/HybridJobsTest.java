package skt.tmall.mobile.manager;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.shop.ShopServer;

/**
 * L3, L4: shop pages in the hybrid browser; product options, then add to cart or buy now.
 * Robolectric's WebView fetches and runs nothing: the test plays the web engine (it tells the
 * browser's WebViewClient that the page loaded) and the page (its links go through that client,
 * its script answers through the bridge object the program registers, from the stand-in shop).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HybridJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    /** Clicks a home product card's picture, as a finger would. */
    private static void openProduct(MainActivity main, String name) throws InterruptedException {
        View card = viewWithText(main.getWindow().getDecorView(), name);
        click(((ViewGroup) card.getParent()).findViewById(R.id.ivShockingImg));
    }

    /** The web engine's part: the page the browser was told to load starts and finishes loading; gives its URL. */
    static String pageLoads(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        return url;
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** L3: a product card opens the shop's product page in the hybrid browser; the page's cart link (app://redirect) opens the cart page; a sold-out product opens nothing. */
    @Test
    public void productAndCartPagesOpenInTheHybridBrowser() throws Exception {
        MainActivity main = launchHome();
        openProduct(main, "Photo book 48 pages");
        assertNull("a sold-out product opens no page", HBComponentManager.getInstance().mCurrentBrowser);

        openProduct(main, "Phone 16GB");
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String url = pageLoads(web);
        assertTrue(url, url.startsWith("http://" + shop.host() + "/productdetail/6748288?"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.browser_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_browser_toolbar).getVisibility());
        String page = fetch(url);
        assertTrue(page, page.contains("<h1>Phone 16GB</h1>") && page.contains("25 in stock"));

        String link = page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        idle();
        String cart = pageLoads(web);
        assertTrue(cart, cart.startsWith("http://" + shop.host() + "/cart"));
        assertTrue(fetch(cart).contains("<h1>Cart</h1>"));
    }
}
