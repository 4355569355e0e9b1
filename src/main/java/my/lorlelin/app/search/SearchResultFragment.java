/*
 * Shows search results in a WebView with native sort, filter and grid/list controls, reporting
 * navigation to its host activity through SearchResultFragmentListener. loadApi starts two tasks,
 * counted down in apiCount: the result page load, and a category list request followed by a
 * filter-summary request. When both succeed, the controls hidden by enableFilterButtons return and
 * retry is hidden; a failure shows retry instead. MyWebViewClient keeps search pages in the view,
 * hands page changes and other web links to the listener, and reads each search page's product
 * total. Bottom-bar buttons walk WebView history, then finish the activity with a return type.
 */
package my.lorlelin.app.search;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;

import java.util.concurrent.atomic.AtomicInteger;

import my.lorlelin.app.R;
import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.api.ApiHelper;
import my.lorlelin.app.api.SearchApi;
import my.lorlelin.app.api.SearchApiUrlBuilder;
import my.lorlelin.app.data.CategoryListJson;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.data.ServerNoticeJSON;
import my.lorlelin.app.databinding.FragmentSearchResultBinding;
import my.lorlelin.app.util.ApptimizeHelper;
import my.lorlelin.app.util.CategoryJsonSingleton;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.FontHelper;
import my.lorlelin.app.view.SearchWebView;

import skt.tmall.mobile.hybrid.components.impl.HBBrowser;
import skt.tmall.mobile.network.UserAgentManager;

public class SearchResultFragment extends Fragment {
    private static final String TAG = SearchResultFragment.class.getSimpleName();

    /**
     * The host activity, set in onAttach, which rejects any other kind of host, and cleared in
     * onDetach.
     */
    private SearchResultFragmentListener listener;
    FragmentSearchResultBinding binding;
    public SearchInput searchInput;
    /**
     * Forward flag from the arguments; after each load the forward button is enabled when either
     * this flag or the WebView's own history allows going forward.
     */
    boolean canGoForward = false;

    private CategoryListJson mCategoryListJson = null;
    /**
     * Number of outstanding tasks from the latest loadApi, or null when none is pending. It is set
     * to null on reaching zero, so later page loads leave the controls alone.
     */
    private AtomicInteger apiCount = null;
    /**
     * Filled by the filter-summary request; stays null until that request succeeds.
     */
    public SearchResultSummaryJson mSearchResultSummaryJson;

    /**
     * Packs the search attributes and the forward flag into the arguments bundle, which onCreate
     * reads back, so both survive the fragment being recreated by the system.
     */
    public static SearchResultFragment newInstance(
            final SearchInput searchInput, final boolean canGoForward) {
        final SearchResultFragment fragment = new SearchResultFragment();
        final Bundle args = new Bundle();
        args.putBoolean("EXTRA_SEARCH_RESULT_CAN_GO_FORWARD", canGoForward);
        fragment.setArguments(
                SearchResultHelper.putSearchAttributesIntoBundle(args, searchInput));
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchInput = SearchResultHelper.getSearchAttributesFromBundle(getArguments());
        // A fragment built without newInstance has no attributes and fails here rather than later.
        if (searchInput == null) {
            throw new RuntimeException("Search Attributes is null.");
        }

        // Grid view is the default on large layouts; the toggle listener changes it later.
        if (getContext() != null) {
            searchInput.isGrid = Common.isLargeLayout(getContext());
        }

        canGoForward = getArguments().getBoolean("EXTRA_SEARCH_RESULT_CAN_GO_FORWARD",
                false);
    }

    @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container,
                                    final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setHandlers(new Handlers());
        FontHelper.setRobotoRegularFont(binding.txtFilter);
        FontHelper.setRobotoRegularFont(binding.txtFilterTotal);
        FontHelper.setRobotoRegularFont(binding.txtSearchResult);
        FontHelper.setRobotoRegularBoldFont(binding.txtKeywordAndTotal);

