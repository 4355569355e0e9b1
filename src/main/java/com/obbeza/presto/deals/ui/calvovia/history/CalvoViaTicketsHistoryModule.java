/*
 * Holds one static method, provide, that always returns true.
 */
package com.obbeza.presto.deals.ui.calvovia.history;

public abstract class CalvoViaTicketsHistoryModule {

    public static boolean provide() {
        return true;
    }
}
