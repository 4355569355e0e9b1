package dimension

import android.content.res.Resources

/**
 * The given percentage of the screen width, in pixels: on a 1080 px wide screen 94.widthPercent
 * is 1015.2.
 */
val Number.widthPercent: Float
    get() = Resources.getSystem().displayMetrics.widthPixels * toFloat() / 100f
