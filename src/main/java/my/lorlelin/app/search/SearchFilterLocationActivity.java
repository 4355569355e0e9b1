/*
 * Hosts the location filter screen. It reads the search input and result from the launching intent
 * and places a location list fragment built from them into the frame, keeping the fragment in a
 * public field. Unlike the category screen, it adds the fragment even when either value is
 * missing, and the fragment handles nulls itself.
 */
package my.lorlelin.app.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.databinding.ActivitySearchFilterLocationBinding;
import my.lorlelin.app.util.FontHelper;

public class SearchFilterLocationActivity extends FragmentActivity {
    ActivitySearchFilterLocationBinding binding;
    SearchResultSummaryJson resultSummaryJson;
    public SearchInput searchAttributes;
    public SearchFilterLocationFragment fragment;

    public SearchFilterLocationActivity() {
    }

    public final class Handlers {
        /** The screen the binding's click callbacks act on. */
        public final SearchFilterLocationActivity activity = SearchFilterLocationActivity.this;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_filter_location);
        binding.setHandlers(new Handlers());
        FontHelper.setRobotoRegularBoldFont(binding.txtFilter);
        FontHelper.setRobotoRegularFont(binding.btnDone);
        // Either value may be null; both are passed to the fragment unchanged.
        searchAttributes = SearchResultHelper.getSearchAttributesFromIntent(this.getIntent());
        resultSummaryJson = SearchResultHelper.getSearchResultFromIntent(this.getIntent());
        // Uses replace, so the frame holds only this one location fragment.
        this.getSupportFragmentManager().
                beginTransaction().replace(binding.fragmentFrame.getId(),
                fragment = SearchFilterLocationFragment.newInstance(resultSummaryJson, searchAttributes))
                .commit();
    }
}
