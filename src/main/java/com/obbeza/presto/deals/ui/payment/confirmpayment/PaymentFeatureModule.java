/*
 * Offers one static flag, provide, which returns true in every case.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment;

public abstract class PaymentFeatureModule {
   public static boolean provide() {
      return true;
   }
}
