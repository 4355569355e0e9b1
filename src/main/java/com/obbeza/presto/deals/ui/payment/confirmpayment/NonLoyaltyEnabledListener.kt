/*
 * A (Boolean) -> Unit callback that passes its flag, unchanged, to the fragment's coupon card
 * colour update.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

private class NonLoyaltyEnabledListener(
    private val fragment: PaymentDetailsFragment
) : (Boolean) -> Unit {
    override fun invoke(forCreditCard: Boolean) {
        fragment.updateCouponCardColors(forCreditCard)
    }
}
