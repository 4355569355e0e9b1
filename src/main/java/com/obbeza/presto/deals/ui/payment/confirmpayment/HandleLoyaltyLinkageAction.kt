/*
 * Opens the loyalty linkage dialog for one loyalty type. The view model builds the OTP input
 * argument first, and only then is it launched through the fragment's linkage launcher.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.wallet.link.loyalty.LoyaltyAccountLinkageDialogFragment

private class HandleLoyaltyLinkageAction(
    private val fragment: PaymentDetailsFragment,
    private val loyaltyType: String
) {
    suspend operator fun invoke() {
        val loyaltyLinkageLaunchArg: LoyaltyAccountLinkageDialogFragment.InputArg = fragment.viewModel
            .prepareInputArgForLoyaltyLinkageWithOTP(loyaltyType)
        fragment.linkageLaunchTool.launch(loyaltyLinkageLaunchArg)
    }
}
