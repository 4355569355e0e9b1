/*
 * Success callback that posts each JSONObject it receives as a success on the live data passed in.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.alibaba.fastjson.JSONObject
import common.android.arch.resource.ResourceEventLiveData

internal class TriggerPaymentCancelSuccessRef(
    private val liveData: ResourceEventLiveData<JSONObject>
): Function1<JSONObject,Unit> {
    override fun invoke(value: JSONObject) {
        liveData.postSuccess(value)
    }
}
