/*
 * Screen-measurement helpers that share no state. getScreenResolutionInPixel reads the display's
 * full pixel size using the best method the platform level offers. getScreenSizeInInches converts
 * a pixel pair to physical inches using the display's DPI. getScreenWidth picks the current width
 * from the resolution pair held on the application class, according to orientation.
 */
package my.lorlelin.app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import my.lorlelin.app.Mobile11stApplication;

/**
 * This is utility class which performs different operations on screen
 */
public class HScreenUtil {

    private final static String TAG = HScreenUtil.class.getSimpleName();

    public HScreenUtil() {
        // NO-OP
    }

    @SuppressWarnings("deprecation")
    static public int[] getScreenResolutionInPixel(Context con) {
        // Display handle used by the two older branches below.
        Display display = ((WindowManager) con.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int outputPixel[] = new int[2];

        // API 17+ reports real metrics, the full panel including the area taken by system bars,
        // unlike getWidth/getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            Display realDisplay;
            realDisplay = ((WindowManager) con.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            DisplayMetrics metrics = new DisplayMetrics();
            realDisplay.getRealMetrics(metrics);
            outputPixel[0] = metrics.widthPixels;
            outputPixel[1] = metrics.heightPixels;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // API 14–16 expose the raw size only through methods reached by reflection; any
            // failure falls back to getWidth/getHeight.
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");

                outputPixel[0] = (Integer) mGetRawW.invoke(display);
                outputPixel[1] = (Integer) mGetRawH.invoke(display);
            } catch (Exception e) {
                outputPixel[0] = display.getWidth();
                outputPixel[1] = display.getHeight();
                LogHelper.e("Display Info", "Couldn't use reflection to get the real display metrics.");
            }
        } else {
            outputPixel[0] = display.getWidth();  // deprecated
            outputPixel[1] = display.getHeight();  // deprecated
        }

        LogHelper.d(TAG, "getScreenResolutionInPixel(Context con), width: " + outputPixel[0] + ", height: " + outputPixel[1]);

        return outputPixel;
    }

    /**
     * Fills outputSizeInches with width and height in inches and returns the diagonal. When the
     * context is null or either array is not of length 2, it returns 0.0 and leaves the array
     * untouched. Example: 1080×1920 px at 480 dpi on both axes gives 2.25 × 4.0 in and a diagonal
     * of about 4.59 in.
     */
    static public double getScreenSizeInInches(Context con, int inputScreenResolution[],
                                               double outputSizeInches[]) {
        double diagonalSizeInInches = 0.0;

        if (con != null
                && inputScreenResolution != null && inputScreenResolution.length == 2
                && outputSizeInches != null && outputSizeInches.length == 2) {
            WindowManager wm = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            // An int divided by the float dpi is floating-point division, so fractions of an inch
            // are kept.
            double widthInches = inputScreenResolution[0] / metrics.xdpi;
            double heightInches = inputScreenResolution[1] / metrics.ydpi;

            outputSizeInches[0] = widthInches;
            outputSizeInches[1] = heightInches;

            diagonalSizeInInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
            LogHelper.d(TAG, "getScreenSizeInInches(Context, int inputScreenResolution[], double outputSizeInches[])"
                    + ", width: " + outputSizeInches[0] + ", height: " + outputSizeInches[1] + ", diagonalSizeInInches: " + diagonalSizeInInches);
        } else {
            LogHelper.d(TAG, "getScreenSizeInInches(Context, int inputScreenResolution[], double outputSizeInches[])"
                    + ", error either Context is null or outputPixel is invalid");
        }

        return diagonalSizeInInches;
    }


    /**
     * Returns 0 for a null context. In portrait the smaller of the two stored values is the width,
     * otherwise the larger; a stored pair of 1920 and 1080 gives 1080 in portrait and 1920 in
     * landscape, in either stored order.
     */
    public static int getScreenWidth(Context ctx) {
        int screenWidth = 0;
        if (ctx != null) {
            if (ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (Mobile11stApplication.screenResolutionInPixel[0] > Mobile11stApplication.screenResolutionInPixel[1]) {
                    screenWidth = Mobile11stApplication.screenResolutionInPixel[1];
                } else {
                    screenWidth = Mobile11stApplication.screenResolutionInPixel[0];
                }
            } else {
                if (Mobile11stApplication.screenResolutionInPixel[0] > Mobile11stApplication.screenResolutionInPixel[1]) {
                    screenWidth = Mobile11stApplication.screenResolutionInPixel[0];
                } else {
                    screenWidth = Mobile11stApplication.screenResolutionInPixel[1];
                }
            }
        }
        return screenWidth;
    }
}
