/*
 * Suspending action passing a ready message and the loyalty method straight to the fragment's
 * transaction-limited dialog; the message is not altered.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod

private class LoyaltyLimitedDialogAction(
    private val fragment: PaymentDetailsFragment
) {
    suspend operator fun invoke(
        message: String,
        loyaltyMethod: UserLoyaltyPaymentMethod
    ) {
        fragment.showLoyaltyIsTransactionLimitedDialog(message, loyaltyMethod)
    }
}
