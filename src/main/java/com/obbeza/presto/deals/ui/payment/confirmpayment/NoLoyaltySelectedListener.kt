package com.obbeza.presto.deals.ui.payment.confirmpayment

/**
 * Usable as a (Boolean) -> Unit; with no loyalty selected the fragment hides the loyalty card.
 */
private class NoLoyaltySelectedListener(
    private val fragment: PaymentDetailsFragment
) : (Boolean) -> Unit {
    override fun invoke(originAutoSelection: Boolean) {
        fragment.setPaymentMethodCardVisible(!originAutoSelection)
    }
}
