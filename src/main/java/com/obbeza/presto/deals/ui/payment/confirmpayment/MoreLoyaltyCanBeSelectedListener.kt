package com.obbeza.presto.deals.ui.payment.confirmpayment

/**
 * A (Boolean) -> Unit callback whose flag, unnegated, sets the fragment's payment-method content
 * visibility.
 */
private class MoreLoyaltyCanBeSelectedListener(
    private val fragment: PaymentDetailsFragment
) : (Boolean) -> Unit {
    override fun invoke(moreLoyalty: Boolean) {
        fragment.setPaymentMethodContentVisible(moreLoyalty)
    }
}
