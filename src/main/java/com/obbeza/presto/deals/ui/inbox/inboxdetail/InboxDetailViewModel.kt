/*
 * Keeps the inbox detail being viewed, and receives the loading, error, web view progress and web
 * view commit visibility streams through Events.
 */
package com.obbeza.presto.deals.ui.inbox.inboxdetail

import com.obbeza.presto.deals.ui.inbox.InboxDetail
import com.obbeza.presto.deals.utils.ErrorLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.rx.arch.CompositeDisposableViewModel

class InboxDetailViewModel(val events: Events) : CompositeDisposableViewModel() {
    /**
     * Starts null, and this class never assigns it.
     */
    var inboxDetail: InboxDetail? = null

    class Events(
        val loadingLive: NonNullLiveData<Boolean>,
        val errorEventStream: ErrorLiveData,
        val webViewLoadingProgress: NonNullLiveData<Int>,
        val webViewCommitVisibility: NonNullLiveData<Boolean>,
    )
}
