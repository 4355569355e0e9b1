/*
 * On ACTION_BOOT_COMPLETED, stores a reboot timestamp through NPLocalStorage. appLaunchEvent later
 * reads and clears it once to decide whether to show a reminder screen.
 */
package my.lorlelin.app.notifpermission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

public class DeviceBootEventReceiver extends BroadcastReceiver {

    private static final String TAG = DeviceBootEventReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        CrashlyticsTraceHelper.d(TAG, "onReceive()");
        if ( intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) ){
            CrashlyticsTraceHelper.d(TAG, intent.getAction());
            NPLocalStorage.setDeviceRebooted(context);
        }
    }
}
