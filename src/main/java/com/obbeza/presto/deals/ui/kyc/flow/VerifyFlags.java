/*
 * provide takes no input and always returns true.
 */
package com.obbeza.presto.deals.ui.kyc.flow;

public abstract class VerifyFlags {
  public static boolean provide() {
    return true;
  }
}
