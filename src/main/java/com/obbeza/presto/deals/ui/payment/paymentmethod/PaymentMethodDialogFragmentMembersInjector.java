/*
 * Dagger members injector for PaymentMethodDialogFragment: injectMembers takes a fresh AppToast
 * from the provider and passes it to injectPucToast, which writes it into the fragment's
 * package-private pucToast field. This class shares the fragment's package, so it can assign the
 * field directly.
 */
package com.obbeza.presto.deals.ui.payment.paymentmethod;

import dagger.MembersInjector;
import javax.inject.Provider;
import ui.widget.AppToast;

public final class PaymentMethodDialogFragmentMembersInjector implements MembersInjector<PaymentMethodDialogFragment> {
  private final Provider<AppToast> pucToastProvider;

  public PaymentMethodDialogFragmentMembersInjector(Provider<AppToast> pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static MembersInjector<PaymentMethodDialogFragment> create(Provider<AppToast> pucToastProvider) {
    return new PaymentMethodDialogFragmentMembersInjector(pucToastProvider);
  }

  @Override
  public void injectMembers(PaymentMethodDialogFragment instance) {
    injectPucToast(instance, pucToastProvider.get());
  }

  public static void injectPucToast(PaymentMethodDialogFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }
}
