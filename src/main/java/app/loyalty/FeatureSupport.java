/*
 * Reports the feature as supported; provide() always returns true.
 */
package app.loyalty;

public abstract class FeatureSupport {

    public static boolean provide() {
        return true;
    }
}
