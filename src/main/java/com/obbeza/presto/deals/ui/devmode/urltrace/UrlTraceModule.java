/*
 * Has only provide, which always returns true and takes no input.
 */
package com.obbeza.presto.deals.ui.devmode.urltrace;

public abstract class UrlTraceModule {
   public static boolean provide() {
      return true;
   }
}
