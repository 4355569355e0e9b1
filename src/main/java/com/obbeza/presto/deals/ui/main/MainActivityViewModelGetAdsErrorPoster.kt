/*
 * Forwards each Throwable it is invoked with to the wrapped ErrorLiveData via postError, as a
 * callback.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

private class MainActivityViewModelGetAdsErrorPoster(private val liveData: ErrorLiveData) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        liveData.postError(error)
    }
}
