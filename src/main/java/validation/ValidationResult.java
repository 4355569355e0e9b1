/*
 * Holds an optional failure. A result is valid exactly when no failure was given, so a null
 * failure means success.
 */
package validation;

public class ValidationResult {
    private final ValidationFailure failure;

    public ValidationResult(ValidationFailure failure) {
        this.failure = failure;
    }

    public ValidationFailure getFailure() {
        return failure;
    }

    public boolean isValid() {
        return failure == null;
    }
}
