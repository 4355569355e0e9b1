/*
 * Error callback that posts each Throwable it is invoked with as an error on a PaymentInfo live
 * data stored at construction.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.PaymentInfo
import common.android.arch.resource.ResourceEventLiveData

class TriggerPaymentQueryErrorRef(
    liveData: ResourceEventLiveData<PaymentInfo>
): Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        liveData.postError(e)
    }

    private val liveData: ResourceEventLiveData<PaymentInfo> = liveData
}
