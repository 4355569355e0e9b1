/*
 * Adapts ErrorLiveData to the (Throwable) -> Unit function type, passing each received error to
 * postError unchanged.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

private class MainActivityViewModelGetTransferReceivedDetailsErrorPoster(private val liveData: ErrorLiveData) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        liveData.postError(error)
    }
}
