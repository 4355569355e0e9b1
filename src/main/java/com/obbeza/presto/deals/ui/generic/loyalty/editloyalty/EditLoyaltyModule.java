/*
 * Holds a single static provider, which returns true unconditionally for every caller.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.editloyalty;

public abstract class EditLoyaltyModule {
    public static boolean provide() {
        return true;
    }
}
