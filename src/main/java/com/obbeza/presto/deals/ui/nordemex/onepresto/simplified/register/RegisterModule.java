/*
 * Holds one static method, provide, which always returns true.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.register;

public abstract class RegisterModule {

    public static boolean provide(){ return true; }
}
