/*
 * Holds a single static provider that always returns true.
 */
package renvorio;

public abstract class RenvoRioModule {

    public static boolean provide() {
        return true;
    }
}
