/*
 * Drives the search bar that replaces the hybrid browser's top bar while a search result page is
 * open. One shared instance comes from getInstance, and initSearchBar must run first: it stores
 * weak references to the activity and top bar and inflates the binding that every other method
 * uses. showSearchBar records the current SearchInput and swaps the bar in for the top bar's other
 * children. When the keyword is new, it also chains a category-list request into a filter-summary
 * request, whose callbacks update summaryJson and the filter button. Sorting and grid changes edit
 * searchInput in place and reload the page through loadSearchInput; hideSearchBar restores the top
 * bar.
 */
package my.lorlelin.app.search;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import my.lorlelin.app.R;

import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.api.ApiHelper;
import my.lorlelin.app.api.SearchApi;
import my.lorlelin.app.api.SearchApiUrlBuilder;
import my.lorlelin.app.data.CategoryListJson;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.data.ServerNoticeJSON;
import my.lorlelin.app.databinding.SearchBarLayoutBinding;
import my.lorlelin.app.util.CategoryJsonSingleton;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.hybrid.components.impl.HBBrowser;
import skt.tmall.mobile.manager.HBComponentManager;

public class HybridSearchManager {
    public static final String TAG = HybridSearchManager.class.getName();

    /**
     * Created on the first getInstance call, after which every call returns this same object.
     */
    public static HybridSearchManager instance;
    public static HybridSearchManager getInstance() {
        if (instance == null) {
            instance = new HybridSearchManager();
        }
        return instance;
    }

    /**
     * Weak references, so the manager does not hold the activity or top bar alive; each get()
     * result is null-checked before use.
     */
    public WeakReference<Activity> activityWeakReference;
    public WeakReference<RelativeLayout> topBarWeakReference;
    public RelativeLayout searchBar;

    /**
     * The search currently shown. It is set by showSearchBar and then mutated in place by the
     * sorting and grid handlers before each reload.
     */
    public SearchInput searchInput;
    /**
     * The last accepted filter summary, and the keyword it was fetched for; showSearchBar skips a
     * new request when the incoming keyword equals summaryJsonKeyword.
     */
    public SearchResultSummaryJson summaryJson;
    String summaryJsonKeyword;

    /**
     * The input whose category-then-summary chain is in flight, or null when none is pending. Any
     * failure callback of either stage clears it, as does a summary success whose keyword matches
     * it.
     */
    SearchInput currentlyRequested = null;

    public SearchBarLayoutBinding binding;
    /**
     * Set on the binding by initSearchBar; the grid and sort listeners treat a null
     * binding.mHandlers as "not initialised yet" and do nothing.
     */
    public final class Handlers {
        /** The manager whose state the bar's click callbacks (SearchBarLayoutBinding) read. */
        public final HybridSearchManager manager = HybridSearchManager.this;

        /**
         * pos indexes SearchInput.Sorting.values(), the same order initSearchBar used to fill the
         * spinner, so pos 2 selects the third constant. The page number resets to 1 because the
         * result order changes.
         */
        public final void onSortingItemSelected(int pos) {
            Log.d(TAG, "onSortingItemSelected");
            if (searchInput != null) {
                searchInput.sorting = SearchInput.Sorting.values()[pos];
                searchInput.pageNo = 1;
                loadSearchInput();
            }
        }

