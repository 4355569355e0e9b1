/*
 * Supplies a fixed toggle: provide returns true on every call.
 */
package app.calvovia;

public abstract class ToggleProvider {

    public static boolean provide() {
        return true;
    }
}
