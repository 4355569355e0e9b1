/*
 * Error callback that posts each Throwable it receives as an error on the live data holding the UI
 * payment method list.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod
import common.android.arch.resource.ResourceEventLiveData

internal class BuildCombinedPaymentListErrorRef(
    private val liveData: ResourceEventLiveData<List<UIPaymentMethod>>
): Function1<Throwable,Unit> {
    override fun invoke(e: Throwable) {
        liveData.postError(e)
    }
}
