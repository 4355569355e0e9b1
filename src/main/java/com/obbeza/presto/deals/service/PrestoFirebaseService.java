/*
 * Receives Firebase Cloud Messaging callbacks and turns incoming messages into system
 * notifications that open MainActivity. Messages whose data carries the matching sentBy marker are
 * passed whole to the injected NotifierTool. All others have their data entries, plus any
 * notification title and body, copied into a scratch Intent, which showNotification reads to build
 * the notification. Unless the type is FriendReq or FriendAdded, showing a notification also
 * triggers an RxJava publish on the main thread, whose Disposable is kept until onDestroy clears
 * it. Token refreshes are forwarded to NotifierTool.
 */
package com.obbeza.presto.deals.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.utils.Logger;

import event.EventPublisher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import my.lorlelin.app.R;

import app.user.User;

public class PrestoFirebaseService extends BasePrestoFirebaseService {

    @Inject
    NotifierTool notifierTool;

    @Inject
    User apiClient;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud
     *                      Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Runs the base service's handling before this override branches on the payload.
        super.onMessageReceived(remoteMessage);

        Logger.i("Firebase", "onMessageReceived");

        // Serves only as a key-value carrier between this method and showNotification; it is never
        // started.
        Intent intent = new Intent();

        Map<String, String> data = remoteMessage.getData();

        // Messages with this sentBy value, compared ignoring case, skip the local notification
        // path and go to NotifierTool together with their data map.
        if (data.containsKey("sentBy") && "11stCcsClient".equalsIgnoreCase(data.get("sentBy"))) {
            notifierTool.operateNotification(remoteMessage, data);
        } else {
            if (data.size() > 0) {
                Logger.i(remoteMessage.getData() + "");

                // Each data entry becomes an extra under its own key, so data keys such as title,
                // body, notificationType and relatedRefNum are what showNotification later reads.
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }

            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                Logger.i(remoteMessage.getNotification().getBody());
                // Stored under the gcm.notification keys so that showNotification prefers them
                // over the data title and body; because this runs after the data loop, a data
                // entry with the same key is overwritten.
                intent.putExtra(
                        "gcm.notification.body",
                        remoteMessage.getNotification().getBody());

                Logger.i(remoteMessage.getNotification().getTitle());
                intent.putExtra(
                        "gcm.notification.title",
                        remoteMessage.getNotification().getTitle());
            }

            // Reached for every message without the sentBy marker, including one with neither data
            // nor notification payload, in which case title and body come out null.
            showNotification(intent);
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.d("Refreshed token: " + token);

        sendTokenToServer(token);
    }

    /**
     * Show Push Notification for the new messages
     */
    private void showNotification(Intent intent) {


        // Takes the notification-payload title and falls back to the data key title when the
        // payload title is null or empty; for example, an empty payload title and a data title of
        // Sale gives Sale.
        String title = TextUtils.isEmpty(intent.getStringExtra("gcm.notification.title"))
                ? intent.getStringExtra("title")
                : intent.getStringExtra("gcm.notification.title");

        String message = TextUtils.isEmpty(intent.getStringExtra("gcm.notification.body"))
                ? intent.getStringExtra("body")
                : intent.getStringExtra("gcm.notification.body");

        Logger.i("firebase title", title);
        Logger.i("firebase body", message);
        Logger.i("firebase relatedRefNum", intent.getStringExtra("relatedRefNum"));
        Logger.i("firebase notificationType", intent.getStringExtra("notificationType"));

        String notificationType = intent.getStringExtra("notificationType");
        String relatedLink = intent.getStringExtra("relatedLink");
        String relatedRefNum = intent.getStringExtra("relatedRefNum");

        // Normalising null to empty keeps the concatenations below from appending the text null
        // for the type.
        if (TextUtils.isEmpty(notificationType)) {
            notificationType = "";
        }

        // FriendReq and FriendAdded skip the refresh; every other type, including an empty one,
        // triggers it.
        if (!("FriendReq".equals(notificationType) || "FriendAdded".equals(notificationType))) {
            refreshNotificationList();
        }

        // Copies the routing extras onto an explicit MainActivity intent marked with launchType
        // notification; any extra missing from the message is put as null.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.putExtra("launchType", "notification");
        notificationIntent.putExtra("relatedLink", relatedLink);
        notificationIntent.putExtra("relatedRefNum", relatedRefNum);
        notificationIntent.putExtra("notificationType", notificationType);
        notificationIntent.putExtra("redirectType", intent.getStringExtra("redirectType"));
        notificationIntent.putExtra("redirectToType", intent.getStringExtra("redirectToType"));
        notificationIntent.putExtra("redirectToTypeRef", intent.getStringExtra("redirectToTypeRef"));
        notificationIntent.putExtra("redirectTo", intent.getStringExtra("redirectTo"));
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The request code is the hash of ref number plus type, matching the notification ID below,
        // so each shown notification keeps its own PendingIntent and extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                (intent.getStringExtra("relatedRefNum") + notificationType).hashCode(),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
                        | PendingIntent.FLAG_IMMUTABLE);

        //Set notification large icon (bitmap)
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notif_large);

        // The builder needs a channel ID, read here from resources; on Android 8 and later the
        // notification only appears if a channel with this ID already exists.
        String channelId = getString(R.string.notification_channel_id_default);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        // BigTextStyle lets a long message expand past one line, auto-cancel removes the
        // notification when tapped, and DEFAULT_ALL applies the default sound, vibration and
        // lights.
        notificationBuilder.setSmallIcon(R.drawable.ic_notif_small)
                .setLargeIcon(icon)
                .setTicker(getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Uses the same key as the PendingIntent request code, built by plain concatenation:
        // relatedRefNum 42 with type Deal gives 42Deal, while a missing ref number gives nullDeal.
        // A later message with the same key replaces the shown notification instead of adding one.
        String uniqueNotification = intent.getStringExtra("relatedRefNum") + notificationType;

        notificationManager.notify(uniqueNotification.hashCode(), notificationBuilder.build());
    }

    /**
     * Publishes a fixed event through EventPublisher; it is called from the subscriber in
     * refreshNotificationList.
     */
    private void publishEvent(String notificationType) {
        EventPublisher.publish(4, "a");
    }

    /**
     * Hands the refreshed FCM token to the notifier.
     *
     * @param token The new token.
     */
    private void sendTokenToServer(String token) {
        // Delegates the token update to NotifierTool; this service keeps no copy of the token.
        notifierTool.updateFirebaseToken(token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear disposes any pending subscription from refreshNotificationList but leaves the
        // container usable.
        disposables.clear();
    }

    public void refreshNotificationList() {

        // Emits one value and publishes the event from the subscriber. Because FCM calls
        // onMessageReceived on a background thread, subscribeOn with the main-thread scheduler is
        // what moves publishEvent onto the main thread.
        Disposable disposable = Observable.just("a")
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> publishEvent(success));


        // Kept so that onDestroy can dispose it if the service stops before the main thread runs
        // the publish.
        disposables.add(disposable);

    }
}
