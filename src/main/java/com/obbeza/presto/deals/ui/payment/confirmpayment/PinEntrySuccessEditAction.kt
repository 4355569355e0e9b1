package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.generic.loyalty.editloyalty.EditLoyaltyPaymentMethodsBottomSheetFragment

/**
 * Holds a fragment and a prebuilt edit argument; invoking launches the fragment's edit-loyalty
 * launcher with exactly that argument, nothing recomputed.
 */
private class PinEntrySuccessEditAction(
    private val fragment: PaymentDetailsFragment,
    private val launchArg: EditLoyaltyPaymentMethodsBottomSheetFragment.InputArg
) {
    suspend operator fun invoke() {
        fragment.editLoyaltyLaunchTool.launch(launchArg)
    }
}
