package my.lorlelin.app.productlist;

/** Told of a tap on a product row of the listing. */
public interface ProductClickListener {
    void onClick(ProductModel item);
}
