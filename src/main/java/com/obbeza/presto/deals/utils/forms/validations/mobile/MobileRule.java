/*
 * Checks a mobile number against the chosen country: blank input fails first, then input shorter
 * than the country's minimum, then, for Malaysia only, a leading "00". Null means the number
 * passes; the restriction mode is not consulted.
 */
package com.obbeza.presto.deals.utils.forms.validations.mobile;

import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;

import validation.ValidationFailure;

public enum MobileRule implements ValidationFailure {
    BLANK_OR_EMPTY, BELOW_MIN_CHARACTER_LENGTH, BELOW_MIN_CHARACTER_LENGTH_MALAYSIA, NON_MOBILE_FORMAT_MALAYSIA;

    public static MobileRule validate(MobileRestrictionMode restrictionMode, String input, UICountry country) {
        if (input.trim().isEmpty()) {
            return BLANK_OR_EMPTY;
        } else if (input.length() < country.getMinLength()) {
            return country.isMalaysia() ? BELOW_MIN_CHARACTER_LENGTH_MALAYSIA : BELOW_MIN_CHARACTER_LENGTH;
        } else if (country.isMalaysia() && input.startsWith("00")) {
            return NON_MOBILE_FORMAT_MALAYSIA;
        }
        return null;
    }
}
