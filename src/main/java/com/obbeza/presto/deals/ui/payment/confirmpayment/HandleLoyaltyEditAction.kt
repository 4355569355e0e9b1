/*
 * Holds a fragment and a prebuilt edit argument; invoking passes that argument unchanged to the
 * fragment's edit-loyalty launcher, with no preparation step first.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment

private class HandleLoyaltyEditAction(
    private val fragment: PaymentDetailsFragment,
    private val launchArg: EditLoyaltyPaymentMethodsBottomSheetFragment.InputArg
) {
    suspend operator fun invoke() {
        fragment.editLoyaltyLaunchTool.launch(launchArg)
    }
}
