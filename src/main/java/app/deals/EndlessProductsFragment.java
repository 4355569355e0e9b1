/*
 * Shows one mall widget's products as a two-column, vertically scrolling staggered grid that asks
 * the view model for the next page whenever the last item becomes visible, with an optional
 * two-row horizontal category strip. The widget bean is read from the arguments in onCreate, and
 * onViewCreated needs it, because setupProductList and observeViewModel both read it. The view
 * model's three LiveData streams come back through onPageRefresh, ProductsStateObserver and
 * ResourceObserver into the private loaded-callbacks, which fill the adapters and log
 * view-item-list analytics. Vertical scrolling drives the parent MallFragment's motion layout.
 * Taps on products and on the banner open content through the mini-app accessor.
 */
package app.deals;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obbeza.presto.deals.bean.CategoryItem;
import com.obbeza.presto.deals.bean.CategoryListBean;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.bean.MallWidgetWrapper;
import com.obbeza.presto.deals.bean.ProductListBean;
import com.obbeza.presto.deals.bean.UIMallProduct;
import com.obbeza.presto.deals.ui.mall.MallFragment;
import com.obbeza.presto.deals.ui.mall.endlessitem.EndlessItemAdapter;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants;

import common.android.arch.resource.ResourceWrapper;

import java.util.List;
import java.util.Locale;

import app.binding.EndlessProductsBinding;
import my.lorlelin.app.R;
import util.function.ScreenRequest;
import ui.widget.AppToast;
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

public class EndlessProductsFragment extends HiltEndlessProductsFragment {

    //region Fields
    MiniAppAccessor miniAppAccessingTool;
    /**
     * These and miniAppAccessingTool are package-private so that EndlessProductsMembersInjector's
     * static inject methods can assign them directly.
     */
    AppToast pucToast;
    AnalyticsTool analyticsTool;

    /**
     * Captured in onAttach and used for item decorations and for opening mini-app content.
     */
    private Context context;
    private MallProductsViewModel viewModel;

    private EndlessProductsBinding binding;

    /**
     * Parcelable from the "widget_bean" argument; it stays null when the fragment has no
     * arguments.
     */
    private MallWidgetBean widgetBean;

    /**
     * Running sum of every vertical scroll delta, so scrolling down 120 then up 40 leaves 80;
     * onResume treats any non-zero value as scrolled away from the top.
     */
    private int scrollOffset = 0;

