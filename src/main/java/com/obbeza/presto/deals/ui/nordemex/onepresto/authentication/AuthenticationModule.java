/*
 * Holds one static method, provide, which always returns true.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.authentication;

public abstract class AuthenticationModule {

    public static boolean provide() {
        return true;
    }
}
