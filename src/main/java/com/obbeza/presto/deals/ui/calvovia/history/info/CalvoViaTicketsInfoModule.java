/*
 * Holds one static method, provide, that always returns true.
 */
package com.obbeza.presto.deals.ui.calvovia.history.info;

public abstract class CalvoViaTicketsInfoModule {

    public static boolean provide() {
        return true;
    }
}
