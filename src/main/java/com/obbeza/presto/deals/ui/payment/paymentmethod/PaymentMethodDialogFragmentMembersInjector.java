package com.obbeza.presto.deals.ui.payment.paymentmethod;

import dagger.MembersInjector;
import javax.inject.Provider;
import widget.PucToast;

/**
 * Sets pucToast on each injection with a fresh value from the provider. The field must stay
 * non-private for this to compile.
 */
public final class PaymentMethodDialogFragmentMembersInjector implements MembersInjector<PaymentMethodDialogFragment> {
  private final Provider<PucToast> pucToastProvider;

  public PaymentMethodDialogFragmentMembersInjector(Provider<PucToast> pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<PaymentMethodDialogFragment> create(Provider<PucToast> pucToastProvider) {
    return new PaymentMethodDialogFragmentMembersInjector(pucToastProvider);
  }

  @Override
  public void injectMembers(PaymentMethodDialogFragment instance) {
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectPucToast(PaymentMethodDialogFragment instance, PucToast pucToast) {
    instance.pucToast = pucToast;
  }
}
