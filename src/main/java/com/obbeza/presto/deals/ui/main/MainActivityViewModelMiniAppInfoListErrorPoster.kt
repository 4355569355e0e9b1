/*
 * Implements (Throwable) -> Unit; invoking it with any error simply calls postError on the held
 * ErrorLiveData with it.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

private class MainActivityViewModelMiniAppInfoListErrorPoster(private val liveData: ErrorLiveData) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        liveData.postError(error)
    }
}
