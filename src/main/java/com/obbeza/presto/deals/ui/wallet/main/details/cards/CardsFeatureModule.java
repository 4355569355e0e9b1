/*
 * Holds one static method that always returns true and takes no input.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards;

public abstract class CardsFeatureModule {
    public static boolean provide() {
        return true;
    }
}
