/*
 * A function object that takes a UIPaymentMethod result and posts it as a success on the held
 * resource live data.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod
import common.android.arch.resource.ResourceEventLiveData

private class ResetSelectedPaymentMethodPostSuccess(private val liveData: ResourceEventLiveData<UIPaymentMethod>) : (UIPaymentMethod) -> Unit {
    override fun invoke(p1: UIPaymentMethod) {
        liveData.postSuccess(p1)
    }
}
