/*
 * Holds one static method, provide, which always returns true.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin;

public abstract class SelectLoginModule {

    public static boolean provide(){ return true; }
}
