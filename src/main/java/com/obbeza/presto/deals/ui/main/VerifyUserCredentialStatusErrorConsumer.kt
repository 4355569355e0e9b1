/*
 * Used as an error callback, it forwards each Throwable to the wrapped ErrorLiveData's postError.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

internal class VerifyUserCredentialStatusErrorConsumer(
    private val target: ErrorLiveData
) : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {
        target.postError(p0)
    }
}
