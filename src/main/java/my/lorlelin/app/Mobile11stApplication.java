package my.lorlelin.app;

import android.app.Application;
import android.content.Context;

import my.lorlelin.app.util.HScreenUtil;

/**
 * The legacy shopping program's Application: keeps the application context for the helpers that
 * have none of their own (preferences, Volley, cookies) and measures the screen once at start.
 */
public class Mobile11stApplication extends Application {

    private static Context sContext;
    /** Width and height of the physical screen in pixels. */
    public static int[] screenResolutionInPixel = new int[2];
    /** Width and height of the physical screen in inches. */
    public static double[] screenSizeInInches = new double[2];

    public static Context getMyAppContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        screenResolutionInPixel = HScreenUtil.getScreenResolutionInPixel(this);
        HScreenUtil.getScreenSizeInInches(this, screenResolutionInPixel, screenSizeInInches);
    }
}
