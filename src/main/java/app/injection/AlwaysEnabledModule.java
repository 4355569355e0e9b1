/*
 * Supplies a flag that is true in every case, with no inputs or state.
 */
package app.injection;

public abstract class AlwaysEnabledModule {

    public static boolean provide() {
        return true;
    }

}