    /**
     * Mirrors isLoading() of the latest products resource and makes onCategorySelected ignore taps
     * while a page is in flight.
     */
    private boolean loading;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollVertically(-1) is false only when the list is already at its top, so the
            // parent's transition is enabled there and disabled anywhere lower.
            if (!recyclerView.canScrollVertically(-1)) {
                if (mallParent() != null)
                    mallParent().enableMotionLayoutTransition();
            } else {
                if (mallParent() != null)
                    mallParent().disableMotionLayoutTransition();
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // onScrolled fires on every scroll event, so nextPage can be requested repeatedly
            // while the last item stays visible; Boolean.TRUE.equals also treats a null result as
            // not visible.
            scrollOffset += dy;
            if (Boolean.TRUE.equals(AppUtils2.isLastItemVisible(recyclerView))) {
                viewModel.nextPage();
            }
        }
    };


    //endregion

    private RecyclerView.LayoutManager layoutManager() {
        return getRecyclerView().getLayoutManager();
    }

    private RecyclerView getRecyclerView() {
        return binding.secondaryList;
    }

    private RecyclerView getCategoryRecyclerView() {
        return binding.productList;
    }

    private void setupCategoryList(List<CategoryItem> categories) {
        // Two rows laid out horizontally, so categories fill a two-line strip that scrolls
        // sideways.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.HORIZONTAL);
        SpacingItemDecoration spacingDecoration =
                new SpacingItemDecoration(context, R.dimen.dp_4);
        ExclusiveDealCategoryAdapter adapter = new ExclusiveDealCategoryAdapter();

        adapter.setListener((item) -> onCategorySelected(item));
        adapter.submitList(categories);

        getCategoryRecyclerView().setAdapter(adapter);
        getCategoryRecyclerView().setLayoutManager(staggeredGridLayoutManager);
        getCategoryRecyclerView().addItemDecoration(spacingDecoration);
    }

    /**
     * Observers are registered before init so that the first emissions after init reach this
     * fragment.
     */
    private void observeViewModel() {

        viewModel = new ViewModelProvider(this).get(MallProductsViewModel.class);

        // pagingState is untyped, so each value is cast to PageInfo here and in onProductsLoaded.
        viewModel.pagingState.observe(getViewLifecycleOwner(), pageInfo -> onPageRefresh((PageInfo) pageInfo));
        viewModel.productsState.observe(getViewLifecycleOwner(), new ProductsStateObserver(this));
        viewModel.categoriesState.observe(getViewLifecycleOwner(), new ResourceObserver(this));
        binding.setViewModel(viewModel);
        viewModel.init(widgetBean);
        // Display-corner widgets load categories first; onCategoriesLoaded then calls resetPage
        // once they arrive. Other widgets reset paging immediately.
        if (widgetBean.isTypeDisplayCorner())
            loadDealCategories(null);
        else
            resetPage();
    }

    private void setupProductList() {
        binding.secondaryList.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        SpacingItemDecoration itemDecoration =
                new SpacingItemDecoration(context, R.dimen.dp_4);
        binding.secondaryList.addItemDecoration(itemDecoration);
        binding.secondaryList.addOnScrollListener(scrollListener);
        binding.secondaryList.setHasFixedSize(false);
        // The banner click handler is passed only when the widget has an image URL; otherwise the
        // adapter gets null.
        EndlessItemAdapter adapter = new EndlessItemAdapter((product) -> {
            onProductClicked(product);
        }, hasBanner() ? (bannerItem -> onSeeAllClicked(bannerItem)) : null);


        if (hasBanner()) {
            adapter.setBannerItem(new MallWidgetWrapper(widgetBean));
        }
        binding.secondaryList.setAdapter(adapter);
    }


    private boolean hasBanner() {
        // An image URL that is null or "" means no banner.
        return !TextUtils.isEmpty(widgetBean.getImageUrl());
    }

    /**
     * Builds one item Bundle per product, plus an outer Bundle holding the screen name and the
     * array. A list of three products gives an array of length 3. A null entry still takes its
     * slot, but its Bundle carries only the list name.
     */
    private Bundle buildAnalyticsBundle(List<UIMallProduct> products) {
        String listName = "";
        Bundle[] params = new Bundle[products.size()];
        for (int index = 0; index < products.size(); index++) {
            UIMallProduct product = products.get(index);
            Bundle bundle = new Bundle();
            if (product != null) {
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.getProductNum());
                // Names, category and seller are lower-cased with Locale.ENGLISH so the case
                // mapping does not depend on the device locale.
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.getProductName().toLowerCase(Locale.ENGLISH));
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getProductCategory().toLowerCase(Locale.ENGLISH));
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, product.getOriginalPrice());
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, String.valueOf(product.getReviewCount()));
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, product.getDiscountPercent() + "%");
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, product.getSellerName().toLowerCase(Locale.ENGLISH));
                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product.getProductBrand());
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.getProductVariant());
                bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1);
                // The price is the selling price text after AppUtils2.removeTextInPrice, parsed as
                // a double; quantity is fixed at 1.
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(AppUtils2.removeTextInPrice(product.getSellingPrice())));
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, "MYR");
            }
            // The list name is the widget title, or "" when the title is null, and is the same for
            // every item.
            listName = widgetBean.getTitle() != null ? widgetBean.getTitle() : "";
            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName.toLowerCase(Locale.ENGLISH));
            params[index] = bundle;
        }
        Bundle bundle = new Bundle();
        bundle.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
        bundle.putParcelableArray(AnalyticsConstants.Params.ITEMS.getParam(), params);

        return bundle;
    }

    //region UI Callbacks
    private void loadExclusiveDeals(@Nullable CategoryItem categoryItem) {
        loadDealCategories(categoryItem);
    }

    /**
     * The cast holds because scrollListToTop posts this only after checking for a
     * StaggeredGridLayoutManager.
     */
    private void scrollToTopOffset() {
        ((StaggeredGridLayoutManager) layoutManager()).scrollToPositionWithOffset(0,
                0);
    }

    private void smoothScrollToTop() {
        getRecyclerView().smoothScrollToPosition(0);
    }

    private void loadDealCategories(@Nullable CategoryItem categoryItem) {
        viewModel.loadExclusiveDealCategories(requireContext(), categoryItem);
    }

    /**
     * Logs a tap event, then opens the banner's content URL. getApiType() must be non-null, since
     * a switch on a null String throws NullPointerException.
     */
    private void onSeeAllClicked(MallWidgetWrapper bannerItem) {
        Bundle bundle = new Bundle();
        bundle.putString("label", AnalyticsConstants.Params.SEEALL.getParam());
        bundle.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
        switch (bannerItem.getApiType()) {
            case "deals-display-corners":
            case "exclusive-deals":
                String title = bannerItem.getBeanSource().getTitle();
                // For example, a title of "Flash Deals" becomes "flash deals"; a null or empty
                // title falls back to the exclusive-deals constant.
                bundle.putString("category", title != null && !title.isEmpty() ?
                        title.toLowerCase(Locale.ENGLISH) :
                        AnalyticsConstants.Params.EXCLUSIVEDEALS.getParam());
                break;
            case "madness-sale":
                bundle.putString("category", AnalyticsConstants.Params.MADNESSSALE.getParam());
                break;
            case "hot-selling":
                bundle.putString("category", AnalyticsConstants.Params.HOTSELLING.getParam());
                // Any other API type leaves "category" out of the event.
                break;
        }

        analyticsTool.logEvent(AnalyticsConstants.Events.TAP.getEventName(), bundle);
        miniAppAccessingTool.accessMiniApp(context, bannerItem.getContentUrl());

    }

    //endregion

    //region Observer Callbacks
    private void onCategoriesLoaded(ResourceWrapper<CategoryListBean> wrapper) {
        // A null activity means the fragment is detached, so late results are dropped before any
        // view is touched.
        if (getActivity() == null) return;

        if (wrapper.isError()) {
            showError(wrapper.getError());
        } else if (wrapper.isSuccessful()) {
            CategoryListBean categoryListBean = wrapper.getData();
            if (categoryListBean != null) {
                RecyclerView.Adapter adapter = getCategoryRecyclerView().getAdapter();
                // The first successful result builds the strip and starts paging. Later results
                // replace the items, reset paging and scroll the products to the top.
                if (adapter == null) {
                    setupCategoryList(categoryListBean.getCategoryList());
                    resetPage();
                } else {
                    if (adapter instanceof ExclusiveDealCategoryAdapter) {
                        List<CategoryItem> categoryItems = categoryListBean.getCategoryList();

                        ((ExclusiveDealCategoryAdapter) adapter).submitList(categoryItems);
                        // Forces a full rebind after the new list is submitted, so the selection
                        // state shown on every chip is redrawn.
                        adapter.notifyDataSetChanged();
                        resetPage();
                        scrollListToTop();
                    }
                }

            }
        }
    }

    private void onCategorySelected(CategoryItem categoryItem) {
        if (categoryItem.isSelected())
            return;
        // Taps are ignored while a fling is settling, and also while products are loading or when
        // the category is already selected.
        if (getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_SETTLING)
            return;
        if (loading)
            return;
        // If the parent header is not at its end state, it is moved there first. The load is then
        // delayed by home_scene_trans_ms so that it starts after that transition's duration.
        if (mallParent() != null && mallParent().getCurrentTransitionState() != R.id.end)
            mallParent().triggerTransitionToEnd();

        new Handler()
                .postDelayed(() -> loadExclusiveDeals(categoryItem), getResources().getInteger(R.integer.home_scene_trans_ms));
    }

    /**
     * Errors are only logged; nothing is shown to the user.
     */
    private void showError(Throwable error) {
        Logger.e(error.getMessage());
    }

    private void onProductsLoaded(ResourceWrapper<ProductListBean> wrapper) {
        if (getActivity() == null) return;
        // Updated before the error/success branches, so error and loading states also change the
        // flag.
        loading = wrapper.isLoading();

        if (wrapper.isError()) {
            showError(wrapper.getError());
        } else if (wrapper.isSuccessful()) {
            ProductListBean products = wrapper.getData();
            if (products != null) {
                RecyclerView.Adapter adapter = binding.secondaryList.getAdapter();
                if (adapter instanceof EndlessItemAdapter) {
                    List submitList = products.getProductItems();
                    ((EndlessItemAdapter) adapter).submitList(submitList);
                    // A full rebind happens only when the current page is 1, meaning a fresh list.
                    // Later pages rely on submitList alone.
                    if (viewModel.pagingState.getValue() != null &&
                            ((PageInfo) viewModel.pagingState.getValue()).getCurrentPage() == 1) {
                        adapter.notifyDataSetChanged();
                    }
                    // Each successful emission logs the entire submitted list.
                    logViewItemList(submitList);

                }
            }
        }


    }

    /**
     * The PageInfo value is not used; every paging change reloads products for the widget.
     */
    private void onPageRefresh(PageInfo pageInfo) {
        onRefresh();
    }

    private void onProductClicked(UIMallProduct item) {
        miniAppAccessingTool.accessMiniApp(context, item.getProductContentUrl());
    }

    private void resetPage() {
        viewModel.resetPage();
    }

    //endregion


    private void logViewItemList(List<UIMallProduct> submitList) {
        // The analytics Bundle is built lazily through ScreenRequest, so its cost is paid only
        // when analyticsTool invokes it.
        ScreenRequest screenRequest = () -> buildAnalyticsBundle(submitList);
        analyticsTool.logEventAsync(AnalyticsConstants.Events.VIEW_ITEM_LIST.getEventName(), screenRequest);
    }

    //region Lifecycle
    public static EndlessProductsFragment newInstance(Bundle args) {
        EndlessProductsFragment fragment = new EndlessProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The accessor is bound to this fragment's lifecycle before any click can use it.
        miniAppAccessingTool.init(getLifecycle());
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_endless_products, container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before observation starts, because onProductsLoaded drops data
        // when the adapter is not an EndlessItemAdapter.
        setupProductList();
        observeViewModel();
    }

    public void onRefresh() {
        viewModel.loadMallProducts(requireContext(), widgetBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the parent header is not fully at its end state and the list is not at offset 0,
        // the list is returned to the top.
        if (mallParent().getCurrentTransitionState() != R.id.end &&
                scrollOffset != 0)
            scrollListToTop();
    }
    //endregion


    public static void observeCategories(EndlessProductsFragment endlessProductsFragment,
                                         ResourceWrapper resourceWrapper) {
        endlessProductsFragment.onCategoriesLoaded(resourceWrapper);
    }

    /**
     * The same bridge for product resources, leading to onProductsLoaded.
     */
    public static void observeProducts(EndlessProductsFragment endlessProductsFragment,
                                       ResourceWrapper resourceWrapper) {
        endlessProductsFragment.onProductsLoaded(resourceWrapper);
    }

    @Override
    public void scrollListToTop() {
        // Stopping any fling first prevents it from overriding the jump. The instant jump to
        // position 0 and the smooth scroll are posted in that order, so both run after pending
        // layout work.
        getRecyclerView().stopScroll();
        if (layoutManager() != null) {
            if (layoutManager() instanceof StaggeredGridLayoutManager) {
                getRecyclerView().post(this::scrollToTopOffset);

            }
        }
        getRecyclerView().post(this::smoothScrollToTop);

    }

    //region Utilities
    private void readArguments() {
        if (getArguments() != null) {
            widgetBean = getArguments().getParcelable("widget_bean");
        }

    }

    private MallFragment mallParent() {
        // Returns null when there is no parent fragment, and throws ClassCastException if the
        // parent is not a MallFragment.
        return (MallFragment) getParentFragment();
    }
    //endregion


}
