/*
 * Success callback that posts each PaymentInfo it receives as a success on the live data given at
 * construction.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.PaymentInfo
import common.android.arch.resource.ResourceEventLiveData

class TriggerPaymentAuthoriseCompleteSuccessRef(
    private val liveData: ResourceEventLiveData<PaymentInfo>
): Function1<PaymentInfo,Unit> {
    override fun invoke(value: PaymentInfo) {
        liveData.postSuccess(value)
    }
}
