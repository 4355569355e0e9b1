/*
 * Holds one static provide method, which always returns true.
 */
package miniapp;

public abstract class MiniAppModule {

    public static boolean provide() {
        return true;
    }

}
