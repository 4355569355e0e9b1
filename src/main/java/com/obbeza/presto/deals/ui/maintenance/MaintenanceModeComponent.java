/*
 * Contract that Hilt_MaintenanceModeActivity casts its component to in order to inject the
 * activity.
 */
package com.obbeza.presto.deals.ui.maintenance;

public interface MaintenanceModeComponent {
   void injectMaintenanceModeActivity(MaintenanceModeActivity activity);
}
