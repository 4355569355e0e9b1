/*
 * provide takes no input and always returns true.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd;

public abstract class AdditionalCDDFlags {
  public static boolean provide() {
    return true;
  }
}
