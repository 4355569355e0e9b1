package com.obbeza.presto.deals.ui.generic.addpaymentmethod;

/**
 * The base fragment casts its generated component to this type before injecting.
 */
public interface AddPaymentMethodsComponent {
  /**
   * Injects the members of the given {@link AddPaymentMethodsBottomSheetFragment}.
   */
  void injectAddPaymentMethodsBottomSheetFragment(AddPaymentMethodsBottomSheetFragment addPaymentMethodsBottomSheetFragment);

}
