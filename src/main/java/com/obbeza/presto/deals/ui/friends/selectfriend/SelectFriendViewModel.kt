/*
 * Loads the user's friend list and prepares it for a friend picker. getFriends reads the local
 * friend store and then asks the API for either the full list or only the changes since the last
 * retrieval. A delta is applied to the store. The result goes out through ViewEvents together with
 * a flag saying whether the list came from the network. The UI is expected to pass that flag back
 * to processFriends, which overwrites the store for network lists, sorts the friends and builds UI
 * items. Each operation runs on the io scheduler, brackets its work with loadingLive notify/stop,
 * posts results with postValue and registers its disposable in compositeDisposable.
 */
package com.obbeza.presto.deals.ui.friends.selectfriend

import app.user.User
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.Friend
import friends.FriendItemViewModel
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ResponseJsonParser
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.objectbox.FriendDao
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class SelectFriendViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val user: User,
    val events: ViewEvents,
    private val friendsDbTool: FriendDao
) : CompositeDisposableViewModel() {

    /**
     * Any lastUpdateTime of 0 or below forces a full retrieval. Example: with lastUpdateTime=1700
     * and 5 stored friends, a Delta is requested with 1700. With lastUpdateTime=0,
     * loadLocalFriends returns empty and a Full request is sent with 0.
     */
    fun getFriends(lastUpdateTime: Long) {
        events.loadingLive.notifyLoading()

        // These locals are shared by the chained lambdas. flatMap sets friendRetrievalType before
        // map reads it, so the later step sees the choice made by the earlier one.
        var friendRetrievalType = FriendRetrievalType.Full
        var isFromApi = false
        val localFriends = ArrayList<Friend>()
        val networkFriends = ArrayList<Friend>()

        val obs = Single.fromCallable {
            loadLocalFriends(lastUpdateTime)
        }.flatMap { friends ->
            localFriends.addAll(friends)
            // A delta is requested only when friends are stored locally and a previous retrieval time is given
            if (localFriends.isEmpty() || lastUpdateTime == 0L) {
                // defer postpones the API call until the inner Single is subscribed. singleOrError
                // fails the chain unless exactly one response is emitted.
                Single.defer {
                    apiModelUtil.getFriendList(user.loginToken, friendRetrievalType.name, 0L).singleOrError()
                }
            } else {
                friendRetrievalType = FriendRetrievalType.Delta
                Single.defer {
                    apiModelUtil.getFriendList(
                        user.loginToken, friendRetrievalType.name, lastUpdateTime
                    ).singleOrError()
                }
            }
        }.map { jsonObject ->
            // The retrieval time is saved only once the list has been parsed or applied.
            val totalPendingRequest: Int =
                ResponseJsonParser.getFriendCount(jsonObject, "totalPendingRequest")
            // Full hands back the raw network list with isFromApi true, so processFriends will
            // persist it. Delta writes the changes into the store and returns the whole reloaded
            // store with isFromApi false.
            when (friendRetrievalType) {
                FriendRetrievalType.Full -> {
                    isFromApi = true
                    networkFriends.addAll(ResponseJsonParser.getFriends(jsonObject, "fullList"))
                    saveLastRetrievalTime()
                    FriendsRetrievalResult(networkFriends, totalPendingRequest, isFromApi)
                }
                FriendRetrievalType.Delta -> {
                    isFromApi = false
                    applyFriendDeltas(jsonObject)
                    localFriends.clear()
                    localFriends.addAll(friendsDbTool.getFriends())
                    saveLastRetrievalTime()
                    FriendsRetrievalResult(localFriends, totalPendingRequest, isFromApi)
                }
            }

        }

        val disposable = obs.subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.retrieveFriendsSuccess.postValue(it) }, {
                // isFromApi is whatever the chain had set when it failed, so an error before the
                // Full branch reports false.
                postProcessFriendsFailed(it, isFromApi)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * When fromApi is true, the store is replaced before sorting. friends.sort() reorders the
     * caller's list in place and relies on Friend being Comparable.
     */
    fun processFriends(context: Context, friends: ArrayList<Friend>, fromApi: Boolean) {
        events.loadingLive.notifyLoading()
        val result = Single.fromCallable {
            if (fromApi) {
                replaceStoredFriends(friends)
            }

            friends.sort()

            // If AppUtils.getFriendList returns null, !! throws, and the error reaches
            // processFriendsFailed instead of the success event.
            val friendsUIItems = AppUtils.getFriendList(context, friends)!!
            FriendsProcessSuccessResult(friends, friendsUIItems)
        }

        val disposable = result.subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.processFriendSuccess.postValue(it) }, {
                postProcessFriendsFailed(it, fromApi)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * If the friend is already in selectedFriendList, resolveSelectedFriendItem returns null. The
     * !! then throws, so errorEventStream receives the exception rather than
     * pickSelectedFriendFromFriendListSuccess firing.
     */
    fun pickSelectedFriendFromFriendList(
        selectedFriend: Friend,
        friendList: ArrayList<FriendItemViewModel?>,
        selectedFriendList: ArrayList<FriendItemViewModel?>
    ) {
        events.loadingLive.notifyLoading()
        val obs = Single.fromCallable {
            resolveSelectedFriendItem(selectedFriendList, friendList, selectedFriend)!!
        }

        val disposable = obs.subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({
                events.pickSelectedFriendFromFriendListSuccess.postValue(it)
            }, { events.errorEventStream.postError(it) })
        compositeDisposable.add(disposable)
    }

    /**
     * Stored friends are read only for a positive time; otherwise the empty list steers getFriends
     * to a full request.
     */
    private fun loadLocalFriends(_lastUpdateTime: Long): ArrayList<Friend> {
        val friends = ArrayList<Friend>()
        if (_lastUpdateTime > 0) {
            friends.addAll(friendsDbTool.getFriends())
        }
        return friends
    }

    private fun postProcessFriendsFailed(error: Throwable, fromApi: Boolean) {
        events.processFriendsFailed.postValue(
            FriendsProcessFailedResult(error, fromApi)
        )
    }

    /**
     * Clearing before inserting makes the store hold exactly the given list, with no leftovers
     * from earlier retrievals.
     */
    private fun replaceStoredFriends(friends: ArrayList<Friend>) {
        friendsDbTool.clearFriends()
        friendsDbTool.insertFriends(friends)
    }

    /**
     * valueOf throws IllegalArgumentException for any status that is not exactly New, Modified or
     * Removed. That failure ends the chain, while deltas already written earlier in the loop stay
     * in the store.
     */
    private fun applyFriendDeltas(jobj: JSONObject) {
        val deltaFriends = ResponseJsonParser.getFriends(jobj, "deltaList")
        for (friend in deltaFriends) {
            when (FriendDeltaStatus.valueOf(friend.status)) {
                FriendDeltaStatus.New -> {
                    friendsDbTool.insertFriend(friend)
                }
                FriendDeltaStatus.Modified -> {
                    friendsDbTool.updateFriend(friend)
                }
                FriendDeltaStatus.Removed -> {
                    friendsDbTool.removeFriend(friend.friendAccountRefNum)
                }
            }
        }
    }

    /**
     * The time comes from AppUtils2.getNtp rather than the device clock. getFriends never reads
     * this key itself; callers supply lastUpdateTime.
     */
    private fun saveLastRetrievalTime() {
        val lastRetrievalTime: Long = AppUtils2.getNtp()
        SharedInstanceProvider.get().put("user_friends_last_retrieval_datetime", lastRetrievalTime)
    }

    /**
     * For each list entry, its header's favouriteList is searched first and then the entry itself,
     * and the first match ends the loop. If nothing matches, a fresh FriendItemViewModel wrapping
     * selectedFriend is returned, so the result is non-null unless the friend was already
     * selected.
     */
    private fun resolveSelectedFriendItem(
        selectedFriendList: ArrayList<FriendItemViewModel?>,
        friendList: ArrayList<FriendItemViewModel?>,
        selectedFriend: Friend
    ): FriendItemViewModel? {
        if (selectedFriendList.firstOrNull { it?.friendAccountRefNum == selectedFriend.friendAccountRefNum } != null) {
            return null
        }
        var selectedFriendItem: FriendItemViewModel? = null
        for (fv in friendList) {
            val itemFriend: FriendItemViewModel? =
                fv?.friendsHeaderVModel?.favouriteList?.firstOrNull {
                    it.friendAccountRefNum == selectedFriend.friendAccountRefNum
                }
            selectedFriendItem = itemFriend
            if (itemFriend == null && fv?.friendAccountRefNum == selectedFriend.friendAccountRefNum) {
                selectedFriendItem = fv
            }
            if (selectedFriendItem != null) break
        }
        if (selectedFriendItem == null) {
            selectedFriendItem = FriendItemViewModel()
            selectedFriendItem.friend = selectedFriend
        }
        return selectedFriendItem
    }

    private enum class FriendDeltaStatus {
        New, Modified, Removed
    }

    private enum class FriendRetrievalType {
        Full, Delta
    }

    /**
     * Every outcome of this ViewModel reaches observers through these LiveData holders, filled
     * with postValue from background threads.
     */
    class ViewEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val refreshLoadingLive: LoadingLiveData,
        val retrieveFriendsSuccess: InitializedLiveData<FriendsRetrievalResult>,
        val processFriendSuccess: InitializedLiveData<FriendsProcessSuccessResult>,
        val processFriendsFailed: InitializedLiveData<FriendsProcessFailedResult>,
        val pickSelectedFriendFromFriendListSuccess: InitializedLiveData<FriendItemViewModel>
    )

    /**
     * totalRequest carries the parsed totalPendingRequest count. isFromAPI is what the UI should
     * pass back to processFriends as fromApi.
     */
    data class FriendsRetrievalResult(
        val friends: ArrayList<Friend>,
        val totalRequest: Int = 0,
        val isFromAPI: Boolean = false
    )

    data class FriendsProcessSuccessResult(
        val friends: ArrayList<Friend>,
        val friendsUIItems: ArrayList<FriendItemViewModel>
    )

    data class FriendsProcessFailedResult(
        val prestoNetworkError: PrestoNetworkError,
        val isFromAPI: Boolean
    ) {
        /**
         * Any Throwable is wrapped in a PrestoNetworkError with code 11 and its message, so
         * failures from the store, the parser or the network all look alike to observers.
         */
        constructor(throwable: Throwable, isFromAPI: Boolean) :
                this(PrestoNetworkError(11, throwable.message), isFromAPI)
    }

    companion object
}
