/*
 * Holds one static method, provide, which returns true on every call.
 */
package orderdetails;

public abstract class OrderDetailsModule {

    public static boolean provide(){ return true; }
}
