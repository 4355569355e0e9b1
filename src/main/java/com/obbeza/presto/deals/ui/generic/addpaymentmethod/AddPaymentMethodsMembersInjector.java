package com.obbeza.presto.deals.ui.generic.addpaymentmethod;

import toast.PucToast;

public final class AddPaymentMethodsMembersInjector implements ek.b_2<AddPaymentMethodsBottomSheetFragment> {
  /**
   * Queried on every injectMembers call, so each injection calls get() again.
   */
  private final ql.a_2<PucToast> pucToastProvider;

  public AddPaymentMethodsMembersInjector(ql.a_2<PucToast> pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static ek.b_2<AddPaymentMethodsBottomSheetFragment> create(
      ql.a_2<PucToast> pucToastProvider) {
    return new AddPaymentMethodsMembersInjector(pucToastProvider);
  }

  /**
   * Injects a {@link PucToast} to {@link AddPaymentMethodsBottomSheetFragment#pucToast}
   */
  public static void injectPucToast(AddPaymentMethodsBottomSheetFragment instance, PucToast pucToast) {
    // Writes the field directly, so pucToast must stay visible to this package.
    instance.pucToast = pucToast;
  }

  @Override
  public void injectMembers(AddPaymentMethodsBottomSheetFragment addPaymentMethodsBottomSheetFragment) {
    injectPucToast(addPaymentMethodsBottomSheetFragment, pucToastProvider.get());
  }
}
