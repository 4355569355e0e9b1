/*
 * Checks an email input: whitespace-only gives BLANK_OR_EMPTY, failing AppUtils2.isEmail on the
 * untrimmed text gives INVALID_EMAIL, otherwise null.
 */
package com.obbeza.presto.deals.utils.forms.validations.email;

import com.obbeza.presto.deals.utils.AppUtils2;

import validation.ValidationFailure;

public enum EmailRule implements ValidationFailure {
    BLANK_OR_EMPTY, INVALID_EMAIL;

    public static EmailRule validate(String input) {
        if (input.trim().isEmpty()) {
            return BLANK_OR_EMPTY;
        } else if (!AppUtils2.isEmail(input)) {
            return INVALID_EMAIL;
        }

        return null;
    }
}
