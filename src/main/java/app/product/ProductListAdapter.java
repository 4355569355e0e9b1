/*
 * Displays product rows in a RecyclerView. The constructor gives ListAdapter a diff callback that
 * decides which rows change when a new list is submitted. onCreateViewHolder inflates a row and
 * caches its views in ProductViewHolder. onBindViewHolder then fills those views from the item at
 * that position, hiding any text view whose value is null or empty. A tap on a row passes that
 * row's item to the listener supplied at construction.
 */
package app.product;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.utils.ImageLoader;

import java.util.Objects;

import my.lorlelin.app.R;

/**
 * Rows of generic product items: image, title, detail, quantity and price. A missing text hides
 * its view.
 */
public class ProductListAdapter extends ListAdapter<GenericProductItem, ProductListAdapter.ProductViewHolder> {

    /**
     * Told which product row the user tapped.
     */
    public interface ItemClickListener {
        void onItemClick(GenericProductItem item);
    }

    private final ItemClickListener itemClickListener;

    public ProductListAdapter(ItemClickListener itemClickListener) {
        super(new DiffUtil.ItemCallback<GenericProductItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull GenericProductItem oldItem, @NonNull GenericProductItem newItem) {
                // Two items count as the same row only when both id and title match, and
                // Objects.equals treats two nulls as equal. So an edited title shows as a removal
                // plus an insertion rather than an in-place update.
                return Objects.equals(oldItem.getId(), newItem.getId()) && Objects.equals(oldItem.getTitle(), newItem.getTitle());
            }

            @Override
            public boolean areContentsTheSame(@NonNull GenericProductItem oldItem, @NonNull GenericProductItem newItem) {
                // Decides whether a matched row must be rebound, using GenericProductItem's own
                // equals.
                return oldItem.equals(newItem);
            }
        });
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout's params are resolved, but the view is not attached,
        // because RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_generic_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        GenericProductItem item = getItem(position);
        ImageLoader.load(holder.itemView.getContext(), item.getImageUrl(), holder.imageView);
        setText(holder.titleText, item.getTitle());
        setText(holder.detailText, item.getDetail());
        setText(holder.quantityText, item.getQuantity());
        setText(holder.priceText, item.getPrice());
        // The click lambda captures the item bound now, and each rebind replaces it, so a recycled
        // row reports its current item.
        holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(item));
    }

    private static void setText(TextView textView, String text) {
        textView.setText(text);
        // Visibility is reset on every bind because holders are recycled. A row hidden for an
        // empty price must show again when reused for an item that has one.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView titleText;
        final TextView detailText;
        final TextView quantityText;
        final TextView priceText;

        /**
         * Each of the five views is looked up once per inflated row, not on every bind.
         */
        ProductViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.productImage);
            titleText = itemView.findViewById(R.id.productTitle);
            detailText = itemView.findViewById(R.id.productDetail);
            quantityText = itemView.findViewById(R.id.productQuantity);
            priceText = itemView.findViewById(R.id.productPrice);
        }
    }
}
