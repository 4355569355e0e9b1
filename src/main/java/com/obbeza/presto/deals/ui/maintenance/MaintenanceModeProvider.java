/*
 * Exposes one static method, provide, which returns true unconditionally.
 */
package com.obbeza.presto.deals.ui.maintenance;

public abstract class MaintenanceModeProvider {
   public static boolean provide() {
      return true;
   }
}
