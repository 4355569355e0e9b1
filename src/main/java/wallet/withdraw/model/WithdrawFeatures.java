/*
 * Static flag whose provide method always returns true.
 */
package wallet.withdraw.model;

public abstract class WithdrawFeatures {

    public static boolean provide() {
        return true;
    }
}
