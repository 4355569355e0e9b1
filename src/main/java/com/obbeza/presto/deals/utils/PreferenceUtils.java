/*
 * Static helpers that read and write named preference files. Every method ignores its Context
 * argument and fetches the file by name from the application's loginTokenProvider. All writes use
 * apply, except clear, which commits synchronously.
 */
package com.obbeza.presto.deals.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.obbeza.presto.deals.app.PucApplication;

public class PreferenceUtils {

    private static SharedPreferences getPreferences(String name) {
        return PucApplication.getInstance().loginTokenProvider.getCachedPref(name);
    }



    @SuppressLint("ApplySharedPref")
    public static void clear(Context context, String name) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        try {
            editor.clear();
            // commit blocks until the change is written, so the file is empty once this call
            // returns.
            editor.commit();
        } catch (SecurityException e) {
            // A SecurityException while clearing is handled by having the provider rebuild the
            // named file instead.
            PucApplication.getInstance().loginTokenProvider.recreatePref(name);
        }
    }

    public static boolean contains(Context context, String key, String name) {
        return getPreferences(name).contains(key);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return getPreferences(name).getBoolean(key, defValue);
    }

    public static float getFloat(Context context, String name, String key, float defValue) {
        return getPreferences(name).getFloat(key, defValue);
    }

    public static int getInt(Context context, String name, String key, int defValue) {
        return getPreferences(name).getInt(key, defValue);
    }

    public static long getLong(Context context, String name, String key, long defValue) {
        return getPreferences(name).getLong(key, defValue);
    }

    /**
     * Picks the getter from the runtime type of defValue, so an Integer default of 0 reads with
     * getInt; a stored value of a different type makes that getter throw ClassCastException.
     */
    public static Object getObject(Context context, String name, String key, Object defValue) {
        SharedPreferences pref = getPreferences(name);

        if (defValue instanceof String) return pref.getString(key, (String) defValue);

        if (defValue instanceof Integer) return pref.getInt(key, (int) defValue);

        if (defValue instanceof Boolean) return pref.getBoolean(key, (boolean) defValue);

        if (defValue instanceof Float) return pref.getFloat(key, (float) defValue);

        if (defValue instanceof Long) return pref.getLong(key, (long) defValue);

        // Reached for a null default or an unlisted type; any non-null default that is not a
        // String fails this cast.
        return pref.getString(key, (String) defValue);
    }

    public static String getString(Context context, String name, String key, String defVal) {
        return getPreferences(name).getString(key, defVal);
    }

    /**
     * A null value deletes the key, and types other than the five listed are stored as their
     * toString text, so they read back as String.
     */
    public static void put(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(name).edit();

        if (value == null) editor.remove(key);
        else if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value.toString());

        // apply returns before the data reaches disk, while reads through the same
        // SharedPreferences object see the change at once.
        editor.apply();
    }

    public static void remove(Context context, String name, String key) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * A call with a single key resolves to the non-varargs overload above; here every removal goes
     * into one editor and one apply.
     */
    public static void remove(Context context, String name, String... key) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        for (int i = 0; i < key.length; i++) {
            editor.remove(key[i]);
        }
        editor.apply();
    }
}
