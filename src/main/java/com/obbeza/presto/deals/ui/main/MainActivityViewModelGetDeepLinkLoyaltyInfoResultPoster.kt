/*
 * Adapts InitializedLiveData<DeepLinkLoyaltyInfoResult> to a plain (DeepLinkLoyaltyInfoResult) ->
 * Unit function, so every invocation results in one postValue call with that argument.
 */
package com.obbeza.presto.deals.ui.main

import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelGetDeepLinkLoyaltyInfoResultPoster(private val liveData: InitializedLiveData<MainActivityViewModel.DeepLinkLoyaltyInfoResult>) : (MainActivityViewModel.DeepLinkLoyaltyInfoResult) -> Unit {
    override fun invoke(result: MainActivityViewModel.DeepLinkLoyaltyInfoResult) {
        liveData.postValue(result)
    }
}
