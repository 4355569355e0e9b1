/*
 * Holds one static method, provide(), which always returns true.
 */
package com.obbeza.presto.deals.ui.prestocarrots.dialogs;

public abstract class CarrotsHarvestSuccessDialogModule {
    public static boolean provide() {
        return true;
    }
}
