/*
 * Wraps an InitializedLiveData of CalvoViaOptInRedirectInfo and, when invoked as a function,
 * passes the received value directly to its postValue.
 */
package com.obbeza.presto.deals.ui.main

import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelGetCalvoViaOptInRedirectInfoResultPoster(private val liveData: InitializedLiveData<MainActivityViewModel.CalvoViaOptInRedirectInfo>) : (MainActivityViewModel.CalvoViaOptInRedirectInfo) -> Unit {
    override fun invoke(result: MainActivityViewModel.CalvoViaOptInRedirectInfo) {
        liveData.postValue(result)
    }
}
