package com.obbeza.presto.deals.ui.mall.endlessitem;

import deals.BaseDealsAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obbeza.presto.deals.bean.UIMallProduct;
import com.obbeza.presto.deals.bean.MallWidgetWrapper;

import java.util.Objects;

import my.lorlelin.app.R;

import app.binding.MallProductItemBinding;
import app.binding.ItemEndlessBannerBinding;

import scrollprogress.OnItemClickListener;
import viewholder.BaseBindingViewHolder;

/**
 * The adapter used for the endless mall product list.
 */
public class EndlessItemAdapter extends BaseDealsAdapter<UIMallProduct, RecyclerView.ViewHolder> {
    /**
     * An error that is thrown when the inflation logic fails to define a layout to inflate.
     */
    private static class UndefinedLayoutLogicException extends IllegalStateException {
        /**
         * Creates a new exception.
         */
        public UndefinedLayoutLogicException() {
            // This message is raised when onCreateViewHolder receives a view type that no case
            // maps.
            super("Logic reached without a matching layout");
        }
    }

    /**
     * A DiffUtil.ItemCallback used to notify the recycler view about the difference between the
     * two lists.
     */
    private static class ProductDiffCallback extends DiffUtil.ItemCallback<UIMallProduct> {
        @Override
        public boolean areContentsTheSame(@NonNull UIMallProduct oldItem,
        @NonNull UIMallProduct newItem) {
            // Contents are compared with equals(), so any field difference triggers a rebind.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull UIMallProduct oldItem,
        @NonNull UIMallProduct newItem) {
        // Identity is the product number. An item with the same number but changed fields is
        // rebound in place rather than removed and reinserted.
        return Objects.equals(oldItem.getProductNum(), newItem.getProductNum());
        }
    }

    /**
     * The view holder used to bind the data for a mall product item.
     */
    private static class ProductViewHolder extends BaseBindingViewHolder {
        /**
         * A listener that is used to notify the click of items.
         */
        @NonNull
        private final OnItemClickListener<UIMallProduct> clickListener;

        /**
         * Initializes the mall product item view holder.
         *
         * @param itemBinding The binding that provide references to the views.
         * @param clickListener A click listener notifies the click of one of the items.
         */
        public ProductViewHolder(@NonNull MallProductItemBinding itemBinding,
        @NonNull OnItemClickListener<UIMallProduct> clickListener) {
            super(itemBinding);
            this.clickListener = clickListener;
        }

        /**
         * Notifies the registered listener about the click action.
         *
         * @param item The item that has been clicked.
         * @param ignored Not used.
         */
        private void onProductClick(@NonNull UIMallProduct item, @NonNull View ignored) {
            clickListener.onItemClick(item);
        }

        /**
         * Updates the model to the newly provided value.
         *
         * @param item The new value of the product.
         */
        public void bind(@NonNull UIMallProduct item) {
            ((MallProductItemBinding) binding).setModel(item);
            ((MallProductItemBinding) binding).getRoot().setOnClickListener(
                view -> ProductViewHolder.this.onProductClick(item, view)
            );
        }
    }

    /**
     * The view holder used to bind the banner shown at the top of the list.
     */
    private static class BannerViewHolder extends BaseBindingViewHolder {
        private final OnItemClickListener<MallWidgetWrapper> clickListener;

        public BannerViewHolder(@NonNull ItemEndlessBannerBinding binding,
        OnItemClickListener<MallWidgetWrapper> clickListener) {
            super(binding);

            this.clickListener = clickListener;
        }

        private void onBannerClick(MallWidgetWrapper item, @NonNull View ignored) {
            this.clickListener.onItemClick(item);
        }

        /**
         * The click listener is set again on every bind, so a recycled view reports the item bound
         * most recently.
         */
        public void bind(MallWidgetWrapper item) {
            ((ItemEndlessBannerBinding) binding).setModel(item);
            ((ItemEndlessBannerBinding) binding).bannerImage.setOnClickListener(
                view -> BannerViewHolder.this.onBannerClick(item, view)
            );
        }
    }

    /**
     * Updates the full span of the view if the given position is the first item in the list.
     *
     * @param viewHolder The current view holder.
     * @param position The position of the view.
     */
    private void updateFullSpan(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final StaggeredGridLayoutManager.LayoutParams params =
            (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        // The banner spans all columns only while bannerItem is set and the view is at position 0.
        if (bannerItem != null && position == 0) {
            params.setFullSpan(true);
        }
    }

    /**
     * The click listener to notify about clicks of items inside the adapter.
     */
    @NonNull
    private final OnItemClickListener<UIMallProduct> productClickListener;

    /**
     * The click listener to notify about clicks of banner items.
     */
    @Nullable
    private final OnItemClickListener<MallWidgetWrapper> bannerClickListener;

    /**
     * The banner item to use.
     */
    @Nullable
    private MallWidgetWrapper bannerItem = null;

    /**
     * Creates a new instance of the adapter.
     *
     * @param productClickListener The click listener to use.
     * @param bannerClickListener The click listener to use for banner items if used.
     */
    public EndlessItemAdapter(@NonNull OnItemClickListener<UIMallProduct> productClickListener,
    @Nullable OnItemClickListener<MallWidgetWrapper> bannerClickListener) {
        // The second argument is 1 when a banner click listener is supplied and 0 otherwise. It
        // depends on the listener, not on whether bannerItem is set.
        super(new ProductDiffCallback(), bannerClickListener != null ? 1 : 0);

        this.productClickListener = productClickListener;
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner only while bannerItem is non-null. Otherwise it is an ordinary
        // product.
        if (bannerItem != null && position == 0) {
            // The layout resource id doubles as the view type, so onCreateViewHolder can inflate
            // it directly.
            return R.layout.item_endless_banner;
        }

        return R.layout.item_mall_product;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type chooses which holder class to cast to. It must match the mapping in
        // onCreateViewHolder, or the cast throws ClassCastException.
        if (getItemViewType(position) != R.layout.item_endless_banner) {
            ((ProductViewHolder) holder).bind(getItem(position));
        } else {
            ((BannerViewHolder) holder).bind(bannerItem);
        }

        // This runs after every bind, including on recycled holders. The layout params cast
        // assumes a StaggeredGridLayoutManager and throws with any other manager.
        updateFullSpan(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
    int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        final ViewDataBinding binding =
            DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                                    viewType, viewGroup,
                                    false);

        switch (viewType) {
            case R.layout.item_mall_product:
                return new ProductViewHolder((MallProductItemBinding) binding, productClickListener);

            case R.layout.item_endless_banner:
                return new BannerViewHolder((ItemEndlessBannerBinding) binding, bannerClickListener);

            default:
                // Reached only when getItemViewType() returns a layout that is not handled here.
                throw new UndefinedLayoutLogicException();
        }
    }

    /**
     * Updates the banner item.
     *
     * @param newItem The new banner item to use.
     */
    public void setBannerItem(@Nullable MallWidgetWrapper newItem) {
        // The previous value is kept so that the change check can run after the field is replaced.
        final MallWidgetWrapper lastItem = bannerItem;
        bannerItem = newItem;

        // This compares references, not equals(). Setting the same instance again does nothing. An
        // equal but distinct wrapper still refreshes position 0.
        if (lastItem != bannerItem) {
            notifyItemChanged(0);
        }
    }
}
