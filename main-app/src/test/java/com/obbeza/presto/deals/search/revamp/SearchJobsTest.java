package com.obbeza.presto.deals.search.revamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.search.revamp.activity.SearchRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.activities.FilterRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.brand.FilterBrandRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryRevampActivity;
import com.obbeza.presto.deals.search.revamp.searchresults.activity.SearchResultsActivity;
import com.obbeza.presto.deals.ui.main.HomeJobsTest;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.ui.splash.SplashActivity;
import com.obbeza.presto.deals.utils.AppUtils2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import my.lorlelin.app.R;
import stubs.backend.BackendServer;
import stubs.backend.HomeRoutes;

/** Jobs M16, M17 and M18: search by keyword (popular, recent, autocomplete), results per merchant tab, sorted and paged, from the stand-in's catalogue. */
@RunWith(AppTestRunner.class)
public class SearchJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = JobSupport.startBackend();
        HomeJobsTest.seedMall(backend);
    }

    @AfterClass
    public static void stopBackend() {
        JobSupport.stopBackend(backend);
    }

    /** From the home shell's search item to the search screen, once the general info names the search host. */
    private static SearchRevampActivity openSearch(String mobile) throws Exception {
        HomeJobsTest.signedIn(backend, mobile);
        // the start caches the stand-in's mini apps: the mall opens a tapped result
        MainActivity main = JobSupport.launch(MainActivity.class, JobSupport.started(JobSupport.launch(SplashActivity.class, new Intent()), MainActivity.class));
        JobSupport.waitFor("no search host", () -> !AppUtils2.getGeneralStringInfoFromAcache(main, "searchInfoUrl").isEmpty());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view_main)).setSelectedItemId(R.id.bottom_navigation_search);
        SearchRevampActivity search = JobSupport.launch(SearchRevampActivity.class, JobSupport.started(main, SearchRevampActivity.class));
        JobSupport.waitForText(search, "Deals");
        return search;
    }

    /** Types the keyword and presses the keyboard's search key; the results screen it opens. */
    private static SearchResultsActivity search(SearchRevampActivity search, String keyword) throws Exception {
        EditText field = search.findViewById(R.id.txtSearch);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return JobSupport.launch(SearchResultsActivity.class, JobSupport.started(search, SearchResultsActivity.class));
    }

    /** A finger's drag on the list ending at its current place, as the scroll listener sees it. */
    private static void drag(RecyclerView list) throws Exception {
        java.lang.reflect.Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    /** M16: popular keywords come from the stand-in, typing suggests the product names of the tab's merchant, a search is kept as a recent keyword; a blank search opens nothing. */
    @Test
    public void searchesByKeywordWithPopularRecentAndAutocompleteKeywords() throws Exception {
        SearchRevampActivity search = openSearch("123470201");
        JobSupport.waitForText(search, "zenith");

        // suggestions come from the merchant of the tab in view: the Mall's phones, then on the Deals tab its vouchers
        EditText field = search.findViewById(R.id.txtSearch);
        field.setText("orbit");
        JobSupport.waitForText(search, "Orbit phone 2");
        JobSupport.click(search.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabs).getTabAt(1).view);
        field.setText("voucher");
        JobSupport.waitForText(search, "Acme voucher 6");

        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobSupport.idle();
        for (Intent next = shadowOf(search).getNextStartedActivity(); next != null; next = shadowOf(search).getNextStartedActivity()) {
            assertTrue(next.getComponent() == null || !SearchResultsActivity.class.getName().equals(next.getComponent().getClassName()));
        }

        search(search, "orbit");
        View recent = search.findViewById(R.id.recentItemsRecyclerView);
        JobSupport.waitFor("not kept as a recent keyword", () -> JobSupport.texts(recent).contains("orbit"));
        JobSupport.waitFor("the stand-in never saw the search", () -> HomeRoutes.of(backend).searchCount("orbit") > 0);
        SearchRevampActivity again = openSearch("123470202");
        JobSupport.waitFor("not a popular keyword", () -> {
            View popular = again.findViewById(R.id.rvPopularKeywords);
            return popular != null && JobSupport.texts(popular).indexOf("orbit") == 0;
        });
    }

    /** M16: searching a keyword already among ten recent ones moves it first and keeps all ten. */
    @Test
    public void searchingARecentKeywordKeepsAllTen() throws Exception {
        SearchRevampActivity search = openSearch("123470206");
        List<String> recent = new java.util.ArrayList<>(List.of("tv", "lamp", "orbit", "desk", "fan", "mug", "pen", "bag", "cap", "sock"));
        com.obbeza.presto.deals.utils.PreferenceUtils.put(search, "user", "recent_search_list", String.join(",", recent));
        search(search, "orbit");
        recent.remove("orbit");
        recent.add(0, "orbit");
        JobSupport.waitFor("the recent keywords kept", () -> String.join(",", recent).equals(
                com.obbeza.presto.deals.utils.PreferenceUtils.getString(search, "user", "recent_search_list", null)));
    }

    /** Taps the result tile that shows the name, where it shows: the mall mini app opens on that product's page. */
    private static void tapOpensInTheMall(SearchResultsActivity results, String name, String number) throws Exception {
        RecyclerView list = results.findViewById(R.id.productList);
        View tile = JobSupport.poll(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // trimmed: an overseas product's name starts with its shipping icon's spaces
                if (JobSupport.texts(list.getChildAt(i)).stream().anyMatch(text -> text.trim().equals(name))) return list.getChildAt(i);
            }
            return null;
        });
        JobSupport.tap(tile);
        PaymentActivity mall = JobSupport.launch(PaymentActivity.class, JobSupport.started(results, PaymentActivity.class));
        WebView page = JobSupport.poll(() -> HomeJobsTest.find(mall.getWindow().getDecorView(), WebView.class));
        assertEquals("https://m-product.shop-platform.example/web/product/" + number, JobSupport.poll(() -> shadowOf(page).getLastLoadedUrl()));
    }

    /** M17: results per merchant tab with their counts, sorted by price, the next page on scrolling; a tapped tile (grid or list) opens the product in the mall mini app; a keyword nothing matches shows the empty note. */
    @Test
    public void resultsPerMerchantSortedAndPaged() throws Exception {
        SearchResultsActivity results = search(openSearch("123470203"), "phone");
        JobSupport.waitForText(results, "Mall (25)");
        JobSupport.waitForText(results, "Deals (0)");
        RecyclerView list = JobSupport.poll(() -> {
            RecyclerView shown = results.findViewById(R.id.productList);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0 ? shown : null;
        });
        assertEquals(10, list.getAdapter().getItemCount());

        // highest price first, picked in the list that a tap on the sort control opens: unlike the first reply's order, so the sorted reply is seen before scrolling
        JobSupport.tap(results.findViewById(R.id.sortSpinner));
        ListView methods = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(List.of("Most popular", "Lowest price", "Highest price"), JobSupport.texts(methods));
        // the row's click as the list passes it on (a touch would miss: without real text widths the list is a few pixels wide)
        methods.performItemClick(methods.getChildAt(2), 2, methods.getItemIdAtPosition(2));
        JobSupport.waitForText(results, "RM 250.00");
        JobSupport.waitForText(results, "Acme phone 24");

        RecyclerView sorted = results.findViewById(R.id.productList);
        sorted.scrollBy(0, 100000);
        drag(sorted);
        JobSupport.waitFor("no next page", () -> ((RecyclerView) results.findViewById(R.id.productList)).getAdapter().getItemCount() == 20);
        // the list layout, then the grid again (each from the top)
        JobSupport.click(results.findViewById(R.id.contentFrame));
        tapOpensInTheMall(results, "Zenith phone 25", "P125");
        JobSupport.click(results.findViewById(R.id.contentFrame));
        tapOpensInTheMall(results, "Acme phone 24", "P124");

        SearchResultsActivity none = search(openSearch("123470204"), "teapot");
        JobSupport.waitForText(none, "No products match your search");
        assertTrue(none.findViewById(R.id.productList).getVisibility() != View.VISIBLE);
    }

    /** The screen that the given one opens for a result, and its result handed back to it. */
    private static <A extends Activity> A openForResult(Activity from, Class<A> type, View opener) throws Exception {
        opener.performClick();
        Intent request = JobSupport.started(from, type);
        A screen = JobSupport.launch(type, request);
        screen.getIntent().putExtra("test.request", request);
        return screen;
    }

    private static void handBack(Activity from, Activity screen) throws Exception {
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(screen.getIntent().getParcelableExtra("test.request"), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        JobSupport.idle();
    }

    /** The row of the list showing the text, clicked. */
    private static void clickRow(RecyclerView list, String text) throws Exception {
        JobSupport.waitFor("no row " + text + " in " + JobSupport.texts(list), () -> JobSupport.texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (JobSupport.texts(list.getChildAt(i)).contains(text)) {
                View row = list.getChildAt(i);
                View clickable = row.hasOnClickListeners() ? row : ((android.view.ViewGroup) row).getChildAt(0);
                JobSupport.click(clickable);
                return;
            }
        }
    }

    /** M18: brand, category, price, shipping type and ship-from narrow the stand-in's results to its one match; filters nothing matches show the empty note; each filter screen's back arrow closes it. */
    @Test
    public void filtersNarrowTheResults() throws Exception {
        SearchResultsActivity results = search(openSearch("123470205"), "phone");
        JobSupport.waitForText(results, "Mall (25)");
        FilterRevampActivity filter = openForResult(results, FilterRevampActivity.class, results.findViewById(R.id.filterBar));
        JobSupport.waitForText(filter, "All");

        JobSupport.waitFor("the brand filter never showed the stand-in's brands", () -> JobSupport.texts(filter.findViewById(R.id.brandView)).contains("All"));
        FilterBrandRevampActivity brands = openForResult(filter, FilterBrandRevampActivity.class, filter.findViewById(R.id.brandView));
        clickRow(brands.findViewById(R.id.rvBrands), "Zenith");
        JobSupport.click(brands.findViewById(R.id.tvRight));
        handBack(filter, brands);

        View categoryFilter = HomeJobsTest.find(filter.getWindow().getDecorView(), com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryView.class);
        FilterCategoryRevampActivity categories = openForResult(filter, FilterCategoryRevampActivity.class, categoryFilter);
        RecyclerView categoryList = categories.findViewById(R.id.rvCategories);
        clickRow(categoryList, "PHONES (12)");
        JobSupport.waitFor("no medium categories", () -> JobSupport.texts(categoryList).contains("SMARTPHONES (12)"));
        JobSupport.click(categories.findViewById(R.id.tvRight));
        handBack(filter, categories);
        JobSupport.waitForText(filter, "PHONES");

        android.view.ViewGroup priceRow = (android.view.ViewGroup) HomeJobsTest.find(filter.findViewById(R.id.scrollView), com.obbeza.presto.deals.search.PrefixedEditText.class).getParent();
        ((EditText) priceRow.getChildAt(0)).setText("50");
        ((EditText) priceRow.getChildAt(1)).setText("200");
        JobSupport.click(filter.findViewById(R.id.rbConditionalShipping));
        JobSupport.click(filter.findViewById(R.id.rbMalaysiaShippingFrom));
        JobSupport.click(filter.findViewById(R.id.btnApply));
        handBack(results, filter);

        JobSupport.waitFor("not narrowed to its one match", () -> {
            RecyclerView list = results.findViewById(R.id.productList);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && JobSupport.texts(list).contains("Zenith phone 16");
        });
        JobSupport.waitForText(results, "RM 160.00");

        // ships from overseas too: the one match ships from Malaysia, so nothing is left
        FilterRevampActivity again = openForResult(results, FilterRevampActivity.class, results.findViewById(R.id.filterBar));
        JobSupport.click(again.findViewById(R.id.rbInternationalShippingFrom));
        JobSupport.click(again.findViewById(R.id.btnApply));
        handBack(results, again);
        JobSupport.waitForText(results, "No products match your search");

        // each filter screen's back arrow closes it
        FilterRevampActivity last = openForResult(results, FilterRevampActivity.class, results.findViewById(R.id.filterBar));
        for (Activity screen : java.util.List.of(openForResult(last, FilterBrandRevampActivity.class, last.findViewById(R.id.brandView)), openForResult(last,
                FilterCategoryRevampActivity.class, HomeJobsTest.find(last.getWindow().getDecorView(), com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryView.class)), last)) {
            JobSupport.click(JobSupport.navigationButton(screen.findViewById(R.id.base_toolbar)));
            assertTrue(screen.isFinishing());
        }
    }
}
