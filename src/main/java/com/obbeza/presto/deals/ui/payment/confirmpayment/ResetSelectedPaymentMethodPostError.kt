/*
 * A function object that reports a failure, including a null Throwable, by posting it as an error
 * on the held live data.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import common.android.arch.resource.ResourceEventLiveData

private class ResetSelectedPaymentMethodPostError(private val liveData: ResourceEventLiveData<*>) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        liveData.postError(p1)
    }
}
