/*
 * Drives an endless, paged product list and its deal-category selector, exposing results through
 * productsState, categoriesState and pageState. init must run first, because it stores the widget
 * bean and picks the parse strategy for that bean's API type. loadMallProducts then gets a mall
 * access token from the session or from the partner-token API, and builds a page URL from
 * pageState and the selected category. It fetches the JSON through the dynamic API, parses it with
 * the strategy and appends it to earlier pages. nextPage and resetPage only change pageState and
 * load nothing themselves. Categories come from the current state or from a cache, and their
 * selection is stored as a flag on the items.
 */
package com.obbeza.presto.deals.ui.mall.endlessitem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.CategoryListData;
import com.obbeza.presto.deals.bean.CategoryItem;
import com.obbeza.presto.deals.bean.MallAccessToken;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.bean.MiniAppInfo2;
import com.obbeza.presto.deals.bean.ProductListData;
import com.obbeza.presto.deals.bean.UIMallProduct;
import com.obbeza.presto.deals.ui.mall.endlessitem.parsestrategy.MallProductsParseStrategy;
import com.obbeza.presto.deals.ui.mall.endlessitem.parsestrategy.MallProductsParseStrategyType;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.DynamicApiService;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.MiniAppUtils;

import common.android.arch.Maybe;
import common.android.arch.PageLiveData;
import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import my.lorlelin.app.R;
import app.user.User;

// Loads paged mall products and deal categories for an endless product list.
public class EndlessProductsViewModel extends CompositeDisposableViewModel {

    private final ApiModelUtil prestoApi;
    private final DynamicApiService dynamicApi;
    private final User userSession;
    public final ProductsLiveData productsState;
    public final CategoriesLiveData categoriesState;
    public final PageLiveData pageState;

    /**
     * Maps each API type to the strategy that turns that type's JSON response into products; init
     * copies one entry into parseStrategy.
     */
    private final Map<MallProductsParseStrategyType, MallProductsParseStrategy> parseStrategies;

    public final ObservableField<MallWidgetBean> widgetData = new ObservableField<>();
    /**
     * Stays null until init runs, and also when the map has no entry for the resolved type;
     * product loads then fail with "Invalid API Type".
     */
    private MallProductsParseStrategy parseStrategy;

    EndlessProductsViewModel(
            ApiModelUtil prestoApi,
            DynamicApiService dynamicApi,
            User userSession,
            Map<MallProductsParseStrategyType, MallProductsParseStrategy> parseStrategies,
            ProductsLiveData productsState,
            PageLiveData pageState,
            CategoriesLiveData categoriesState) {
        this.prestoApi = prestoApi;
        this.dynamicApi = dynamicApi;
        this.userSession = userSession;
        this.parseStrategies = parseStrategies;
        this.productsState = productsState;
        this.pageState = pageState;
        this.categoriesState = categoriesState;
        widgetData.set(null);
    }

    private boolean hasAccessToken() {
        return !TextUtils.isEmpty(userSession.getPrestoMallAccessToken());
    }

    private boolean isAccessTokenExpired() {
        // Compares the current time with the stored expiry, so a token counts as expired from the
        // first instant after that date.
        return new Date().after(userSession.getPrestoMallExpiredDate());
    }

    private void saveAccessToken(MallAccessToken token) {
        // Both the token and its expiry go into the session, so later loads reuse the token until
        // isAccessTokenExpired reports it stale.
        userSession.setPrestoMallAccessToken(token.getAccessToken());
        userSession.setPrestoMallExpiredDate(token.getExpiredDate());
    }

    /* CATEGORIES */
    public void loadExclusiveDealCategories(Context context, CategoryItem category) {
        ResourceWrapper<CategoryListData> value = categoriesState.getValue();
        // Returns while a category load is running, so only one category request is in flight at a
        // time.
        if (value != null && value.isLoading()) {
            return;
        }

        categoriesState.postValue(ResourceWrapper.loading(value));

        // loadCategories runs on the io scheduler, and any exception it throws reaches
        // postCategoriesError as an ERROR state.
        io.reactivex.disposables.Disposable disposable = Single.fromCallable(() -> {
            return loadCategories(category, context);
        }).subscribeOn(io.reactivex.schedulers.Schedulers
                .io())
                .subscribe(this::postCategoriesSuccess,
                        this::postCategoriesError);

        compositeDisposable.add(disposable);
    }

