/*
 * Holds one static method that takes no input and returns true.
 */
package app.transferstatus;

public abstract class TransferMoneyStatusModule {

    public static boolean provide() {
        return true;
    }
}
