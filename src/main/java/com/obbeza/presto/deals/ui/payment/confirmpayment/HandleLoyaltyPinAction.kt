/*
 * Opens the loyalty PIN dialog for one loyalty type. The view model prepares the PIN input
 * argument first, then the fragment's PIN dialog launcher receives it.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin.InputLoyaltyPinDialogFragment

private class HandleLoyaltyPinAction(
    private val fragment: PaymentDetailsFragment,
    private val loyaltyType: String
) {
    suspend operator fun invoke() {
        val loyaltyPinLaunchArg: InputLoyaltyPinDialogFragment.InputArg = fragment.viewModel
            .prepareInputArgForEditingNewLoyaltyWithPin(loyaltyType)
        fragment.inputLoyaltyPinDialogLauncher.launch(loyaltyPinLaunchArg)
    }
}
