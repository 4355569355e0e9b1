/*
 * Reports one flag, and its value is fixed at true.
 */
package app.friends;

public abstract class FeatureFlags {
    public static boolean provide() {
        return true;
    }
}
