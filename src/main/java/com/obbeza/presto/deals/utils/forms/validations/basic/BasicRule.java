/*
 * Checks text input after trimming: whitespace-only gives BLANK_OR_EMPTY, shorter than the minimum
 * gives BELOW_MIN_CHARACTER_LENGTH, and null means it passes, so " ab " fails a minimum of 3.
 */
package com.obbeza.presto.deals.utils.forms.validations.basic;

import validation.ValidationFailure;

public enum BasicRule implements ValidationFailure {
    BELOW_MIN_CHARACTER_LENGTH, BLANK_OR_EMPTY;

    public static BasicRule validate(String input, int minCharacterLength) {
        String trimmedInput = input.trim();

        if (trimmedInput.isEmpty()) {
            return BLANK_OR_EMPTY;
        } else if (minCharacterLength != -1 && trimmedInput.length() < minCharacterLength) { // -1 means no minimum length
            return BELOW_MIN_CHARACTER_LENGTH;
        }

        return null;
    }
}
