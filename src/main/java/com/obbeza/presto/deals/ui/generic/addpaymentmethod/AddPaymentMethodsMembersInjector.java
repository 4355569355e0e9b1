/*
 * Sets the pucToast field of an AddPaymentMethodsBottomSheetFragment from an AppToast provider as
 * a dagger.MembersInjector. The constructor and create only store the provider. injectMembers
 * calls get on it once for each fragment it injects and passes the result to the static
 * injectPucToast, which can also be called directly with a ready instance.
 */
package com.obbeza.presto.deals.ui.generic.addpaymentmethod;

import ui.widget.AppToast;

public final class AddPaymentMethodsMembersInjector implements dagger.MembersInjector<AddPaymentMethodsBottomSheetFragment> {
  private final javax.inject.Provider<AppToast> pucToastProvider;

  public AddPaymentMethodsMembersInjector(javax.inject.Provider<AppToast> pucToastProvider) {
    this.pucToastProvider = pucToastProvider;
  }

  public static dagger.MembersInjector<AddPaymentMethodsBottomSheetFragment> create(
      javax.inject.Provider<AppToast> pucToastProvider) {
    return new AddPaymentMethodsMembersInjector(pucToastProvider);
  }

  /**
   * Injects a {@link AppToast} to {@link AddPaymentMethodsBottomSheetFragment#pucToast}
   */
  public static void injectPucToast(AddPaymentMethodsBottomSheetFragment instance, AppToast pucToast) {
    instance.pucToast = pucToast;
  }

  @Override
  public void injectMembers(AddPaymentMethodsBottomSheetFragment addPaymentMethodsBottomSheetFragment) {
    injectPucToast(addPaymentMethodsBottomSheetFragment, pucToastProvider.get());
  }
}
