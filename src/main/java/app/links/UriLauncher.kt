/*
 * Opens a URI with an ACTION_VIEW intent and calls onActivityMissing when no activity can handle
 * it.
 */
package app.links

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

object UriLauncher {
    @JvmStatic
    fun startActivityForUri(
        activity: Activity,
        uri: Uri,
        onActivityMissing: () -> Unit = {},
    ) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Up to Android 10, a handler is looked up first and a chooser titled "View in" is shown.
        // From Android 11, package visibility can hide handlers from that lookup, so the intent is
        // started directly and a missing handler is caught instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            val resolveInfo = activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resolveInfo != null) {
                val chooser = Intent.createChooser(intent, "View in")
                activity.startActivity(chooser)
            } else {
                onActivityMissing()
            }
        } else {
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                onActivityMissing()
            }
        }
    }
}