        // JavaScript must be on for the product-count script injected in onPageFinished to run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        UserAgentManager.getInstance().setUserAgentForApp(binding.webView);
        // The count callback object is exposed only from API 17, where only methods carrying the
        // JavascriptInterface annotation are callable from script.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            binding.webView.addJavascriptInterface(new SearchResultJavaScriptInterface(),
                    "searchResultInterface");
        }

        binding.includedBottomBar.subToolBar.setVisibility(View.VISIBLE);

        // Initial state only; onPageFinished re-evaluates the forward button after each load.
        binding.includedBottomBar.btnFoward.setEnabled(canGoForward);
        binding.includedBottomBar.btnMore.setEnabled(false);
        binding.includedBottomBar.btnRefresh.setOnClickListener(new RefreshOnClickListener());
        binding.includedBottomBar.btnBack.setOnClickListener(new BackOnClickListener());
        binding.includedBottomBar.btnFoward.setOnClickListener(new ForwardOnClickListener());
        binding.includedBottomBar.btnFull.setOnClickListener(new FullOnClickListener());
        binding.btnCloseFull.setOnClickListener(new CloseFullOnClickListener());
        binding.webView.setScrollChangedListener(new OnScrollChangeListener());
        binding.includedBottomBar.btnHome.setOnClickListener(new HomeOnClickListener());
        binding.btnGoTop.setOnClickListener(new GoTopOnClickListener());

        ArrayAdapter<SearchInput.Sorting> adapter =
                new SortingArrayAdapter(getContext());
        // Drop-down rows use the platform single-choice layout, while the closed spinner row comes
        // from SortingArrayAdapter.getView.
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        binding.spinSort.setAdapter(adapter);
        binding.setSearchInput(searchInput);
        // Starts the page load and the API chain only after the views exist, since both callbacks
        // write into the binding.
        loadApi();

        // With the sort-text experiment on, the spinner takes 6 parts of the row against 4 for the
        // filter button, to fit the longer "Sort by" labels drawn by SortingArrayAdapter.
        if (ApptimizeHelper.isSearchSortTextWithValue()) {
            ((LinearLayout.LayoutParams) binding.spinSort.getLayoutParams()).weight = 6;
            ((LinearLayout.LayoutParams) binding.btnFilter.getLayoutParams()).weight = 4;
            binding.sortLayout.invalidate();
        }

        // After a delay, flip the toggle back and forth, then start listening for changes.
        binding.btnGridList.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isChecked = binding.btnGridList.isChecked();
                binding.btnGridList.setChecked(!isChecked);
                binding.btnGridList.setChecked(isChecked);
                // Registered only after the two flips, so neither flip nor the initial binding
                // state triggers a reload; from then on each toggle stores the layout choice and
                // reloads the page.
                binding.btnGridList.setOnCheckedChangeListener(new
                        CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                searchInput.isGrid = isChecked;
                                refreshBrowser();
                            }
                        });
            }
        }, 500);
    }

    public final void refreshBrowser() {
        String refreshedLoadUrl = SearchResultHelper.createSearchUrlFromSearchAttributes(searchInput);

        // Adds the same experiment parameter that MyWebViewClient enforces on the search links it
        // intercepts.
        refreshedLoadUrl += "&exp_code=PR899";

        binding.webView.loadUrl(refreshedLoadUrl);
    }

    public final void loadApi() {

        enableFilterButtons(false);

        // The counter must be set before either task starts, or a task finishing first would find
        // it null and go uncounted. The two tasks are the page load, counted in onPageFinished,
        // and the filter-summary request, counted in its success callback.
        apiCount = new AtomicInteger(2);

        refreshBrowser();
        CategoryJsonSingleton.getCategoryListJson(new CategoryListJsonApiCallback());
    }

    final void decrementAndCheckApiCount() {
        // Example: loadApi sets 2, the page finishing brings it to 1, and the summary success
        // brings it to 0, which shows the controls and hides retry. A failed task never
        // decrements, so the controls stay hidden until loadApi runs again.
        if ((apiCount != null) && (apiCount.decrementAndGet() == 0)) {
            enableFilterButtons(true);
            hideRetry();
            apiCount = null;
        }
    }

    private void enableFilterButtons(final boolean enable) {
        // Children whose ids are listed below keep their visibility; every other direct child of
        // activitySearchNative is either shown or removed from layout with GONE.
        final int visibility = enable ? View.VISIBLE : View.GONE;

        final int count = binding.activitySearchNative.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = binding.activitySearchNative.getChildAt(i);
            if ((child.getId() != R.id.sort_layout) && (child.getId() != R.id.txt_filter)
                    && (child.getId() != R.id.spin_sort)
                    && (child.getId() != R.id.btn_filter)
                    && (child.getId() != R.id.btn_grid_list)
                    && (child.getId() != R.id.filter_total_layout)
                    && (child.getId() != R.id.header)) {
                child.setVisibility(visibility);
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof SearchResultFragmentListener) {
            listener = (SearchResultFragmentListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement SearchResultFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                       final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The new search goes to the activity, which finishes with TYPE_NEWSEARCH.
        if ((requestCode == 12) && (resultCode == Activity.RESULT_OK)) {
            searchInput = SearchResultHelper.getSearchAttributesFromIntent(data);
            if (listener != null) {
                listener.onNewSearch(searchInput);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before super.onDestroy; binding is null if the view was never
        // created.
        if ((binding != null) && (binding.webView != null)) {
            binding.webView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Shown by any API failure or main-frame page error, and hidden by decrementAndCheckApiCount
     * once both loadApi tasks succeed.
     */
    final void showRetry() {
        binding.rlRetry.setVisibility(View.VISIBLE);
    }

    public final void hideRetry() {
        binding.rlRetry.setVisibility(View.GONE);
    }

    /**
     * In SearchResultActivity both methods finish the activity with a result.
     */
    public interface SearchResultFragmentListener {
        void onLinkClicked(String url);
        void onNewSearch(SearchInput searchInput);
    }

    public final class Handlers {
        /** The screen the binding's callbacks act on. */
        public final SearchResultFragment fragment = SearchResultFragment.this;
    }

    /**
     * Lists every SearchInput.Sorting value in declaration order, so a row position indexes
     * values() directly.
     */
    public static final class SortingArrayAdapter extends ArrayAdapter<SearchInput.Sorting> {
        public SortingArrayAdapter(Context context) {
            super(context, R.layout.item_filterby, SearchInput.Sorting.values());
        }

        @Override
        public final View getView(final int position, View convertView, final ViewGroup parent) {
            // A recycled row already has its font, so inflating and styling happen only for new
            // rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_filterby, parent, false);
                FontHelper.setRobotoRegularFont((TextView) (convertView.findViewById(R.id
                        .txt_item_filterby)));
            }
            if (ApptimizeHelper.isSearchSortTextWithValue()) {
                convertView.findViewById(R.id.sort_by).setVisibility(View.GONE);
                // Builds "Sort by " plus the sorting text, and bolds and colours only the text
                // part. The span starts at wholeText.length() - text.length(); e.g. a text of
                // "Price" gives "Sort by Price", 13 characters, styled from 8 to 13.
                final String text = SearchInput.Sorting.values()[position].text;
                final String wholeText = "Sort by " + text;
                SpannableStringBuilder string = new SpannableStringBuilder(wholeText);
                string.setSpan(new StyleSpan(Typeface.BOLD),
                        wholeText.length() - text.length(), wholeText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#4e6ccc")),
                        wholeText.length() - text.length(), wholeText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) convertView.findViewById(R.id.txt_item_filterby)).setText(string);
            }
            return convertView;
        }
    }

    private final class HomeOnClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
            // Leaves search with TYPE_GOHOME; a detached fragment does nothing.
            final Activity activity = getActivity();
            if (null != activity) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra(
                        "EXTRA_SEARCH_RESULT_RETURN_TYPE", "TYPE_GOHOME"));
                activity.finish();
            }
        }
    }

    private final class OnScrollChangeListener
            implements SearchWebView.ScrollChangedListener {
        @Override
        public final void onScrollChanged(final int pixelFromTop) {
            // The go-top button appears once the page has scrolled more than 10 dp, converted to
            // pixels to compare with the scroll offset.
            binding.btnGoTop.setVisibility(pixelFromTop > Common.dpToPx(10) ? View.VISIBLE :
                    View.GONE);
        }
    }

    private final class GoTopOnClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
            binding.webView.scrollTo(0, 0);
        }
    }

    private final class MyWebViewClient extends WebViewClient {
        /**
         * Set on a main-frame error and cleared when any page other than the error asset starts.
         */
        private boolean loadFailed = false;

        @Override
        public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            final boolean result;
            // For search URLs the method always returns true and either hands the link to the
            // listener or loads it itself.
            if (HBBrowser.isSearchUrl(url)) {
                final Uri uri = Uri.parse(url);
                final String newUrl;

                // Search pages always carry the exp_code parameter.
                if (!"PR899".equals(uri.getQueryParameter
                        ("exp_code"))) {
                    newUrl = uri.buildUpon()
                            .appendQueryParameter("exp_code", "PR899")
                            .build().toString();
                } else {
                    newUrl = url;
                }

                try {
                    // A different pageNum means another result page, which goes to the host as a
                    // link; e.g. pageNo 1 with pageNum=2 is handed over, while pageNum=1 stays
                    // here. A missing or non-numeric pageNum throws and falls through to loading
                    // in place.
                    if (searchInput.pageNo != Integer.parseInt(uri.getQueryParameter("pageNum"))) {
                        listener.onLinkClicked(newUrl);
                        return true;
                    }
                } catch (Exception e) {
                    //do nothing.
                }

                // The load is posted to run after this callback returns, not made inside it.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.loadUrl(
                                newUrl);
                    }
                });
                result = true;
            } else {
                Uri uri = null;
                try {
                    uri = Uri.parse(url);
                } catch (Exception e) {
                    //do nothing.
                }

                // Only links whose scheme contains "http" go to the host, and returning false lets
                // the WebView load them too; other schemes are blocked by returning true.
                if ((listener != null) && (uri != null) && uri.getScheme().contains("http")) {
                    listener.onLinkClicked(url);
                    result = false;
                } else {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public final void onPageStarted(final WebView view, final String url,
                                        final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(TAG, url);
            // The error asset page must not clear loadFailed, or its own finish would be counted
            // as a successful load.
            if (!"file:///android_asset/html/searchresult.html".equals(url)) {
                loadFailed = false;
            }
            binding.progressView.show();
        }

        @Override
        public final void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            binding.progressView.hide();

            if (HBBrowser.isSearchUrl(url)) {
                // Reads result_count, drops every comma and the first period, and passes the
                // number to the interface, e.g. "1,234" gives 1234.
                view.loadUrl("javascript:window.searchResultInterface.getTotalProductCount" +
                        "(parseInt"
                        + "(document.getElementById(\"result_count\").textContent.replace(/,/g," +
                        "\"\").replace(\".\",\"\")))");
                // Keeps the fragment's search in step with the page shown, so a later grid/list
                // toggle reloads what the user is looking at.
                searchInput = SearchResultHelper.makeSearchAttributeFromUrl(url);
            }

            // Every finished load, except a failed page and the error asset page shown for it,
            // counts toward the loadApi counter.
            if (!loadFailed) {
                decrementAndCheckApiCount();
            }
            // At the end of WebView history, forward stays enabled when the activity was told it
            // can go forward; the button then finishes with TYPE_GOFORWARD.
            binding.includedBottomBar.btnFoward.setEnabled(view.canGoForward() || canGoForward);
        }

        /**
         * On API 23+ this fires for failed sub-resources too; those are ignored. For a main-frame
         * failure either overload replaces the page with the bundled asset and shows retry.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public final void onReceivedError(final WebView view, final WebResourceRequest request,
                                          final WebResourceError error) {
            if (!request.isForMainFrame()) {
                return;
            }
            loadFailed = true;
            view.loadUrl("file:///android_asset/html/searchresult.html");
            showRetry();
        }

        @Override
        public final void onReceivedError(final WebView view, final int errorCode, final String
                description, final String failingUrl) {
            loadFailed = true;
            view.loadUrl("file:///android_asset/html/searchresult.html");
            showRetry();
        }
    }

    /**
     * Receives the count read by the script in onPageFinished and puts it into the binding;
     * WebView calls it on a thread of its own, not the UI thread.
     */
    final class SearchResultJavaScriptInterface {
        @JavascriptInterface
        public final void getTotalProductCount(final int count) {
            binding.setTotalCount(count);
        }
    }

    private final class CategoryListJsonApiCallback implements ApiCallback {
        @Override
        public final void onApiSuccess(final String apiInputsJson, final Object object) {
            CategoryListJson categoryListJson = (CategoryListJson) object;

            // Only the keyword is carried into the summary request; the other attributes keep the
            // new SearchInput's defaults.
            final SearchInput searchInputSummary = new SearchInput();
            searchInputSummary.mKeyword = searchInput.mKeyword;

            final SearchApi searchApi = new SearchApi(new SearchResultSummaryJsonApiCallback(),
                    SearchApiUrlBuilder.SearchType.FilterSummary, categoryListJson,
                    searchInputSummary);
            ApiHelper.request(searchApi, searchApi.generateApiRequest());
        }

        @Override
        public final void onApiFailed(final String apiInputsJson, final String response,
                                      final String errMessage) {
            // Category failures show retry without decrementing, so the summary is never requested
            // and the controls stay hidden.
            showRetry();
        }

        @Override
        public final void onApiServerDown(final String apiInputsJson,
                                          final ServerNoticeJSON serverNoticeJSON) {
            showRetry();
        }

        @Override
        public final void onApiVolleyError(final String apiInputsJson,
                                           final VolleyError volleyError) {
            showRetry();
        }
    }

    private final class SearchResultSummaryJsonApiCallback implements ApiCallback {
        @Override
        public final void onApiSuccess(final String apiInputsJson, final Object object) {
            final SearchResultSummaryJson response = (SearchResultSummaryJson) object;
            // Stores the summary, then counts this task as done toward the loadApi counter.
            mSearchResultSummaryJson = response;
            decrementAndCheckApiCount();
        }

        @Override
        public final void onApiFailed(final String apiInputsJson, final String response,
                                      final String errMessage) {
            // Summary failures also leave the counter as it is, so only retry changes on screen.
            showRetry();
        }

        @Override
        public final void onApiServerDown(final String apiInputsJson,
                                          final ServerNoticeJSON serverNoticeJSON) {
            showRetry();
        }

        @Override
        public final void onApiVolleyError(final String apiInputsJson,
                                           final VolleyError volleyError) {
            showRetry();
        }
    }

    private final class RefreshOnClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
            // Reloads the current WebView page without resetting the loadApi counter.
            binding.webView.reload();
        }
    }

    private final class BackOnClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
            // Walks WebView history first and leaves search with TYPE_GOBACK_PAGE only at its
            // start; the system back key instead gets TYPE_GOBACK from the activity.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                final Activity activity = getActivity();
                if (null != activity) {
                    activity.setResult(Activity.RESULT_OK,
                            new Intent().putExtra("EXTRA_SEARCH_RESULT_RETURN_TYPE",
                                    "TYPE_GOBACK_PAGE"));
                    activity.finish();
                }
            }
        }
    }

    private final class ForwardOnClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
            // Walks WebView history first, then leaves search with TYPE_GOFORWARD.
            if (binding.webView.canGoForward()) {
                binding.webView.goForward();
            } else {
                final Activity activity = getActivity();
                if (null != activity) {
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra(
                            "EXTRA_SEARCH_RESULT_RETURN_TYPE",
                            "TYPE_GOFORWARD"));
                    activity.finish();
                }
            }
        }
    }

    private final class FullOnClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
            // Full-screen mode hides the bottom bar and shows the close button, which restores it.
            binding.btnCloseFull.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.GONE);
        }
    }

    private final class CloseFullOnClickListener implements View.OnClickListener {
        @Override
        public final void onClick(final View view) {
            binding.btnCloseFull.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.VISIBLE);
        }
    }
}
