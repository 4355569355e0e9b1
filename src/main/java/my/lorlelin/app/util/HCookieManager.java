/*
 * Keeps one process-wide helper that writes cookies into the WebView cookie store under a single
 * fixed domain and saves them to storage. init must run with a Context before getInstance returns
 * anything but null. The constructor turns on cookie acceptance and, below Lollipop, creates the
 * CookieSyncManager that flushCookie later uses. setCookie builds a raw cookie string and flushes
 * before and after the write. extendAppCookieExpiredDate calls setCookie from a background thread
 * to store advertising-ID and app details that expire five days later, and clearSessionCookie is
 * static and works without init.
 */
package my.lorlelin.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Date;

public final class HCookieManager {
    /**
     * Single shared instance; it stays null until init runs, so getInstance returns null before
     * that.
     */
    private static HCookieManager mHCookieManager;
    private static final String TAG = HCookieManager.class.getSimpleName();

    /**
     * Context taken from init; flushCookie needs it to recreate the sync manager on pre-Lollipop
     * devices.
     */
    private final Context mContext;

    private HCookieManager(Context ctx) {
        LogHelper.d(TAG, "HCookieManager(Context)");
        mContext = ctx;
        CookieManager cookieManager = null;
        // A failure to get the WebView cookie store is logged and tolerated; the constructor then
        // skips setAcceptCookie below.
        try {
            cookieManager = CookieManager.getInstance();
        } catch (Exception e) {
            CrashlyticsTraceHelper.e(TAG, "Exception: CookieManager.getInstance failed");
            CrashlyticsTraceHelper.logException(e);
        }

        // Pre-Lollipop platforms need a CookieSyncManager to exist before cookies can be synced,
        // and flushCookie relies on it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(ctx);
        }
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true);
        }
    }

    /**
     * Lazily creates the singleton. A second call keeps the first instance and its Context, so any
     * later Context is ignored. A null Context is rejected with IllegalStateException rather than
     * stored.
     */
    public static void init(Context ctx) {
        if (ctx == null) {
            throw new IllegalStateException("init(Context), context is NULL !!!");
        }

        if (mHCookieManager == null) {
            LogHelper.d(TAG, "init(Context), still NULL, so create it now");
            mHCookieManager = new HCookieManager(ctx);
        } else {
            LogHelper.d(TAG, "init(Context), already initialized, so do nothing");
        }
    }

    public static HCookieManager getInstance() {
        return mHCookieManager;
    }

    /**
     * Writes in-memory cookies to storage: sync on old platforms, flush on Lollipop and later.
     * Sync errors are logged and swallowed so the caller's cookie write carries on.
     */
    private void flushCookie() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                CookieSyncManager.createInstance(mContext).sync();
            } catch (Exception e) {
                CrashlyticsTraceHelper.e(TAG, " (HCookieManager:flushCookie) Exception for CookieSyncManager operation : %s", e.getMessage());
                CrashlyticsTraceHelper.i(TAG, "Continue proceed to further track any crash happen or not");
            }
        } else {
            CookieManager.getInstance().flush();
        }

    }

    /**
     * Writes key=value for the fixed domain, or clears the key when value is null or blank.
     * expiredDate is in epoch milliseconds, and -1 means no expires attribute. Returns false only
     * when the key is null or blank or the cookie store cannot be obtained.
     */
    public final boolean setCookie(String key,
                                   String value,
                                   long expiredDate) {
        boolean flag = false;

        if (key != null && key.trim().length() > 0) {
            LogHelper.d(TAG, "setCookie(key: \"" + key.trim() + "\", value: \"" + value + "\")");

            try {
                CookieManager cookieManager = CookieManager.getInstance();
                if (cookieManager == null) {
                    LogHelper.e(TAG, "can NOT get cookie manager instance");
                    return false;
                }

                cookieManager.setAcceptCookie(true);
                flushCookie();

                String strExpiredDate = null;
                // Only -1 skips the date; 0 is a real date at the epoch and is formatted like any
                // other.
                if (expiredDate != -1) {
                    strExpiredDate = Common.getTimeInWebFormat(new Date(expiredDate));
                }

                if (value != null && value.trim().length() > 0) {
                    // set new cookie;
                    String cookie = key.trim() + "=" + value.trim();
                    // Example: key " id " and value "abc" with a date become "id=abc; expires=<web
                    // date>", since both parts are trimmed.
                    if (strExpiredDate != null) {
                        cookie += "; expires=" + strExpiredDate;
                    }
                    cookieManager.setCookie(".shopsite.example", cookie);
                } else {
                    // delete cookie;
                    String cookie = key.trim() + "=;";
                    // Deletion writes an empty value, "key=;", followed by the date when one was
                    // given; without a date the empty value stays as a session cookie.
                    if (strExpiredDate != null) {
                        cookie += " expires=" + strExpiredDate;
                    }
                    cookieManager.setCookie(".shopsite.example", cookie);
                }
                flushCookie();
            } catch (IllegalStateException ise) {
                LogHelper.e(TAG, "Fail to save cookie." + ise.getMessage(), ise);
            } catch (Exception e) {
                LogHelper.e(TAG, "Fail to set cookie." + e.getMessage(), e);
            }

            flag = true;
        } else {
            LogHelper.e(TAG, "setCookie(key, value), key is NULL or empty");
        }

        return flag;
    }

    /**
     * Removes cookies that have no expiry date. It uses the callback-based API on Lollipop and
     * later, where null means no completion notice, and the older call before that. Failures are
     * logged and never thrown.
     */
    public static void clearSessionCookie() {

        Log.d(TAG, "clearSessionCookie: called");

        try {

            CookieManager cookieManager = CookieManager.getInstance();

            if (cookieManager != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    cookieManager.removeSessionCookies(null);

                } else {

                    cookieManager.removeSessionCookie();

                }
            } else {
                CrashlyticsTraceHelper.w(TAG, "clearSessionCookie failed <- CookieManager.getInstance() failed ");
            }
        } catch (Exception e) {

            CrashlyticsTraceHelper.e(TAG, "clearSessionCookie: exception !");
            CrashlyticsTraceHelper.logException(e);

        }
    }

    /**
     * Starts a new thread on each call because the advertising-ID lookup blocks and the Play
     * services client refuses to run on the main thread.
     */
    public final void extendAppCookieExpiredDate(final Context context) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public final void run() {
                try {
                    // five days from now
                    long expiredDate = System.currentTimeMillis() + 432000000L;
                    AdvertisingIdClient.Info adIInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // Nothing is written when Play services returns no info; a blank ID skips only
                    // the advertiser_id cookie.
                    if (adIInfo != null) {
                        String adid = adIInfo.getId();
                        LogHelper.d(TAG, "ADID value: " + adid);
                        if (adid != null && adid.trim().length() > 0) {
                            setCookie("advertiser_id", adid.trim(), expiredDate);
                        }

                        boolean isDontTrack = adIInfo.isLimitAdTrackingEnabled();
                        LogHelper.d(TAG, "ADID isDontTrack: " + isDontTrack);
                        // The two flags are inverses: with limited ad tracking,
                        // advertiser_tracking_enabled is "0" and lat is "1"; otherwise they are
                        // "1" and "0".
                        setCookie("advertiser_tracking_enabled", (isDontTrack ? "0" : "1"), expiredDate);
                        setCookie("lat", (isDontTrack ? "1" : "0"), expiredDate);
                        setCookie("os_version", Build.VERSION.RELEASE, expiredDate);
                        setCookie("os_type", "android", expiredDate);

                        String versionName = null;
                        try {
                            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                            versionName = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The version and package cookies are both skipped when the app's version
                        // name is missing or blank.
                        if (versionName != null && versionName.trim().length() > 0) {
                            setCookie("sdk_version", "MY11street-sdk-a-v" + versionName, expiredDate);
                            setCookie("bundleid", context.getPackageName(), expiredDate);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    LogHelper.e(TAG, "ADID, IOException: " + e.getLocalizedMessage());
                } catch(GooglePlayServicesNotAvailableException e) {
                    // Google Play services is not available entirely.
                    e.printStackTrace();
                    LogHelper.e(TAG, "ADID, GooglePlayServicesNotAvailableException: " + e.getLocalizedMessage());
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    LogHelper.e(TAG, "ADID, IllegalStateException: " + e.getLocalizedMessage());
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                    LogHelper.e(TAG, "ADID, GooglePlayServicesRepairableException: " + e.getLocalizedMessage());
                }
            }
        });
        thread.start();
    }
}
