/*
 * Runs friend search and friend edits against a remote API and posts each result to the LiveData
 * outputs held in SearchEvents. Each public method raises the loading indicator and builds the
 * request lazily inside Single.defer, so the call is made on the io scheduler at subscription. It
 * maps the JSON reply to a small result, stops loading after success or error, and posts the value
 * or the error. updateLocalDbFriends instead applies an AccountInfo edit to FriendDao and to the
 * caller's list. Every subscription goes into compositeDisposable.
 */
package com.obbeza.presto.deals.ui.friends.friendsearch

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.Friend
import friends.FriendItemViewModel
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.objectbox.FriendDao
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.AccountInfo
import androidx.core.util.Pair
import app.user.User

class FriendSearchViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val user: User,
    val events: SearchEvents,
    val friendsDbTool: FriendDao
) : CompositeDisposableViewModel() {

    fun searchFriendByMobile(mobileCountryCode: String?, mobileNum: String?) {
        events.loadingLive.notifyLoading()
        val loadingLive = events.loadingLive
        // subscribeOn moves both the deferred request and the map onto an io thread, so results go
        // out with postValue. doAfterTerminate stops the loading indicator on success and on error
        // alike.
        compositeDisposable.add(
            Single
                .defer {buildMobileSearch(mobileCountryCode, mobileNum)  }
                .map(this::parseFriend)
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(loadingLive::stopLoading)
                .subscribe(
                    events.searchFriendByMobileSuccess::postValue,
                    events.errorEventStream::postError
                ))
    }

    /**
     * On success this emits the same account ref that was passed in. The server reply is ignored.
     */
    fun removeFriend(friendAccountRefNum: String) {
        events.loadingLive.notifyLoading()
        val loadingLive = events.loadingLive
        compositeDisposable.add(
            Single
                .defer { buildRemoveRequest(friendAccountRefNum) }
                .map { extractAccountRef(friendAccountRefNum, it ) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(loadingLive::stopLoading)
                .subscribe(
                    events.removeFriendSuccess::postValue,
                    events.errorEventStream::postError
                ))
    }

    /**
     * Success posts Pair(notes, ref) from the caller's own arguments rather than from the reply.
     */
    fun updateFriendNotes(friendAccountRefNum: String, notes: String) {
        events.loadingLive.notifyLoading()
        val loadingLive = events.loadingLive
        compositeDisposable.add(
            Single
                .defer { buildNotesRequest(friendAccountRefNum, notes)  }
                .map { buildNotesResult(notes, friendAccountRefNum, it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(loadingLive::stopLoading)
                .subscribe(
                    events.updateFriendNotesSuccess::postValue,
                    events.errorEventStream::postError
                ))
    }

    /**
     * Success posts Pair(isFavourite, ref), for example (true, "A1"), so the screen can set the
     * star without another request.
     */
    fun updateFavouriteFriend(friendAccountRefNum: String, isFavourite: Boolean) {
        events.loadingLive.notifyLoading()
        val loadingLive = events.loadingLive
            compositeDisposable.add(
            Single
                .defer { buildFavouriteRequest(friendAccountRefNum, isFavourite) }
                .map { buildFavouriteResult(isFavourite, friendAccountRefNum, it) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(loadingLive::stopLoading)
                .subscribe(
                    events.updateFavouriteFriendSuccess::postValue,
                    events.errorEventStream::postError
                ))
    }

    /**
     * Loading is raised only for type 4, but stopLoading runs after every type.
     */
    fun updateLocalDbFriends(originalList: ArrayList<FriendItemViewModel>, editEvent: AccountInfo) {
        // type 4: friend removed
        if (editEvent.type == 4) {
            events.loadingLive.notifyLoading()
        }
        val loadingLive = events.loadingLive
        compositeDisposable.add(
            Single
                .fromCallable<AccountInfo> {
                    // fromCallable runs the database write and the list edit on the io thread. The
                    // same event object is posted back.
                    applyEventToFriends(editEvent, originalList)
                }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(loadingLive::stopLoading)
                .subscribe(
                    events.updateLocalDbFriendsSuccess::postValue,
                    events.errorEventStream::postError
                ))
    }

    /**
     * singleOrError turns the API stream into a Single and fails if it emits no items or more than
     * one.
     */
    private fun buildMobileSearch(mobileCountryCode: String?, mobileNum: String?) = apiModelUtil
        .searchFriendByMobile(user.loginToken, mobileCountryCode, mobileNum).singleOrError()

    /**
     * The whole reply is parsed into Friend, and then its accountRefNum key is copied into
     * friendAccountRefNum. If parsing yields null, the copy is skipped and null is returned.
     */
    private fun parseFriend(jsonObject: JSONObject): Friend? {
        val friend = JsonObjectUtils.parseObject(jsonObject.toString(), Friend::class.java)
        friend?.friendAccountRefNum = JsonObjectUtils.getStringValue(jsonObject, "accountRefNum")
        return friend
    }

    private fun buildFavouriteRequest(friendAccountRefNum: String?, isFavourite: Boolean) = apiModelUtil
        .friendFavourite(user.loginToken, friendAccountRefNum, isFavourite).singleOrError()

    private fun buildFavouriteResult(isFavourite: Boolean, friendAccountRefNum: String?, it: JSONObject?) =
        Pair(isFavourite, friendAccountRefNum)

    private fun buildNotesRequest(friendAccountRefNum: String?, notes: String?) = apiModelUtil
        .friendNotes(user.loginToken, friendAccountRefNum, notes).singleOrError()

    private fun buildNotesResult(notes: String?, friendAccountRefNum: String?, it: JSONObject?) =
        Pair(notes, friendAccountRefNum)

    private fun buildRemoveRequest(friendAccountRefNum: String?) =
        apiModelUtil.removeFriend(user.loginToken, friendAccountRefNum).singleOrError()

    /**
     * The !! operator throws if the ref is null. The public callers pass a non-null String.
     */
    private fun extractAccountRef(friendAccountRefNum: String?, it: JSONObject?) = friendAccountRefNum!!

    private fun applyEventToFriends(
        editEvent: AccountInfo,
        originalList: ArrayList<FriendItemViewModel>
    ): AccountInfo {
        // The database is updated before the list is scanned, so it changes even when no list item
        // matches.
        friendsDbTool.updateFriendWithEvent(editEvent)
        val iterator = originalList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Only the first item whose ref equals the event's accountRefNum is changed, because
            // each handled type breaks out. For any type outside 1–4, the scan goes on and leaves
            // the list unchanged.
            if (next.friendAccountRefNum != editEvent.accountRefNum) {
                continue
            }
            // types: 4 removed, 3 notes changed, 1 favourited, 2 unfavourited
            if (editEvent.type == 4) {
                // The name is copied onto the event before the item is dropped, so observers still
                // get a display name. Removing through the iterator avoids a
                // ConcurrentModificationException.
                editEvent.nickName = next.friend.consumerName
                iterator.remove()
                break
            } else if (editEvent.type == 3) {
                next.friend.notes = editEvent.note
                break
            } else if (editEvent.type == 1 || editEvent.type == 2) {
                // Type 1 sets favourite to true and type 2 sets it to false.
                next.friend.favourite = editEvent.type == 1
                break
            }
        }
        return editEvent
    }

    /**
     * Holds every output of the view model. All operations share the single loadingLive, so
     * overlapping calls drive one indicator, and the first one to finish stops it.
     */
    class SearchEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val searchFriendByMobileSuccess: InitializedLiveData<Friend?>,
        val removeFriendSuccess: InitializedLiveData<String>,
        val updateFavouriteFriendSuccess: InitializedLiveData<Pair<Boolean, String?>>,
        val updateFriendNotesSuccess: InitializedLiveData<Pair<String?, String?>>,
        val updateLocalDbFriendsSuccess: InitializedLiveData<AccountInfo>
    )
}
