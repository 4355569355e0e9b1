/*
 * Success callback that posts each received fastjson JSONObject as the new value of the
 * initialized live data it wraps.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.alibaba.fastjson.JSONObject
import common.android.arch.resource.InitializedLiveData

internal class GetTokenizationInfoSuccessRef(liveData: InitializedLiveData<JSONObject>): Function1<JSONObject, Unit> {
    private val liveData: InitializedLiveData<JSONObject> = liveData

    override fun invoke(value: JSONObject) {
        liveData.postValue(value)
    }
}
