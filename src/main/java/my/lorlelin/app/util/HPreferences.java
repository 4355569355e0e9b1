/*
 * Static wrapper around one private SharedPreferences file that is opened lazily from the
 * application context on first use. Every setter commits synchronously and reports true unless an
 * exception was thrown. Setters also copy the key and value into Crashlytics custom keys so crash
 * reports carry current settings, except for one string key. Getters swallow exceptions and then
 * return a fixed value rather than the caller's default.
 */
package my.lorlelin.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;

import my.lorlelin.app.Mobile11stApplication;

public final class HPreferences {
    final private static String TAG = HPreferences.class.getSimpleName();
    /**
     * application preference
     */
    private static SharedPreferences preference;


    private static HashMap<String, Object> mPreferenceCache = null;

    /**
     * Opens the preference file on the first call and reuses it afterwards; the application
     * context must be available by then.
     */
    private static SharedPreferences getSharedPreferences() {
        if (preference == null) {
            preference = Mobile11stApplication.getMyAppContext()
                    .getSharedPreferences("my.lorlelin.app.preference", Context.MODE_PRIVATE);
        }
        return preference;
    }

    public static void clear() {
        LogHelper.d(TAG, "clear()");
        // commit writes on the calling thread and removes every key in this file.
        getSharedPreferences().edit().clear().commit();
    }

    /**
     * Method to check if exists in shared preferences
     */
    public static boolean isContain(final String key) {
        // Any failure, including an unavailable application context, reads as "not present".
        boolean flag = false;
        try {
            flag = getSharedPreferences().contains(key);
        } catch (Exception ex) {
            // NO-OP
        }
        return flag;
    }


    /**
     * clear key reference.
     */
    public static boolean deleteKey(final String key) {
        // Removing a key that is absent still counts as success; only an exception yields false.
        boolean successful = false;

        try {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.remove(key);
            editor.commit();
            successful = true;
        } catch (Exception ex) {
            // NO-OP
        }

        return successful;
    }

    public static boolean setString(final String key, final String value) {
        boolean result = false;
        try {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString(key, value);
            editor.commit();

            // STRING_KEY_PRELOAD_DATA is stored but not sent to Crashlytics; every other string
            // key is mirrored there.
            if(!key.equals("STRING_KEY_PRELOAD_DATA")) {

                CrashlyticsTraceHelper.setKey(key,value);

            }

            result = true;
        } catch (Exception ex) {
            // NO-OP
        }

        return result;
    }

    public static String getString(String key, final String def) {
        // Returns "" on an exception, not def; def applies only when the key is absent, so a null
        // def can produce null.
        String result = "";
        try {
            result = getSharedPreferences().getString(key, def);
        } catch (Exception ex) {
            // NO-OP
        }

        return result;
    }


    /**
     * Method to save {@link java.lang.Boolean} data to shared preferences
     *
     * @return true if success otherwise false
     */
    public static boolean setBoolean(final String key, final boolean value) {
        boolean result = false;
        try {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putBoolean(key, value);
            editor.commit();

            // Crashlytics errors are caught separately, so a failed mirror still returns true once
            // the commit has run.
            try {

                Crashlytics.setBool(key, value);

                Log.i("CrashlyticsTraceHelper", "SetKey " + key + "=" + value);

            } catch (Exception e) {

                Crashlytics.log(Log.ERROR, "CrashlyticsTraceHelpersetKey", e.getMessage());

            }

            result = true;
        } catch (Exception ex) {
            // NO-OP
        }

        return result;
    }

    /**
     * Method to getBoolean from shared preferences.
     *
     * @return returns value for the key, if key does not exist then default value
     * wil be the returned value
     */
    public static boolean getBoolean(final String key, final boolean def) {
        // On an exception the result is false, whatever def was passed.
        boolean result = false;
        try {
            result = getSharedPreferences().getBoolean(key, def);
        } catch (Exception ex) {
            LogHelper.e(TAG, "getBooleanData(Context, " + key + "), Exception: " + ex.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Method to setInt data to shared preferences
     *
     * @return true if success otherwise false
     */
    public static boolean setInt(final String key, final int value) {
        boolean result = false;
        try {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putInt(key, value);
            editor.commit();

            try {

                Crashlytics.setInt(key, value);

                Log.i("CrashlyticsTraceHelper", "SetKey " + key + "=" + value);

            } catch (Exception e) {

                Crashlytics.log(Log.ERROR, "CrashlyticsTraceHelpersetKey", e.getMessage());

            }

            result = true;
        } catch (Exception ex) {
            // NO-OP
        }

        return result;
    }

    public static int getInt(String key) {
        // An absent key and an exception both give 0, so the result alone cannot tell a stored
        // zero from a missing key.
        int result = 0;
        try {
            result = getSharedPreferences().getInt(key, 0);
        } catch (Exception ex) {
            LogHelper.e(TAG, "getIntData(Context, " + key + "), Exception: " + ex.getLocalizedMessage());
        }
        return result;
    }

    /**
     * Method to setLong data to shared preferences
     *
     * @return true if success otherwise false
     */
    public static boolean setLong(final String key, final long value) {
        boolean result = false;
        try {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putLong(key, value);
            editor.commit();

            // Same Crashlytics mirroring as setInt; errors there do not change the result.
            try {

                Crashlytics.setLong(key, value);

                Log.i("CrashlyticsTraceHelper", "SetKey " + key + "=" + value);

            } catch (Exception e) {

                Crashlytics.log(Log.ERROR, "CrashlyticsTraceHelpersetKey", e.getMessage());

            }

            result = true;
        } catch (Exception ex) {
            // NO-OP
        }

        return result;
    }
}
