/*
 * Holds one static method, provide(), which always returns true.
 */
package com.obbeza.presto.deals.ui.prestocarrots.invite;

public abstract class CarrotsInviteActivityModule {
    public static boolean provide() {
        return true;
    }
}
