/*
 * Defines the search request for ApiBase. getUrl builds the URL from the search type and user
 * input through SearchApiUrlBuilder. getType tells the parser to produce
 * ApiResponse<SearchResultSummaryJson>. validate checks and trims the parsed result in order: base
 * validation, a non-null response, building the root category from the supplied category list,
 * then brand and location filter lists that must exist. Each check returns false as soon as it
 * fails, and later steps do not run. The last step sorts brands and removes brand and location
 * entries that lack a value or text.
 */
package my.lorlelin.app.api;

import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import my.lorlelin.app.data.CategoryListJson;
import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.data.SearchResultSummaryJson;
import my.lorlelin.app.data.SearchResultSummaryJson.SearchFilterPair;
import my.lorlelin.app.data.common.ApiResponse;

public class SearchApi extends ApiBase<SearchResultSummaryJson>{
    public static final String TAG = SearchApi.class.getSimpleName();

    /**
     * 0 counts as unset; meaningful values are the SearchApiUrlBuilder.SearchType constants.
     */
    private final int mSearchType;
    private final CategoryListJson mCategoryListJson;
    private SearchInput mInput;

    public SearchApi(ApiCallback<SearchResultSummaryJson> apiCallback, int searchType, CategoryListJson categoryListJson, SearchInput input) {
        super(apiCallback);
        mSearchType = searchType;
        mCategoryListJson = categoryListJson;
        mInput = input;
    }

    @Override
    public String getUrl() {
        // Without a search type no base path could be chosen, so getUrl refuses to build a URL.
        if (mSearchType == 0) {
            throw new RuntimeException("SearchType is null");
        }

        return SearchApiUrlBuilder.build(mSearchType, mInput);
    }

    @Override
    public Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument, which a plain class literal
        // would lose to erasure.
        Type type = new TypeToken<ApiResponse<SearchResultSummaryJson>>(){}.getType();
        return type;
    }

    @Override
    public boolean validate() {
        boolean isValid = true;

        ApiResponse<SearchResultSummaryJson> mapiResponce = mResponse;

        isValid = super.validate();

        if(!isValid) {
            return isValid;
        }

        //------------------------------------------------------//
        //  Layer 1: check null of responce
        //------------------------------------------------------//
        if (mapiResponce.response == null) {
            isValid = false;
            return isValid;
        }

        //------------------------------------------------------//
        //  Layer 2: build root category & check filter lists
        //------------------------------------------------------//
        Log.d(TAG,"validate: constructRootCategory...");
        // Validity now depends on constructRootCategory, which works on the response using the
        // category list passed to the constructor.
        isValid = mapiResponce.response.constructRootCategory(mCategoryListJson);
        Log.d(TAG, "validate: constructRootCategory done: check1 =" + isValid);

        if(!isValid) {
            return isValid;
        }

        // A missing filter, brands list or locations list rejects the whole response.
        isValid =   mapiResponce.response.filter != null &&
                    mapiResponce.response.filter.brands != null &&
                    mapiResponce.response.filter.locations != null;

        if(!isValid) {
            return isValid;
        }

        //------------------------------------------------------//
        //  Layer 3: remove sub-items without value or text
        //------------------------------------------------------//
        List<SearchFilterPair> removingList = new ArrayList<SearchFilterPair>();
        // Bad entries are collected first and removed after the loop, because removing during a
        // for-each over the same list would throw ConcurrentModificationException.
        for(final SearchFilterPair brand : mapiResponce.response.filter.brands) {
            if(brand.value == null) {
                removingList.add(brand);
                continue;
            }
            if(brand.text == null || brand.text.isEmpty() ){
                removingList.add(brand);
                continue;
            }
        }

        // Sorting before removal does not change which entries go, since removal below matches
        // objects rather than positions.
        Collections.sort(mapiResponce.response.filter.brands, new SearchResultSummaryJson.SearchBrandComparator());

        for(final SearchFilterPair removeItem : removingList) {
            mapiResponce.response.filter.brands.remove(removeItem);
        }
        // The same list is emptied and reused for the location pass.
        removingList.clear();

        for(final SearchFilterPair location : mapiResponce.response.filter.locations) {
            if(location.value == null) {
                removingList.add(location);
                continue;
            }
            if(location.text == null || location.text.isEmpty() ){
                removingList.add(location);
                continue;
            }
        }
        for(final SearchFilterPair removeItem : removingList) {
            mapiResponce.response.filter.locations.remove(removeItem);
        }

        // Reaching this line means every check passed, so isValid is true.
        return isValid;
    }

}
