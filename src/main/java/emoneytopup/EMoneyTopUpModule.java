/*
 * Holds one static method, provide(), which always returns true.
 */
package emoneytopup;

public abstract class EMoneyTopUpModule {

    public static boolean provide(){ return true; }
}
