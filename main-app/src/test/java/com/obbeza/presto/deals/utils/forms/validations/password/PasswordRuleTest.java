/*
 * Checks that PasswordRule.validate reports every unmet requirement at once as a set of failures,
 * and returns null when a password meets them all.
 */
package com.obbeza.presto.deals.utils.forms.validations.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.EnumSet;

import org.junit.Test;

public class PasswordRuleTest {

    @Test
    public void everyUnmetRequirementIsReported() {
        // "abc" is short and has no upper case and no digit, so three failures come back together;
        // "ABCDEFG1" below shows that eight characters are long enough.
        assertEquals(EnumSet.of(PasswordRule.Failure.BELOW_MIN_CHARACTER_LENGTH,
                        PasswordRule.Failure.MISSING_UPPERCASE, PasswordRule.Failure.MISSING_NUMBERS),
                PasswordRule.validate("abc").getFailures());
        assertEquals(EnumSet.of(PasswordRule.Failure.MISSING_LOWERCASE),
                PasswordRule.validate("ABCDEFG1").getFailures());
        assertNull(PasswordRule.validate("Abcdefg1"));
    }
}
