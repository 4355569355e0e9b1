/*
 * Loads mall products page by page for one widget and loads the exclusive deal category list. Each
 * result is published as a loading, success or error state in injected live data holders. init
 * should run before loading, because it stores the widget and picks the parsing strategy from the
 * widget's api type; without a strategy, every product load ends in an error state. A product load
 * gets an access token, builds a request url from the api type and current page, and fetches JSON.
 * The strategy then parses it, and for pages after the first the new items are appended to the
 * existing list. Within this class, paging state changes only through nextPage and resetPage.
 */
package app.deals;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.evvara.MallProductSource;
import app.user.User;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.AccessTokenInfo;
import com.obbeza.presto.deals.bean.CategoryItem;
import com.obbeza.presto.deals.bean.CategoryListBean;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.ProductListBean;
import com.obbeza.presto.deals.bean.UIMallProduct;
import com.obbeza.presto.deals.ui.mall.endlessitem.parsestrategy.MallProductsParseStrategyType;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.CacheUtils;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.SearchApi;

import common.android.arch.Maybe;
import common.android.arch.PlainConsumableLiveData;
import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import my.lorlelin.app.R;

public class MallProductsViewModel extends CompositeDisposableViewModel {

    private final User userSession;

    private final ApiModelUtil repository;

    private final SearchApi dynamicRepository;

    /**
     * Maps each parse strategy type to the source that turns its product JSON into items; init
     * picks the current entry from it.
     */
    private final Map strategyMap;

    /**
     * Holds product load state as a ResourceWrapper around a ProductListBean. It is read back when
     * pages are merged.
     */
    public final ArchBase productsState;

    /**
     * Holds the current PageInfo, which is read when building the request url and when deciding
     * whether to merge pages.
     */
    public final PlainConsumableLiveData pagingState;

    public final CategoryStateHolder categoriesState;

    public final ObservableField widgetBean = new ObservableField<>();

    /**
     * Null until init runs, or when the api type has no entry in strategyMap.
     */
    private MallProductSource strategy;

    /**
     * compareAndSet lets only one caller start a product load; doFinally clears the flag whether
     * the load succeeds or fails.
     */
    private final AtomicBoolean productsLoading = new AtomicBoolean(false);

    MallProductsViewModel(
            ApiModelUtil repository,
            SearchApi dynamicRepository,
            User userSession,
            Map<MallProductsParseStrategyType, MallProductSource> strategyMap,
            ArchBase productsState,
            PlainConsumableLiveData pagingState,
            CategoryStateHolder categoriesState) {
        this.repository = repository;
        this.dynamicRepository = dynamicRepository;
        this.userSession = userSession;
        this.strategyMap = strategyMap;
        this.productsState = productsState;
        this.pagingState = pagingState;
        this.categoriesState = categoriesState;
        this.widgetBean.set(null);
    }

