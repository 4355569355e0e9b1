/*
 * Holds only a static provide method, which always returns true.
 */
package transactionpin;

public abstract class TransactionPinSettingsModule {

    public static boolean provide(){ return true; }
}
