/*
 * Forwards failures as a (Throwable) -> Unit callback: each error is handed to the wrapped
 * ErrorLiveData via postError.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

private class MainActivityViewModelGetOrderDetailsErrorPoster(private val liveData: ErrorLiveData) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        liveData.postError(error)
    }
}
