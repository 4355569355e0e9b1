/*
 * Suspending action that forwards the price in pennies and loyalty method, as given, to the
 * fragment's insufficient-balance dialog without checking the balance itself.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod

private class LoyaltyInsufficientBalanceDialogAction(
    private val fragment: PaymentDetailsFragment
) {
    suspend operator fun invoke(
        transactionPriceInPennies: Int,
        loyaltyMethod: UserLoyaltyPaymentMethod
    ) {
        fragment.showLoyaltyHasInsufficientBalanceDialog(transactionPriceInPennies, loyaltyMethod)
    }
}
