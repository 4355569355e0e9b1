package skt.tmall.mobile.manager;

import android.content.Context;
import android.os.StatFs;
import android.webkit.WebStorage;

import java.io.File;

import my.lorlelin.app.util.LogHelper;

/**
 * Shares the disk space given to web storage between the web databases and the application cache.
 * The whole budget is a quarter of the free space of the cache partition (at most the space the
 * partition has); a database or the app cache grows while the budget has room. When a request does
 * not fit, the quota stays where it is and the caller is told to clear the web storage (true).
 */
public class WebStorageSizeManager {
    private static final String TAG = "WebStorageSizeManager";
    /** The database grows in steps of at least this size. */
    public static final long QUOTA_INCREASE_STEP = 1024 * 1024;
    /** A new out-of-space report follows the last one after this long. */
    public static final long RESET_NOTIFICATION_INTERVAL = 3 * 60 * 1000;

    private static long sLastOutOfSpaceNotificationTime = -1;

    private final DiskInfo mDiskInfo;
    private final AppCacheInfo mAppCacheInfo;
    private final long mGlobalLimit;
    private long mAppCacheMaxSize;

    public interface DiskInfo {
        long getFreeSpaceSizeBytes();

        long getTotalSizeBytes();
    }

    public interface AppCacheInfo {
        long getAppCacheSizeBytes();
    }

    /** Free and total space of the partition that holds the path. */
    public static class StatFsDiskInfo implements DiskInfo {
        private final StatFs mFs;

        public StatFsDiskInfo(String path) {
            mFs = new StatFs(path);
        }

        @Override
        public long getFreeSpaceSizeBytes() {
            return mFs.getAvailableBlocksLong() * mFs.getBlockSizeLong();
        }

        @Override
        public long getTotalSizeBytes() {
            return mFs.getBlockCountLong() * mFs.getBlockSizeLong();
        }
    }

    /** The size of WebKit's application cache database in the given folder. */
    public static class WebKitAppCacheInfo implements AppCacheInfo {
        private static final String APPCACHE_FILE = "ApplicationCache.db";
        private final String mAppCachePath;

        public WebKitAppCacheInfo(String path) {
            mAppCachePath = path;
        }

        @Override
        public long getAppCacheSizeBytes() {
            File file = new File(mAppCachePath + File.separator + APPCACHE_FILE);
            return file.length();
        }
    }

    public WebStorageSizeManager(Context context, DiskInfo diskInfo, AppCacheInfo appCacheInfo) {
        mDiskInfo = diskInfo;
        mAppCacheInfo = appCacheInfo;
        mGlobalLimit = Math.min(mDiskInfo.getFreeSpaceSizeBytes() / 4, mDiskInfo.getTotalSizeBytes());
        // the app cache starts with a quarter of the budget, but never below what it already uses
        mAppCacheMaxSize = Math.max(mGlobalLimit / 4, mAppCacheInfo.getAppCacheSizeBytes());
    }

    public long getAppCacheMaxSize() {
        return mAppCacheMaxSize;
    }

    /**
     * A web database wants more room. Returns true when the budget is spent, after reporting it
     * (at most once per RESET_NOTIFICATION_INTERVAL).
     */
    public boolean onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                           long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        long totalUnusedQuota = mGlobalLimit - totalUsedQuota - mAppCacheMaxSize;
        long newQuota = currentQuota;
        boolean outOfSpace;
        if (currentQuota == 0) {
            // a new database: it gets what it asks for if that fits
            outOfSpace = estimatedSize > totalUnusedQuota;
            if (!outOfSpace) {
                newQuota = estimatedSize;
            }
        } else {
            long quotaIncrease = Math.max(estimatedSize == 0 ? QUOTA_INCREASE_STEP : estimatedSize, QUOTA_INCREASE_STEP);
            outOfSpace = quotaIncrease > totalUnusedQuota;
            if (!outOfSpace) {
                newQuota = currentQuota + quotaIncrease;
            }
        }
        LogHelper.d(TAG, "onExceededDatabaseQuota " + url + " " + databaseIdentifier + " quota " + currentQuota + " -> " + newQuota);
        quotaUpdater.updateQuota(newQuota);
        return outOfSpace && scheduleOutOfSpaceNotification();
    }

    /** The application cache wants requiredStorage more bytes. Returns true when the budget is spent. */
    public boolean onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        long totalUnusedQuota = mGlobalLimit - quota - mAppCacheMaxSize;
        if (totalUnusedQuota < requiredStorage) {
            quotaUpdater.updateQuota(0);
            return scheduleOutOfSpaceNotification();
        }
        mAppCacheMaxSize += requiredStorage;
        quotaUpdater.updateQuota(mAppCacheMaxSize);
        return false;
    }

    private static boolean scheduleOutOfSpaceNotification() {
        long now = System.currentTimeMillis();
        if (sLastOutOfSpaceNotificationTime == -1 || now - sLastOutOfSpaceNotificationTime > RESET_NOTIFICATION_INTERVAL) {
            sLastOutOfSpaceNotificationTime = now;
            LogHelper.w(TAG, "web storage is out of space");
            return true;
        }
        return false;
    }

    /** After the web storage was cleared, the next shortage is reported again at once. */
    public static void resetLastOutOfSpaceNotificationTime() {
        sLastOutOfSpaceNotificationTime = -1;
    }
}
