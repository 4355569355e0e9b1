/*
 * Suspending action that forwards the transaction price in pennies and the chosen loyalty method,
 * unaltered, to the fragment's below-minimum dialog. No check or conversion happens on the way.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod

private class LoyaltyBelowMinimumDialogAction(
    private val fragment: PaymentDetailsFragment
) {
    suspend operator fun invoke(
        transactionPriceInPennies: Int,
        loyaltyMethod: UserLoyaltyPaymentMethod
    ) {
        fragment.showTransactionBalanceBelowLoyaltyMinimumDialog(
            transactionPriceInPennies, loyaltyMethod
        )
    }
}
