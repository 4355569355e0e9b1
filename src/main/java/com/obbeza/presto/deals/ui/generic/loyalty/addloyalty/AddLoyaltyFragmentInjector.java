/*
 * Contract that the add-loyalty fragment's generated component is cast to, so it can inject that
 * fragment.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.addloyalty;

public
interface AddLoyaltyFragmentInjector {
  void injectAddLoyaltyPaymentMethodsBottomSheetFragment(AddLoyaltyPaymentMethodsBottomSheetFragment addLoyaltyPaymentMethodsBottomSheetFragment);
}
