/*
 * A (PrestoNetworkError) -> Unit callback that hands each error object, as received, to the
 * fragment to show its network message.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.utils.PrestoNetworkError

private class NetworkErrorListener(
    private val fragment: PaymentDetailsFragment
) : (PrestoNetworkError) -> Unit {
    override fun invoke(prestoNetworkError: PrestoNetworkError) {
        fragment.showNetworkMessage(prestoNetworkError)
    }
}
