/*
 * Has only provide, which always returns true and takes no input.
 */
package com.obbeza.presto.deals.ui.completeprofile.setuppassword;

public abstract class SetupPasswordModule {
   public static boolean provide() {
      return true;
   }
}
