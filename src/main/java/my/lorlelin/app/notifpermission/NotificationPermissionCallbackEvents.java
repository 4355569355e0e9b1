/*
 * Decides when to show the notification-permission dialog or the reminder screen in response to
 * app events: launch, first open, a bell icon click, and closing the web view after a purchase.
 * Each show needs notifications turned off and push_notification_feature_flag on. The one-time
 * screens also check markers and the 24-hour, 48-hour and 14-day spacing kept in NPLocalStorage.
 * Constructing an instance stores the activity in a shared weak reference that
 * closingWebViewEvent, bellIconClickEvent and appLaunchEvent read, so construction must come
 * before those calls. The static flags are shared with NotificationPermissionFragment, whose
 * onCreate sets them.
 */
package my.lorlelin.app.notifpermission;

import android.support.v4.app.FragmentActivity;

import com.apptimize.Apptimize;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

public class NotificationPermissionCallbackEvents {

    private static final String TAG = NotificationPermissionCallbackEvents.class.getSimpleName();

    /**
     * permissionScreenShowing is set true just before closingWebViewEvent shows a dialog and back
     * to false in the fragment's onCreate. permissionScreenShown and reminderScreenShown are set
     * there too. appLaunchEvent clears all three.
     */
    static public boolean permissionScreenShowing = false;
    static public boolean permissionScreenShown = false;
    static public boolean reminderScreenShown = false;
    static public boolean purchaseHappened = false;

    /**
     * Replaces the shared activity reference, so the most recent instance's activity is the one
     * the static events use. Being weak, it may be collected, and the events check for null before
     * showing anything.
     */
    public NotificationPermissionCallbackEvents(FragmentActivity fragmentActivity){
        activityWeakReference = new WeakReference<FragmentActivity>(fragmentActivity);
    }

    static public WeakReference<FragmentActivity> activityWeakReference;

    /**
     * Only marks that a purchase happened; the dialog waits for closingWebViewEvent.
     */
    public static void purchaseEvent(){
        purchaseHappened = true;
    }

    public static void closingWebViewEvent(){
        FragmentActivity activity = activityWeakReference.get();
        // Shows the first-purchase dialog only after a purchase, when the after-purchase marker is
        // absent, more than 24 hours after any permission screen, with notifications off and the
        // flag on. A failure to show is swallowed.
        if(purchaseHappened
                && activity != null
                && isPast24Hours(NPLocalStorage.getPermissionScreenLastShown(activity))
                && Common.isNotificationTurnedOff()
                && !NPLocalStorage.getAfterPurchaseShown(activity)
                && apptimizeFeatureFlagEnabled())
        {
            try {
                permissionScreenShowing = true;
                NotificationPermissionFragment.newInstance(0, NotificationPermissionFragment.Type.FIRSTPURCHASE, null)
                        .show(activity.getSupportFragmentManager(), "PURCHASE_EVENT");
            }catch (Exception e) {
            }
        }
    }

    public static void bellIconClickEvent(){
        CrashlyticsTraceHelper.d(TAG, "bellIconClickEvent");

        FragmentActivity activity = activityWeakReference.get();
        if(activity != null
                && Common.isNotificationTurnedOff()
                && isPast24Hours(NPLocalStorage.getPermissionScreenLastShown(activity))){

            CrashlyticsTraceHelper.d(TAG, "past 24 hours");

            // The bell-icon dialog is one-time; setShownFlag writes its marker when the user
            // presses either button.
            if(!NPLocalStorage.getBellIconShown(activity)){

                CrashlyticsTraceHelper.d(TAG, "bell icon not shown before");
                if (apptimizeFeatureFlagEnabled()) {
                    try {
                        NotificationPermissionFragment.newInstance(0, NotificationPermissionFragment.Type.FIRSTBELLICONCLICK, null)
                                .show(activity.getSupportFragmentManager(), "PURCHASE_EVENT");
                    } catch (Exception e) {
                    }
                }
            }
        }
    }


