/*
 * Holds the screen width, screen height and status bar height in pixels on one shared FlexScreen,
 * filled in by init(Activity). All three stay 0 until init runs, and a later call overwrites them.
 */
package my.lorlelin.app.global.util;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

public final class FlexScreen {
    private static FlexScreen instance = null;

    public static FlexScreen getInstance() {
        if (instance == null) {
            instance = new FlexScreen();
        }
        return instance;
    }

    public int statusBarHeight;
    public int screenWidth;
    public int screenHeight;

    public static void init(final Activity activity) {
        final FlexScreen instance = getInstance();

        // API 13 and above read the size into a Point; older releases fall back to the Display's
        // getWidth and getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            final Display display = activity.getWindowManager().getDefaultDisplay();
            final Point size = new Point();
            display.getSize(size);
            instance.screenWidth = size.x;
            instance.screenHeight = size.y;
        } else {
            final Display display = activity.getWindowManager().getDefaultDisplay();
            instance.screenWidth = display.getWidth();
            instance.screenHeight = display.getHeight();
        }

        // Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when it is
        // absent, and statusBarHeight then keeps its earlier value.
        final int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            instance.statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
    }
}
