/*
 * Wraps ErrorLiveData as a (Throwable) -> Unit whose single action is calling postError with the
 * given error.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

private class MainActivityViewModelGetInboxUnreadMessageCountErrorPoster(private val liveData: ErrorLiveData) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        liveData.postError(error)
    }
}
