/*
 * Builds a display notification from a push payload map by reading fixed keys.
 */
package app.util2

import android.content.Context
import my.lorlelin.app.R

data class UINotifierNotification(
    val title: String,
    val message: String?,
    val largeIconUrl: String?,
    val bannerUrl: String?,
    val badgeCount: Int?,
) {
    constructor(
        appContext: Context,
        messageData: Map<String, String>,
    ) : this(
        title = messageData["notiTitle"] ?: appContext.getString(R.string.app_name),
        message = messageData["msg"],
        largeIconUrl = messageData["largeIcon"],
        bannerUrl = messageData["bannerUrl"],
        badgeCount = messageData["badge"]?.toIntOrNull()
    )
}
