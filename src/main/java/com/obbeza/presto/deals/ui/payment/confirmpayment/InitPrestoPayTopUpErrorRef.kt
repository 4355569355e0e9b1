/*
 * Error callback that posts each received Throwable as an error on a top-up argument live data.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import common.android.arch.resource.ResourceEventLiveData

internal class InitPrestoPayTopUpErrorRef(
    private val liveData: ResourceEventLiveData<PrestoPayTopUpArg>
): Function1<Throwable,Unit> {
    override fun invoke(e: Throwable) {
        liveData.postError(e)
    }

}
