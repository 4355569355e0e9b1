/*
 * Treats every field as enabled: isEnabled ignores its argument and returns true.
 */
package validation;

public abstract class FieldEnabledChecker {

    public static boolean isEnabled(ValidatedField field) {
        return true;
    }
}
