/*
 * Fetches the details of one invite and reports the result through the three live data holders in
 * FriendInviteEvents. getInviteInfo marks loading, runs the request on the io scheduler, then
 * posts either the JSON result or the error, and finally stops loading.
 */
package com.obbeza.presto.deals.ui.friends.friendinvite

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class FriendInviteViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val user: User,
    val events: FriendInviteEvents
) : CompositeDisposableViewModel() {

    class FriendInviteEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val inviteInfoSuccess: InitializedLiveData<JSONObject>
    )

    /**
     * singleOrError makes the API stream fail unless it yields exactly one item.
     */
    private fun inviteInfoSingle(inviteRefNum: String?) = apiModelUtil
        .getInviteInfo(user.loginToken, inviteRefNum)
        .singleOrError()

    fun getInviteInfo(inviteRefNum: String?) {
        events.loadingLive.notifyLoading()
        // Single.defer builds the request at subscription time, so the token is read and the call
        // is made on the io thread. There is no observeOn, so results are posted from that thread.
        compositeDisposable.add(
            Single.defer { inviteInfoSingle(inviteRefNum) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe({
                    events.inviteInfoSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }
}
