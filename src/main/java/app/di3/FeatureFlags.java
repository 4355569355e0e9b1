/*
 * Flag provider whose provide method always returns true.
 */
package app.di3;

public abstract class FeatureFlags {
    public static boolean provide() {
        return true;
    }
}
