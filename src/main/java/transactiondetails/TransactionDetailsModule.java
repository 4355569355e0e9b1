/*
 * Holds only a static provide method, which always returns true.
 */
package transactiondetails;

public abstract class TransactionDetailsModule {

    public static boolean provide(){ return true; }
}
