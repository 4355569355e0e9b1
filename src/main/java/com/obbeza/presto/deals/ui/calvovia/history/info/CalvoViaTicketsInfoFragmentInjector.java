/*
 * Declares the single method a component uses to fill a CalvoViaTicketsInfoFragment.
 */
package com.obbeza.presto.deals.ui.calvovia.history.info;

public interface CalvoViaTicketsInfoFragmentInjector {

    void injectCalvoViaTicketsInfoFragment(CalvoViaTicketsInfoFragment fragment);
}
