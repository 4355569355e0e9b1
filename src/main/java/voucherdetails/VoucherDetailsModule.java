/*
 * Holds only a static provide method, which always returns true.
 */
package voucherdetails;

public abstract class VoucherDetailsModule {

    public static boolean provide(){ return true; }
}
