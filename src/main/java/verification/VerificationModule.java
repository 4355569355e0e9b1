/*
 * Holds only a static provide method, which always returns true.
 */
package verification;

public abstract class VerificationModule {

    public static boolean provide(){ return true; }
}
