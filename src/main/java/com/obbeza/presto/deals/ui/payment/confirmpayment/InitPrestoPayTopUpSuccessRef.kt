/*
 * Success callback that posts each PrestoPayTopUpArg it receives as a success on the wrapped live
 * data.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import common.android.arch.resource.ResourceEventLiveData

internal class InitPrestoPayTopUpSuccessRef(
    private val liveData: ResourceEventLiveData<PrestoPayTopUpArg>
): Function1<PrestoPayTopUpArg,Unit> {
    override fun invoke(value: PrestoPayTopUpArg) {
        liveData.postSuccess(value)
    }
}
