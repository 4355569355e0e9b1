/*
 * Implements (InboxDetail) -> Unit by calling postValue on the held InitializedLiveData with the
 * InboxDetail it receives.
 */
package com.obbeza.presto.deals.ui.main

import com.obbeza.presto.deals.ui.inbox.InboxDetail
import common.android.arch.resource.InitializedLiveData

private class MainActivityViewModelGetInboxDetailsResultPoster(private val liveData: InitializedLiveData<InboxDetail>) : (InboxDetail) -> Unit {
    override fun invoke(result: InboxDetail) {
        liveData.postValue(result)
    }
}
