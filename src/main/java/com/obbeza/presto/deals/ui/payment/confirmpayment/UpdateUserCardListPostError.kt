/*
 * A function object that forwards a non-null Throwable to the held ErrorLiveData as an error.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.utils.ErrorLiveData

private class UpdateUserCardListPostError(private val liveData: ErrorLiveData) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        liveData.postError(p1)
    }

}
