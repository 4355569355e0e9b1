/*
 * Exposes a static provider method that always returns true.
 */
package app.di;

public abstract class FlagModule {
    public static boolean provide() {
        return true;
    }
}
