/*
 * Callable as (JSONObject) -> Unit; the fastjson JSONObject passed in is posted without inspection
 * to the wrapped InitializedLiveData.
 */
package com.obbeza.presto.deals.ui.main

import com.alibaba.fastjson.JSONObject
import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelGetOrderDetailsResultPoster(private val liveData: InitializedLiveData<JSONObject>) : (JSONObject) -> Unit {
    override fun invoke(result: JSONObject) {
        liveData.postValue(result)
    }
}
