/*
 * Function object that receives a WalletInfo and passes it unchanged to postValue on the wrapped
 * InitializedLiveData.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.bean.WalletInfo
import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelGetWalletBasicInfoResultPoster(private val liveData: InitializedLiveData<WalletInfo>) : (WalletInfo) -> Unit {
    override fun invoke(result: WalletInfo) {
        liveData.postValue(result)
    }
}
