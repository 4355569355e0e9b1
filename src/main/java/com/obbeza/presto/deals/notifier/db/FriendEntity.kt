/*
 * Holds one friend record as an ObjectBox entity, with every field given a default so the class
 * can be built with no arguments.
 */
package com.obbeza.presto.deals.notifier.db

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 marks an object not yet stored, and ObjectBox assigns a fresh id when it is put.
 */
@Entity
data class FriendEntity(
    @Id
    var id: Long = 0L,
    var avatarPath: String = "",
    var consumerName: String = "",
    var mobileCountryCode: String = "",
    var mobileNum: String = "",
    var notes: String = "",
    var friendAccountRefNum: String = "",
    var coverPicPath: String = "",
    var favourite: Boolean = false,
    var status: String = "",
    var friendRequestRefNum: String = "",
    var realName: String = "",
    var friendRequestStatus: String = "",
    var price: String = "",
    var senderMessage: String = ""
)
