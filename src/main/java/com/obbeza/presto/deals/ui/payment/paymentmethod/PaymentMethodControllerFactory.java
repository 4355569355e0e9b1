/*
 * Dagger factory for PaymentMethodController: each get() builds a new controller, while create()
 * returns one shared factory that InstanceHolder initialises lazily.
 */
package com.obbeza.presto.deals.ui.payment.paymentmethod;

import dagger.internal.Factory;

public final class PaymentMethodControllerFactory implements Factory<PaymentMethodController> {
  @Override
  public PaymentMethodController get() {
    return newInstance();
  }

  public static PaymentMethodControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodController newInstance() {
    return new PaymentMethodController();
  }

  private static final class InstanceHolder {
    private static final PaymentMethodControllerFactory INSTANCE = new PaymentMethodControllerFactory();
  }
}
