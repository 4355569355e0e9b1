/*
 * Checks that BasicRule judges trimmed text: blank gives BLANK_OR_EMPTY, too short gives
 * BELOW_MIN_CHARACTER_LENGTH, otherwise null, which ValidationResult treats as valid.
 */
package com.obbeza.presto.deals.utils.forms.validations.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import validation.ValidationFailure;
import validation.ValidationResult;

public class BasicRuleTest {

    @Test
    public void trimmedLengthDecidesTheResult() {
        assertEquals(BasicRule.BLANK_OR_EMPTY, BasicRule.validate("   ", 3));
        // "  ab " trims to two characters, one below the minimum of 3.
        assertEquals(BasicRule.BELOW_MIN_CHARACTER_LENGTH, BasicRule.validate("  ab ", 3));
        assertNull(BasicRule.validate("abc", 3));
        // A negative minimum lets a one-character value pass.
        assertNull(BasicRule.validate("a", -1));

        ValidationFailure failure = BasicRule.validate("", 1);
        assertEquals(false, new ValidationResult(failure).isValid());
        assertEquals(true, new ValidationResult(BasicRule.validate("ok", 1)).isValid());
    }
}
