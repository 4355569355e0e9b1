/*
 * Runs the friend-request actions for the current user: listing requests page by page, accepting
 * or rejecting one, and cancelling one. Each public method follows the same path. It marks the
 * shared loadingLive as loading, builds the API call lazily on the io scheduler, and posts the
 * outcome to the matching success holder or to errorEventStream. It then stops loading after
 * either outcome. Every call is added to compositeDisposable from the base class.
 */
package com.obbeza.presto.deals.ui.friends.friendrequests.listing

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class FriendRequestViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val user: User,
    val events: FriendRequestEvents
) : CompositeDisposableViewModel() {

    class FriendRequestEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val friendRequestListSuccess: InitializedLiveData<JSONObject>,
        val dealFriendRequestSuccess: InitializedLiveData<String>,
        val cancelFriendRequestSuccess: InitializedLiveData<String>
    )


    private fun cancelFriendRequestSingle(friendRequestRefNum: String) = apiModelUtil
        .cancelFriendRequest(user.loginToken, friendRequestRefNum)
        .singleOrError()

    /**
     * The response body is ignored. Cancelling "R7" posts "R7", so observers learn which request
     * finished without parsing JSON.
     */
    private fun echoCancelRefNum(friendRequestRefNum: String, response: JSONObject): String =
        friendRequestRefNum

    /**
     * All methods share one loadingLive. If a cancel and a list call overlap, whichever finishes
     * first calls stopLoading while the other is still running.
     */
    fun cancelRequest(friendRequestRefNum: String) {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(
            Single.defer { cancelFriendRequestSingle(friendRequestRefNum) }
                .map { echoCancelRefNum(friendRequestRefNum, it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe({
                    events.cancelFriendRequestSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }


    private fun dealFriendRequestSingle(friendRequestRefNum: String, accept: Boolean) = apiModelUtil
        .dealFriendRequest(user.loginToken, friendRequestRefNum, accept)
        .singleOrError()

    /**
     * Like echoCancelRefNum, this posts the caller's reference number whether accept was true or
     * false. Observers of dealFriendRequestSuccess therefore cannot tell from the value whether
     * the request was accepted or rejected.
     */
    private fun echoDealRefNum(friendRequestRefNum: String, response: JSONObject): String =
        friendRequestRefNum

    fun dealFriendRequest(friendRequestRefNum: String, accept: Boolean) {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(
            Single.defer { dealFriendRequestSingle(friendRequestRefNum, accept) }
                .map { echoDealRefNum(friendRequestRefNum, it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe({
                    events.dealFriendRequestSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }


    /**
     * The page, pageSize and phone values go to the API unchanged. A null phone is passed as null.
     */
    private fun friendRequestListSingle(page: Int, pageSize: Int, phone: String?) = apiModelUtil
        .getFriendRequestList(user.loginToken, page, pageSize, phone)
        .singleOrError()

    /**
     * The result is posted as raw JSON with no paging state kept here. The caller must track which
     * page it asked for and whether to append or replace.
     */
    fun getFriendRequestList(
        page: Int,
        pageSize: Int,
        phone: String?
    ) {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(
            Single.defer { friendRequestListSingle(page, pageSize, phone) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe({
                    events.friendRequestListSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }
}
