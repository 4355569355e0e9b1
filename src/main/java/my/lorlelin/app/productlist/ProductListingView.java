/*
 * Shows a product catalogue as a RecyclerView whose single adapter holds one-view rows (banner,
 * featured strip, loading indicator, retry button) around a delegate of product items. Each row
 * kind registers a zero-based view type, one less than its ViewType constant, and SpanSizeLookup
 * and ItemDecoration map those types back to decide widths and grid margins. Callers feed data
 * through setBanners, setFeaturedProducts, setProducts and addProducts, and toggle the loading row
 * with showLoadingMore. Paging needs setOnLoadNextListener, since both the last product row being
 * bound and a tap on the retry row call that listener. setViewType switches between a one-column
 * list and a multi-column grid.
 */
package my.lorlelin.app.productlist;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.adapter.RecyclerAdapter;
import my.lorlelin.app.util.Common;

public class ProductListingView extends RecyclerView {

    /**
     * Shared with productListingViewDelegate by setOnLoadNextListener; the retry click reads this
     * copy.
     */
    LoadNextPageListener loadNextPageListener;

    ProductListingBannerView bannerView;
    RecyclerAdapter.SingleViewDelegate bannerViewDelegate;

    ProductListingFeaturedView featuredView;
    RecyclerAdapter.SingleViewDelegate featuredViewDelegate;

    public ProductListingViewDelegate productListingViewDelegate;

    GridLayoutManager gridLayoutManager;
    ProductListingRecyclerAdapter recyclerAdapter;
    LoadingView loadingView;
    public RecyclerAdapter.SingleViewDelegate loadingViewDelegate;
    RetryView retryView;
    public RecyclerAdapter.SingleViewDelegate retryViewDelegate;

    public ProductListingView(Context context) {
        super(context);
        init();
    }

    public ProductListingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductListingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // With clipToPadding off, rows scroll through the 20dp bottom padding instead of being cut
        // at it, while the padding still leaves room after the last row.
        setClipToPadding(false);
        setPadding(0, 0, 0, Common.dpToPx(20));

        setHasFixedSize(false);
        // No item animations: each single-row delegate (banner, featured, loading, retry) holds one
        // fixed View, which a removal or change animation would still hold when the row comes back.
        setItemAnimator(null);
        // Starts with four spans; setViewType replaces this with Common.getNumColumns or 1, so
        // until it is called the grid uses four columns.
        gridLayoutManager = new GridLayoutManager(getContext(), 4);

        setLayoutManager(gridLayoutManager);
        recyclerAdapter = new ProductListingRecyclerAdapter();
        setAdapter(recyclerAdapter);

        // Inflated against this RecyclerView without attaching, so the root gets layout params
        // from it; the delegate keeps the whole root, while bannerView is the inner view that
        // receives data.
        View productListingBanner = LayoutInflater.from(getContext()).inflate(R.layout.view_product_listing_banner, this, false);
        bannerView = ((ProductListingBannerView) productListingBanner.findViewById(R.id.productlisting_banner));
        // Subtracting one turns the 1-based BANNER constant (1) into adapter view type 0; every
        // delegate here does the same, giving types 0 to 5.
        bannerViewDelegate = new RecyclerAdapter.SingleViewDelegate(productListingBanner, ProductListingRecyclerAdapter.ViewType.BANNER - 1);
        recyclerAdapter.addDelegate(bannerViewDelegate);

