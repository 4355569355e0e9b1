/*
 * Error callback that posts each Throwable it receives to the ErrorLiveData passed to its
 * constructor.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.utils.ErrorLiveData

internal class GetTokenizationInfoErrorRef(liveData: ErrorLiveData): Function1<Throwable,Unit> {
    private val liveData: ErrorLiveData = liveData

    override fun invoke(value: Throwable) {
        liveData.postError(value)
    }
}
