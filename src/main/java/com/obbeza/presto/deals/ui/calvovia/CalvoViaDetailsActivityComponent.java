/*
 * Declares one method that injects the fields of a CalvoViaDetailsActivity.
 */
package com.obbeza.presto.deals.ui.calvovia;

public interface CalvoViaDetailsActivityComponent {
   void injectCalvoViaDetailsActivity(CalvoViaDetailsActivity activity);
}
