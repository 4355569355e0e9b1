/*
 * Exposes one static method, provide, which always returns true.
 */
package account;

public abstract class AccountModule {

    public static boolean provide(){ return true; }
}
