package app.product;

import app.di.OutstandingItemVM;

/**
 * Turns the items of other screens into generic product items.
 */
public final class ProductItemMapper {

    private ProductItemMapper() {
    }

    /**
     * An outstanding item shows its title, detail, quantity and image, priced at its total amount.
     */
    public static GenericProductItem render(OutstandingItemVM item) {
        return new GenericProductItem(null, item.getTitle(), item.getDetail(), item.getTotalAmount(),
                item.getImageUrl(), item.getQuantity());
    }
}
