/*
 * Holds one static method, provide, which always returns true.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpin;

public abstract class ForgotPinModule {
    public static boolean provide() {
        return true;
    }
}