    // Reuses the loaded categories when available, otherwise falls back to the
    // cached categories with the first one selected.
    private CategoryListData loadCategories(CategoryItem category, Context context) throws Exception {
        ResourceWrapper<CategoryListData> value = categoriesState.getValue();
        if (value != null && value.getData() != null) {
            // With no category given, the loaded list is wrapped again unchanged, so the existing
            // selection flags are kept.
            if (category == null) {
                return new CategoryListData(value.getData().getCategoryList());
            }

            return markSelectedCategory(value.getData().getCategoryList(), category);
        }

        List<CategoryItem> categories = AppUtils2.getExclDealCategoriesFromACache(context);
        // Safety check
        if (categories != null) {
            // When nothing is loaded yet, the first cached category becomes selected; an empty
            // cached list makes get(0) throw, which ends as an error state.
            return markSelectedCategory(categories, categories.get(0));
        }

        throw new Exception("Unable to get categories");
    }

    /**
     * The flags are set on the same CategoryItem objects held by the current state, so the posted
     * value changes in place too. Matching uses equals, so every equal entry ends up selected.
     */
    private CategoryListData markSelectedCategory(List<CategoryItem> categories, CategoryItem firstItem) {
        List<CategoryItem> newCategories = new ArrayList<>();
        for (CategoryItem category : categories) {
            category.setSelected(firstItem.equals(category));
            newCategories.add(category);
        }

        return new CategoryListData(newCategories);
    }

    /**
     * Returns the first category whose flag is set, or null when nothing is loaded or none is
     * selected; buildRequestUrl uses it for the corner-deals URL.
     */
    public CategoryItem findSelectedCategory() {
        ResourceWrapper<CategoryListData> value = categoriesState.getValue();
        if (value != null) {
            CategoryListData categoryListData = value.getData();
            if (categoryListData != null) {
                for (CategoryItem category : categoryListData.getCategoryList()) {
                    if (category.isSelected()) {
                        return category;
                    }
                }
            }
        }

        return null;
    }

    private void postCategoriesSuccess(CategoryListData categories) {
        categoriesState.postValue(ResourceWrapper.success(categories));
    }

    private void postCategoriesError(Throwable throwable) {
        categoriesState.postValue(ResourceWrapper.error(throwable));
    }

    /* CATEGORIES */

