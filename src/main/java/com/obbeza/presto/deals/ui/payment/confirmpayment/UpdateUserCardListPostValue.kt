/*
 * A function object that posts each received list of UserCard values unchanged to the held
 * non-null live data.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment

import com.obbeza.presto.deals.bean.UserCard
import common.android.arch.resource.NonNullLiveData

private class UpdateUserCardListPostValue(private val liveData: NonNullLiveData<List<UserCard>>) : (List<UserCard>) -> Unit {
    override fun invoke(p1: List<UserCard>) {
        liveData.postValue(p1)
    }
}
