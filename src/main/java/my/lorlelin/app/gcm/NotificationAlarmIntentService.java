/*
 * Runs when a scheduled notification's alarm fires: it unpacks the extras written by
 * NotificationAlarmReceiver.packageData and feeds them into a new HPushNotification's
 * handleMessage. Once the start time has passed, that call no longer defers the message.
 */
package my.lorlelin.app.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

import skt.tmall.mobile.push.domain.PushContentsData;

public class NotificationAlarmIntentService extends IntentService {

    public NotificationAlarmIntentService(){
        super("NotificationAlarmIntentService");
    }

    private static final String TAG = NotificationAlarmIntentService.class.getSimpleName();

    @Override
    protected void onHandleIntent(Intent intent) {
        CrashlyticsTraceHelper.d(TAG, "onHandleIntent");

        // A null intent is ignored and nothing is shown.
        if (intent != null) {
            Bundle extras = intent.getExtras();

            // getting this stuff from the Extras bundle is okay because it was packaged
            // in NotificationAlarmReceiver.

            HPushNotification pushNotification = new HPushNotification();
            // Keys must match packageData exactly, for example "msgId" here rather than the
            // "msgID" used elsewhere in this package.
            pushNotification.handleMessage(
                    this,
                    extras.getString("msgId"),
                    extras.getString("msgType"),
                    extras.getString("msg"),
                    extras.getString("badge"),
                    (PushContentsData) extras.getParcelable("data"),
                    extras.getString("pushMsgNo")
            );
        }
    }
}
