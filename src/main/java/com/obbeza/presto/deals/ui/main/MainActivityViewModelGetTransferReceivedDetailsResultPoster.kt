/*
 * Implements (TransferReceivedDetailsResult) -> Unit; each TransferReceivedDetailsResult given to
 * invoke is passed directly to postValue on the held InitializedLiveData, with no checks.
 */
package com.obbeza.presto.deals.ui.main

import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelGetTransferReceivedDetailsResultPoster(private val liveData: InitializedLiveData<MainActivityViewModel.TransferReceivedDetailsResult>) : (MainActivityViewModel.TransferReceivedDetailsResult) -> Unit {
    override fun invoke(result: MainActivityViewModel.TransferReceivedDetailsResult) {
        liveData.postValue(result)
    }
}
