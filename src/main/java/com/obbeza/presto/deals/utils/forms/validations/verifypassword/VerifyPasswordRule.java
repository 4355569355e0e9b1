package com.obbeza.presto.deals.utils.forms.validations.verifypassword;

import validation.ValidationFailure;

public enum VerifyPasswordRule implements ValidationFailure {
    EMPTY, DOES_NOT_MATCH;

    /**
     * Returns null when the confirmation is filled in and equals the password exactly (no
     * trimming, case-sensitive).
     */
    public static VerifyPasswordRule validate(String password, String verifyPassword) {
        if (verifyPassword == null || verifyPassword.isEmpty()) {
            return EMPTY;
        } else if (!verifyPassword.equals(password)) {
            return DOES_NOT_MATCH;
        }

        return null;
    }
}
