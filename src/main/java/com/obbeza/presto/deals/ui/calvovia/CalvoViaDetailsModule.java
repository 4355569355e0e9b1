/*
 * Has only provide, which always returns true and takes no input.
 */
package com.obbeza.presto.deals.ui.calvovia;

public abstract class CalvoViaDetailsModule {
   public static boolean provide() {
      return true;
   }
}
