package my.lorlelin.app.ads;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

import my.lorlelin.app.R;
import my.lorlelin.app.activity.AdsFrontActivity;
import my.lorlelin.app.activity.WorkThroughActivity;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import skt.tmall.mobile.manager.HBComponentManager;
import stubs.shop.ShopServer;

/** L13: the pop-out ad at the program's start, and the search-box ad a shop page puts up. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /**
     * One shop serves the whole class, so ads added by one test stay in place for the other.
     */
    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    /**
     * Gives a moment offset whole days from now in the shop's "yyyyMMdd HH:mm:ss" form; the
     * multiply is done in long. For example, AD-OLD runs day(-3) to day(-1) and so ended a day
     * ago, while AD-COFFEE runs day(-1) to day(1) and so spans now.
     */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US).format(new java.util.Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /**
     * Reads the whole reply body as UTF-8; the stream is closed by the try block.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The pop-out ad the start asked for, or null once the start shows none. */
    private static ShadowActivity.IntentForResult adRequest(MainActivity main, int fetchesBefore) throws Exception {
        // fetchesBefore must be read before the start; if it were read after, this start's fetch
        // would already be counted and the wait would need another one. The idle lets the reply's
        // screen request land.
        waitFor("the start asks the shop for its ads", () -> shop.popOutFetches() > fetchesBefore);
        idle();
        // Gives only the next queued start-for-result, or null when the queue is empty.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void popOutAdShowsOnceAndOpensItsProduct() throws Exception {
        // the first run shows the walk-through, and no ad
        MainActivity first = launchHome();
        // The walk-through is built from the intent the first start queued and then backed out. No
        // pop-out fetch has been counted at this point.
        WorkThroughActivity walk = Robolectric.buildActivity(WorkThroughActivity.class, started(first, WorkThroughActivity.class)).setup().get();
        walk.onBackPressed();
        assertEquals(0, shop.popOutFetches());

        // a harmless mistake: an ad whose days are over shows nothing
        shop.addPopOutAd("AD-OLD", 6748288, day(-3), day(-1));
        // The count is taken before the start so that adRequest waits for this start's fetch.
        int fetches = shop.popOutFetches();
        ShadowActivity.IntentForResult none = adRequest(launchHome(), fetches);
        // The check passes when nothing was started for result, and also when what was started is
        // some other screen.
        assertTrue(none == null || !none.intent.getComponent().getClassName().equals(AdsFrontActivity.class.getName()));

        // an ad on air pops out over the home
        shop.addPopOutAd("AD-COFFEE", 5041829, day(-1), day(1));
        fetches = shop.popOutFetches();
        MainActivity main = launchHome();
        ShadowActivity.IntentForResult request = adRequest(main, fetches);
        assertEquals(AdsFrontActivity.class.getName(), request.intent.getComponent().getClassName());
        AdsFrontActivity ad = Robolectric.buildActivity(AdsFrontActivity.class, request.intent).setup().get();
        idle();
        WebView adView = ad.findViewById(R.id.adsFrontView);
        String adUrl = shadowOf(adView).getLastLoadedUrl();
        // The ad screen loads the shop's page at /ads/pop/ followed by the ad's id.
        assertEquals("http://" + shop.host() + "/ads/pop/AD-COFFEE", adUrl);
        assertTrue(texts(ad).contains(getString(R.string.ads_dont_show_again)));

        // the ad page's link opens the product on the home's browser
        String page = fetch(adUrl);
        assertTrue(page, page.contains("Instant coffee 12 sticks only 18"));
        // (?s) lets the dot span newlines, and the greedy .* keeps the last href on the page. If
        // no href is found, replaceAll returns the whole page unchanged.
        String link = page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        // Handing the link to the client stands in for a tap; the ad screen then finishes with
        // RESULT_OK.
        shadowOf(adView).getWebViewClient().shouldOverrideUrlLoading(adView, link);
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        // The result is handed to main by hand, which then opens the product in the home's
        // browser.
        shadowOf(main).receiveResult(request.intent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        idle();
        // The browser is created after the result arrives, so the test polls until it exists.
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + shop.host() + "/productdetail/5041829"));

        // the same ad shows once a day
        fetches = shop.popOutFetches();
        // A third start on the same day: the coffee ad has already shown, so no AdsFrontActivity
        // is expected.
        none = adRequest(launchHome(), fetches);
        assertTrue(none == null || !none.intent.getComponent().getClassName().equals(AdsFrontActivity.class.getName()));
    }

    @Test
    public void searchBoxAdOpensItsProduct() throws Exception {
        // The shop's search ad pairs the keyword with product 5041829.
        shop.setSearchAd("Coffee week", 5041829);
        MainActivity main = launchHome();
        // The card's image, ivShockingImg, sits in the same parent as the name text, so the lookup
        // starts from that parent.
        View card = viewWithText(main.getWindow().getDecorView(), "Phone 16GB");
        click(((ViewGroup) card.getParent()).findViewById(R.id.ivShockingImg));
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String url = shadowOf(web).getLastLoadedUrl();

        // the product page puts the shop's ad keyword into the search box (the page's call through the browser's client)
        String page = fetch(url);
        // Picks the href of the element whose id is searchAd.
        String adCall = page.replaceAll("(?s).*id=\"searchAd\" href=\"([^\"]+)\".*", "$1");
        assertTrue(adCall, adCall.startsWith("app://ads/searchKeywords/"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, adCall);
        idle();
        TextView box = HBComponentManager.getInstance().gnbTop.mBtnSearchInput;
        assertEquals("Coffee week", box.getText().toString());
        // The shop logs the view under A followed by the ad's product number.
        waitFor("the ad's view is logged", () -> shop.adViews("A5041829") == 1);

        // a tap on the box opens the ad's product instead of the keyword board
        while (shadowOf(main).getNextStartedActivityForResult() != null) { /* what the start opened */ }
        // The loop above empties the start-for-result queue, so the null check below sees only
        // what this tap started. A null there means no keyword board was opened.
        click(box);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        url = shadowOf(HBComponentManager.getInstance().mCurrentBrowser.mWebView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + shop.host() + "/productdetail/5041829"));
        // The click is logged once, under the same key as the view.
        waitFor("the ad's click is logged", () -> shop.adClicks("A5041829") == 1);
    }
}
