/*
 * Hosts the category filter screen. It reads the search input and result from the launching
 * intent, picks the most specific category chosen so far, and places a category list fragment for
 * the result's root category, with that category marked, into the frame. Data binding supplies the
 * layout and the click handlers, and the fragment is kept in a public field.
 */
package my.lorlelin.app.search;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.databinding.ActivitySearchFilterCategoryBinding;
import my.lorlelin.app.util.FontHelper;

public class SearchFilterCategoryActivity extends FragmentActivity {

    public static final String TAG = SearchFilterCategoryActivity.class.getSimpleName();
    ActivitySearchFilterCategoryBinding binding;
    public SearchFilterCategoryFragment fragment;
    public SearchResultSummaryJson searchResult;
    public SearchInput searchInput;

    public SearchFilterCategoryActivity() {
    }

    public final class Handlers {
        /** The screen the binding's click callbacks act on. */
        public final SearchFilterCategoryActivity activity = SearchFilterCategoryActivity.this;
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView; activity transitions exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(android.view.Window.FEATURE_ACTIVITY_TRANSITIONS);
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_filter_category);
        binding.setHandlers(new Handlers());
        FontHelper.setRobotoRegularBoldFont(binding.txtFilter);
        FontHelper.setRobotoRegularFont(binding.btnDone);
        searchInput = SearchResultHelper.getSearchAttributesFromIntent(getIntent());
        searchResult = SearchResultHelper.getSearchResultFromIntent(getIntent());
        // If either value is missing, no fragment is added and the frame stays empty.
        if (searchInput != null && searchResult != null) {
            Long smallID = null;
            SearchResultSummaryJson.SearchCategory category = null;
            // The deepest level that is set wins, checked small, then medium, then large; for
            // example, medium 12 and large 3 with no small gives 12.
            if (searchInput.smallSearchCategoryId != null) {
                smallID = searchInput.smallSearchCategoryId;
            } else if (searchInput.mediumSearchCategoryId != null) {
                smallID = searchInput.mediumSearchCategoryId;
            } else if (searchInput.largeSearchCategoryId != null) {
                smallID = searchInput.largeSearchCategoryId;
            }
            // The id is looked up among the root's subcategories and the match is cast to
            // SearchCategory; with no id, the fragment receives null and marks nothing.
            if (smallID != null)
                category = (SearchResultSummaryJson.SearchCategory) SearchResultHelper
                        .getInterfaceFromId(smallID, searchResult.rootCategory.getSubCategories());
            getSupportFragmentManager().
                    beginTransaction().replace(binding.fragmentFrame.getId(),
                    fragment = SearchFilterCategoryFragment.newInstance(searchResult.rootCategory, category))
                    .commit();
        }
    }

}
