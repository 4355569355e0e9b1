/*
 * provide takes no input and returns true on every call.
 */
package validation;

public abstract class ValidationModule {

    public static boolean provide() {
        return true;
    }
}
