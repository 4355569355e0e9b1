/*
 * Implements (FilteredAdsList) -> Unit so any caller holding this object can hand each
 * FilteredAdsList straight to InitializedLiveData.postValue.
 */
package com.obbeza.presto.deals.ui.main

import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelGetAdsResultPoster(private val liveData: InitializedLiveData<MainActivityViewModel.FilteredAdsList>) : (MainActivityViewModel.FilteredAdsList) -> Unit {
    override fun invoke(result: MainActivityViewModel.FilteredAdsList) {
        liveData.postValue(result)
    }
}
