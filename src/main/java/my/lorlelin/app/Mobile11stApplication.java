package my.lorlelin.app;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.target.ViewTarget;

import my.lorlelin.app.cache.HVolleyImageCacheSingleton;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.shake.HShakeDetectionSingleton;
import my.lorlelin.app.test.TestManager;
import my.lorlelin.app.util.HCookieManager;
import my.lorlelin.app.util.HScreenUtil;
import skt.tmall.mobile.manager.PropertiesManager;

/**
 * The legacy shopping program's Application: keeps the application context for the helpers that
 * have none of their own (preferences, Volley, cookies), measures the screen once at start and
 * sets up the singletons that ask to be initialised before use (analytics, the Volley queue and
 * image caches, cookies, shake detection). The system property legacy.shop.host (host[:port])
 * points the shop server's host (m.shop.example) elsewhere, e.g. at the stand-in server; a domain
 * picked in developer mode is the program's shop domain (in test mode) at each start after it.
 * Glide keeps its request under its own tag id, as the program tags image views it loads into
 * with their data (setTag(Object)).
 */
public class Mobile11stApplication extends Application {

    private static Context sContext;
    private static boolean glideTagSet;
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
        // Glide takes its tag id once a process (it refuses a second call).
        if (!glideTagSet) {
            ViewTarget.setTagId(R.id.glide_tag);
            glideTagSet = true;
        }
        sContext = getApplicationContext();
        screenResolutionInPixel = HScreenUtil.getScreenResolutionInPixel(this);
        HScreenUtil.getScreenSizeInInches(this, screenResolutionInPixel, screenSizeInInches);

        String shopHost = System.getProperty("legacy.shop.host");
        if (shopHost != null && shopHost.trim().length() > 0) {
            PropertiesManager.getInstance().sCustomeServerIPAddress = shopHost.trim();
            Defines.setDomain(shopHost.trim());
        }
        // the shop domain picked in developer mode: TestActivity's restart keeps it (TestManager)
        // and sets it, with test mode, in its own process, which it then ends; each start after
        // it takes them up here
        String testDomain = TestManager.getDomain(null);
        if (testDomain != null) {
            Defines.setDomain(testDomain);
            Defines.TEST_MODE = true;
        }
        // legacy.attribution.url (an https address) points the attribution service that MainActivity's
        // deferred links come from elsewhere, e.g. at the stand-in shop's attribution port.
        String attribution = System.getProperty("legacy.attribution.url");
        if (attribution != null && attribution.trim().length() > 0) {
            io.branch.referral.Branch.setAPIUrl(attribution.trim());
        }
        GaWrapper.init(this);
        HVolleyImageCacheSingleton.initialize(this);
        HCookieManager.init(this);
        HShakeDetectionSingleton.init(this);
    }
}
