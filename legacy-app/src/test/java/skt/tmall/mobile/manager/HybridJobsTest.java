package skt.tmall.mobile.manager;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.Supplier;
import java.nio.charset.StandardCharsets;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import skt.tmall.mobile.hybrid.components.impl.HBBrowserJSBridge;
import skt.tmall.mobile.popupbrowser.SPopupBrowser;
import skt.tmall.mobile.popupbrowser.SPopupBrowserManager;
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
    public static String pageLoads(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        return url;
    }

    public static String fetch(String url) throws Exception {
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

    /** L3: the browser gives the shop's product page the program's bridge; a page of another site followed from it loads without the bridge, and the shop's next page has it again. */
    @Test
    public void browserGivesTheBridgeToTheShopsPagesOnly() throws Exception {
        MainActivity main = launchHome();
        openProduct(main, "Phone 16GB");
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        pageLoads(web);
        assertTrue(shadowOf(web).getJavascriptInterface("hybrid") instanceof HBBrowserJSBridge);

        // the page's link to the courier's site opens in the browser, without the bridge
        String courier = "http://www.courier.example/track";
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(!client.shouldOverrideUrlLoading(web, courier));
        client.onPageStarted(web, courier, null);
        client.onPageFinished(web, courier);
        assertNull(shadowOf(web).getJavascriptInterface("hybrid"));

        // that site's link back to the shop's cart loads the cart with the bridge
        assertTrue(client.shouldOverrideUrlLoading(web, "http://" + shop.host() + "/cart"));
        idle();
        assertTrue(pageLoads(web).startsWith("http://" + shop.host() + "/cart"));
        assertTrue(shadowOf(web).getJavascriptInterface("hybrid") instanceof HBBrowserJSBridge);
    }

    /**
     * The product page's script: it answers the option calls the program makes (javascript:...) from
     * the shop's option state, through the bridge object the program registered, and sends the
     * order button's choice to the shop; until the condition holds.
     */
    private static void pageAnswersUntil(WebView web, long product, Supplier<Boolean> done) throws Exception {
        HBBrowserJSBridge bridge = (HBBrowserJSBridge) shadowOf(web).getJavascriptInterface("hybrid");
        String base = "http://" + shop.host() + "/productdetail/" + product;
        String handled = null;
        for (int i = 0; i < 100 && !done.get(); i++) {
            idle();
            String script = shadowOf(web).getLastLoadedUrl();
            if (script == null || script.equals(handled) || !script.startsWith("javascript:")) continue;
            handled = script;
            java.util.regex.Matcher call = java.util.regex.Pattern.compile("(getAppInitOptionData|getAppOptionData|goToForOrder)\\((.*)\\)\\}catch").matcher(script);
            if (!call.find()) continue;
            if (call.group(1).equals("goToForOrder")) {
                fetch(base + "/order?kind=" + call.group(2).replace("'", ""));
                web.loadUrl("http://" + shop.host() + "/cart");
            } else {
                bridge.setAppOptionData(fetch(base + "/option?data=" + URLEncoder.encode(call.group(2), "UTF-8")));
            }
        }
        assertTrue("the page's script got no answer in time", done.get());
    }

    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** L4: on the product page, options are picked in the drawer (prices from the shop), a count of 0 is refused, then added to the cart; then bought now. */
    @Test
    public void optionsPickedThenAddedToCartOrBought() throws Exception {
        MainActivity main = launchHome();
        openProduct(main, "Phone 16GB");
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        showOptions(main, web);

        // pick Silver (+10) in the option drop-down
        click(main.findViewById(R.id.btn_option_select));
        ListView choices = main.findViewById(R.id.listview_dropdown);
        idle();
        View silver = choices.getChildAt(1);
        assertEquals("Silver", ((TextView) silver).getText().toString());
        assertTrue("the choice is not on screen", silver.getGlobalVisibleRect(new android.graphics.Rect()));
        choices.performItemClick(silver, 1, 1);
        pageAnswersUntil(web, 6748288, () -> text(main, R.id.txt_total_price).equals("1719"));
        assertEquals("(1)", text(main, R.id.txt_total_count));

        // one more
        click(poll(() -> main.findViewById(R.id.btn_plus_2)));
        pageAnswersUntil(web, 6748288, () -> text(main, R.id.txt_total_price).equals("3438"));

        // a harmless mistake: a count of 0 typed in is refused with the drawer's message
        touch(main.findViewById(R.id.edit_count_2));
        ((EditText) main.findViewById(R.id.edit_input)).setText("0");
        click(main.findViewById(R.id.btn_confirm_input));
        assertEquals(getString(R.string.alert_option_input_valid_count), ShadowToast.getTextOfLatestToast());
        assertEquals("(2)", text(main, R.id.txt_total_count));

        click(main.findViewById(R.id.btn_input_basket));
        pageAnswersUntil(web, 6748288, () -> shop.cart().containsKey("Phone 16GB / Silver"));
        assertEquals(Integer.valueOf(2), shop.cart().get("Phone 16GB / Silver"));
        assertEquals(25, shop.stock("Phone 16GB"));

        // buy one Black now: the shop's stock goes down and its sales up
        web.loadUrl(url6748288());
        showOptions(main, web);
        click(main.findViewById(R.id.btn_option_select));
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        pageAnswersUntil(web, 6748288, () -> text(main, R.id.txt_total_price).equals("1709"));
        click(main.findViewById(R.id.btn_order_now));
        pageAnswersUntil(web, 6748288, () -> shop.stock("Phone 16GB") == 24);
        assertEquals(8, shop.sold("Phone 16GB"));
    }

    /** L16, L17: the sub toolbar's menu opens the popover; its Share opens the share chooser on the page's address; its Recently viewed opens the shop's list of the product pages seen; the page's popup layer shows the shop's delivery page with its controls, and its Close closes it; a layer without title or controls shows its page alone, and Back closes it. */
    @Test
    public void popoverSharesThePageAndOpensRecentlyViewed() throws Exception {
        MainActivity main = launchHome();
        openProduct(main, "Instant coffee 12 sticks");
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        fetch(pageLoads(web));
        click(main.findViewById(R.id.button_browser_toolbar_main));
        assertTrue(SPopoverManager.getInstance().isOpen());
        View shareItem = (View) poll(() -> viewWithText(main.getWindow().getDecorView(), getString(R.string.spopover_item_title_share))).getParent();
        assertTrue("the popover's items have no room", ((View) shareItem.getParent()).getHeight() > 0);
        click(shareItem);
        android.content.Intent chooser = poll(() -> {
            android.content.Intent i = shadowOf(main).getNextStartedActivity();
            while (i != null && !android.content.Intent.ACTION_CHOOSER.equals(i.getAction())) i = shadowOf(main).getNextStartedActivity();
            return i;
        });
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(url5041829(), share.getStringExtra(android.content.Intent.EXTRA_TEXT));

        click(main.findViewById(R.id.button_browser_toolbar_main));
        click((View) poll(() -> viewWithText(main.getWindow().getDecorView(), getString(R.string.spopover_item_title_recently_view))).getParent());
        String recent = pageLoads(web);
        assertTrue(recent, recent.startsWith("http://" + shop.host() + "/recent"));
        assertTrue(fetch(recent).contains("<li>Instant coffee 12 sticks</li>"));
        assertTrue(!SPopoverManager.getInstance().isOpen());

        // the product page's Delivery link opens the popup layer: a titled panel over the page with its own page and controls
        web.loadUrl(url5041829());
        String product = fetch(pageLoads(web));
        String delivery = product.replaceAll("(?s).*href=\"(app://popupBrowser/[^\"]+)\".*", "$1");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, delivery));
        idle();
        SPopupBrowser layer = SPopupBrowserManager.getInstance().getBrowser();
        assertTrue(texts(layer).toString(), texts(layer).containsAll(java.util.List.of("Delivery", "Back", "Forward", "Refresh", "Close")));
        String page = pageLoads(layer.mWebView);
        assertTrue(page, page.startsWith(url5041829() + "/delivery"));
        assertTrue(fetch(page).contains("<p>Ships from Penang</p><p>Free delivery</p>"));
        click(viewWithText(layer, "Close"));
        assertTrue(!SPopupBrowserManager.getInstance().isShowing());

        // the Reviews link opens a layer with neither title nor controls: no title bar, no buttons, only the reviews page
        String reviews = product.replaceAll("(?s).*href=\"(app://popupBrowser/[^\"]+)\">Reviews<.*", "$1");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, reviews));
        idle();
        layer = SPopupBrowserManager.getInstance().getBrowser();
        assertTrue(fetch(pageLoads(layer.mWebView)).contains("<h1>Reviews of Instant coffee 12 sticks</h1>"));
        assertEquals(View.GONE, layer.mLayoutTop.getVisibility());
        assertEquals(java.util.List.of(), texts(layer));
        main.onBackPressed();
        assertTrue(!SPopupBrowserManager.getInstance().isShowing());
    }

    /** L17: the popup layer gives the shop's delivery page the program's bridge; a page of another site followed from it loads without the bridge. */
    @Test
    public void popupLayerGivesTheBridgeToTheShopsPagesOnly() throws Exception {
        MainActivity main = launchHome();
        openProduct(main, "Instant coffee 12 sticks");
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String delivery = fetch(pageLoads(web)).replaceAll("(?s).*href=\"(app://popupBrowser/[^\"]+)\".*", "$1");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, delivery));
        idle();
        SPopupBrowser layer = SPopupBrowserManager.getInstance().getBrowser();
        pageLoads(layer.mWebView);
        assertTrue(shadowOf(layer.mWebView).getJavascriptInterface("hybrid") instanceof HBBrowserJSBridge);

        // the page's link to the courier's site opens in the layer, without the bridge
        String courier = "http://www.courier.example/track";
        WebViewClient client = shadowOf(layer.mWebView).getWebViewClient();
        assertTrue(!client.shouldOverrideUrlLoading(layer.mWebView, courier));
        client.onPageStarted(layer.mWebView, courier, null);
        client.onPageFinished(layer.mWebView, courier);
        assertNull(shadowOf(layer.mWebView).getJavascriptInterface("hybrid"));
        click(viewWithText(layer, "Close"));
        assertTrue(!SPopupBrowserManager.getInstance().isShowing());
    }

    /** L18: a page starts the shake game through the bridge; cancelling tells the page no, a shake tells it yes and the page claims its coupon from the shop. */
    @Test
    public void shakeGameStartedByThePage() throws Exception {
        MainActivity main = launchHome();
        openProduct(main, "Phone 16GB");
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        pageLoads(web);
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) main.getSystemService(android.content.Context.SENSOR_SERVICE);
        android.hardware.Sensor accelerometer = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        HBBrowserJSBridge bridge = (HBBrowserJSBridge) shadowOf(web).getJavascriptInterface("hybrid");

        // a harmless mistake: the player cancels; the page hears "no shake" and claims nothing
        bridge.startShakeDetection("onShaken", "'summer'");
        assertEquals("Shake your device a few times", dialogMessage());
        press(android.content.DialogInterface.BUTTON_NEGATIVE);
        assertEquals("javascript: try { onShaken(false, 'summer'); } catch (err) {};", shadowOf(web).getLastLoadedUrl());
        assertEquals(0, shop.shakePlays("summer"));

        bridge.startShakeDetection("onShaken", "'summer'");
        long t = 1_000_000_000L;
        for (int i = 0; i < 6; i++) {
            shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {15f, 12f, 9.8f}).setTimestamp(t + i * 40_000_000L).build());
        }
        idle();
        String call = shadowOf(web).getLastLoadedUrl();
        assertEquals("javascript: try { onShaken(true,'summer'); } catch (err) {};", call);
        // the page's onShaken(true, event) claims the coupon
        assertTrue(fetch("http://" + shop.host() + "/event/shake?event=summer").contains("\"coupon\":\"SHAKE5\""));
        assertEquals(1, shop.shakePlays("summer"));
    }

    private static String url5041829() {
        return "http://" + shop.host() + "/productdetail/5041829";
    }

    /** The product page loads and, scrolled down, its script tells the program it has options; the drawer's handle opens them. */
    private static void showOptions(MainActivity main, WebView web) throws Exception {
        pageLoads(web);
        web.scrollTo(0, 5000);
        ((HBBrowserJSBridge) shadowOf(web).getJavascriptInterface("hybrid")).showOption();
        pageAnswersUntil(web, 6748288, () -> my.lorlelin.app.product.OptionManager.getInstance().data != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.project_detail).getVisibility());
        if (((my.lorlelin.app.drawer.OpenDrawer) main.findViewById(R.id.drawer)).status == 0) click(main.findViewById(R.id.project_detail));
        pageAnswersUntil(web, 6748288, () -> main.findViewById(R.id.btn_option_select) != null);
    }

    private static String url6748288() {
        return "http://" + shop.host() + "/productdetail/6748288";
    }
}
