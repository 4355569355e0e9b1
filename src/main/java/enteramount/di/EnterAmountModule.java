/*
 * Holds one static provide method, which always returns true.
 */
package enteramount.di;

public abstract class EnterAmountModule {

    public static boolean provide() {
        return true;
    }

}
