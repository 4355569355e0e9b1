/*
 * Exposes a static provider that always returns true.
 */
package friends.di;

public abstract class DealsFeatureModule {

    public static boolean provide() {
        return true;
    }
}
