/*
 * Holds one static method, provide(), which always returns true.
 */
package emoneytopupselection;

public abstract class EMoneyTopUpSelectionModule {

    public static boolean provide(){ return true; }
}
