/*
 * Binds a list of ProductModel entries as product rows for ProductListingView's adapter, in either
 * grid-cell or list-row layout chosen by viewType. The adapter asks getViewType for the zero-based
 * type, then onCreateViewHolder inflates the matching layout and onBindViewHolder fills image,
 * name and tap handling by indexing into products. Binding the last row posts a request for the
 * next page to loadNextPageListener.
 */
package my.lorlelin.app.productlist;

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
import my.lorlelin.app.adapter.RecyclerAdapter;

public final class ProductListingViewDelegate extends RecyclerAdapter.ViewDelegate {

    /**
     * Holds the 1-based ViewType constant; getViewType subtracts one for the adapter.
     */
    public int viewType = my.lorlelin.app.productlist.ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTGRID;
    public List<ProductModel> products = new ArrayList<>();
    ProductClickListener productClickListener;
    LoadNextPageListener loadNextPageListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewId) {
        View view = null;
        // Only the grid and list types inflate a layout; both layouts need product_image and
        // product_text views for ProductViewHolder.
        if (viewId == my.lorlelin.app.productlist.ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTGRID - 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.griditem_product, parent, false);
        } else if (viewId == my.lorlelin.app.productlist.ProductListingView.ProductListingRecyclerAdapter.ViewType.PRODUCTLIST - 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_product, parent, false);
        }
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductModel productModel = products.get(position);
        // A null entry gets no binding, so it also never triggers the next-page request.
        if (productModel != null) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // The listener is replaced on every bind so a recycled view reports the product now at
            // this position.
            productViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productClickListener != null) {
                        productClickListener.onClick(productModel);
                    }
                }
            });
            Glide.with(productViewHolder.itemView.getContext()).load(productModel.image).into(productViewHolder.imgProduct);
            productViewHolder.txtProduct.setText(productModel.name);

            // Request the next page once the last item is bound
            if (position == getItemCount() - 1 && loadNextPageListener != null) {
                // Posting runs the request after the bind, outside RecyclerView's layout pass
                // where adapter changes are not allowed; the request is posted again each time the
                // last row is rebound.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPageListener.onLoadNextPage();
                    }
                });
            }
        }
    }

    @Override
    public int getViewType() {
        return viewType - 1;
    }

    @Override
    public long getItemId(int position) {
        ProductModel productModel = products.get(position);
        // IDs come from the name's hash, so two products with the same name share an ID; a null
        // product or name gives NO_ID.
        if (productModel == null || productModel.name == null) {
            return RecyclerView.NO_ID;
        }
        return productModel.name.hashCode();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    private static final class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView txtProduct;

        public ProductViewHolder(View itemView) {
            super(itemView);
            imgProduct = (ImageView) itemView.findViewById(R.id.product_image);
            txtProduct = (TextView) itemView.findViewById(R.id.product_text);
        }
    }

}
