/*
 * Hosts a search-results screen: reads the search attributes from the launching intent, shows the
 * keyword as a title and places a SearchResultFragment in the activitySearchNative container. The
 * fragment reports back through the listener methods. Each exit path (back press, link click, new
 * search) finishes the activity with RESULT_OK and an EXTRA_SEARCH_RESULT_RETURN_TYPE value that
 * tells the caller what to do next. onNewIntent repeats the onCreate setup for a new search, so
 * the same activity instance is reused.
 */
package my.lorlelin.app.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.databinding.ActivitySearchResultBinding;
import my.lorlelin.app.util.FontHelper;

public class SearchResultActivity extends FragmentActivity
        implements SearchResultFragment.SearchResultFragmentListener {
    private static final String TAG = SearchResultActivity.class.getSimpleName();

    ActivitySearchResultBinding binding;
    /**
     * The current search; onBackPressed returns it to the caller and onNewIntent replaces it.
     */
    public SearchInput searchInput;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
        binding.setHandlers(new Handlers());

        FontHelper.setRobotoRegularBoldFont(binding.txtFilter);

        searchInput = SearchResultHelper.getSearchAttributesFromIntent(getIntent());
        // Without search attributes there is nothing to show, so the activity closes before any
        // fragment is added.
        if (null == searchInput) {
            finish();
            return;
        } else {
            if (searchInput.mKeyword != null) {
                // Lower-cases the keyword and capitalises only its first character, e.g. "RED
                // SHOES" becomes "Red shoes"; a one-character keyword is shown unchanged.
                if (searchInput.mKeyword.length() >= 2) {
                    String keywordTemp = searchInput.mKeyword.toLowerCase();
                    binding.txtFilter.setText(
                            keywordTemp.substring(0, 1).toUpperCase() + keywordTemp.substring(1));
                } else {
                    binding.txtFilter.setText(searchInput.mKeyword);
                }
            }
        }

        // The forward flag decides whether the fragment's forward button starts enabled.
        SearchResultFragment searchResultFragment = SearchResultFragment.newInstance(searchInput,
                getIntent().getBooleanExtra("EXTRA_SEARCH_RESULT_CAN_GO_FORWARD", false));

        getSupportFragmentManager().beginTransaction()
                .replace(binding.activitySearchNative.getId(),
                searchResultFragment)
                .commit();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        Log.d(TAG, "onNewIntent()");
        super.onNewIntent(intent);
        setIntent(intent);
        searchInput = SearchResultHelper.getSearchAttributesFromIntent(intent);
        if (searchInput.mKeyword != null) {
            // The new keyword in the same form as onCreate shows it.
            if (searchInput.mKeyword.length() >= 2) {
                String keywordTemp = searchInput.mKeyword.toLowerCase();
                binding.txtFilter.setText(
                        keywordTemp.substring(0, 1).toUpperCase() + keywordTemp.substring(1));
            } else {
                binding.txtFilter.setText(searchInput.mKeyword);
            }
        }

        // Rebuilds the fragment from the new intent's search and forward flag, replacing the one
        // on screen.
        SearchResultFragment searchResultFragment =
                SearchResultFragment.newInstance(searchInput,
                        getIntent().getBooleanExtra("EXTRA_SEARCH_RESULT_CAN_GO_FORWARD",
                                false));
        getSupportFragmentManager().beginTransaction()
                .replace(binding.activitySearchNative.getId(), searchResultFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Sends the current search back with TYPE_GOBACK so the caller can restore it.
        setResult(RESULT_OK,
                SearchResultHelper.putSearchAttributesIntoIntent(
                        new Intent().putExtra("EXTRA_SEARCH_RESULT_RETURN_TYPE",
                        "TYPE_GOBACK"), searchInput));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs for every finish, including those called from the fragment, so the screen always
        // closes with no exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onLinkClicked(final String url) {
        // Returns only the clicked URL; no search attributes go with TYPE_URL.
        setResult(RESULT_OK, new Intent()
                .putExtra("EXTRA_URL", url)
                .putExtra("EXTRA_SEARCH_RESULT_RETURN_TYPE",
                "TYPE_URL"));
        finish();
    }

    @Override
    public final void onNewSearch(final SearchInput searchInput) {
        // Returns the search passed in by the fragment, not this activity's field.
        setResult(RESULT_OK,
                SearchResultHelper.putSearchAttributesIntoIntent(
                        new Intent().putExtra("EXTRA_SEARCH_RESULT_RETURN_TYPE",
                        "TYPE_NEWSEARCH"),
                        searchInput));
        finish();
    }

    public final class Handlers {
        /** The screen the binding's click callbacks act on. */
        public final SearchResultActivity activity = SearchResultActivity.this;
    }
}
