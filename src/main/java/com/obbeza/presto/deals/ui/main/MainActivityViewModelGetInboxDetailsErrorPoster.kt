/*
 * Function object for errors: each Throwable passed to invoke is forwarded to
 * ErrorLiveData.postError and nothing else.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

private class MainActivityViewModelGetInboxDetailsErrorPoster(private val liveData: ErrorLiveData) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        liveData.postError(error)
    }
}
