/*
 * Every Int it receives, zero included, is posted as is to the InitializedLiveData<Int>.
 */
package com.obbeza.presto.deals.ui.main

import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelGetInboxUnreadMessageCountResultPoster(private val liveData: InitializedLiveData<Int>) : (Int) -> Unit {
    override fun invoke(result: Int) {
        liveData.postValue(result)
    }
}
