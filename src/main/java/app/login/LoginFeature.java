/*
 * Holds a static provide method that unconditionally returns true.
 */
package app.login;

public abstract class LoginFeature {
    public static boolean provide() {
        return true;
    }
}
