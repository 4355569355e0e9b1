package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Job 54 (rejected CDD): AdditionalCDDActivity reopens only the forms whose fields the reviewer
 * rejected; a rejected transaction purpose reopens the employment form, and no list means none.
 */
public class AdditionalCddRejectionChecksTest {

    @Test
    public void rejectedFieldsChooseTheFormsToReopen() {
        java.util.List<String> rejected = Arrays.asList("PurposeOfTransaction", "MailingAddress");

        assertTrue(AdditionalCddRejectionChecks.Companion.containsRejectionOfEmployment(rejected));
        assertTrue(AdditionalCddRejectionChecks.Companion.containsRejectionOfMailingAddress(rejected));
        assertFalse(AdditionalCddRejectionChecks.Companion.containsRejectionOfResidentialAddress(rejected));
        assertFalse(AdditionalCddRejectionChecks.Companion.containsRejectionOfMailingAddress(null));
        assertFalse(AdditionalCddRejectionChecks.Companion.containsRejectionOfEmployment(
                Collections.singletonList("employmentdetails")));
    }
}
