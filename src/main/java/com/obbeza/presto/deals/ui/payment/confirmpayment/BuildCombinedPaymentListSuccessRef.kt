/*
 * Success callback that posts each list of UI payment methods it is invoked with as a success on
 * the live data given at construction.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod
import common.android.arch.resource.ResourceEventLiveData

internal class BuildCombinedPaymentListSuccessRef(
    private val liveData: ResourceEventLiveData<List<UIPaymentMethod>>
): Function1<List<UIPaymentMethod>,Unit> {
    override fun invoke(value: List<UIPaymentMethod>) {
        liveData.postSuccess(value)
    }
}
