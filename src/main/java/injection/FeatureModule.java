/*
 * Holds a single static provide method that always returns true.
 */
package injection;

public abstract class FeatureModule {

    public static boolean provide() {
        return true;
    }

}
