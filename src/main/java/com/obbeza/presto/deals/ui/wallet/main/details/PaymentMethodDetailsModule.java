/*
 * provide() takes no input and always returns true, and nothing else is declared.
 */
package com.obbeza.presto.deals.ui.wallet.main.details;

public abstract class PaymentMethodDetailsModule {
   public static boolean provide() {
      return true;
   }
}
