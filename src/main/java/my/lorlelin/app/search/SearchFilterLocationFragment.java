/*
 * Lists the location values from a search result's filter and marks those already in the search
 * input as selected. newInstance stores the result and the input in the arguments, onCreate
 * rebuilds them and copies the filter's locations into a list, and onCreateView builds the adapter
 * over that list, applies the stored selection and attaches it. A null at any level just gives an
 * empty or unselected list.
 */
package my.lorlelin.app.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.data.SearchResultSummaryJson;

public final class SearchFilterLocationFragment extends Fragment {
    private int mColumnCount = 1;
    private SearchResultSummaryJson resultSummaryJson;
    private SearchInput searchInput;
    public LocationAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Filled once in onCreate and given to the adapter as its values.
     */
    private List<ILocationInterface> locationInterfaces = new ArrayList<>();

    public SearchFilterLocationFragment() {
    }

    public static SearchFilterLocationFragment newInstance(
            SearchResultSummaryJson searchResultSummaryJson, SearchInput searchInput) {
        SearchFilterLocationFragment fragment = new SearchFilterLocationFragment();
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
            if (resultSummaryJson != null && resultSummaryJson.filter != null && resultSummaryJson.filter.locations != null) {
                for (SearchResultSummaryJson.SearchFilterPair location : resultSummaryJson.filter.locations) {
                    locationInterfaces.add(location);
                }
            }
        }
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent,
                                   Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_filter_location_list, parent, false);
        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        if (this.mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, this.mColumnCount));
        }
        adapter = new LocationAdapter(getContext(), locationInterfaces);
        // Every check is needed because matching walks both the stored ids and the result's own
        // location list.
        if (searchInput != null && searchInput.mLocationList != null && resultSummaryJson != null && resultSummaryJson.filter != null && resultSummaryJson.filter.locations != null) {
        // Each stored id is compared with an entry's value field. The inner loop has no break, so
        // every entry with that value is selected, while contains stops an entry from being added
        // twice; for example, two entries with value 7 are each selected once.
        for (Long id : searchInput.mLocationList) {
            for (SearchResultSummaryJson.SearchFilterPair item : resultSummaryJson.filter.locations) {
                if (id.equals(item.value)) {
                    if (!adapter.selectedLocations.contains(item)) {
                        adapter.selectedLocations.add(item);
                        // The row index comes from the adapter's mValues; this runs before the
                        // adapter is attached below.
                        adapter.notifyItemChanged(adapter.mValues.indexOf(item));
                    }
                }
            }
        }
        }
        recyclerView.setAdapter(adapter);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own size, which
        // saves relayouts.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new LineDividingItemDecoration(getContext()));
        return view;
    }
}
