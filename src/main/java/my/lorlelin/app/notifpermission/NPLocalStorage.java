/*
 * Persists notification-permission screen state in one private SharedPreferences file named after
 * this class: presence markers for each one-time screen, last-shown times for the permission and
 * reminder screens, a reboot marker and a stored version number. The file is opened once and
 * cached in sharedPreferences. The setters that take no Context write through that cache, so some
 * method taking a Context must have run first. Writes use apply, which is asynchronous, but reads
 * from the same instance see them at once.
 */
package my.lorlelin.app.notifpermission;

import android.content.Context;
import android.content.SharedPreferences;

public class NPLocalStorage {

    static SharedPreferences sharedPreferences = null;

    /**
     * Reports whether the value stored under appVersion is below 224, then stores 224. With
     * nothing stored it reads -1 and returns false. A stored 223 returns true once, and the next
     * call reads 224 and returns false.
     */
    public static boolean isAppUpdated(Context context){
        SharedPreferences preferences = getSharedPref(context);
        int appVersion = preferences.getInt("appVersion", -1);
        preferences.edit().putInt("appVersion", 224).apply();
        return appVersion < 224 && appVersion != -1;
    }

    public static void setDeviceRebooted(Context context) {
        SharedPreferences preferences = getSharedPref(context);
        preferences.edit().putLong("deviceRebooted", System.currentTimeMillis()).apply();
    }

    /**
     * Returns whether a reboot marker exists and removes it, so one reboot yields true for a
     * single call only.
     */
    public static boolean getAndConsumeDeviceReboot(Context context){
        SharedPreferences preferences = getSharedPref(context);
        boolean deviceRebooted = preferences.contains("deviceRebooted");
        preferences.edit().remove("deviceRebooted").apply();
        return deviceRebooted;
    }

    /**
     * The ...Shown getters test key presence only; of those stored times, only firstRun is read
     * back.
     */
    public static boolean get48HoursShown(Context context){
        SharedPreferences preferences = getSharedPref(context);
        return preferences.contains("48hours");
    }

    public static void set48HoursShown(){
        sharedPreferences.edit().putLong("48hours", System.currentTimeMillis()).apply();
    }

    public static boolean getBellIconShown(Context context){
        SharedPreferences preferences = getSharedPref(context);
        return preferences.contains("bell");
    }

    public static void setBellIconShown(){
        sharedPreferences.edit().putLong("bell", System.currentTimeMillis()).apply();
    }

    public static boolean getAfterPurchaseShown(Context context){
        SharedPreferences preferences = getSharedPref(context);
        return preferences.contains("purchase");
    }

    public static void setAfterPurchaseShown(){
        sharedPreferences.edit().putLong("purchase", System.currentTimeMillis()).apply();
    }

    public static boolean getFirstRunShown(Context context){
        SharedPreferences preferences = getSharedPref(context);
        return preferences.contains("firstRun");
    }

    public static void setFirstRunShown(){
        sharedPreferences.edit().putLong("firstRun", System.currentTimeMillis()).apply();
    }

    /**
     * Returns 0 when the first-open screen was never marked shown.
     */
    public static long getFirstRunTime(Context context){
        SharedPreferences preferences = getSharedPref(context);
        return preferences.getLong("firstRun", 0);
    }


    /**
     * Returns 0 when no reminder was ever shown, so the 14-day check in appLaunchEvent passes at
     * once.
     */
    public static long getReminderScreenLastShown(Context context){
        SharedPreferences preferences = getSharedPref(context);
        return preferences.getLong("reminderLastShown", 0);
    }

    public static void setReminderScreenLastShownTimeToNow(Context context){
        SharedPreferences preferences = getSharedPref(context);
        preferences.edit().putLong("reminderLastShown", System.currentTimeMillis()).apply();
    }

    public static long getPermissionScreenLastShown(Context context){
        SharedPreferences preferences = getSharedPref(context);
        return preferences.getLong("permissionLastShown", 0);
    }

    public static void setPermissionScreenLastShownTimeToNow(Context context){
        SharedPreferences preferences = getSharedPref(context);
        preferences.edit().putLong("permissionLastShown", System.currentTimeMillis()).apply();
    }

    /**
     * Opens the file on first use with the given context and caches it; later calls ignore their
     * context.
     */
    private static SharedPreferences getSharedPref(Context context) {
        if(sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(NPLocalStorage.class.getName(), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }
}
