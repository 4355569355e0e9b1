package com.obbeza.presto.deals.ui.payment.confirmpayment

/**
 * A (Boolean) -> Unit callback that passes its flag, unchanged, to the fragment's payment-method
 * title colour update.
 */
private class LoyaltyAllowedListener(
    private val fragment: PaymentDetailsFragment
) : (Boolean) -> Unit {
    override fun invoke(originAutoSelection: Boolean) {
        fragment.updatePaymentMethodTitleColor(originAutoSelection)
    }
}
