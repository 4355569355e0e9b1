/*
 * Shows the brands from a search result's filter as a selectable list with a search box that
 * narrows it by name prefix. newInstance packs the result and the search input into the fragment
 * arguments, onCreate unpacks them and copies the filter's brands into a list, and onCreateView
 * builds the adapter and marks the brands already chosen in the search input. Each edit of the
 * search box replaces the adapter with one over the filtered brands, carrying the current
 * selection across. Pausing the fragment hides the keyboard.
 */
package my.lorlelin.app.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.util.FontHelper;

public final class SearchFilterBrandFragment extends Fragment {
    /**
     * Read back from the arguments in onCreate; newInstance always stores 1, so the list is linear
     * unless that stored value changes.
     */
    private int mColumnCount = 1;
    private SearchResultSummaryJson resultSummaryJson;
    private SearchInput searchInput;
    public BrandAdapter adapter;
    RecyclerView recyclerView;
    EditText txtSearch;
    /**
     * The full brand list in the result's order: it is shown when the search box is empty and is
     * the pool that typed filtering draws from.
     */
    private List<IBrandInterface> brandInterfaces = new ArrayList<>();

    public SearchFilterBrandFragment() {
    }

    public static SearchFilterBrandFragment newInstance(
            SearchResultSummaryJson searchResultSummaryJson, SearchInput searchInput) {
        SearchFilterBrandFragment fragment = new SearchFilterBrandFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", 1);
        SearchResultHelper.putSearchResultIntoBundle(args, searchResultSummaryJson);
        SearchResultHelper.putSearchAttributesIntoBundle(args, searchInput);
        fragment.setArguments(args);
        return fragment;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt("column-count");
            resultSummaryJson = SearchResultHelper.getSearchResultFromBundle(getArguments());
            searchInput = SearchResultHelper.getSearchAttributesFromBundle(getArguments());
            // Each level is checked, so a result with no filter or no brands leaves the list empty
            // instead of failing.
            if (resultSummaryJson != null && resultSummaryJson.filter != null && resultSummaryJson.filter.brands != null) {
                for (SearchResultSummaryJson.SearchFilterPair brand : resultSummaryJson.filter.brands) {
                    brandInterfaces.add(brand);
                }
            }
        }
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent,
                                   Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_filter_brand_list, parent, false);
        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        if (this.mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, this.mColumnCount));
        }
        // The adapter starts with no selection and the full-list flag set, which matches the empty
        // search box; the earlier selection is applied just below.
        adapter = new BrandAdapter(this.brandInterfaces, null, true);
        if (searchInput != null && searchInput.mBrandList != null) {
            // Each stored id selects the first brand whose id equals it, and ids with no matching
            // brand are ignored; the contains check stops an id listed twice from adding the brand
            // twice.
            for (Long id : searchInput.mBrandList) {
                for (IBrandInterface item : this.brandInterfaces) {
                    if (id.equals(item.getId())) {
                        if (!adapter.selectedBrands.contains(item)) {
                            adapter.selectedBrands.add(item);
                            adapter.notifyItemChanged(adapter.mValues.indexOf(item));
                        }
                        break;
                    }
                }
            }
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new LineDividingItemDecoration(getContext()));

        txtSearch = (EditText) view.findViewById(R.id.txtSearch);
        FontHelper.setRobotoRegularFont(txtSearch);
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs on every edit: an empty box shows every brand; otherwise only
                // names whose lowercase form starts with the lowercase term are kept, so "al"
                // keeps "Alpha" and "ALTO" but not "Beta Al".
                String searchTerm = s.toString();
                boolean isFullList = searchTerm.isEmpty();
                List<IBrandInterface> newList = new ArrayList<IBrandInterface>();
                if (isFullList) {
                    newList = brandInterfaces;
                } else {
                    for (IBrandInterface item : brandInterfaces) {
                        if (item.getName().toLowerCase().startsWith(searchTerm.toLowerCase())) {
                            newList.add(item);
                        }
                    }
                }
                // The selection is read from the old adapter before it is replaced, so brands
                // chosen under an earlier filter stay selected in the new one.
                List<IBrandInterface> selectedItems = adapter.getSelectedBrands();
                adapter = new BrandAdapter(newList, selectedItems, isFullList);
                // With false, the current views are not removed and recycled before the swap; the
                // public adapter field now refers to the new adapter.
                recyclerView.swapAdapter(adapter, false);

            }

        });
        return view;
    }

    public final void onPause() {
        super.onPause();
        Context context = this.getContext();
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes the keyboard opened by the search box when the screen is left; the null check
            // skips this once the fragment has no context.
            inputMethodManager.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
        }
    }


}
