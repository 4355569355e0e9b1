/*
 * Restriction modes accepted by the mobile number check.
 */
package com.obbeza.presto.deals.utils.forms.validations.mobile;

public enum MobileRestrictionMode {
    DEFAULT, MY_STRICT_MOBILE
}
