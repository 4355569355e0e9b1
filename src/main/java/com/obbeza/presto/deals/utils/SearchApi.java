/*
 * Wraps a CouponRepository for search and coupon requests. Each method builds a URL or path from
 * its arguments and returns the repository's JSON Observable unchanged. PageModel-based methods
 * take their URL from the model. Keyword methods append the keyword as given after "?kwd=" or
 * "keyword=", without encoding.
 */
package com.obbeza.presto.deals.utils;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.search.revamp.model.PageModel;
import com.obbeza.presto.deals.search.revamp.model.UIFilterCategoryRow;

import app.http.CouponRepository;

import io.reactivex.Observable;

public class SearchApi {
    private final CouponRepository api;

    /**
     * The constructor is package-private; SearchApiFactory, in the same package, creates instances
     * through it.
     */
    SearchApi(CouponRepository api) {
        this.api = api;
    }

    public Observable<JSONObject> downloadCoupon(String couponId) {
        return api.downloadCoupon(couponId);
    }

    public Observable<JSONObject> dynamic(String path, String version) {
        return api.dynamic(path, version);
    }

    public Observable<JSONObject> getMerchantCategories(PageModel pageModel, UIFilterCategoryRow.IndexedIndentation indentation, UIFilterCategoryRow uiFilterCategoryRow) {
        String url = pageModel.createUrlForCategories(indentation, uiFilterCategoryRow);
        return api.search(url);
    }

    public Observable<JSONObject> getMerchantFilters(PageModel pageModel) {
        String host = pageModel.getMerchant().getEndpoints().getSearchProductFilter();
        // Example: a filter host h and the keyword shoes give the URL h?kwd=shoes.
        String url = host + "?kwd=" + pageModel.getKeyword();
        return api.search(url);
    }

    public Observable<JSONObject> getSearchInfo(String url) {
        return api.search(url);
    }

    public Observable<JSONObject> search(String keyword) {
        String path = "v3/search?keyword=" + keyword;
        // Uses the one-argument dynamic with a relative path, for example v3/search?keyword=tea,
        // rather than search with a full URL.
        return api.dynamic(path);
    }

    public Observable<JSONObject> searchAutoComplete(String host, String keyword) {
        String url = host + "?kwd=" + keyword;
        return api.search(url);
    }

    public Observable<JSONObject> searchProducts(PageModel pageModel) {
        String url = pageModel.createUrl();
        return api.search(url);
    }
}
