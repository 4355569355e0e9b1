/*
 * Holds only a static provide method, which always returns true.
 */
package topup;

public abstract class TopUpModule {

    public static boolean provide(){ return true; }
}
