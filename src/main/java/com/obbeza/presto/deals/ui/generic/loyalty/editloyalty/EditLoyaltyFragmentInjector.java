/*
 * Contract that the edit-loyalty fragment's generated component is cast to, so it can inject that
 * fragment.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.editloyalty;

public
interface EditLoyaltyFragmentInjector {
  void injectEditLoyaltyPaymentMethodsBottomSheetFragment(EditLoyaltyPaymentMethodsBottomSheetFragment editLoyaltyPaymentMethodsBottomSheetFragment);
}
