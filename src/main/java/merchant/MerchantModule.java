/*
 * Abstract holder of one static method, provide, which always returns true.
 */
package merchant;

public abstract class MerchantModule {

    public static boolean provide(){ return true; }
}
