package skt.tmall.mobile.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version, as the hybrid pages and the servers are told it (appVCA, the
 * settings screen's current version).
 */
public final class HBConfigManager {
    private static HBConfigManager sInstance;

    private HBConfigManager() {
    }

    public static synchronized HBConfigManager getInstance() {
        if (sInstance == null) {
            sInstance = new HBConfigManager();
        }
        return sInstance;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's versionCode, or 0 when the package can't be read. */
    public int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** The app's versionName, or "" when the package can't be read. */
    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
