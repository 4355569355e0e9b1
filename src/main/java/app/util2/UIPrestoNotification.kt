/*
 * Holds a push notification's display and redirect fields, filled from a string payload map plus
 * the time it was sent.
 */
package app.util2

import android.content.Context
import my.lorlelin.app.R

data class UIPrestoNotification(
    val title: String,
    val message: String?,
    val relatedRefNum: String?,
    val notificationType: String?,
    val relatedLink: String?,
    val redirectType: String?,
    val redirectToType: String?,
    val redirectToTypeRef: String?,
    val redirectTo: String?,
    val sentTime: Long
) {
    constructor(
        context: Context,
        messageData: Map<String, String>,
        sentTime: Long
        ): this(
        title = messageData["title"] ?: context.getString(R.string.app_name) ,
        message = messageData["body"],
        relatedRefNum = messageData["relatedRefNum"],
        notificationType = messageData["notificationType"],
        relatedLink = messageData["relatedLink"],
        redirectType = messageData["redirectType"],
        redirectToType = messageData["redirectToType"],
        redirectToTypeRef = messageData["redirectToTypeRef"],
        redirectTo = messageData["redirectTo"],
        sentTime = sentTime
    )
}
