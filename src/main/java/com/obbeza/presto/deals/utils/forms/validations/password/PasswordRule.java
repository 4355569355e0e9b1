/*
 * Checks a password against four requirements and reports every failed one at once as a set of
 * Failure values, each tied to the string resource for its message. validate returns null when all
 * requirements are met, so a non-null rule always holds at least one failure.
 */
package com.obbeza.presto.deals.utils.forms.validations.password;

import java.util.EnumSet;

import my.lorlelin.app.R;

import validation.ValidationFailure;

public class PasswordRule implements ValidationFailure {
    public enum Failure {
        BELOW_MIN_CHARACTER_LENGTH(R.string.password_input_minimum),
        MISSING_UPPERCASE(R.string.password_input_uppercase),
        MISSING_LOWERCASE(R.string.password_input_lowercase),
        MISSING_NUMBERS(R.string.password_input_numeric);

        private final int failureTextRes;

        Failure(int failureTextRes) {
            this.failureTextRes = failureTextRes;
        }

        public int getFailureTextRes() {
            return failureTextRes;
        }
    }

    private final EnumSet failures;

    public PasswordRule(EnumSet<Failure> failures) {
        this.failures = failures;
    }

    public static PasswordRule validate(String input) {
        EnumSet<Failure> usageFailures = EnumSet.noneOf(Failure.class);
        // Fewer than eight chars fails the length requirement, independently of the character
        // checks below.
        if (input.length() < 8)
            usageFailures.add(Failure.BELOW_MIN_CHARACTER_LENGTH);

        boolean hasUppercase = false;
        boolean hasLowercase = false;
        boolean hasNumber = false;

        // Each flag stays true once set, so one matching character anywhere is enough; "abc12345"
        // adds only MISSING_UPPERCASE.
        for (char c : input.toCharArray()) {
            if (!hasUppercase)
                hasUppercase = Character.isUpperCase(c);
            if (!hasLowercase)
                hasLowercase = Character.isLowerCase(c);
            if (!hasNumber)
                hasNumber = Character.isDigit(c);
        }

        if (!hasUppercase)
            usageFailures.add(Failure.MISSING_UPPERCASE);
        if (!hasLowercase)
            usageFailures.add(Failure.MISSING_LOWERCASE);
        if (!hasNumber)
            usageFailures.add(Failure.MISSING_NUMBERS);

        // PasswordViewModel wraps this result, null included, in a ValidationResult.
        return usageFailures.isEmpty() ? null : new PasswordRule(usageFailures);
    }

    public EnumSet<Failure> getFailures() {
        return failures;
    }
}