        featuredView = new ProductListingFeaturedView(getContext());
        // LayoutParams here resolves to RecyclerView.LayoutParams because this class extends
        // RecyclerView; the featured row is full width and a fixed 100dp tall.
        featuredView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Common.dpToPx(100)));
        featuredViewDelegate = new RecyclerAdapter.SingleViewDelegate(featuredView, ProductListingRecyclerAdapter.ViewType.FEATURED - 1);
        recyclerAdapter.addDelegate(featuredViewDelegate);

        productListingViewDelegate = new ProductListingViewDelegate();
        recyclerAdapter.addDelegate(productListingViewDelegate);

        loadingView = new LoadingView(getContext());
        loadingViewDelegate = new RecyclerAdapter.SingleViewDelegate(loadingView, ProductListingRecyclerAdapter.ViewType.LOADING - 1);
        recyclerAdapter.addDelegate(loadingViewDelegate);

        retryView = new RetryView(getContext());
        retryViewDelegate = new RecyclerAdapter.SingleViewDelegate(retryView, ProductListingRecyclerAdapter.ViewType.RETRY - 1);
        recyclerAdapter.addDelegate(retryViewDelegate);
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding first removes the retry row before the reload starts; with no listener
                // set, a tap only hides it.
                retryViewDelegate.hide();
                if (loadNextPageListener != null) {
                    loadNextPageListener.onLoadNextPage();
                }
            }
        });

        gridLayoutManager.setSpanSizeLookup(new SpanSizeLookup());
        addItemDecoration(new ItemDecoration());

    }

    /**
     * Sets the listener in both places paging starts: here for the retry click, and in the product
     * delegate for the end-of-list trigger.
     */
    public void setOnLoadNextListener(LoadNextPageListener loadNextPageListener) {
        this.loadNextPageListener = loadNextPageListener;
        productListingViewDelegate.loadNextPageListener = loadNextPageListener;
    }

    public static final class ProductListingRecyclerAdapter extends RecyclerAdapter {

        /**
         * Constants run from 1 (BANNER) to 6 (RETRY) in this order, and VALUES lists them at
         * indices 0 to 5, so VALUES[t] turns a zero-based adapter type t back into its constant.
         */
        public static final class ViewType {
            public static final int BANNER = 1;
            public static final int FEATURED = BANNER + 1;
            public static final int PRODUCTLIST = FEATURED + 1;
            public static final int PRODUCTGRID = PRODUCTLIST + 1;
            public static final int LOADING = PRODUCTGRID + 1;
            public static final int RETRY = LOADING + 1;

            private static final int[] VALUES = {BANNER, FEATURED, PRODUCTLIST, PRODUCTGRID, LOADING, RETRY};

            public static int[] values() {
                // Returns a copy so callers cannot change the shared table; each call allocates a
                // new array.
                return VALUES.clone();
            }

            protected ViewType() {
            }

        }

        @Override
        public int getDefaultViewType() {
            // The product-list type in its zero-based form, 2.
            return ViewType.PRODUCTLIST - 1;
        }
    }

    public void setProducts(List<ProductModel> products) {
        // Keeps the given list object itself as the delegate's data, so a later addProducts
        // appends to it; the hide-then-show pair is how the product rows are refreshed for the new
        // list.
        productListingViewDelegate.products = products;
        productListingViewDelegate.hide();
        productListingViewDelegate.show();
    }

    /** Appends the next page's products to the rows shown. */
    public void addProducts(List<ProductModel> products) {
        // Counts from the size change: 20 products plus a page of 10 reports itemsAdded(10), so
        // only the new rows are announced.
        int oldCount = productListingViewDelegate.products.size();
        productListingViewDelegate.products.addAll(products);
        productListingViewDelegate.itemsAdded(productListingViewDelegate.products.size() - oldCount);
    }

    public void setFeaturedProducts(List<ProductModel> products) {
        // A null or empty list hides the featured row; the list is still handed to featuredView in
        // both cases.
        if (products != null && !products.isEmpty()) {
            featuredViewDelegate.show();
        } else {
            featuredViewDelegate.hide();
        }
        featuredView.setFeaturedProducts(products);
    }

    public void setBanners(List<BannerModel> banners) {
        // Same rule as the featured row: null or empty hides the banner row, and bannerView still
        // gets the list.
        if (banners != null && !banners.isEmpty()) {
            bannerViewDelegate.show();
        } else {
            bannerViewDelegate.hide();
        }
        bannerView.setBanners(banners);
    }

    public void setViewType(int viewType) {
        // Only the grid type uses several spans; any other value, including PRODUCTLIST, lays
        // products out one per row.
        if (viewType == ProductListingRecyclerAdapter.ViewType.PRODUCTGRID) {
            gridLayoutManager.setSpanCount(Common.getNumColumns(getContext()));
        } else {
            gridLayoutManager.setSpanCount(1);
        }
        productListingViewDelegate.viewType = viewType;
        // Reports every product row as changed so they rebind with the new type's layout; skipped
        // while the product rows are hidden or no callback is set.
        if (!productListingViewDelegate.isHidden && productListingViewDelegate.viewDelegateCallback != null) {
            productListingViewDelegate.viewDelegateCallback.onChange(productListingViewDelegate, productListingViewDelegate.itemCount);
        }
    }

    public int getViewType() {
        return productListingViewDelegate.viewType;
    }

    public final void showLoadingMore(boolean show) {
        if (show) {
            loadingViewDelegate.show();
        } else {
            loadingViewDelegate.hide();
        }
    }

    public void setProductClickListener(ProductClickListener productClickListener) {
        // Product taps in the main rows and in the featured strip go to the same listener.
        productListingViewDelegate.productClickListener = productClickListener;
        featuredView.productClickListener = productClickListener;
    }

    public void setBannerClickListener(ProductListingBannerView.BannerClickListener bannerClickListener) {
        bannerView.setBannerClickListener(bannerClickListener);
    }

    // Banner, featured, loading and retry rows take the full width of the grid.
    private final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            // getItemViewType gives a zero-based type, e.g. 4 for the loading row, and VALUES[4]
            // is LOADING.
            int itemViewType = ProductListingRecyclerAdapter.ViewType.values()[recyclerAdapter.getItemViewType(position)];
            // Full-width rows take every span and product rows take one, so in list mode (span
            // count 1) every row is one span either way.
            return itemViewType == ProductListingRecyclerAdapter.ViewType.BANNER ||
                    itemViewType == ProductListingRecyclerAdapter.ViewType.FEATURED ||
                    itemViewType == ProductListingRecyclerAdapter.ViewType.LOADING ||
                    itemViewType == ProductListingRecyclerAdapter.ViewType.RETRY ? gridLayoutManager.getSpanCount() : 1;
        }
    }

    private final class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect r, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(r, view, parent, state);
            int adapterPosition = getChildAdapterPosition(view);
            int itemViewType = recyclerAdapter.getItemViewType(adapterPosition);
            // Only grid product cells get margins; this comparison uses the zero-based type
            // directly, unlike SpanSizeLookup.
            if (itemViewType == ProductListingRecyclerAdapter.ViewType.PRODUCTGRID - 1) {
                int spanCount = gridLayoutManager.getSpanCount();
                int spacing = getResources().getDimensionPixelSize(R.dimen.view_grid_spacing);
                int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                // Spacing is split using the cell's column index and the column count; the
                // returned doubles are truncated by intValue.
                Pair<Double, Double> leftRightMarginForGridItem = Common.getLeftRightMarginForGridItem(spacing, spanIndex, spanCount);
                // Margins are written onto the child's own layout params rather than into the
                // offsets rect r, which stays as super left it.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = leftRightMarginForGridItem.first.intValue();
                layoutParams.rightMargin = leftRightMarginForGridItem.second.intValue();
            }
        }
    }

}
