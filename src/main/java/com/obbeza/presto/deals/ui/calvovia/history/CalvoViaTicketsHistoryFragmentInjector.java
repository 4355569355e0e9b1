/*
 * Declares the single method a component uses to fill a CalvoViaTicketsHistoryFragment.
 */
package com.obbeza.presto.deals.ui.calvovia.history;

public interface CalvoViaTicketsHistoryFragmentInjector {

    void injectCalvoViaTicketsHistoryFragment(CalvoViaTicketsHistoryFragment fragment);
}
