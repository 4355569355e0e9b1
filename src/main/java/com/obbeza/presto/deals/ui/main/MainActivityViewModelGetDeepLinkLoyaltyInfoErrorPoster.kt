/*
 * Acts as a (Throwable) -> Unit; invoking it passes the error as is to ErrorLiveData.postError.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

private class MainActivityViewModelGetDeepLinkLoyaltyInfoErrorPoster(private val liveData: ErrorLiveData) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        liveData.postError(error)
    }
}
