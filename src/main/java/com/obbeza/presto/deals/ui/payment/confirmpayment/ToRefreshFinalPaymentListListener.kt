/*
 * A (Boolean) -> Unit callback forwarding its network-error flag to the fragment's final payment
 * list refresh.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

private class ToRefreshFinalPaymentListListener(
    private val fragment: PaymentDetailsFragment
) : (Boolean) -> Unit {
    override fun invoke(networkError: Boolean) {
        fragment.onRefreshFinalPaymentList(networkError)
    }
}
