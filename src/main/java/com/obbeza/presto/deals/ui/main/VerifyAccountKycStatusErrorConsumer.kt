/*
 * Used as a callback, it posts each Throwable it receives to the wrapped ErrorLiveData.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.utils.ErrorLiveData

internal class VerifyAccountKycStatusErrorConsumer(
    private val target: ErrorLiveData
) : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {
        target.postError(p0)
    }
}
