/*
 * A (Throwable) -> Unit whose invoke hands the error, untouched, to the wrapped ErrorLiveData
 * through postError.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

private class MainActivityViewModelGetWalletBalanceErrorPoster(private val liveData: ErrorLiveData) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        liveData.postError(error)
    }
}
