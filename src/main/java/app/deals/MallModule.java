/*
 * Exposes a static provider method that always returns true.
 */
package app.deals;

public abstract class MallModule {
    public static boolean provide() {
        return true;
    }
}
