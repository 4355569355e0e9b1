/*
 * Holds one static method, provide, that always returns true.
 */
package com.obbeza.presto.deals.ui.calvovia.claimprize;

public abstract class ClaimPrizeModule {

    public static boolean provide() {
        return true;
    }
}
