/*
 * Opens a URI with ACTION_VIEW and calls onActivityMissing when no app can handle it, choosing how
 * to check by Android version.
 */
package common.android.framework

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

object FrameworkCompat {

    @JvmStatic
    fun startActivityForUri(
        activity: Activity,
        uri: Uri,
        onActivityMissing : () -> Unit = {}
    ) {
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Up to Q, a resolveActivity lookup decides first and the user picks from a chooser. Above
        // Q, the intent is started directly, and ActivityNotFoundException signals that no handler
        // exists, because package visibility limits such lookups from Android 11.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            val act = activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (act != null) {
                activity.startActivity(Intent.createChooser(intent, "View in"))
            } else {
                onActivityMissing.invoke()
            }
        } else {
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                onActivityMissing.invoke()
            }
        }
    }
}
