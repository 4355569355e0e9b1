/*
 * Declares the single method a component uses to fill a CalvoViaTicketsInfoActivity.
 */
package com.obbeza.presto.deals.ui.calvovia.history.info;

public interface CalvoViaTicketsInfoActivityInjector {

    void injectCalvoViaTicketsInfoActivity(CalvoViaTicketsInfoActivity ticketsInfoActivity);
}
