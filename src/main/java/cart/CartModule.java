/*
 * Abstract holder of a single static method, provide(), which always returns true.
 */
package cart;

public abstract class CartModule {

    public static boolean provide(){ return true; }
}
