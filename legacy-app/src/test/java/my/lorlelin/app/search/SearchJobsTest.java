package my.lorlelin.app.search;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import skt.tmall.mobile.manager.HBComponentManager;
import stubs.shop.ShopServer;

/** L5: search by keyword from the keyword board (popular keywords from the shop's searches, recent searches), results on the shop's search page. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    @After
    public void flagsOff() {
        com.apptimize.Apptimize.reset();
    }

    /** Opens the keyword board as the search box on the home does; gives the board and the request it was opened with. */
    private static SearchActivity openBoard(MainActivity main, ShadowActivity.IntentForResult[] request) throws Exception {
        click(((ViewGroup) main.findViewById(R.id.gnb_top)).getChildAt(2));
        request[0] = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), request[0].intent.getComponent().getClassName());
        SearchActivity board = Robolectric.buildActivity(SearchActivity.class, request[0].intent).setup().get();
        idle();
        return board;
    }

    @Test
    public void keywordSearchShowsTheShopsResults() throws Exception {
        shop.searched("coffee", 5);
        shop.searched("phone", 3);
        MainActivity main = launchHome();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SearchActivity board = openBoard(main, request);

        // the shop's popular keywords, most searched first
        waitFor("popular keywords", () -> texts(board).contains("coffee"));
        List<String> texts = texts(board);
        assertTrue(texts.toString(), texts.indexOf("coffee") < texts.indexOf("phone"));

        // a harmless mistake: searching with nothing typed
        click(board.findViewById(R.id.btn_search));
        assertEquals(getString(R.string.alert_invalid_content), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);

        ((EditText) board.findViewById(R.id.txtSearch)).setText("Phone");
        click(board.findViewById(R.id.btn_search));
        assertTrue(board.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(board).getResultCode());
        shadowOf(main).receiveResult(request[0].intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        idle();

        // the results page of the shop, which counts the search
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + shop.host() + "/search?") && url.contains("&kwd=Phone&"));
        String page;
        try (InputStream in = new URL(url).openStream()) { page = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        assertTrue(page, page.contains("<li>Phone 16GB 1709</li>"));
        assertEquals(4, shop.searches("phone"));

        // the keyword is now a recent search on the board
        SearchActivity again = openBoard(main, request);
        waitFor("recent search", () -> texts(again).contains("Phone"));
    }

    /** L5a: the results page's voice link asks the phone's speech recogniser for the words, which are searched on the shop. */
    @Test
    public void voiceSearchSearchesTheSpokenWords() throws Exception {
        MainActivity main = launchHome();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SearchActivity board = openBoard(main, request);
        ((EditText) board.findViewById(R.id.txtSearch)).setText("book");
        click(board.findViewById(R.id.btn_search));
        shadowOf(main).receiveResult(request[0].intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        idle();
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String page;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) { page = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        String voice = page.replaceAll("(?s).*id=\"voice\" href=\"([^\"]+)\".*", "$1");

        // a harmless mistake: a phone without a speech recogniser gets the program's message
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, voice);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Google"));

        // with one installed, the page's link asks it; it hears "coffee"
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.activityInfo = new android.content.pm.ActivityInfo();
        recogniser.activityInfo.packageName = "com.example.speech";
        recogniser.activityInfo.name = "Recognise";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);
        int before = shop.searches("coffee");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, voice);
        idle();
        ShadowActivity.IntentForResult ask = poll(() -> shadowOf(main).getNextStartedActivityForResult());
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.intent.getAction());
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new java.util.ArrayList<>(java.util.Arrays.asList("coffee", "toffee")));
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, heard);
        idle();
        String url = shadowOf(HBComponentManager.getInstance().mCurrentBrowser.mWebView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + shop.host() + "/search?") && url.contains("kwd=coffee"));
        try (InputStream in = new URL(url).openStream()) { page = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        assertTrue(page, page.contains("<li>Instant coffee 12 sticks 18</li>"));
        assertEquals(before + 1, shop.searches("coffee"));
    }

    /** The web engine's part: the page the browser was told to load has loaded; the page's script gives its result count through the bridge; gives the page. */
    private static String resultsPageLoads(WebView web) throws Exception {
        idle();
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        String page;
        try (InputStream in = new URL(url).openStream()) { page = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        String count = page.replaceAll("(?s).*getTotalProductCount\\((\\d+)\\).*", "$1");
        ((skt.tmall.mobile.hybrid.components.impl.HBBrowserJSBridge) shadowOf(web).getJavascriptInterface("hybrid")).getTotalProductCount(Integer.parseInt(count));
        idle();
        return page;
    }

    /** L6: on the hybrid results page the native bar shows the keyword and count; its sort and grid/list controls reload the shop's results in that order and form. */
    @Test
    public void resultsBarSortsAndSwitchesToGrid() throws Exception {
        com.apptimize.Apptimize.setFeatureFlag("search_native_feature_flag", true);
        MainActivity main = launchHome();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SearchActivity board = openBoard(main, request);
        ((EditText) board.findViewById(R.id.txtSearch)).setText("ph");
        click(board.findViewById(R.id.btn_search));
        shadowOf(main).receiveResult(request[0].intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String page = resultsPageLoads(web);
        assertTrue(page, page.indexOf("<li>Phone 16GB 1709</li>") < page.indexOf("<li>Photo book 48 pages 30</li>"));

        my.lorlelin.app.databinding.SearchBarLayoutBinding bar = HybridSearchManager.getInstance().binding;
        assertEquals(android.view.View.VISIBLE, bar.searchBar.getVisibility());
        assertEquals("Ph", bar.txtTitle.getText().toString());
        assertEquals("ph (2)", bar.txtKeywordAndTotal.getText().toString());

        // lowest price first
        bar.spinSort.setSelection(my.lorlelin.app.data.SearchInput.Sorting.LOWESTPRICE.ordinal());
        idle();
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("sortCd=L"));
        page = resultsPageLoads(web);
        assertTrue(page, page.indexOf("<li>Photo book 48 pages 30</li>") < page.indexOf("<li>Phone 16GB 1709</li>"));

        // as a grid, still lowest price first
        click(bar.btnGridList);
        url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("viewType=I") && url.contains("sortCd=L"));
        page = resultsPageLoads(web);
        assertTrue(page, page.contains("<ul class=\"grid\">"));
    }

    /** L6a: the results bar's filter button (shown once the shop's filter summary came) opens the filter screen; a minimum above the maximum shows its message; a price range applied reloads the shop's results within it. */
    @Test
    public void filterScreenNarrowsTheResultsByPrice() throws Exception {
        com.apptimize.Apptimize.setFeatureFlag("search_native_feature_flag", true);
        MainActivity main = launchHome();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SearchActivity board = openBoard(main, request);
        ((EditText) board.findViewById(R.id.txtSearch)).setText("ph");
        click(board.findViewById(R.id.btn_search));
        shadowOf(main).receiveResult(request[0].intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        resultsPageLoads(web);
        my.lorlelin.app.databinding.SearchBarLayoutBinding bar = HybridSearchManager.getInstance().binding;
        waitFor("no filter button", () -> bar.filterButtonLayout.getVisibility() == android.view.View.VISIBLE);
        click(bar.btnFilter);
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchFilterActivity.class.getName(), open.intent.getComponent().getClassName());
        SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class, open.intent).setup().get();
        idle();

        // a harmless mistake: the minimum above the maximum
        ((EditText) filter.findViewById(R.id.txt_min_price)).setText("100");
        ((EditText) filter.findViewById(R.id.txt_max_price)).setText("10");
        click(filter.binding.btnApply);
        assertEquals("Max. value must be higher than Min. value", filter.binding.txtPriceError.getText().toString());
        assertTrue(!filter.isFinishing());

        ((EditText) filter.findViewById(R.id.txt_min_price)).setText("10");
        ((EditText) filter.findViewById(R.id.txt_max_price)).setText("100");
        click(filter.binding.btnApply);
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(open.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        String url = poll(() -> { String u = shadowOf(web).getLastLoadedUrl(); return u != null && u.contains("minPrice=") ? u : null; });
        assertTrue(url, url.contains("minPrice=1000") && url.contains("maxPrice=10000"));
        String page = resultsPageLoads(web);
        assertTrue(page, page.contains("<li>Photo book 48 pages 30</li>") && !page.contains("Phone 16GB"));
        assertEquals("ph (1)", bar.txtKeywordAndTotal.getText().toString());
    }
}
