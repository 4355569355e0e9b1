/*
 * Usable as a (Throwable) -> Unit callback; each Throwable goes unchanged to the wrapped
 * ErrorLiveData's postError.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

private class MainActivityViewModelGetCalvoViaOptInRedirectInfoErrorPoster(
    private val liveData: ErrorLiveData
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        liveData.postError(error)
    }
}
