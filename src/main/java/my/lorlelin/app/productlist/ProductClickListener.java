package my.lorlelin.app.productlist;

/**
 * Has no methods. The featured view only stores it.
 */
public interface ProductClickListener {
}
