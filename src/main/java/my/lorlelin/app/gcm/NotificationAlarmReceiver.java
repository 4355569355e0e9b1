/*
 * Bridges the exact alarm set by HPushNotification to NotificationAlarmIntentService. packageData
 * writes the message arguments into a Bundle under fixed keys, and the alarm delivers that Bundle
 * here. onReceive copies it unchanged into a service intent, and the service reads the same keys
 * back.
 */
package my.lorlelin.app.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import skt.tmall.mobile.push.domain.PushContentsData;

public class NotificationAlarmReceiver extends BroadcastReceiver {
    // Receives the alarm set for a scheduled notification when it is due to be shown.

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without extras are dropped, since the service needs them to rebuild the message.
        if (intent != null && intent.getExtras() != null) {
            // Pass this intent over to the IntentService.

            Intent serviceIntent = new Intent(context, NotificationAlarmIntentService.class);
            serviceIntent.putExtras(intent.getExtras());
            context.startService(serviceIntent);
        }
    }

    public static Bundle packageData(String p_szMessageID,
                               String p_szMessageType,
                               String p_szMessage,
                               String p_szBadge,
                               PushContentsData data,
                               String pushMsgNo) {

        Bundle bundle = new Bundle();
        bundle.putString("msgId", p_szMessageID);
        bundle.putString("msgType", p_szMessageType);
        bundle.putString("msg", p_szMessage);
        bundle.putString("badge", p_szBadge);
        // The content object is stored as a Parcelable here, unlike the JSON string used in the
        // banner task bundle.
        bundle.putParcelable("data", data);
        bundle.putString("pushMsgNo", pushMsgNo);
        return bundle;
    }
}
