/*
 * Keeps a user's friends list in step between the backend (through ApiModelUtil) and the local
 * FriendDao store, and reports every outcome through the live data in FriendsEvents. getFriends
 * reads the stored friends, requests either a full list or only the changes since oldNtp, and
 * posts a FriendsRetrievalResult. processFriends then takes that result, writes it to the store
 * when it came from a full API list, sorts it and builds UI items. The remove, favourite and notes
 * calls post their own arguments back on success, while updateLocalDbFriends applies an
 * AccountInfo edit to the store and to an in-memory list. Every pipeline runs on the io scheduler
 * and is held in compositeDisposable.
 */
package com.obbeza.presto.deals.ui.friends.main

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.Friend
import friends.FriendItemViewModel
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ResponseJsonParser
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.objectbox.FriendDao
import app.model.AccountInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import androidx.core.util.Pair
import app.user.User

/**
 * The events holder is public so that screens can observe the same live-data channels that the
 * pipelines below post to.
 */
class FriendsViewModel(private val apiModelUtil: ApiModelUtil,
                       private val user: User,
                       private val friendDbTool: FriendDao,
                       val events: FriendsEvents)
    : CompositeDisposableViewModel() {

    companion object

    /**
     * Each pipeline in this class posts its success to exactly one of these channels, and its
     * errors to either processFriendsFailed or errorEventStream.
     */
    class FriendsEvents(val errorEventStream: ErrorLiveData,
                        val loadingLive: LoadingLiveData,
                        val refreshLoadingLive: LoadingLiveData,
                        val retrieveFriendsSuccess: InitializedLiveData<FriendsRetrievalResult>,
                        val processFriendSuccess: InitializedLiveData<FriendsProcessSuccessResult>,
                        val processFriendsFailed: InitializedLiveData<FriendsProcessFailedResult>,
                        val updateLocalDbFriendsSuccess: InitializedLiveData<UpdateLocalDbFriendsSuccessResult>,
                        val removeFriendSuccess: InitializedLiveData<String>,
                        val updateFavouriteFriendSuccess: InitializedLiveData<Pair<Boolean, String>>,
                        val updateFriendNotesSuccess: InitializedLiveData<Pair<String, String>>)

    /**
     * isFromAPI is true only for a Full retrieval, and processFriends uses it to decide whether to
     * overwrite the local store.
     */
    data class FriendsRetrievalResult(
        val friends: ArrayList<Friend>,
        val totalRequest: Int = 0,
        val isFromAPI: Boolean = false,
        val isRefresh: Boolean = false)

    data class FriendsProcessSuccessResult(val friends: ArrayList<Friend>, val friendsUIItems: ArrayList<FriendItemViewModel>)
    data class FriendsProcessFailedResult(val prestoNetworkError: PrestoNetworkError, val isFromAPI: Boolean, val isRefresh: Boolean) {
        /**
         * The Throwable form wraps the throwable's message in a PrestoNetworkError with code 1.
         */
        constructor(throwable: Throwable, isFromAPI: Boolean, isRefresh: Boolean)
                : this(PrestoNetworkError(1, throwable.message), isFromAPI, isRefresh)
    }

    data class UpdateLocalDbFriendsSuccessResult(val friendsUIItems: ArrayList<FriendItemViewModel>, val editEvent: AccountInfo)

    /**
     * Full is sent with time 0 and is answered under "fullList"; Delta is sent with oldNtp and is
     * answered under "deltaList".
     */
    enum class FriendRetrievalType {Full, Delta}

    /**
     * Entry names must match each delta's status string exactly, because valueOf throws
     * IllegalArgumentException on any other value, and that fails the whole getFriends pipeline.
     */
    enum class FriendDeltaStatus {New, Modified, Removed}


    /**
     * Reads the store only when oldNtp is positive; a zero or negative oldNtp yields an empty
     * list, which makes getFriends choose Full.
     */
    private fun getLocalFriends(oldNtp: Long): ArrayList<Friend> {
        val localFriends = ArrayList<Friend>()

        if (oldNtp > 0L) {
            localFriends.addAll(friendDbTool.getFriends())
        }

        return localFriends
    }


    private fun postProcessFailed(error: Throwable, isFromAPI: Boolean, isRefresh: Boolean) {
        val failedResult = FriendsProcessFailedResult(error, isFromAPI, isRefresh)
        events.processFriendsFailed.postValue(failedResult)
    }


    /**
     * Clearing before inserting ensures that friends missing from the new full list do not survive
     * in the store.
     */
    private fun replaceLocalFriends(friends: ArrayList<Friend>) {
        friendDbTool.clearFriends()
        friendDbTool.insertFriends(friends)
    }


    /**
     * Runs only after a response has been parsed, so a failed request leaves the previously saved
     * time in place.
     */
    private fun saveLastRetrievalTime() {
        val ntp = AppUtils2.getNtp()

        SharedInstanceProvider.get().put("user_friends_last_retrieval_datetime", ntp)
    }


    /**
     * Entries are applied to the store in response order; Removed deletes by friendAccountRefNum
     * alone.
     */
    private fun applyDeltaList(jsonObject: JSONObject) {
        val deltaList = ResponseJsonParser.getFriends(jsonObject, "deltaList")

        for (delta in deltaList) {
            when (FriendDeltaStatus.valueOf(delta.status)) {
                FriendDeltaStatus.New -> friendDbTool.insertFriend(delta)
                FriendDeltaStatus.Modified -> friendDbTool.updateFriend(delta)
                FriendDeltaStatus.Removed -> friendDbTool.removeFriend(delta.friendAccountRefNum)
            }
        }
    }


    /**
     * Runs in three steps on one io thread: it loads stored friends, chooses and calls the API,
     * then maps the response. The local vars are captured and mutated by the lambdas; the error
     * handler reads isFromApi, which is still false if the failure happens before the map step.
     */
    fun getFriends(isRefresh: Boolean, oldNtp: Long) {
        events.loadingLive.notifyLoading()

        var friendRetrievalType = FriendRetrievalType.Full
        var isFromApi = false
        val localFriends = ArrayList<Friend>()
        val networkFriends = ArrayList<Friend>()

        compositeDisposable.add(Single.fromCallable { getLocalFriends(oldNtp) }
            .flatMap { friends ->
                localFriends.addAll(friends)

                // Only the changes since oldNtp are requested when friends are stored locally
                if (localFriends.size > 0 && oldNtp != 0L) {
                    friendRetrievalType = FriendRetrievalType.Delta
                    Single.defer {
                        // Example: with 12 stored friends and an oldNtp of 1700, only the changes
                        // since 1700 are requested.
                        apiModelUtil.getFriendList(user.loginToken, friendRetrievalType.name, oldNtp).singleOrError()
                    }
                } else {
                    Single.defer {
                        // Full always sends 0 as the time, asking for the whole list.
                        apiModelUtil.getFriendList(user.loginToken, friendRetrievalType.name, 0L).singleOrError()
                    }
                }
            }.map { jsonObject ->
                val totalRequest = ResponseJsonParser.getFriendCount(jsonObject, "totalPendingRequest")
                // The response is read according to the type chosen in flatMap, which has already
                // run by this point because both steps sit on the same chain.
                when (friendRetrievalType) {
                    FriendRetrievalType.Full -> {
                        // Marking the result as from the API makes processFriends replace the
                        // store with networkFriends.
                        isFromApi = true
                        networkFriends.addAll(ResponseJsonParser.getFriends(jsonObject, "fullList"))
                        saveLastRetrievalTime()
                        FriendsRetrievalResult(networkFriends, totalRequest, isFromApi, isRefresh)
                    }

                    FriendRetrievalType.Delta -> {
                        // The store has already been updated by applyDeltaList, so the result is
                        // re-read from it and flagged false, which stops processFriends from
                        // rewriting the store.
                        isFromApi = false

                        applyDeltaList(jsonObject)
                        localFriends.clear()
                        localFriends.addAll(friendDbTool.getFriends())
                        saveLastRetrievalTime()
                        FriendsRetrievalResult(localFriends, totalRequest, isFromApi, isRefresh)
                    }
                }
            }
            .subscribeOn(Schedulers.io()).doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({events.retrieveFriendsSuccess.postValue(it)}, {postProcessFailed(it, isFromApi, isRefresh)}))
    }


    /**
     * Call this with a FriendsRetrievalResult's fields. The list is sorted in place by Friend's
     * natural order, so the caller's list is mutated, and the store write happens before the sort.
     */
    fun processFriends(context: Context, friends: ArrayList<Friend>, isFromAPI: Boolean, isRefresh: Boolean) {
        events.loadingLive.notifyLoading()

        compositeDisposable.add(Single.fromCallable {
            if (isFromAPI) {
                replaceLocalFriends(friends)
            }

            friends.sort()

            // The same sorted list and its UI items are posted together, so the two stay
            // index-aligned.
            FriendsProcessSuccessResult(friends, AppUtils.getFriendList(context, friends))
        }.subscribeOn(Schedulers.io()).doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({events.processFriendSuccess.postValue(it)},
                {postProcessFailed(it, isFromAPI, isRefresh)}))
    }


    /**
     * On success the ref number is posted, so that observers know which entry to drop; API
     * failures go to errorEventStream rather than processFriendsFailed.
     */
    fun removeFriend(friendAccountRefNum: String) {
        events.loadingLive.notifyLoading()

        compositeDisposable.add(Single.defer {
            apiModelUtil.removeFriend(user.loginToken, friendAccountRefNum).singleOrError()
        }.map {
            friendAccountRefNum
        }.subscribeOn(Schedulers.io()).doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({events.removeFriendSuccess.postValue(it)},{events.errorEventStream.postError(it)}))
    }


    /**
     * Posts (isFavourite, ref) so that observers can update the matching row without another
     * fetch.
     */
    fun updateFavouriteFriend(friendAccountRefNum: String, isFavourite: Boolean) {
        events.loadingLive.notifyLoading()

        compositeDisposable.add(Single.defer {
            apiModelUtil.friendFavourite(user.loginToken, friendAccountRefNum, isFavourite).singleOrError()
        }.map {
            Pair(isFavourite, friendAccountRefNum)
        }.subscribeOn(Schedulers.io()).doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({events.updateFavouriteFriendSuccess.postValue(it)},{events.errorEventStream.postError(it)}))
    }


    /**
     * Posts (notes, ref) on success; the local store is not touched here.
     */
    fun updateFriendNotes(friendAccountRefNum: String, notes: String) {
        events.loadingLive.notifyLoading()

        compositeDisposable.add(Single.defer {
            apiModelUtil.friendNotes(user.loginToken, friendAccountRefNum, notes).singleOrError()
        }.map {
            Pair(notes, friendAccountRefNum)
        }.subscribeOn(Schedulers.io()).doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({events.updateFriendNotesSuccess.postValue(it)},{events.errorEventStream.postError(it)}))
    }


    /**
     * Applies one edit to both the store and originalList; loading is shown only for type 4, but
     * stopLoading runs for every type.
     */
    fun updateLocalDbFriends(context: Context, originalList: ArrayList<Friend>, editEvent: AccountInfo) {
        if (editEvent.type == 4) {
            events.loadingLive.notifyLoading()
        }

        compositeDisposable.add(Single.fromCallable {
            friendDbTool.updateFriendWithEvent(editEvent)

            // Update the matching entry of the original list
            val iterator = originalList.iterator()

            while (iterator.hasNext()) {
                val friend = iterator.next()

                // Only the first matching friend is changed, because of the break below.
                if (friend.friendAccountRefNum == editEvent.accountRefNum) {
                    when (editEvent.type) {
                        4 -> {
                            // For type 4 the friend's consumerName is copied into
                            // editEvent.nickName before removal, so the posted event still carries
                            // the name.
                            editEvent.nickName = friend.consumerName
                            iterator.remove()
                        }
                        3 -> friend.notes = editEvent.note
                        // Types 1 and 2 both set the favourite flag: 1 gives true and 2 gives
                        // false.
                        1,
                        2 -> friend.setFavourite(editEvent.type == 1)
                    }

                    break
                }
            }

            // UI items are rebuilt from originalList, which has been changed in place and so is
            // also changed for the caller.
            UpdateLocalDbFriendsSuccessResult(AppUtils.getFriendList(context, originalList), editEvent)
        }.subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({events.updateLocalDbFriendsSuccess.postValue(it)},{events.errorEventStream.postError(it)}))
    }
}
