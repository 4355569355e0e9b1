/*
 * Holds a static provide method that returns true unconditionally and keeps no state.
 */
package wallet.injection;

public abstract class FeatureProvider {

    public static boolean provide() {
        return true;
    }
}
