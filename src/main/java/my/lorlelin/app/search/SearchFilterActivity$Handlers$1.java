package my.lorlelin.app.search;

import android.content.DialogInterface;

import java.util.ArrayList;

import my.lorlelin.app.data.SearchInput;

public final class SearchFilterActivity$Handlers$1 implements DialogInterface.OnClickListener {
    final SearchFilterActivity.Handlers handlers;

    public SearchFilterActivity$Handlers$1(SearchFilterActivity.Handlers handlers) {
        this.handlers = handlers;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Resets every filter to its default on the live input only; originalSearchInput is kept
        // for the back-press comparison.
        SearchFilterActivity activity = handlers.getActivity();
        activity.searchInput.largeSearchCategoryId = null;
        activity.searchInput.mediumSearchCategoryId = null;
        activity.searchInput.smallSearchCategoryId = null;
        // Empty lists rather than null, the same shape that updateSelectedBrands and
        // updateSelectedLocations produce.
        activity.searchInput.mBrandList = new ArrayList<>();
        activity.searchInput.mLocationList = new ArrayList<>();
        activity.searchInput.shipping = SearchInput.Shipping.ALL;
        activity.searchInput.mPriceMin = null;
        activity.searchInput.mPriceMax = null;
        activity.searchInput.mSearchInResult = null;

        // Through the search-in-result watcher this turns mSearchInResult from null into "".
        activity.updateViews();
    }
}
