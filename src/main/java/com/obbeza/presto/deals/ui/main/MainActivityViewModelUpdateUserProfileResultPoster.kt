/*
 * Posts both true and false results alike to the wrapped InitializedLiveData<Boolean>; no value is
 * filtered out.
 */
package com.obbeza.presto.deals.ui.main

import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelUpdateUserProfileResultPoster(private val liveData: InitializedLiveData<Boolean>) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        liveData.postValue(result)
    }
}
