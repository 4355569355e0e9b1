package com.obbeza.presto.deals.notifier.db

import bus.BusEvent
import com.obbeza.presto.deals.bean.Friend
import io.objectbox.BoxStore

class FriendMapperTool constructor(private val boxStore: BoxStore) {
    private val friendBox by lazy { boxStore.boxFor(FriendEntity::class.java) }

    fun clearFriends() = friendBox.clearFriends()

    /**
     * Returns null when no entity matches. Inside run, "this.mobileNum" is needed because the
     * parameter mobileNum shadows the entity's property.
     */
    fun getFriendByMobileNum(mobileNum :String) = friendBox.getFriendByMobileNum(mobileNum) ?.run {
        Friend(
            id,
            avatarPath,
            consumerName,
            mobileCountryCode,
            this.mobileNum,
            notes,
            friendAccountRefNum,
            coverPicPath,
            favourite,
            status
        )
    }

    /**
     * Maps every stored entity to a Friend in the order friendBox.getFriends() returns them.
     */
    fun getFriends() = friendBox.getFriends().map {
        Friend(
            it.id,
            it.avatarPath,
            it.consumerName,
            it.mobileCountryCode,
            it.mobileNum,
            it.notes,
            it.friendAccountRefNum,
            it.coverPicPath,
            it.favourite,
            it.status
        )
    }

    /**
     * No id is passed, so the entity keeps its constructor default. Null Friend fields are stored
     * as empty strings.
     */
    fun insertFriend(friend: Friend) = friendBox.insertFriend(
        FriendEntity(
            avatarPath = friend.avatarPath ?: "",
            consumerName = friend.consumerName ?: "",
            mobileCountryCode = friend.mobileCountryCode ?: "",
            mobileNum = friend.mobileNum ?: "",
            notes = friend.notes ?: "",
            friendAccountRefNum = friend.friendAccountRefNum ?: "",
            coverPicPath = friend.coverPicPath ?: "",
            favourite = friend.favourite,
            status = friend.status ?: ""
        )
    )

    /**
     * All friends are converted first and handed to friendBox in one call, not inserted one at a
     * time.
     */
    fun insertFriends(friends: List<Friend>) = friends.map {
        FriendEntity(
            avatarPath = it.avatarPath ?: "",
            consumerName = it.consumerName ?: "",
            mobileCountryCode = it.mobileCountryCode ?: "",
            mobileNum = it.mobileNum ?: "",
            notes = it.notes ?: "",
            friendAccountRefNum = it.friendAccountRefNum ?: "",
            coverPicPath = it.coverPicPath ?: "",
            favourite = it.favourite,
            status = it.status ?: ""
        )
    }.run { friendBox.insertFriends(this) }

    fun removeFriend(friendAccountRefNum: String) =
        friendBox.removeFriend(friendAccountRefNum)

    /**
     * Unlike insertFriend, the id is copied so the update can target the existing row.
     */
    fun updateFriend(friend: Friend) = friendBox.updateFriend(
        FriendEntity(
            id = friend.id.toLong(),
            avatarPath = friend.avatarPath ?: "",
            consumerName = friend.consumerName ?: "",
            mobileCountryCode = friend.mobileCountryCode ?: "",
            mobileNum = friend.mobileNum ?: "",
            notes = friend.notes ?: "",
            friendAccountRefNum = friend.friendAccountRefNum ?: "",
            coverPicPath = friend.coverPicPath ?: "",
            favourite = friend.favourite,
            status = friend.status ?: ""
        )
    )

    fun updateFriendWithEvent(event: BusEvent) = friendBox.updateFriendWithEvent(event)
}
