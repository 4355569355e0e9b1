/*
 * Error callback that posts each received Throwable as an error on a JSONObject live data; the
 * field is set at construction, before invoke.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.alibaba.fastjson.JSONObject
import common.android.arch.resource.ResourceEventLiveData

class TriggerPaymentCancelErrorRef(
    liveData: ResourceEventLiveData<JSONObject>
): Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        liveData.postError(e)
    }

    private val liveData: ResourceEventLiveData<JSONObject> = liveData
}
