/*
 * Bridges a (MiniAppInfoSuccessResult) -> Unit callback to InitializedLiveData: each
 * MiniAppInfoSuccessResult received is posted through postValue as it arrives.
 */
package com.obbeza.presto.deals.ui.main

import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelMiniAppInfoListResultPoster(private val liveData: InitializedLiveData<MainActivityViewModel.MiniAppInfoSuccessResult>) : (MainActivityViewModel.MiniAppInfoSuccessResult) -> Unit {
    override fun invoke(result: MainActivityViewModel.MiniAppInfoSuccessResult) {
        liveData.postValue(result)
    }
}
