/*
 * Declares only a static provide method that always returns true.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin;

public abstract class LoyaltyPinModule {
  public static boolean provide() {
    return true;
  }
}
