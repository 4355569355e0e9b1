/*
 * Holds a single static provider that returns true on every call.
 */
package transfermoney;

public abstract class TransferMoneyModule {

    public static boolean provide() {
        return true;
    }

}
