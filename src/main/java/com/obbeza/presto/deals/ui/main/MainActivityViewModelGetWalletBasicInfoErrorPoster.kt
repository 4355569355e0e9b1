/*
 * Each call with a Throwable forwards that same error to ErrorLiveData.postError; no wrapping or
 * filtering happens here.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

private class MainActivityViewModelGetWalletBasicInfoErrorPoster(private val liveData: ErrorLiveData) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        liveData.postError(error)
    }
}
