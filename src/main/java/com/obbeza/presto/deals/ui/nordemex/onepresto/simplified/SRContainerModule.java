/*
 * Holds one static method, provide(), which always returns true.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified;

public abstract class SRContainerModule {
    public static boolean provide() {
        return true;
    }
}