    /* PRODUCTS */
    public void loadMallProducts(Context context, MallWidgetBean data) {
        ResourceWrapper<ProductListData> value = productsState.getValue();
        // A call made during a load is dropped, not queued.
        if (value != null && value.isLoading()) {
            return;
        }

        productsState.postValue(ResourceWrapper.loading(value));

        // The steps run in this order: token, URL, fetch, parse, merge. An error at any step skips
        // the remaining steps and goes to postProductsError. The URL is built from the data
        // argument, not from widgetData, and results are posted from the main thread.
        io.reactivex.disposables.Disposable disposable = Single.defer(this::resolveAccessToken)
                .flatMap(accessTokenHolder -> buildPageRequest(data, accessTokenHolder))
                .flatMap(linkStructure -> {
                    return fetchDynamicProducts(linkStructure);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(response -> {
                    return buildProductList(context, response);
                })
                .flatMap(productListData -> {
                    return appendProducts(productListData);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers
                        .computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::postProductsSuccess,
                        this::postProductsError);

        compositeDisposable.add(disposable);
    }

    private SingleSource<Pair<String, String>> buildPageRequest(MallWidgetBean data, Maybe<String> accessTokenHolder) throws Exception {
        return buildRequestUrl(accessTokenHolder, data.getApiType(), data.getApiUrl());
    }

    private Single<Maybe<String>> resolveAccessToken() {
        // A token is requested only when none is stored or the stored one has expired; otherwise
        // the stored token is reused without a network call.
        if (!hasAccessToken() || isAccessTokenExpired()) {
            // Search access token from the API
            MiniAppInfo2 miniAppInfo2 = MiniAppUtils.findMiniAppInfoItem("MINI00001");
            if (miniAppInfo2 != null && userSession.isLoggedIn()) {
                return fetchAccessToken(miniAppInfo2.getPartnerRefNum()).flatMap(token -> {
                    return handleTokenResponse(token);
                });
            }
            // Without mini app info or a logged-in user, the chain continues with an empty holder
            // instead of failing, so the product request is still sent.
            failToGetMiniAppInfo();

            return Single.just(Maybe.create(null));
        }

        // Use access token
        return Single.just(Maybe.create(userSession.getPrestoMallAccessToken()));
    }

    private Single<MallAccessToken> fetchAccessToken(String partnerRefNum) {
        return Single.defer(() -> {
            return requestPartnerToken(partnerRefNum);
        })
                .flatMap(EndlessProductsViewModel::parseTokenResponse);
    }

    private SingleSource<Maybe<String>> handleTokenResponse(MallAccessToken token) throws Exception {
        // The token is saved before it is emitted, so the next load finds a valid token in the
        // session.
        saveAccessToken(token);

        return Single.just(Maybe.create(token.getAccessToken()));
    }

    private static SingleSource<MallAccessToken> parseTokenResponse(JSONObject object) throws Exception {
        return Single.just(JsonObjectUtils.parseObject(object, MallAccessToken.class));
    }

    private SingleSource<JSONObject> requestPartnerToken(String partnerRefNum) throws Exception {
        // Single.fromObservable takes the observable's only item and signals an error if the
        // observable completes empty or emits more than one item.
        return Single.fromObservable(prestoApi.partnerAccessToken(userSession.getLoginToken(), partnerRefNum));
    }

    // Merges newly loaded products into the current list when loading beyond the first page
    private Single<ProductListData> appendProducts(ProductListData data) {
        ResourceWrapper<ProductListData> value = productsState.getValue();
        PageInfo p = pageState.getValue();
        // When no product or page state exists yet, the new data is returned as it is.
        if (value != null && p != null) {
            int currentPage = p.getCurrentPage();

            // If current page is 1, means that it's the first time to load.
            // Therefore, no need to append data.
            if (currentPage > 1) {
                ProductListData valueData = value.getData();
                if (valueData != null) {
                    List<UIMallProduct> uiMallProducts = new ArrayList<>(valueData.getProductItems());
                    for (UIMallProduct uiMallProduct : data.getProductItems()) {
                        if (!uiMallProducts.contains(uiMallProduct)) {
                            uiMallProducts.add(uiMallProduct);
                        }
                    }

                    return Single.just(new ProductListData(uiMallProducts));
                }
            }
        }

        // Page 1 replaces the list with the new data, which is how resetPage followed by a load
        // starts over.
        return Single.just(data);
    }

    private Single<Pair<String, String>> buildRequestUrl(Maybe<String> accessToken,
                                                         String apiType,
                                                         String url) {
        PageInfo p = pageState.getValue();

        // Any API type not listed here leaves the URL unchanged.
        switch (apiType) {
            case "deals-display-corners":
                CategoryItem dealCategory = findSelectedCategory();
                if (dealCategory != null) {
                    // Example: with selected category id 7 on page 2, the URL gains "7/paging/2".
                    // With no selection, the base URL is used as given.
                    url += dealCategory.getId() + "/paging/" + p.getCurrentPage();
                }
                break;
            case "madness-hour":
            case "madness-sale":
                // These URLs take the page index minus one, so page 1 appends "0" and page 3
                // appends "2".
                url += p.getCurrentPage() - 1;
                break;
            case "hot-selling":
                // ?pageNum={page}
                url += "?pageNum=" + p.getCurrentPage();
                break;
            case "recommendations-for-you":
            case "new-arrivals":
                // ?mallId={mallId}&size=20&page={page}
                String mallId = userSession.isLoggedIn() ? userSession.getPrestoMallId() : "0";
                url += "?mallId=" + mallId + "&size=20&page=" + p.getCurrentPage();
                break;
        }

        // The token comes first and the URL second in the pair, the order in which
        // fetchDynamicProducts passes them to dynamicApi.dynamic.
        return Single.just(new Pair<>(accessToken.element(), url));
    }

    private SingleSource<JSONObject> fetchDynamicProducts(Pair<String, String> linkedStructure) throws Exception {
        return Single.fromObservable(dynamicApi.dynamic(linkedStructure.first, linkedStructure.second));
    }

    private SingleSource<ProductListData> buildProductList(Context context, JSONObject response) throws Exception {
        MallProductsParseStrategy strategy = getCurrentStrategy();
        if (strategy != null) {
            return strategy.buildUIMallProductList(response, context);
        }

        // Reached when init was not called or the API type had no strategy; the error ends as an
        // ERROR state in productsState.
        return Single.error(new Exception("Invalid API Type"));
    }

    public MallProductsParseStrategy getCurrentStrategy() {
        return parseStrategy;
    }

    private void postProductsSuccess(ProductListData productListData) {
        productsState.postValue(ResourceWrapper.success(productListData));
    }

    private void postProductsError(Throwable throwable) {
        productsState.postValue(ResourceWrapper.error(throwable));
    }

    public void init(MallWidgetBean data) {
        widgetData.set(data);
        // ObservableField.set notifies observers only when the value changes, so notifyChange
        // forces bound views to refresh when the same bean is passed again.
        widgetData.notifyChange();

        // Init strategy
        MallProductsParseStrategyType type = MallProductsParseStrategyType.resolve(data.getApiType());
        // This must happen before loadMallProducts, which reads parseStrategy through
        // getCurrentStrategy.
        parseStrategy = parseStrategies.get(type);
    }
    /* PRODUCTS */

    public void nextPage() {
        ResourceWrapper<ProductListData> value = productsState.getValue();
        // The page is not advanced while a load is in flight, so a load is never paired with a
        // page number it did not request.
        if (value != null && value.isLoading()) {
            return;
        }

        PageInfo p = pageState.getValue();
        if (p != null) {
            int currentPage = p.getCurrentPage();
            // Example: on page 3 of 12 this posts page 4; on page 12 nothing changes, so the list
            // stops at totalPages.
            if (currentPage + 1 <= p.getTotalPages()) {
                pageState.postValue(new PageInfo(currentPage + 1, p.getTotalPages()));
            }
        }
    }

    public void resetPage() {
        // Restarts at page 1 with 12 as the total page count, which caps how far nextPage can go.
        pageState.postValue(new PageInfo(1, 12));
    }

    // region Helpers
    private void failToGetMiniAppInfo() {
        Logger.w("Failed to get mini app partnerRefNum.");
    }
    // endregion

    // region Static Helpers
    public static void loadRatingImage(ImageView imgRating, int rating) {
        // Ratings outside 0 to 5 leave the image as it was.
        switch (rating) {
            case 5:
                imgRating.setImageResource(R.drawable.ic_rating_5star);
                break;
            case 4:
                imgRating.setImageResource(R.drawable.ic_rating_4star);
                break;
            case 3:
                imgRating.setImageResource(R.drawable.ic_rating_3star);
                break;
            case 2:
                imgRating.setImageResource(R.drawable.ic_rating_2star);
                break;
            case 1:
                imgRating.setImageResource(R.drawable.ic_rating_1star);
                break;
            case 0:
                imgRating.setImageResource(R.drawable.ic_rating_nostar);
                break;
        }
    }

    public static void visibilityOnApiType(RecyclerView recyclerView, String apiType) {
        // Calling equals on the literal handles a null apiType, which hides the view like any
        // other type.
        if ("deals-display-corners".equals(apiType)) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
    // endregion
}
