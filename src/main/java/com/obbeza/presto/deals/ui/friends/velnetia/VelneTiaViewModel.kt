/*
 * Runs contact and friend work on the IO scheduler and reports each result through the LiveData
 * holders in SearchEvents, which the view observes. uploadLocalContacts reads the device contacts
 * into localContacts, uploads their keys in batches and posts the merged friend list.
 * transferFriends writes friends into the address book, builds ContactItem models and fills their
 * names from localContacts. searchContacts filters friends by a search string, and
 * sendFriendRequest posts the server reply. Every subscription is added to compositeDisposable,
 * and loading is signalled only around the upload and the friend request.
 */
package com.obbeza.presto.deals.ui.friends.velnetia

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.Friend
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.ContactUtils
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.ResponseJsonParser
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import account.ContactHelper
import io.reactivex.schedulers.Schedulers
import androidx.core.util.Pair
import io.reactivex.Single
import my.lorlelin.app.R

class VelneTiaViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val user: User,
    val events: SearchEvents
) : CompositeDisposableViewModel() {
    /**
     * Replaced by splitLocalContactsIntoBatches on each upload and read by transferFriends by
     * mobileNum, so names stay null until the map holds those numbers.
     */
    var localContacts: HashMap<String, String> = HashMap()

    /**
     * Every stream here is written with postValue or postError, because the writers run on IO
     * threads.
     */
    class SearchEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val uploadLocalContactsSuccess: InitializedLiveData<ArrayList<Friend>>,
        val transferFriendsSuccess: InitializedLiveData<ArrayList<ContactItem>>,
        val transferFriendsFailure: ErrorLiveData,
        val sendFriendRequestsSuccess: InitializedLiveData<JSONObject>,
        val searchContactsSuccess: InitializedLiveData<Pair<ArrayList<ContactItem>, ArrayList<ContactItem>>>
    )

    fun searchContacts(
        context: Context,
        searchStr: String?,
        friends: ArrayList<Friend>,
        selectedList: ArrayList<ContactItem>
    ) {
        // The search runs off the main thread and yields a Pair of the matching items and the
        // selected items that still match.
        Single.fromCallable {
            buildSearchResult(context, searchStr, friends, selectedList)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                events.searchContactsSuccess::postValue,
                events.errorEventStream::postError
            )
            .apply { compositeDisposable.add(this) }
    }

    fun sendFriendRequest(friends: ArrayList<ContactItem>, tag: String?) {

        events.loadingLive.notifyLoading()

        // defer builds the API call only at subscription, on the IO thread; singleOrError turns an
        // empty result, or more than one emission, into an error.
        Single.defer {
            apiModelUtil
                .sendFriendRequest(user.loginToken, friends, tag)
                .singleOrError()
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate(events.loadingLive::stopLoading)
            .subscribe(
                events.sendFriendRequestsSuccess::postValue,
                events.errorEventStream::postError
            )
            .apply { compositeDisposable.add(this) }
    }

    fun transferFriends(context: Context, friends: ArrayList<Friend>) {

        // The address-book writes finish before getLocalFriendList runs, and the second map
        // ignores their Unit result; a failure in any step goes to transferFriendsFailure.
        Single.fromCallable { saveContactsToAddressBook(context, friends) }
            .map { AppUtils.getLocalFriendList(context, friends) }
            .map { itemModels ->
                for (itemModel in itemModels) {
                    // A number that is missing from localContacts leaves contactName null.
                    itemModel.contactName = localContacts[itemModel.friend.mobileNum]
                }
                itemModels
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                events.transferFriendsSuccess::postValue,
                events.transferFriendsFailure::postError
            )
            .apply { compositeDisposable.add(this) }
    }

    fun uploadLocalContacts(context: Context) {

        events.loadingLive.notifyLoading()

        val contactsList: ArrayList<Friend> = ArrayList()

        // The same contactsList instance gathers every batch's response and a copy of it is posted
        // once per batch, so observers see a growing, re-sorted list. With no local contacts there are no
        // batches: only stopLoading runs and no success value is posted.
        Single.fromCallable { splitLocalContactsIntoBatches(context) }
            .flattenAsObservable { it }
            .flatMap { contactList -> apiModelUtil.uploadContacts(user.loginToken, contactList) }
            .map { jsonObject ->
                contactsList.addAll(ResponseJsonParser.getFriends(jsonObject, "contacts"))
                // flatMap merges batch replies in whatever order they arrive, so the whole list is
                // sorted by Friend's natural order after each batch; one failing batch ends the
                // stream after earlier lists were posted.
                contactsList.sort()
                ArrayList(contactsList)
            }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate(events.loadingLive::stopLoading)
            .subscribe(
                events.uploadLocalContactsSuccess::postValue,
                events.errorEventStream::postError
            )
            .apply { compositeDisposable.add(this) }
    }

    private fun saveContactsToAddressBook(context: Context, friends: ArrayList<Friend>) {

        // The two lists are read index by index together, so both calls must return the same count
        // in the same order, or mobileNumbers[i] can throw.
        val nickNames =
            ContactUtils.getFilteredContactFields(context, friends, 100, localContacts)
        val mobileNumbers =
            ContactUtils.getFilteredContactFields(context, friends, 3, localContacts)

        for (i in nickNames.indices) {
            // A contact is added only when isMimeTypeAdded is false for that number.
            if (!ContactHelper.isMimeTypeAdded(context, mobileNumbers[i]))
                ContactHelper.addContact(context, nickNames[i], mobileNumbers[i])

        }
    }

    private fun buildSearchResult(context: Context,
                                  str: String?,
                                  friends: ArrayList<Friend>,
                                  selectedList: ArrayList<ContactItem>
    ): Pair<ArrayList<ContactItem>, ArrayList<ContactItem>> {

        // Removals go to this copy, so the caller's list is untouched and the loop over
        // selectedList is not disturbed.
        val selectedClone = ArrayList<ContactItem>()
        selectedClone.addAll(selectedList)
        val realAddFriends: ArrayList<ContactItem> = ArrayList()

        for (friend in friends) {
            // Only friends with status "NotApplicable" are candidates; a blank avatar is replaced
            // with the default drawable URL on the caller's Friend object.
            if (friend.friendRequestStatus == "NotApplicable") {
                if (friend.avatarPath.isBlank())
                    friend.avatarPath = ImageLoader.getDrawableUrl(context, R.drawable.default_portrait)

                if (ContactUtils.isMatched(friend.consumerName, str)) {
                    val contactItem = ContactItem()
                    contactItem.friend = friend
                    // Only the first match is marked as a section: matches A then B give A
                    // isSection 1 and leave B unset.
                    if (realAddFriends.size == 0) contactItem.isSection = 1
                    contactItem.searchStr = str
                    realAddFriends.add(contactItem)
                }
            }
        }

        // Iterates the original list so that unmatched items can be removed from the copy
        for (item in selectedList) {
            var flag = false
            for (realFriend in realAddFriends) {
                // Items are paired by nickName. For example, with selected [X, Y] and a match
                // sharing only Y's nickName, that match gets selected 1 and the returned copy is
                // [Y].
                if (item.nickName == realFriend.nickName) {
                    flag = true
                    realFriend.selected = 1
                    break
                }
            }
            if (!flag) {
                selectedClone.remove(item)
            }
        }
        return Pair(realAddFriends, selectedClone)
    }

    // Splits the local contact keys into batches of 50 for uploading
    private fun splitLocalContactsIntoBatches(context: Context): ArrayList<ArrayList<String>> {
        // An empty contact map gives no batches, so nothing is uploaded.
        localContacts = ContactUtils.getLocalContacts(context)
        val allKeys = ArrayList(localContacts.keys)
        val batches: ArrayList<ArrayList<String>> = ArrayList()
        // For example, 120 keys give slices starting at 0, 50 and 100, with sizes 50, 50 and 20.
        for (i in 0 until allKeys.size step 50) {
            batches.add(ArrayList(allKeys.subList(i, minOf(i + 50, allKeys.size))))
        }
        return batches
    }
}