        /**
         * With a keyword search active, walks the web history backward to the nearest entry whose
         * URL parses to a different keyword and jumps there; with no such entry it goes home.
         * Without a keyword it falls back to the activity's back handling. If the browser,
         * WebView, history, current item or URL is missing, or the URL does not parse, nothing
         * happens.
         */
        public final void onBackClicked() {
            Activity activity = activityWeakReference.get();
            if (searchInput != null && (searchInput.mKeyword != null)) {
                HBBrowser browser = HBComponentManager.getInstance().mCurrentBrowser;
                if (browser != null) {
                    WebView webView = browser.mWebView;
                    if (webView != null) {
                        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                        if (webBackForwardList != null) {
                            int currentIndex = webBackForwardList.getCurrentIndex();
                            WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(currentIndex);
                            if (webHistoryItem != null) {
                                String currentUrl = webHistoryItem.getUrl();
                                if (currentUrl != null) {
                                    // This local is parsed from the current page's URL, and the
                                    // loop compares keywords against it rather than against the
                                    // field.
                                    SearchInput searchInput = SearchResultHelper.makeSearchAttributeFromUrl(currentUrl);
                                    if (searchInput != null) {
                                        CrashlyticsTraceHelper.d(TAG, "tracing back history");
                                        boolean found = false;
                                        for (int i = currentIndex - 1; i >= 0; i--) {
                                            WebHistoryItem newHistoryItem = webBackForwardList.getItemAtIndex(i);
                                            if (newHistoryItem != null) {
                                                SearchInput newSearchInput = SearchResultHelper.makeSearchAttributeFromUrl(newHistoryItem.getUrl());
                                                // Null-safe keyword comparison: a null current
                                                // keyword differs from any non-null one, and two
                                                // null keywords count as equal.
                                                if (newSearchInput != null && (searchInput.mKeyword == null ? newSearchInput.mKeyword != null : !searchInput.mKeyword.equals(newSearchInput.mKeyword))) {
                                                    CrashlyticsTraceHelper.d(TAG, "found different page. navigating back");
                                                    found = true;
                                                    // The offset is relative: from current index 5 with
                                                    // a match at index 2, this goes back by 3 entries
                                                    // (-3).
                                                    webView.goBackOrForward(i - currentIndex);
                                                    break;
                                                }
                                            }
                                        }
                                        if (!found) {
                                            CrashlyticsTraceHelper.d(TAG, "no other pages in history");
                                            HBComponentManager.getInstance().goHome();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /**
     * Puts the (hidden) search bar into the activity's top bar; showSearchBar shows it over the
     * top bar's other children while a search result page is open.
     */
    public final void initSearchBar(Activity activity, RelativeLayout topBar) {
        // Must precede showSearchBar and hideSearchBar, which dereference these references without
        // checking them for null.
        activityWeakReference = new WeakReference<Activity>(activity);
        topBarWeakReference = new WeakReference<RelativeLayout>(topBar);

        binding = SearchBarLayoutBinding.inflate(LayoutInflater.from(activity), topBar);
        binding.setHandlers(new Handlers());
        searchBar = binding.searchBar;
        // Starts hidden; only showSearchBar makes it visible.
        searchBar.setVisibility(View.GONE);
        topBar.addView(searchBar);

        // one entry per SearchInput.Sorting, in its order (onSortingItemSelected indexes values())
        ArrayList<String> sortings = new ArrayList<String>();
        for (SearchInput.Sorting sorting : SearchInput.Sorting.values()) {
            sortings.add(sorting.text);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.item_filterby, R.id.txt_item_filterby, sortings);
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        binding.spinSort.setAdapter(adapter);
        // Both listeners are attached here, after the adapter is set.
        binding.spinSort.setOnItemSelectedListener(sortItemClickListener);
        binding.btnGridList.setOnCheckedChangeListener(onGridChangedListener);
    }

    public final void showSearchBar(SearchInput searchInput) {
        CrashlyticsTraceHelper.d(TAG, "showSearchBar()");
        Activity activity = activityWeakReference.get();
        // Returns before touching searchInput if the activity or top bar has already been
        // collected.
        if (activity == null) return;
        RelativeLayout topBar = topBarWeakReference.get();
        if (topBar == null) return;

        this.searchInput = searchInput;

        // show search bar
        {
            // The search is logged on every call, whether or not a summary request follows.
            SearchResultHelper.logSearchHistory(activity, searchInput);

            // Fetch the summary only when the keyword differs from the cached summary and from any
            // pending request. The pending keyword is compared null-safely.
            if ((summaryJsonKeyword == null || !summaryJsonKeyword.equals(searchInput.mKeyword)) && (currentlyRequested == null || (currentlyRequested.mKeyword == null ? searchInput.mKeyword != null : !currentlyRequested.mKeyword.equals(searchInput.mKeyword)))) {
                CrashlyticsTraceHelper.d(TAG, "requesting API");
                // hide filter button if summary json does not exist
                currentlyRequested = searchInput;

                // lazy instantiate category list json
                CategoryJsonSingleton.getCategoryListJson(new CategoryListJsonApiCallback(searchInput.mKeyword));

                // The filter button stays hidden until SearchResultSummaryJsonApiCallback accepts
                // a matching summary. For example, if "shoes" is already cached in
                // summaryJsonKeyword, a repeat "shoes" search skips this block and the button
                // keeps its state.
                binding.filterButtonLayout.setVisibility(View.GONE);
            }

            searchBar.setVisibility(View.VISIBLE);
            // Every other child of the top bar is hidden, so the search bar occupies the bar
            // alone.
            for (int i = 0; i < topBar.getChildCount(); i++) {
                View child = topBar.getChildAt(i);
                if (child != searchBar) {
                    child.setVisibility(View.GONE);
                }
            }

            // Keywords of two or more characters are title-cased, so "SHOES" becomes "Shoes"; a
            // single-character keyword is shown unchanged.
            if (searchInput.mKeyword != null) {
                if (searchInput.mKeyword.length() >= 2) {
                    String keyword = searchInput.mKeyword.toLowerCase();
                    binding.txtTitle.setText(keyword.substring(0, 1).toUpperCase() + keyword.substring(1));
                } else {
                    binding.txtTitle.setText(searchInput.mKeyword);
                }
                binding.setTotalCount(0);
                binding.setSearchInput(searchInput);

                // detach the listener so setSelection() does not trigger a reload
                binding.spinSort.setOnItemSelectedListener(null);
                // The spinner is positioned by ordinal, which matches the adapter order built in
                // initSearchBar.
                binding.spinSort.setSelection(searchInput.sorting.ordinal());
                binding.spinSort.setOnItemSelectedListener(sortItemClickListener);

                // prevent event dispatched as a result of setChecked(), by setting listener to null
                binding.btnGridList.setOnCheckedChangeListener(null);
                binding.btnGridList.setChecked(searchInput.isGrid);
                binding.btnGridList.setOnCheckedChangeListener(onGridChangedListener);
            }

            // These updates run even when the keyword is null, so the binding always reflects the
            // new input.
            binding.setTotalCount(0);
            binding.setSearchInput(searchInput);
            binding.btnSearch.postInvalidate();
        }
    }

    /**
     * Only toggles views when the bar is currently visible; the ad search in gnbTop is cleared in
     * every case where the top bar still exists.
     */
    public final void hideSearchBar() {
        RelativeLayout topBar = topBarWeakReference.get();
        if (topBar == null) return;

        // HIDE SEARCH BAR
        if (searchBar != null && searchBar.getVisibility() == View.VISIBLE) {
            searchBar.setVisibility(View.GONE);
            for (int i = 0; i < topBar.getChildCount(); i++) {
                View child = topBar.getChildAt(i);
                if (child != searchBar) {
                    // Every other child is made visible, whatever its visibility was before
                    // showSearchBar hid it.
                    child.setVisibility(View.VISIBLE);
                }
            }
        }
        HBComponentManager.getInstance().gnbTop.clearAdSearch();
    }

    /**
     * First stage of the summary chain. It captures the keyword at request time, so a later
     * showSearchBar call cannot change what this chain asks for.
     */
    private final class CategoryListJsonApiCallback implements ApiCallback {
        String keyword;

        public CategoryListJsonApiCallback(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public void onApiSuccess(String url, Object object) {
            CategoryListJson json = (CategoryListJson) object;
            CrashlyticsTraceHelper.d(TAG, "Category API successful");

            // Stops the chain if no search is current; currentlyRequested is left unchanged in
            // that case.
            if (searchInput == null) return;

            // The summary request carries only the keyword, so sorting, grid and page settings of
            // the shown search do not affect it.
            SearchInput input = new SearchInput();
            // The request and the callback both use the keyword captured earlier.
            input.mKeyword = keyword;
            SearchApi searchApi = new SearchApi(
                    new SearchResultSummaryJsonApiCallback(keyword),
                    SearchApiUrlBuilder.SearchType.FilterSummary,
                    json,
                    input
            );
            ApiHelper.request(searchApi, searchApi.generateApiRequest());
        }

        @Override
        public void onApiFailed(String url, String error, String message) {
            CrashlyticsTraceHelper.d(TAG, "Category API failed");
            LogHelper.d(TAG, error);
            LogHelper.d(TAG, message);
            // Clearing the pending request lets the next showSearchBar with the same keyword
            // retry; the volley-error and server-down callbacks below clear it the same way.
            currentlyRequested = null;
        }

        @Override
        public void onApiVolleyError(String url, VolleyError volleyError) {
            currentlyRequested = null;
        }

        @Override
        public void onApiServerDown(String url, ServerNoticeJSON serverNoticeJSON) {
            currentlyRequested = null;
        }
    }

    /**
     * Second stage of the chain; it publishes the summary only if it still belongs to the pending
     * request.
     */
    private final class SearchResultSummaryJsonApiCallback implements ApiCallback {
        String keyword;

        public SearchResultSummaryJsonApiCallback(String keyword) {
            this.keyword = keyword;
        }


        @Override
        public void onApiSuccess(String url, Object object) {
            SearchResultSummaryJson json = (SearchResultSummaryJson) object;
            CrashlyticsTraceHelper.d(TAG, "Search Result API successful");

            // A late response is dropped: if "bag" is pending and a "shoes" summary arrives,
            // summaryJson keeps its old value and "bag" stays pending.
            if (currentlyRequested != null && (currentlyRequested.mKeyword == null ? keyword == null : currentlyRequested.mKeyword.equals(keyword))) {
                summaryJson = json;
                summaryJsonKeyword = keyword;

                // unhide filter button
                binding.filterButtonLayout.setVisibility(View.VISIBLE);

                currentlyRequested = null;
            }
        }

        @Override
        public void onApiFailed(String url, String error, String message) {
            CrashlyticsTraceHelper.d(TAG, "Search Result API failed");
            LogHelper.d(TAG, error);
            LogHelper.d(TAG, message);
            currentlyRequested = null;
        }

        @Override
        public void onApiVolleyError(String url, VolleyError volleyError) {
            currentlyRequested = null;
        }

        @Override
        public void onApiServerDown(String url, ServerNoticeJSON serverNoticeJSON) {
            currentlyRequested = null;
        }
    }


    /**
     * Every sorting and grid change reaches the browser through this method, which rebuilds the
     * result URL from the whole searchInput.
     */
    public final void loadSearchInput() {
        String url = SearchResultHelper.createSearchUrlFromSearchAttributes(searchInput);
        HBComponentManager.getInstance().loadUrl(url);
    }

    /**
     * showSearchBar detaches this listener around setChecked, so only user toggles reload the page
     * and save the grid/list preference.
     */
    CompoundButton.OnCheckedChangeListener onGridChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (binding.mHandlers == null) return;
            Activity activity = activityWeakReference.get();
            if (activity == null) return;

            Log.d(TAG, "onGridSwitchClicked");
            if (searchInput != null) {
                searchInput.isGrid = isChecked;
                loadSearchInput();
                SearchResultHelper.setGridListPreference(activity, isChecked);
            }
        }
    };

    /**
     * If the spinner reports no selection, the first sorting (position 0) is applied.
     */
    public AdapterView.OnItemSelectedListener sortItemClickListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public final void onNothingSelected(AdapterView<?> parent) {
            if (binding.mHandlers != null) {
                binding.mHandlers.onSortingItemSelected(0);
            }
        }
        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (binding.mHandlers != null) {
                binding.mHandlers.onSortingItemSelected(position);
            }
        }
    };
}
