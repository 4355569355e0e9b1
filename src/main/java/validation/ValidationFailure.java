package validation;

/**
 * Why a field's input was rejected. Each rule set (BasicRule, EmailRule, MobileRule, PasswordRule)
 * implements it; a ValidationResult holds one, or none when the input is valid.
 */
public interface ValidationFailure {
}