    public static void appLaunchEvent(){
        CrashlyticsTraceHelper.d(TAG, "appLaunchEvent");

        // Clears the per-session flags before any check, so values from an earlier launch do not
        // block this one.
        permissionScreenShown = false;
        permissionScreenShowing = false;
        reminderScreenShown = false;

        FragmentActivity activity = activityWeakReference.get();
        long firstRunTime = NPLocalStorage.getFirstRunTime(activity);
        CrashlyticsTraceHelper.d(TAG, "firstTimeRun: " + firstRunTime);

        // Both calls change stored state: they consume the reboot marker and save the version.
        // They run on every launch before the conditions, even when no screen is shown.
        boolean deviceRebooted = NPLocalStorage.getAndConsumeDeviceReboot(activity);
        boolean appUpdate = NPLocalStorage.isAppUpdated(activity);

        if(deviceRebooted){
            CrashlyticsTraceHelper.d(TAG, "device reboot event consumed");
        }
        if(appUpdate){
            CrashlyticsTraceHelper.d(TAG, "app update event consumed");
        }

        if(activity != null
                && Common.isNotificationTurnedOff()
                && !permissionScreenShown){

            CrashlyticsTraceHelper.d(TAG, "notification turned off");

            boolean showingPermission = false;
            boolean check24HoursPermissionScreen = isPast24Hours(NPLocalStorage.getPermissionScreenLastShown(activity));
            if(check24HoursPermissionScreen){

                CrashlyticsTraceHelper.d(TAG, "past 24 hours from permission screen last shown");
                // firstRunTime is 0 when the first-open screen never ran, which makes this
                // 172,800,000 ms, so the 48-hour test passes at once. With a first run at time T,
                // it passes once now exceeds T plus 172,800,000.
                long after48FromFirstRun = firstRunTime + TimeUnit.DAYS.toMillis(2);
                long now = System.currentTimeMillis();
                CrashlyticsTraceHelper.d(TAG, "now: " + now + " after48FromFirstRun: " + after48FromFirstRun);
                if(now > after48FromFirstRun){
                    CrashlyticsTraceHelper.d(TAG, "past 48 hours from first run time");
                    if(!NPLocalStorage.get48HoursShown(activity)){

                        CrashlyticsTraceHelper.d(TAG, "48 screen not shown before");
                        // Set before the flag check, so a due 48-hour screen suppresses the
                        // reminder for this launch even when the flag is off and nothing is shown.
                        showingPermission = true;

                        if (apptimizeFeatureFlagEnabled()) {
                            try {
                                NotificationPermissionFragment.newInstance(0, NotificationPermissionFragment.Type.AFTER48HOURS, null)
                                        .show(activity.getSupportFragmentManager(), "PURCHASE_EVENT");
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }

            if(!showingPermission){

                // With no reminder shown before, the stored time is 0 and this passes; otherwise
                // it needs more than 14 days since the last reminder.
                long after14DaysFromReminderScreen = (NPLocalStorage.getReminderScreenLastShown(activity) + TimeUnit.DAYS.toMillis(14));
                if(System.currentTimeMillis() > after14DaysFromReminderScreen){

                    CrashlyticsTraceHelper.d(TAG, "past 14 days from reminder screen last shown");

                    if(deviceRebooted || appUpdate) {

                        CrashlyticsTraceHelper.d(TAG, "deviceRebooted: " + deviceRebooted + " appUpdated: " + appUpdate);


                        if (apptimizeFeatureFlagEnabled()) {
                            // When both events happened, the reboot takes precedence as the
                            // trigger type.
                            NotificationReminderFragment.showReminder(deviceRebooted?
                                    NotificationPermissionFragment.ReminderTriggerType.REBOOT:
                                        NotificationPermissionFragment.ReminderTriggerType.APPUPDATE,
                                            activity);
                        }

                    }
                }
            }
        }
    }

    /**
     * When the dialog is not due (activity null, first-open already shown, notifications on or
     * flag off), the callback gets null right away. Otherwise the dialog forwards the user's true
     * or false to it.
     */
    public static void firstOpenEvent(final FragmentActivity activity,
                                      final NotificationPermissionFragment.NotificationPermissionCallback notificationPermissionCallback){
        CrashlyticsTraceHelper.d(TAG, "firstOpenEvent()");
        if( activity != null
                && !NPLocalStorage.getFirstRunShown(activity)
                && Common.isNotificationTurnedOff()
                && apptimizeFeatureFlagEnabled()){

            try {
                NotificationPermissionFragment.newInstance(0, NotificationPermissionFragment.Type.FIRSTOPEN,
                        new NotificationPermissionFragment.NotificationPermissionCallback() {
                            @Override
                            public void onNotificationPermissionButtonClicked(Boolean clickedYes) {
                                notificationPermissionCallback.onNotificationPermissionButtonClicked(clickedYes);
                            }
                        }).show(activity.getSupportFragmentManager(), "PURCHASE_EVENT");
            } catch (Exception e) {
            }

        } else {
            notificationPermissionCallback.onNotificationPermissionButtonClicked(null);
        }
    }

    /**
     * Shows the reminder dialog with the given trigger type. It passes a no-op callback, so the
     * fragment never falls back to its host as the callback.
     */
    public static void showAppSettingReminder(FragmentActivity fragmentActivity, int reminderTriggerType){
        if(Common.isNotificationTurnedOff()){

            if (apptimizeFeatureFlagEnabled()) {
                try {
                    NotificationPermissionFragment.newInstance(reminderTriggerType, NotificationPermissionFragment.Type.APPREMINDER,
                            new NotificationPermissionFragment.NotificationPermissionCallback() {
                                @Override
                                public void onNotificationPermissionButtonClicked(Boolean clickedYes) {

                                }
                            }).show(fragmentActivity.getSupportFragmentManager(), "PURCHASE_EVENT");
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Queries Apptimize on every call and logs the result; nothing is cached.
     */
    private static boolean apptimizeFeatureFlagEnabled(){
        boolean isEnabled = Apptimize.isFeatureFlagOn("push_notification_feature_flag");
        CrashlyticsTraceHelper.d(TAG, isEnabled?"apptimize feature flag on":"apptimize feature flag off");
        return isEnabled;
    }

    /**
     * True only when now is strictly later than one day after lastSavedMillis. A value of 0 (never
     * shown) passes, while a screen shown at time T blocks until after T plus 86,400,000 ms.
     */
    public static boolean isPast24Hours(long lastSavedMillis) {
        return System.currentTimeMillis() > (lastSavedMillis + TimeUnit.DAYS.toMillis(1));
    }
}
