/*
 * Declares one method that injects the fields of a CalvoViaDetailsFragment.
 */
package com.obbeza.presto.deals.ui.calvovia;

public interface CalvoViaDetailsFragmentComponent {
   void injectCalvoViaDetailsFragment(CalvoViaDetailsFragment fragment);
}
