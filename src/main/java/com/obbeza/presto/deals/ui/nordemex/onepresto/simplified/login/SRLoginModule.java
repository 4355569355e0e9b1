/*
 * Holds one static method, provide(), which always returns true.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login;

public abstract class SRLoginModule {
    public static boolean provide() {
        return true;
    }
}
