/*
 * Hosts SearchFilterBrandFragment for choosing brands: onCreate reads the search input and result
 * summary from the launching intent and places a fragment built from both into fragmentFrame. The
 * fragment is kept in a public field alongside searchAttributes.
 */
package my.lorlelin.app.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.databinding.ActivitySearchFilterBrandBinding;
import my.lorlelin.app.util.FontHelper;

public class SearchFilterBrandActivity extends FragmentActivity {
    ActivitySearchFilterBrandBinding binding;
    SearchResultSummaryJson resultSummaryJson;
    public SearchInput searchAttributes;
    public SearchFilterBrandFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_filter_brand);
        binding.setHandlers(new Handlers());

        FontHelper.setRobotoRegularBoldFont(binding.txtFilter);

        FontHelper.setRobotoRegularFont(binding.btnDone);

        searchAttributes = SearchResultHelper.getSearchAttributesFromIntent(getIntent());
        resultSummaryJson = SearchResultHelper.getSearchResultFromIntent(getIntent());

        // replace leaves a single fragment in the frame, swapping out any already there.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(binding.fragmentFrame.getId(),
                        fragment = SearchFilterBrandFragment.newInstance(resultSummaryJson, searchAttributes))
                .commit();
    }

    /**
     * Gives the layout's binding expressions access to this activity.
     */
    public final class Handlers {
        /** The screen the binding's click callbacks act on. */
        public final SearchFilterBrandActivity activity = SearchFilterBrandActivity.this;

        public Handlers() {
        }
    }
}
