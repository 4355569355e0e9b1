/*
 * Turns a search type and a SearchInput into a request URL. It picks the base path for the type,
 * then appends the keyword, in-result search, category, brand, location, price and shipping
 * parameters. Every parameter after the keyword starts with "&". If there is no keyword, the first
 * "&" after the base path is rewritten to "?". A null searchInput throws NullPointerException at
 * the first field access.
 */
package my.lorlelin.app.api;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import my.lorlelin.app.data.SearchInput;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.search.SearchResultHelper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

/**
 * Builds urls for the search API requests.
 */
public class SearchApiUrlBuilder {

    private static final String TAG = SearchApiUrlBuilder.class.getSimpleName();

    /**
     * Null filter fields of the input are skipped.
     *
     * @param apiType     one of the {@link SearchType} values
     * @param searchInput search keyword and filters
     * @return the request url
     */
    @SuppressLint("DefaultLocale")
    public static String build(final int apiType, final SearchInput searchInput) throws NullPointerException {
        StringBuilder urlBuilder = new StringBuilder();
        //------------------------------------------------------//
        //  Default path
        //------------------------------------------------------//
        switch (apiType) {
            case SearchType.FilterSummary:
                urlBuilder.append(Defines.getURL("URL_SEARCH_FILTER_SUMMARY"));
                break;
            case SearchType.ProductList:
                urlBuilder.append(Defines.getURL("URL_SEARCH_PRODUCT_LIST"));
                break;
        }

        // queryStart marks where parameters begin, right after the base path, so the last step can
        // find the first separator. For an apiType other than the two constants, no path is
        // appended and queryStart is 0.
        final int queryStart = urlBuilder.length();
        try {

            //------------------------------------------------------//
            //  Keyword
            //------------------------------------------------------//
            //"?keyword"
            if(searchInput.mKeyword != null) {
                // The keyword opens the query with "?"; every later parameter starts with "&"
                // and follows it. Without a keyword the first "&" is turned into "?" at the end.
                urlBuilder.append("?keyword=");
                // URLEncoder applies form encoding, so "red shoes" becomes keyword=red+shoes. A
                // non-null empty keyword still writes "?keyword=".
                urlBuilder.append(URLEncoder.encode(searchInput.mKeyword, "UTF-8"));
            }
            // The in-result term is skipped when it is empty or only whitespace, unlike the
            // keyword.
            if(searchInput.mSearchInResult != null && searchInput.mSearchInResult.trim().length()>0) {
                urlBuilder.append("&in-search=");
                urlBuilder.append(URLEncoder.encode(searchInput.mSearchInResult, "UTF-8"));
            }


            //------------------------------------------------------//
            //  Medium Category
            //------------------------------------------------------//
            // ctgrNo
            if(searchInput.mediumSearchCategoryId != null) {
                // The category id is written as a decimal long, so 1234 gives &ctgrNo=1234.
                urlBuilder.append(String.format("&ctgrNo=%d", searchInput.mediumSearchCategoryId.longValue()));
            }


            //------------------------------------------------------//
            //  List Filter
            //------------------------------------------------------//
            // brands
            if(searchInput.mBrandList != null) {
                for (final Long cd : searchInput.mBrandList) {
                    // Each brand adds its own repeated parameter: [10, 20] gives
                    // &brands=10&brands=20.
                    urlBuilder.append(String.format("&brands=%d", cd));
                }
            }

            // location
            if(searchInput.mLocationList != null) {
                for (final Long cd : searchInput.mLocationList) {
                    urlBuilder.append(String.format("&location=%d", cd));
                }
            }

            //------------------------------------------------------//
            //  Price Filter
            //------------------------------------------------------//
            // priceMin
            if(searchInput.mPriceMin != null) {
                // The price text comes from SearchResultHelper.priceToWebParam rather than from
                // direct formatting.
                urlBuilder.append("&priceMin=").append(SearchResultHelper.priceToWebParam(searchInput.mPriceMin));
            }

            // priceMax
            if(searchInput.mPriceMax != null) {
                urlBuilder.append("&priceMax=").append(SearchResultHelper.priceToWebParam(searchInput.mPriceMax));
            }

            //------------------------------------------------------//
            //  Shipping Filter
            //------------------------------------------------------//
            // shipping
            if(searchInput.shipping != null) {
                // ALL adds nothing, so it produces the same URL as a null shipping value.
                if (searchInput.shipping != SearchInput.Shipping.ALL) {
                    urlBuilder.append("&shipping=");
                    urlBuilder.append(searchInput.shipping.webParam);
                }
            }
        }
        catch (UnsupportedEncodingException ex) {
            // UTF-8 is a charset every Java platform must support. If this path were taken, the
            // parameters not yet appended would be missing, but the URL would still be returned.
            ex.printStackTrace();
            CrashlyticsTraceHelper.logException(ex);
        }

        // For example, a base path "/search" with only brand 10 is "/search&brands=10" before this
        // step and "/search?brands=10" after it.
        if (urlBuilder.length() > queryStart && urlBuilder.charAt(queryStart) == '&') {
            urlBuilder.setCharAt(queryStart, '?');
        }
        return urlBuilder.toString();
    }

    /**
     * Holds the values accepted as apiType by build and used as the search type by SearchApi.
     */
    public static final class SearchType {
        public static final int FilterSummary = 1;
        public static final int ProductList = 2;

        protected SearchType() { }
    }
}
