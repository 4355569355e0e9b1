// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.crashlytics.android;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Crashlytics {
    private static final String TAG = "Crashlytics";
    /** The custom keys that a crash report would carry. */
    static final Map<String, String> keys = new ConcurrentHashMap<>();

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }

    public static void setString(String key, String value) {
        keys.put(key, String.valueOf(value));
    }

    public static void setBool(String key, boolean value) {
        keys.put(key, Boolean.toString(value));
    }

    public static void setInt(String key, int value) {
        keys.put(key, Integer.toString(value));
    }

    public static void setLong(String key, long value) {
        keys.put(key, Long.toString(value));
    }
}
