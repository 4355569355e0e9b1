/*
 * Lets a WalletBalance result be delivered through a (WalletBalance) -> Unit callback, which posts
 * it as is to InitializedLiveData.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.bean.WalletBalance
import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelGetWalletBalanceResultPoster(private val liveData: InitializedLiveData<WalletBalance>) : (WalletBalance) -> Unit {
    override fun invoke(result: WalletBalance) {
        liveData.postValue(result)
    }
}
