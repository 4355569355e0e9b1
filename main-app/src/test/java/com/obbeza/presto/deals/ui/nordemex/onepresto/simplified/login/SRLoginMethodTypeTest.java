package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The login method id the server or the method picker returns selects the login form; an unknown
 * id selects nothing, and the ordinal sent back with result 108 picks the same method.
 */
public class SRLoginMethodTypeTest {

    @Test
    public void idsSelectLoginMethods() {
        assertEquals(SRLoginMethodType.SMS_OTP, SRLoginMethodType.Companion.resolveFromId("SMS"));
        assertEquals(SRLoginMethodType.TRANSACTION_PIN, SRLoginMethodType.Companion.resolveFromId("PIN"));
        assertEquals(SRLoginMethodType.PASSWORD, SRLoginMethodType.Companion.resolveFromId("PASS"));
        assertEquals(SRLoginMethodType.EMAIL, SRLoginMethodType.Companion.resolveFromId("EMAIL"));
        assertNull(SRLoginMethodType.Companion.resolveFromId("FACE"));
        assertNull(SRLoginMethodType.Companion.resolveFromId(null));
        assertEquals(SRLoginMethodType.PASSWORD,
                SRLoginMethodType.Companion.getARR()[SRLoginMethodType.PASSWORD.ordinal()]);
    }
}
