/*
 * Keeps the app's friend list in an ObjectBox store and converts between Friend objects and stored
 * FriendEntity rows. FriendDao does the conversion in both directions and hands every storage step
 * to private Box extension functions, which hold the queries. Reads copy each entity field into a
 * new Friend, and writes replace null Friend fields with empty strings before put. Lookups by
 * mobile number or account reference number use exact, case-sensitive matches, and account events
 * passed to updateFriendWithEvent can edit or delete stored rows.
 */
package app.objectbox

import app.model.AccountInfo
import com.obbeza.presto.deals.bean.Friend
import com.obbeza.presto.deals.notifier.db.FriendEntity
import com.obbeza.presto.deals.notifier.db.FriendEntity_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class FriendDao constructor(private val boxStore: BoxStore) {
    /**
     * The box is fetched from the BoxStore on first use and then reused by every method.
     */
    private val friendBox by lazy { boxStore.boxFor(FriendEntity::class.java) }

    fun clearFriends() = friendBox.clearFriends()

    /**
     * Returns null when no row has exactly this mobile number; if several rows match, only the
     * first one found is converted.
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
     * No id is passed, so the stored row's id comes from the FriendEntity default and put.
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
     * All friends are converted first and then written in one put call on the whole list.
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
     * The id is carried over so that put overwrites the existing row with that id instead of
     * adding a new one.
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

    fun updateFriendWithEvent(event: AccountInfo) = friendBox.updateFriendWithEvent(event)
}

/**
 * Deletes every friend row in the box.
 */
private fun Box<FriendEntity>.clearFriends() = removeAll()

private fun Box<FriendEntity>.getFriends(): List<FriendEntity> = all

/**
 * The built query is closed by use after findFirst, which gives the first match or null when
 * nothing matches.
 */
private fun Box<FriendEntity>.findBy(property: io.objectbox.Property<FriendEntity>, value: String): FriendEntity? =
    query().equal(property, value, QueryBuilder.StringOrder.CASE_SENSITIVE).build().use { it.findFirst() }

private fun Box<FriendEntity>.getFriendByMobileNum(mobileNum: String) = findBy(FriendEntity_.mobileNum, mobileNum)

private fun Box<FriendEntity>.insertFriend(friend: FriendEntity) = put(friend)

private fun Box<FriendEntity>.insertFriends(friends: List<FriendEntity>) = put(friends)

/** Removes every stored row of the friend (one account may have been stored twice). */
private fun Box<FriendEntity>.removeFriend(friendAccountRefNum: String) =
    query().equal(FriendEntity_.friendAccountRefNum, friendAccountRefNum, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build().use { it.remove() }

private fun Box<FriendEntity>.updateFriend(friend: FriendEntity) = put(friend)

/**
 * Applies a friend edit to the stored row of event.accountRefNum: type 1 makes the friend a
 * favourite and type 2 clears it, type 3 sets the notes, type 4 removes the friend. Nothing is
 * stored for a friend without a row.
 */
private fun Box<FriendEntity>.updateFriendWithEvent(event: AccountInfo) {
    val refNum = event.accountRefNum ?: return
    // Removal is checked before the row lookup, so a type 4 event deletes every row with this
    // reference number, even when there are several.
    if (event.type == 4) {
        removeFriend(refNum)
        return
    }
    // Only the first matching row is edited, so a duplicate row for the same account keeps its old
    // values.
    val entity = findBy(FriendEntity_.friendAccountRefNum, refNum) ?: return
    when (event.type) {
        // For example, type 2 makes the comparison false and clears favourite, while type 1 sets
        // it.
        1, 2 -> entity.favourite = event.type == 1
        3 -> entity.notes = event.note ?: ""
        else -> return
    }
    // Reached only for types 1, 2 and 3, because other types return before writing.
    put(entity)
}
