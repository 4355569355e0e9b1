package statusbar;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

/**
 * Status bar styling for a screen: its colour, whether the content draws behind it (edge to edge,
 * as the main tabs and full-screen images do) and whether its icons are dark (for a light bar).
 * A null activity (a fragment already detached) is left alone.
 */
public class StatusBarHelper {

    /** Colours the bar; the icons are made dark when the colour is a light one. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (activity == null) {
            return;
        }
        int color = ContextCompat.getColor(activity, colorRes);
        activity.getWindow().setStatusBarColor(color);
        setLightStatusBar(activity, isLight(color));
    }

    public static void setColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes);
    }

    /**
     * @param drawBehind the content is laid out under the bar instead of below it
     * @param lightStatusBar the bar is light, so its icons are drawn dark
     */
    public static void setStatusBarColor(Activity activity, boolean drawBehind, int colorRes, boolean lightStatusBar) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, !drawBehind);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        setLightStatusBar(activity, lightStatusBar);
    }

    public static void setStatusBar(Activity activity, boolean drawBehind, int colorRes, boolean lightStatusBar) {
        setStatusBarColor(activity, drawBehind, colorRes, lightStatusBar);
    }

    public static void setStatusBarStyle(Activity activity, boolean drawBehind, int colorRes, boolean lightStatusBar) {
        setStatusBarColor(activity, drawBehind, colorRes, lightStatusBar);
    }

    public static void applyStatusBarColor(Activity activity, boolean drawBehind, int colorRes, boolean lightStatusBar) {
        setStatusBarColor(activity, drawBehind, colorRes, lightStatusBar);
    }

    public static void setupStatusBar(Activity activity, boolean drawBehind, int colorRes, boolean lightStatusBar) {
        setStatusBarColor(activity, drawBehind, colorRes, lightStatusBar);
    }

    /** A see-through bar (colorRes is a transparent colour) with the content behind it. */
    public static void setTransparentStatusBar(Activity activity, boolean lightStatusBar, int colorRes) {
        setStatusBarColor(activity, true, colorRes, lightStatusBar);
    }

    /** Dark icons on a light bar when light, light icons otherwise. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void updateStatusBar(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void applyStatusBarStyle(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    private static boolean isLight(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
    }
}
