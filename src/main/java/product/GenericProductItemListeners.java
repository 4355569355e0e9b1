package product;

import app.product.GenericProductItem;

/**
 * Listeners of a list of generic product items.
 */
public final class GenericProductItemListeners {

    private GenericProductItemListeners() {
    }

    /**
     * Told which product item the user tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(GenericProductItem item);
    }
}
