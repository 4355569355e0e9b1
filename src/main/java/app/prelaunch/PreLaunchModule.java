/*
 * Holds a static provide method that always returns true and has no other members.
 */
package app.prelaunch;

public abstract class PreLaunchModule {

    public static boolean provide() {
        return true;
    }
}
