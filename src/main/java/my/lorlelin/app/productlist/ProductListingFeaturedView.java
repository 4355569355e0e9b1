/*
 * Shows product tiles in a horizontal list, each with an image loaded by Glide and a name, and
 * reports taps on a tile to a ProductClickListener. The caller supplies products through
 * setFeaturedProducts and the listener through setProductClickListener, in either order. Products
 * are read when a row is bound and the listener when a tile is tapped. Only the Context
 * constructor exists, and layout inflation does not use it, so the view is created in code.
 */
package my.lorlelin.app.productlist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.util.Common;

public final class ProductListingFeaturedView extends RecyclerView {

    LinearLayoutManager layoutManager;
    List<ProductModel> products = new ArrayList<>();
    ProductClickListener productClickListener;

    public ProductListingFeaturedView(final Context context) {
        super(context);
        setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        final Adapter<ViewHolder> adapter = new Adapter<ViewHolder>() {
            @Override
            public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_listing_featured_item, parent, false));
            }

            @Override
            public final void onBindViewHolder(ViewHolder holder, final int position) {
                // Every tile is set to 100 dp wide on each bind, overriding the width from the
                // item layout. The params object of the recycled view is changed in place.
                int itemWidth = Common.dpToPx(100);
                final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = itemWidth;

                // position indexes products directly, so the list must not change size until
                // another notify is sent.
                final ProductModel model = products.get(position);
                Glide.with(holder.itemView.getContext()).load(model.image).into(holder.imgProduct);
                holder.txtProduct.setText(model.name);
                // The handler captures this row's model and reads the listener field at tap time,
                // so a listener set later still applies. With none set, a tap does nothing.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        if (productClickListener != null) {
                            productClickListener.onClick(model);
                        }
                    }
                });
            }

            @Override
            public final int getItemCount() {
                // setFeaturedProducts accepts null, which shows an empty list.
                return products == null ? 0 : products.size();
            }
        };
        setAdapter(adapter);
    }

    /**
     * Keeps the caller's list by reference, not a copy, then rebinds every row. Later edits to
     * that list show only after another notify.
     */
    public final void setFeaturedProducts(List<ProductModel> products) {
        this.products = products;
        getAdapter().notifyDataSetChanged();
    }

    public final void setProductClickListener(ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    /**
     * Holds the image and name views looked up once per inflated tile.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView txtProduct;
        public ViewHolder(View itemView) {
            super(itemView);

            imgProduct = ((ImageView) itemView.findViewById(R.id.imgProduct));
            txtProduct = ((TextView) itemView.findViewById(R.id.txtProduct));
        }
    }
}