    public static void visibilityOnApiType(RecyclerView view, String visibility) {
        // Any value other than this one, including null, hides the list.
        if("deals-display-corners".equals(visibility)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void loadRatingImage(ImageView imageView, int rating) {
        // Ratings 0 to 5 pick a matching drawable; any other value leaves the image as it was.
        switch (rating) {
            case 0:
                imageView.setImageResource(R.drawable.ic_mall_rank_0);
                break;
            case 1:
                imageView.setImageResource(R.drawable.ic_mall_rank_1);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_mall_rank_2);
                break;
            case 3:
                imageView.setImageResource(R.drawable.ic_mall_rank_3);
                break;
            case 4:
                imageView.setImageResource(R.drawable.ic_mall_rank_4);
                break;
            case 5:
                imageView.setImageResource(R.drawable.ic_mall_rank_5);
                break;
            default:
                break;
        }
    }

    // region Public API
    public MallProductSource getCurrentStrategy() {
        return this.strategy;
    }

    public void loadExclusiveDealCategories(Context context, CategoryItem selectedCategoryItem) {
        ResourceWrapper state = (ResourceWrapper) categoriesState.getValue();
        // A category load already in progress is not started again.
        if (state != null && state.isLoading()) {
            return;
        }

        categoriesState.postValue(ResourceWrapper.loading(state));

        // loadCategories runs on an io thread, and the success or error is posted from that thread
        // without switching to the main thread.
        io.reactivex.disposables.Disposable disposable = Single.fromCallable(() -> loadCategories(selectedCategoryItem, context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        loadedCategories -> postCategoriesSuccess(loadedCategories),
                        error -> postCategoriesError(error)
                );
        compositeDisposable.add(disposable);
    }

    public void nextPage() {
        ResourceWrapper state = (ResourceWrapper) productsState.getValue();
        if (state != null && state.isLoading()) {
            return;
        }

        PageInfo pageInfo = (PageInfo) pagingState.getValue();
        // Stops at the last page. For example, with currentPage 3 and totalPages 3 the check 4 > 3
        // returns without change; with no paging state yet, nothing happens either.
        if (pageInfo == null || pageInfo.getCurrentPage() + 1 > pageInfo.getTotalPages()) {
            return;
        }

        // Only the paging state changes here; no product request is started by this method.
        pagingState.postValue(new PageInfo(pageInfo.getCurrentPage() + 1, pageInfo.getTotalPages()));
    }

    public void resetPage() {
        // Starts again at page 1 with a fixed total of 12 pages.
        pagingState.postValue(new PageInfo(1, 12));
    }

    /**
     * Returns the first item flagged as selected. Returns null when no category data has loaded or
     * no item is selected.
     */
    public CategoryItem findSelectedCategory() {
        ResourceWrapper wrapper = (ResourceWrapper) categoriesState.getValue();
        if (wrapper == null) {
            return null;
        }

        CategoryListBean data = (CategoryListBean) wrapper.getData();
        if (data == null) {
            return null;
        }

        for (CategoryItem item : data.getCategoryList()) {
            if (item.isSelected()) {
                return item;
            }
        }

        return null;
    }
    // endregion

    // region Data Loading
    public void init(MallWidgetBean widgetBean) {
        // notifyChange is also called so observers run when the same bean is set again, a case
        // that ObservableField.set alone skips.
        this.widgetBean.set(widgetBean);
        this.widgetBean.notifyChange();
        // An api type with no entry in the map leaves strategy null.
        MallProductsParseStrategyType productsParseStrategyType = MallProductsParseStrategyType.resolve(widgetBean.getApiType());
        this.strategy = (MallProductSource) strategyMap.get(productsParseStrategyType);
    }

    public void loadMallProducts(Context context, MallWidgetBean widgetBean) {
        ResourceWrapper wrapper = (ResourceWrapper) productsState.getValue();
        // There are two guards, the posted loading state and the atomic flag; if either shows a
        // load in progress, the call returns without a request.
        if (wrapper != null && wrapper.isLoading()) {
            return;
        }
        if (!productsLoading.compareAndSet(false, true)) {
            return;
        }

        productsState.postValue(ResourceWrapper.loading(wrapper));

        // Runs the token lookup, url building, network fetch, strategy parsing and page merging in
        // order, then delivers the result on the main thread. doFinally clears the flag on
        // success, on error, or when the subscription is disposed.
        io.reactivex.disposables.Disposable disposable = Single.defer(this::fetchAccessToken)
                .flatMap(fetchAccessToken -> buildWidgetRequest(widgetBean, (Maybe) fetchAccessToken))
                .flatMap(request -> fetchDynamicProducts((androidx.core.util.Pair) request))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(jsonObject -> buildProductList(context, (JSONObject) jsonObject))
                .flatMap(productListBean -> mergeWithExistingProducts((ProductListBean) productListBean))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> productsLoading.set(false))
                .subscribe(productListBean -> postProductsSuccess((ProductListBean) productListBean), error -> postProductsError((Throwable) error));

        compositeDisposable.add(disposable);
    }
    // endregion

    // region Data Building
    private SingleSource buildProductList(Context context, JSONObject jsonObject) {
        // Without a strategy the chain fails with an Invalid API Type error, which ends in
        // postProductsError.
        return strategy != null ? strategy.buildUIMallProductList(jsonObject, context) : Single.error(new Exception("Invalid API Type"));
    }

    private Single mergeWithExistingProducts(ProductListBean incomingProducts) {
        ResourceWrapper wrapper = (ResourceWrapper) productsState.getValue();
        PageInfo pageInfo = (PageInfo) pagingState.getValue();
        // On page 1, or when there is no state, the incoming products replace the list as they
        // are.
        if (wrapper == null || pageInfo == null || pageInfo.getCurrentPage() <= 1) {
            return Single.just(incomingProducts);
        }

        ProductListBean existingProducts = (ProductListBean) wrapper.getData();
        if (existingProducts == null) {
            return Single.just(incomingProducts);
        }

        // Existing items come first, and an incoming item is appended only if no equal item is
        // already in the list. For example, existing [A, B] and incoming [B, C] give [A, B, C].
        List<UIMallProduct> incomingList = new ArrayList<>(existingProducts.getProductItems());
        for (UIMallProduct product : incomingProducts.getProductItems()) {
            if (!incomingList.contains(product)) {
                incomingList.add(product);
            }
        }

        return Single.just(new ProductListBean(incomingList));
    }

    private void postProductsSuccess(ProductListBean productListBean) {
        productsState.postValue(ResourceWrapper.success(productListBean));
    }

    private void postProductsError(Throwable error) {
        productsState.postValue(ResourceWrapper.error(error));
    }
    // endregion

    // region Exclusive Deals Category related
    private CategoryListBean loadCategories(CategoryItem selectedCategoryItem, Context context) throws Exception {
        ResourceWrapper categoriesWrapper = (ResourceWrapper) categoriesState.getValue();
        // With no loaded data, the list comes from the cache and its first item is selected. A
        // null cache result throws, and an empty list makes get(0) throw; both end as an error
        // state.
        if (categoriesWrapper == null || categoriesWrapper.getData() == null) {
            // Loading categories from cache when live data state is null
            List<CategoryItem> categoryItems = CacheUtils.getExclDealCategoriesFromACache(context);
            if (categoryItems == null) {
                throw new Exception("Unable to get categories");
            }
            return selectCategory(categoryItems, categoryItems.get(0));
        }

        if (selectedCategoryItem == null) {
            // With no category chosen, the current list is wrapped again with its selection flags
            // unchanged.
            return new CategoryListBean(((CategoryListBean) categoriesWrapper.getData()).getCategoryList());
        }
        return selectCategory(((CategoryListBean) categoriesWrapper.getData()).getCategoryList(), selectedCategoryItem);
    }

    /**
     * Marks each item as selected exactly when it equals target. The items are changed in place,
     * and those same objects go into the new list.
     */
    private CategoryListBean selectCategory(List<CategoryItem> items, CategoryItem target) {
        List<CategoryItem> updatedList = new ArrayList<>();
        for (CategoryItem item : items) {
            item.setSelected(target.equals(item));
            updatedList.add(item);
        }
        return new CategoryListBean(updatedList);
    }

    private void postCategoriesSuccess(CategoryListBean categoryListBean) {
        categoriesState.postValue(ResourceWrapper.success(categoryListBean));
    }

    private void postCategoriesError(Throwable error) {
        categoriesState.postValue(ResourceWrapper.error(error));
    }
    // endregion

    // region API Call Builder
    private SingleSource buildWidgetRequest(MallWidgetBean widgetBean, Maybe accessTokenMaybe) {
        return buildRequestUrl(accessTokenMaybe, widgetBean.getApiType(), widgetBean.getApiUrl());
    }

    private Single buildRequestUrl(Maybe accessTokenMaybe, String apiType, String originalUrl) {
        String accessToken = (String) accessTokenMaybe.element();
        PageInfo pageInfo = (PageInfo) pagingState.getValue();
        // Each api type adds its own paging suffix, and an unknown type leaves the url unchanged.
        // For example, new-arrivals on page 2 with a logged-out user appends
        // ?mallId=0&size=20&page=2.
        switch (apiType) {
            case "recommendations-for-you":
            case "new-arrivals":
                String mallId = "0";
                if (userSession.isLoggedIn()) {
                    mallId = userSession.getPrestoMallId();
                }
                originalUrl += "?mallId=" + mallId + "&" + "size=" + "20" + "&" + "page=" + pageInfo.getCurrentPage();
                break;
            case "madness-hour":
            case "madness-sale":
                // These types count pages from zero, so page 1 appends 0.
                originalUrl += (pageInfo.getCurrentPage() -1);
                break;
            case "deals-display-corners":
                CategoryItem selectedCategoryItem = findSelectedCategory();
                // With no selected category, no category or page suffix is added.
                if (selectedCategoryItem != null) {
                    originalUrl += selectedCategoryItem.getId() + "/paging/" + pageInfo.getCurrentPage();
                }
                break;
            case "hot-selling":
                originalUrl += ("?pageNum=" + pageInfo.getCurrentPage());
                break;
        }
        // fetchDynamicProducts reads first as the token and second as the url.
        return Single.just(new androidx.core.util.Pair(accessToken, originalUrl));
    }

    private Single fetchAccessToken() {
        // The stored token is reused when it exists and has not expired; otherwise a new one is
        // requested.
        if (hasAccessToken() && (!hasAccessToken() || !isAccessTokenExpired())) {
            return Single.just(Maybe.create(userSession.getPrestoMallAccessToken()));
        }

        // A new token needs this mini app entry and a logged-in user. Without both, the chain goes
        // on with a null token in the Maybe instead of failing.
        MiniAppInfo miniAppInfo = AppUtils.findMiniAppInfoItem("MINI00001");
        if (miniAppInfo != null && userSession.isLoggedIn()) {
            return fetchMiniAppToken(miniAppInfo.getPartnerRefNum())
                    .flatMap(accessTokenInfo -> refreshAccessToken((AccessTokenInfo) accessTokenInfo));
        }

        Logger.w("Failed to get mini app partnerRefNum.");
        return Single.just(Maybe.create(null));
    }

    private boolean hasAccessToken() {
        return !TextUtils.isEmpty(userSession.getPrestoMallAccessToken());
    }

    private boolean isAccessTokenExpired() {
        Date currentDate = new Date();
        // A token counts as expired only when the current time is strictly after the stored expiry
        // date.
        return currentDate.after(userSession.getPrestoMallExpiredDate());
    }

    private SingleSource refreshAccessToken(AccessTokenInfo accessTokenInfo) {
        // The new token and its expiry are saved on the user session first, so the next load can
        // reuse them.
        storeAccessToken(accessTokenInfo);
        return Single.just(Maybe.create(accessTokenInfo.getAccessToken()));
    }

    private Single fetchMiniAppToken(String partnerRefNum) {
        // defer waits until subscription to send the partner token request; the JSON reply is then
        // parsed into an AccessTokenInfo.
        return Single.defer(() -> requestPartnerToken(partnerRefNum))
                .flatMap(jsonObject -> parseAccessToken((JSONObject) jsonObject));
    }

    private SingleSource requestPartnerToken(String partnerRefNum) {
        // Single.fromObservable expects exactly one item, so an empty or multi-item stream ends in
        // an error.
        return Single.fromObservable(
                repository.partnerAccessToken(
                        userSession.getLoginToken(),
                        partnerRefNum));
    }

    private void storeAccessToken(AccessTokenInfo accessTokenInfo) {
        userSession.setPrestoMallAccessToken(accessTokenInfo.getAccessToken());
        userSession.setPrestoMallExpiredDate(accessTokenInfo.getExpiredDate());
    }

    private SingleSource fetchDynamicProducts(androidx.core.util.Pair data) {
        // The same one-item rule applies; the token and url come from the pair built in
        // buildRequestUrl.
        return Single.fromObservable(dynamicRepository.dynamic((String) data.first, (String) data.second));
    }

    private static SingleSource parseAccessToken(JSONObject jsonObject) {
        AccessTokenInfo accessTokenInfo = JsonObjectUtils.parseObject(jsonObject, AccessTokenInfo.class);
        return Single.just(accessTokenInfo);
    }
}
