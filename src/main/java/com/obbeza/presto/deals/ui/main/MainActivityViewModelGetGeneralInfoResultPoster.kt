/*
 * Posts each fastjson JSONObject it is invoked with to the wrapped InitializedLiveData, without
 * reading or altering its fields.
 */
package com.obbeza.presto.deals.ui.main

import com.alibaba.fastjson.JSONObject
import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelGetGeneralInfoResultPoster(private val liveData: InitializedLiveData<JSONObject>) : (JSONObject) -> Unit {
    override fun invoke(result: JSONObject) {
        liveData.postValue(result)
    }
}
