/*
 * Declares one method that injects the fields of a DeveloperModeActivity.
 */
package com.obbeza.presto.deals.ui.devmode;

public interface DeveloperModeActivityComponent {
   void injectDeveloperModeActivity(DeveloperModeActivity activity);
}
