/*
 * Holds one static provide() method, which always returns true.
 */
package com.obbeza.presto.deals.ui.completeprofile;

public abstract class CompleteProfileModule {

    public static boolean provide(){ return true; }
}
