/*
 * Holds a single stateless static method that always returns true.
 */
package com.obbeza.presto.deals.ui.generic.addpaymentmethod;

public abstract class AddPaymentMethodsModule {
  public static boolean provide() {
    return true;
  }
}
