/*
 * Holds one static provide method, which always returns true.
 */
package com.obbeza.presto.deals.ui.completeprofile.setupemail;

public abstract class SetUpEmailModule {

    public static boolean provide(){ return true; }
}
