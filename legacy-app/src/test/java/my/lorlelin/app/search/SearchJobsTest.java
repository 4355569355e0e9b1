package my.lorlelin.app.search;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static skt.tmall.mobile.manager.HybridJobsTest.fetch;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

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
        shop.addProduct(new ShopServer.Product(7100001, "Laptop case", 90, 0, 5, 1).sold("Nimbus", "Penang", "dv_01"));
        shop.addProduct(new ShopServer.Product(7100002, "Pencil case", 12, 0, 50, 3).sold("Orion", "Selangor", ""));
        shop.addProduct(new ShopServer.Product(7100003, "Camera case", 70, 0, 8, 1).sold("Orion", "Penang", "dv_01"));
        shop.addProduct(new ShopServer.Product(7100004, "Salt & pepper grinder", 25, 0, 6, 1).sold("Orion", "Penang", ""));
        shop.addProduct(new ShopServer.Product(7100005, "Sea salt 1kg", 9, 0, 30, 1).sold("Orion", "Penang", ""));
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
        waitFor("the shop's suggestions", () -> texts(board).contains("Phone 16GB"));
        click(board.findViewById(R.id.btn_search));
        assertTrue(board.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(board).getResultCode());
        shadowOf(main).receiveResult(request[0].intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        idle();

        // the results page of the shop, which counts the search
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + shop.host() + "/search?") && url.contains("&kwd=Phone&"));
        String page = fetch(url);
        assertTrue(page, page.contains("<li>Phone 16GB 1709</li>"));
        assertEquals(4, shop.searches("phone"));

        // the keyword is now a recent search on the board, kept for a new process (which makes a new SearchManager)
        java.lang.reflect.Field searches = SearchManager.class.getDeclaredField("sInstance");
        searches.setAccessible(true);
        searches.set(null, null);
        SearchActivity again = openBoard(main, request);
        waitFor("recent search", () -> texts(again).contains("Phone"));
    }

    /** L5: a keyword holding "&" reaches the shop whole, for the suggestions and for the results. */
    @Test
    public void keywordWithAmpersandIsSearchedWhole() throws Exception {
        MainActivity main = launchHome();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SearchActivity board = openBoard(main, request);
        ((EditText) board.findViewById(R.id.txtSearch)).setText("Salt & pepper");
        waitFor("the shop's suggestions", () -> texts(board).contains("Salt & pepper grinder"));
        assertTrue(texts(board).toString(), !texts(board).contains("Sea salt 1kg"));
        WebView web = searched(main, board, request);
        String page = fetch(shadowOf(web).getLastLoadedUrl());
        assertTrue(page, page.contains("<li>Salt & pepper grinder 25</li>") && !page.contains("Sea salt"));
    }

    /** L5a: the results page's voice link asks the phone's speech recogniser for the words, which are searched on the shop. */
    @Test
    public void voiceSearchSearchesTheSpokenWords() throws Exception {
        MainActivity main = launchHome();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SearchActivity board = openBoard(main, request);
        ((EditText) board.findViewById(R.id.txtSearch)).setText("book");
        WebView web = searched(main, board, request);
        String page = fetch(shadowOf(web).getLastLoadedUrl());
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
        page = fetch(url);
        assertTrue(page, page.contains("<li>Instant coffee 12 sticks 18</li>"));
        assertEquals(before + 1, shop.searches("coffee"));
    }

    /** The web engine's part: the page the browser was told to load has loaded; the page's script gives its result count through the bridge; gives the page. */
    private static String resultsPageLoads(WebView web) throws Exception {
        idle();
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        String page = fetch(url);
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
        WebView web = searched(main, board, request);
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
        WebView web = searched(main, board, request);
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

    /** Searches what the board holds: the board's result handed back to the home, which opens the shop's results page; gives its web view. */
    private static WebView searched(MainActivity main, SearchActivity board, ShadowActivity.IntentForResult[] request) throws Exception {
        click(board.findViewById(R.id.btn_search));
        shadowOf(main).receiveResult(request[0].intent, shadowOf(board).getResultCode(), shadowOf(board).getResultIntent());
        return poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
    }

    /** Searches the keyword from the home's search box; once the results page loaded, gives its web view (the results bar is over it). */
    private static WebView results(MainActivity main, String keyword) throws Exception {
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        SearchActivity board = openBoard(main, request);
        ((EditText) board.findViewById(R.id.txtSearch)).setText(keyword);
        WebView web = searched(main, board, request);
        resultsPageLoads(web);
        return web;
    }

    /** The intent as the started screen gets it from the system: its extras marshalled through a parcel, as between processes. */
    private static Intent delivered(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Opens the filter screen from the results bar's filter button. */
    private static SearchFilterActivity openFilter(MainActivity main, ShadowActivity.IntentForResult[] request) throws Exception {
        my.lorlelin.app.databinding.SearchBarLayoutBinding bar = HybridSearchManager.getInstance().binding;
        waitFor("no filter button", () -> bar.filterButtonLayout.getVisibility() == android.view.View.VISIBLE);
        click(bar.btnFilter);
        request[0] = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchFilterActivity.class.getName(), request[0].intent.getComponent().getClassName());
        return launch(SearchFilterActivity.class, request[0].intent);
    }

    /** L6a (brand and shipping): the filter's brand screen lists the brands of the shop's results; the one chosen narrows the results to it; opened again with that filter, a change left by Back is asked about first; free shipping applied narrows them further. */
    @Test
    public void filterScreenNarrowsByBrandAndShipping() throws Exception {
        com.apptimize.Apptimize.setFeatureFlag("search_native_feature_flag", true);
        MainActivity main = launchHome();
        WebView web = results(main, "case");
        my.lorlelin.app.databinding.SearchBarLayoutBinding bar = HybridSearchManager.getInstance().binding;
        assertEquals("case (3)", bar.txtKeywordAndTotal.getText().toString());

        ShadowActivity.IntentForResult[] open = new ShadowActivity.IntentForResult[1];
        SearchFilterActivity filter = openFilter(main, open);
        click(filter.binding.searchBrandView);
        ShadowActivity.IntentForResult pick = shadowOf(filter).getNextStartedActivityForResult();
        assertEquals(SearchFilterBrandActivity.class.getName(), pick.intent.getComponent().getClassName());
        SearchFilterBrandActivity brands = launch(SearchFilterBrandActivity.class, pick.intent);
        List<String> shown = texts(brands);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("All", "Nimbus", "Orion")));
        click((android.view.View) viewWithText(brands.getWindow().getDecorView(), "Orion").getParent());
        click(brands.binding.btnDone);
        shadowOf(filter).receiveResult(pick.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        idle();
        assertTrue(texts(filter).toString(), texts(filter).contains("Orion"));
        click(filter.binding.btnApply);
        shadowOf(main).receiveResult(open[0].intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        String url = poll(() -> { String u = shadowOf(web).getLastLoadedUrl(); return u != null && u.contains("brandCode=") ? u : null; });
        String page = resultsPageLoads(web);
        assertTrue(page, page.contains("<li>Pencil case 12</li>") && page.contains("<li>Camera case 70</li>") && !page.contains("Laptop case"));
        assertEquals("case (2)", bar.txtKeywordAndTotal.getText().toString());

        // a harmless mistake: free shipping chosen, then Back: the screen asks before it drops the change
        SearchFilterActivity again = openFilter(main, open);
        click(again.binding.rbFreeShipping);
        again.onBackPressed();
        assertEquals("It seems that you've made some changes. Closing this will discard any changes that you've made.", dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(!again.isFinishing());

        click(again.binding.btnApply);
        shadowOf(main).receiveResult(open[0].intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        url = poll(() -> { String u = shadowOf(web).getLastLoadedUrl(); return u != null && u.contains("dlvType=dv_01") ? u : null; });
        assertTrue(url, url.contains("brandCode="));
        page = resultsPageLoads(web);
        assertTrue(page, page.contains("<li>Camera case 70</li>") && !page.contains("Pencil case") && !page.contains("Laptop case"));
        assertEquals("case (1)", bar.txtKeywordAndTotal.getText().toString());
    }

    /** L6a (category, words within): the filter's category screen lists the categories of the shop's results with their counts; the one chosen narrows the results to it, and words searched within them narrow them further. */
    @Test
    public void filterScreenNarrowsByCategory() throws Exception {
        com.apptimize.Apptimize.setFeatureFlag("search_native_feature_flag", true);
        MainActivity main = launchHome();
        WebView web = results(main, "case");
        ShadowActivity.IntentForResult[] open = new ShadowActivity.IntentForResult[1];
        SearchFilterActivity filter = openFilter(main, open);
        click(filter.binding.searchCategoryView);
        ShadowActivity.IntentForResult pick = shadowOf(filter).getNextStartedActivityForResult();
        assertEquals(SearchFilterCategoryActivity.class.getName(), pick.intent.getComponent().getClassName());
        SearchFilterCategoryActivity categories = launch(SearchFilterCategoryActivity.class, delivered(pick.intent));
        waitFor("no categories " + texts(categories), () -> texts(categories).containsAll(java.util.Arrays.asList("Electronics", "Books")));
        click((android.view.View) viewWithText(categories.getWindow().getDecorView(), "Electronics").getParent());
        click(categories.binding.btnDone);
        shadowOf(filter).receiveResult(pick.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        idle();
        assertTrue(texts(filter).toString(), texts(filter).contains("Electronics"));
        click(filter.binding.btnApply);
        shadowOf(main).receiveResult(open[0].intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        String url = poll(() -> { String u = shadowOf(web).getLastLoadedUrl(); return u != null && u.contains("CtgrNo=") ? u : null; });
        String page = resultsPageLoads(web);
        assertTrue(url + page, page.contains("<li>Laptop case 90</li>") && page.contains("<li>Camera case 70</li>") && !page.contains("Pencil case"));
        assertEquals("case (2)", HybridSearchManager.getInstance().binding.txtKeywordAndTotal.getText().toString());

        // words searched within these results
        SearchFilterActivity again = openFilter(main, open);
        ((EditText) again.findViewById(R.id.txt_search_in_result)).setText("laptop");
        click(again.binding.btnApply);
        shadowOf(main).receiveResult(open[0].intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        poll(() -> { String u = shadowOf(web).getLastLoadedUrl(); return u != null && u.contains("inSearch=laptop") ? u : null; });
        page = resultsPageLoads(web);
        assertTrue(page, page.contains("<li>Laptop case 90</li>") && !page.contains("Camera case"));
        assertEquals("case (1)", HybridSearchManager.getInstance().binding.txtKeywordAndTotal.getText().toString());
    }

    /** L6b: the native results screen, already open, shows the search a new intent brings to it (its keyword over the results, its forward flag) instead of its first one. */
    @Test
    public void resultScreenTakesTheNewIntentsSearch() throws Exception {
        launchHome();
        my.lorlelin.app.data.SearchInput first = new my.lorlelin.app.data.SearchInput(), next = new my.lorlelin.app.data.SearchInput();
        first.mKeyword = "Laptop";
        next.mKeyword = "Pencil";
        org.robolectric.android.controller.ActivityController<SearchResultActivity> screen = Robolectric.buildActivity(SearchResultActivity.class, SearchResultHelper.putSearchAttributesIntoIntent(new Intent(), first)).setup();
        idle();
        screen.newIntent(SearchResultHelper.putSearchAttributesIntoIntent(new Intent().putExtra("EXTRA_SEARCH_RESULT_CAN_GO_FORWARD", true), next));
        idle();
        SearchResultFragment results = (SearchResultFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.activity_search_native);
        String url = shadowOf(results.binding.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + shop.host() + "/search?") && url.contains("&kwd=Pencil&"));
        assertTrue(results.canGoForward);
        assertEquals("Pencil", screen.get().binding.txtFilter.getText().toString());
    }
}
