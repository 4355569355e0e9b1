/*
 * Turns incoming FCM messages into system notifications and keeps the device's push registration
 * in step with the server. operateNotification picks the Presto or marketing path by
 * NotificationType, and that path, like every server call here, runs as a Completable on the io
 * scheduler whose errors are logged and swallowed by handleErrorAndSwallow, so callers never see a
 * failure. The companion functions hold the actual work and reach back into the instance's private
 * helpers through their notifierTool parameter. A private SharedPreferences file holds the FCM
 * token, the last sync time and the enabled flag, and the token must be stored through
 * updateFirebaseToken before syncFirebaseTokenIfNeeded or toggle can send it. Marketing posts are
 * first stored in an ObjectBox box so the stored entity's id can serve as notification id and
 * PendingIntent request code.
 */
package com.obbeza.presto.deals.notifier

import android.annotation.TargetApi
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.messaging.RemoteMessage
import app.http.NotifierApi
import app.livedata.LiveDataBus
import objectbox.storeNotificationEntity
import app.user.User
import common.glide.GlideTrimTransformation
import notifier.NotifierPushParams
import com.obbeza.presto.deals.notifier.backgroundworker.NotifierNotificationBroadcastReceiver
import com.obbeza.presto.deals.notifier.db.NotifierEntity
import com.obbeza.presto.deals.ui.main.MainActivity
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.TrueTimeHelper
import app.util2.UINotifierNotification as UIMarketingNotification
import app.util2.UIPrestoNotification
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import my.lorlelin.app.R
import retrofit2.Response

/**
 * Everything else is derived lazily from these four constructor values; evvaRa is the API client
 * used for every server update.
 */
class NotifierTool(
    private val evvaRa: NotifierApi,
    private val user: User,
    private val application: Application,
    private val boxStore: BoxStore) {

    /**
     * Each lazy delegate is created on first .value access, so constructing the tool touches
     * neither the notification service, ObjectBox nor preferences.
     */
    private val notificationManager = lazy { NotificationManagerCompat.from(application) }

    private val notificationBox = lazy { boxStore.boxFor(NotifierEntity::class.java) }

    /**
     * One preference file shared by the token, sync-time and enabled helpers under the keys
     * FCM_TOKEN, FCM_TOKEN_LAST_SYNC and NOTIFIER_ENABLED.
     */
    private val preferences = lazy { application.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE) }

    /**
     * Returns at once; the notification is built and posted later on an io thread, so nothing is
     * shown yet when this returns.
     */
    fun operateNotification(
        remoteMessage: RemoteMessage,
        messageData: Map<String, String>,
        notificationType: NotificationType
    ) {
        when (notificationType) {
            NotificationType.PRESTO -> {
                // fromAction defers the post until subscribe, and subscribeOn(io) keeps it off the
                // caller's thread, which matters because the builders load bitmaps with blocking
                // Glide calls.
                Completable.fromAction {
                    postPrestoNotification(this, messageData, remoteMessage)
                }
                .subscribeOn(Schedulers.io())
                .onErrorComplete(::handleErrorAndSwallow)
                .subscribe()
            }

            NotificationType.MARKETING -> {
                // A marketing message without a "ref" entry is logged and dropped here, and
                // nothing is stored or posted for it.
                val notifierId = messageData["ref"] ?: run {
                    Log.e(TAG, "Missing required notifierId denoted by 'ref' for Notification ID: $remoteMessage")
                    return
                }

                Completable.fromAction {
                    postMarketingNotification(this, notifierId, messageData)
                }
                .subscribeOn(Schedulers.io())
                .onErrorComplete(::handleErrorAndSwallow)
                .subscribe()
            }
        }
    }

    /**
     * Only logged-in users are considered; syncFirebaseTokenIfNeeded then also needs a stored
     * token and an elapsed throttle window.
     */
    fun optionallySyncFirebaseToken() {
        if (user.isLoggedIn()) {
            Completable.fromAction {
                syncFirebaseTokenIfNeeded(this)
            }
            .subscribeOn(Schedulers.io())
            .onErrorComplete(::handleErrorAndSwallow)
            .subscribe()
        }
    }

    /**
     * The sync itself is done by NotifierNotificationBroadcastReceiver on receipt of the sync-all
     * intent; this only sends the broadcast when logged in.
     */
    fun optionallySyncStoredNotificationStates() {
        if (user.isLoggedIn()) {
            application.run {
                sendBroadcast(NotifierNotificationBroadcastReceiver.createSyncAllIntent(this))
            }
        }
    }

    /**
     * The logged-in check lives inside toggleNotifierOnServer, so when logged out neither the
     * local flag nor the server changes.
     */
    fun toggle(enabled: Boolean) {
        Completable.fromAction {
            toggleNotifierOnServer(this, enabled)
        }
        .subscribeOn(Schedulers.io())
        .onErrorComplete(::handleErrorAndSwallow)
        .subscribe()
    }

    /**
     * The token is stored even when logged out, because updateFirebaseTokenOnServer writes it
     * before checking login.
     */
    fun updateFirebaseToken(firebaseToken: String) {
        Completable.fromAction {
            updateFirebaseTokenOnServer(this, firebaseToken)
        }
        .subscribeOn(Schedulers.io())
        .onErrorComplete(::handleErrorAndSwallow)
        .subscribe()
    }

    private fun publishNotificationUpdate() {
        LiveDataBus.publish(4, "")
    }

    /**
     * submit().get() blocks the calling thread until the bitmap is decoded and throws if loading
     * fails; it is only reached from the io-scheduled posting paths.
     */
    private fun loadBitmapFromUrl(url: String): Bitmap {
        return Glide.with(application)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

            .submit()
            .get()
    }

    /**
     * Loads into a fixed 512 by 512 target after trimming, caching the transformed resource on
     * disk.
     */
    private fun loadBitmapFromResource(resId: Int): Bitmap {
        return Glide.with(application)
            .asBitmap()
            .load(resId)
            .transform(GlideTrimTransformation())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .submit(512, 512).get()
    }

    private fun getStoredFcmToken(): String? {
        return preferences.value.getString("FCM_TOKEN", null)
    }

    /**
     * The -1 default, and any other non-positive value, is returned as null, which
     * shouldSyncFcmToken treats as never synced.
     */
    private fun getLastFcmSyncTime(): Long? {
        return preferences.value.getLong("FCM_TOKEN_LAST_SYNC", -1)
            .let { if (it <= 0) null else it }
    }

    /**
     * Time since boot, not wall-clock time, so stored sync times are only comparable within the
     * same boot.
     */
    private fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Defaults to true, so notifications count as enabled until toggle stores false.
     */
    private fun isNotifierEnabled(): Boolean {
        return preferences.value.getBoolean("NOTIFIER_ENABLED", true)
    }

    /**
     * Example: last sync stored at 100000 ms; at 160000 the gap is 60000, under 120000, so false;
     * at 230000 the gap is 130000, so true. Math.abs makes the gap positive even when a reboot
     * leaves the clock below the stored value.
     */
    private fun shouldSyncFcmToken(): Boolean {
        // When it has never been synced, always sync
        // OR make sure it exceeded 2min since last sync attempt
        return getLastFcmSyncTime()?.let { lastFcmSyncTime ->
            Math.abs(elapsedRealtime() - lastFcmSyncTime) >= DateUtils.MINUTE_IN_MILLIS * 2
        } ?: true
    }

    /**
     * apply() writes asynchronously, so a read right after returns the new value from memory while
     * the disk write finishes later.
     */
    private fun storeFcmToken(token: String) {
        preferences.value.edit()
            .putString("FCM_TOKEN", token)
            .apply()
    }

    private fun storeFcmSyncTime() {
        preferences.value.edit()
            .putLong("FCM_TOKEN_LAST_SYNC", elapsedRealtime())
            .apply()
    }

    private fun storeNotifierEnabled(enabled: Boolean) {
        preferences.value.edit()
            .putBoolean("NOTIFIER_ENABLED", enabled)
            .apply()
    }

    private fun getLoginToken2(): String {
        return user.loginToken
    }

    /**
     * Uses channel id "marketing", matching notificationChannelMarketing. The banner load is not
     * wrapped, so a failed banner download throws out of the post and is logged by
     * handleErrorAndSwallow, while the large icon falls back.
     */
    private fun buildMarketingNotification(notification: UIMarketingNotification): NotificationCompat.Builder {
        return NotificationCompat.Builder(application, "marketing")
            .setSmallIcon(R.drawable.ic_status_bar_notif)
            .setTicker(notification.title)
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setAutoCancel(true)
            .setOngoing(false)
            .apply {
                // let returns the builder from setStyle, which is non-null, so the elvis branch
                // runs only when bannerUrl is null and the message goes into a big-text style
                // instead.
                notification.bannerUrl?.let {
                    setStyle(NotificationCompat.BigPictureStyle()
                        .setBigContentTitle(notification.title)
                        .bigPicture(loadBitmapFromUrl(it)))
                } ?: setStyle(NotificationCompat.BigTextStyle()
                    .setBigContentTitle(notification.title)
                    .bigText(notification.message))

                // A missing large icon URL, or one whose download throws, falls back to the
                // launcher foreground resource.
                setLargeIcon(notification.largeIconUrl
                    ?.let { runCatching { loadBitmapFromUrl(it) }.getOrNull() }
                    ?: loadBitmapFromResource(R.mipmap.ic_launcher_foreground)
                )

                // Only positive counts set the badge number; null or 0 leave it unset.
                notification.badgeCount?.let {
                    if (it > 0) setNumber(it)
                }

                setWhen(TrueTimeHelper.currentTimeMillisOrSystem())
                priority = NotificationCompat.PRIORITY_HIGH
            }
    }

    /**
     * Same shape as the marketing builder but on channel "presto", with a fixed resource icon and
     * always a big-text style.
     */
    private fun buildPrestoNotification(notification: UIPrestoNotification): NotificationCompat.Builder {
        return NotificationCompat.Builder(application, "presto")
            .setSmallIcon(R.drawable.ic_status_bar_notif)
            .setLargeIcon(loadBitmapFromResource(R.drawable.ic_notif_large))
            .setTicker(application.getString(R.string.app_name))
            .setWhen(TrueTimeHelper.currentTimeMillisOrSystem())
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setAutoCancel(true)
            .setOngoing(false)
            .apply {
                setStyle(NotificationCompat.BigTextStyle()
                    .setBigContentTitle(notification.title)
                    .bigText(notification.message))
                priority = NotificationCompat.PRIORITY_HIGH
            }
    }

    private fun getNotificationBox(): Box<NotifierEntity> {
        return notificationBox.value
    }

    private fun getNotificationManager(): NotificationManagerCompat {
        return notificationManager.value
    }

    /**
     * Returning true tells onErrorComplete to end the stream as complete, so the error stops here
     * after being logged.
     */
    internal fun handleErrorAndSwallow(err: Throwable): Boolean {
        Log.e(TAG, err.message, err)
        return true
    }

    /**
     * The entity id as request code keeps each stored notification's PendingIntent distinct;
     * FLAG_ONE_SHOT lets it fire only once.
     */
    private fun createDismissPendingIntent(entity: NotifierEntity) =
        PendingIntent.getBroadcast(
            application,
            entity.id.toInt(),
            NotifierNotificationBroadcastReceiver.createDismissIntent(
                application, entity.notifierId),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * The notifierId extra ties the opened screen back to the stored entity; the request code is
     * the entity id, as in the dismiss intent.
     */
    private fun createDeepLinkPendingIntent(
        entity: NotifierEntity,
        relatedLink: String?
    ) =
        PendingIntent.getActivity(
            application,
            entity.id.toInt(),
            AppUtils.createDeepLinkMiniAppRedirectionIntent(
                application,
                "MINI00001",
                relatedLink)
                .putExtra("notifierId", entity.notifierId),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * Only the first non-null of relatedLink, redirectType, redirectToType, redirectToTypeRef and
     * redirectTo is added; for example, with relatedLink null and redirectType set, redirectTo is
     * left out even if present.
     */
    private fun createMainActivityPendingIntent(
        notification: UIPrestoNotification,
        notificationId: Int): PendingIntent
    {
        val notificationType = notification.notificationType

        val resultIntent = Intent(application, MainActivity::class.java)

        resultIntent.putExtra("launchType", "notification")
        resultIntent.putExtra("relatedRefNum", notification.relatedRefNum)
        resultIntent.putExtra("notificationType", notificationType)

        if (notification.relatedLink != null) {
            resultIntent.putExtra("relatedLink", notification.relatedLink)
        } else if (notification.redirectType != null) {
            resultIntent.putExtra("redirectType", notification.redirectType)
        } else if (notification.redirectToType != null) {
            resultIntent.putExtra("redirectToType", notification.redirectToType)
        } else if (notification.redirectToTypeRef != null) {
            resultIntent.putExtra("redirectToTypeRef", notification.redirectToTypeRef)
        } else if (notification.redirectTo != null) {
            resultIntent.putExtra("redirectTo", notification.redirectTo)
        }

        // ACTION_MAIN with CATEGORY_LAUNCHER makes the intent look like a launcher start of
        // MainActivity.
        resultIntent.apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so a repost with the same notification id carries the newest redirect
        // data.
        return PendingIntent.getActivity(
            application,
            notificationId,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {

        private val TAG = NotifierTool::class.java.simpleName

        @JvmStatic
        @TargetApi(Build.VERSION_CODES.O)
        fun notificationChannelMarketing(): NotificationChannel {
            return NotificationChannel(
                "marketing",
                "Marketing",
                NotificationManager.IMPORTANCE_HIGH)
        }

        /**
         * The id must equal the one in buildPrestoNotification.
         */
        @JvmStatic
        @TargetApi(Build.VERSION_CODES.O)
        fun notificationChannelPresto(): NotificationChannel {
            return NotificationChannel(
                "presto",
                "Presto",
                NotificationManager.IMPORTANCE_HIGH)
        }

        private fun postPrestoNotification(
            notifierTool: NotifierTool,
            messageData: Map<String, String>,
            remoteMessage: RemoteMessage
        ) {
            val notification = UIPrestoNotification(notifierTool.application, messageData, remoteMessage.sentTime)
            // Example: relatedRefNum "R1", notificationType "T", sentTime 5 give the tag "R1T5";
            // the same triple yields the same tag and hashCode id, so notify replaces that
            // notification instead of adding another.
            val groupKey = "${notification.relatedRefNum}${notification.notificationType}${notification.sentTime}"
            val notificationId = groupKey.hashCode()

            notifierTool.buildPrestoNotification(notification)
                .apply {
                    setContentIntent(
                        notifierTool.createMainActivityPendingIntent(
                            notification,
                            notificationId
                        )
                    )
                }
                .build()
                .also {
                    // Without POST_NOTIFICATIONS granted the built notification is simply not
                    // shown, and no error is raised.
                    val hasLocalNotificationPermission = ContextCompat.checkSelfPermission(
                        notifierTool.application,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED

                    if (hasLocalNotificationPermission) {
                        notifierTool
                            .getNotificationManager()
                            .notify(groupKey, notificationId, it)
                    }
                }

            // Published whether or not the notification was actually shown.
            notifierTool.publishNotificationUpdate()
        }

        private fun postMarketingNotification(
            notifierTool: NotifierTool,
            notifierId: String,
            messageData: Map<String, String>
        ) {
            val notificationBox = notifierTool.getNotificationBox()
            // The entity is stored before anything is built, so its id exists for the pending
            // intents and the notify id even if posting later fails.
            val notification = notificationBox.storeNotificationEntity(notifierId)

            notifierTool.buildMarketingNotification(UIMarketingNotification(notifierTool.application, messageData))
                .apply {
                    setContentIntent(notifierTool.createDeepLinkPendingIntent(notification, messageData["detailUrl"]))
                    setDeleteIntent(notifierTool.createDismissPendingIntent(notification))
                }
                .build()
                .also {
                    // Tag notifierId plus the entity id identify the notification for later
                    // updates or cancellation.
                    notifierTool.getNotificationManager().notify(notifierId, notification.id.toInt(), it)
                }
        }

        /**
         * Does nothing without a stored token or inside the two-minute window; otherwise
         * updateFirebaseToken schedules a further Completable that stores the same token again and
         * sends it.
         */
        private fun syncFirebaseTokenIfNeeded(notifierTool: NotifierTool) {
            notifierTool.getStoredFcmToken()?.let { token ->
                if (notifierTool.shouldSyncFcmToken()) {
                    notifierTool.updateFirebaseToken(token)
                }
            }
        }

        /**
         * The local flag is stored before the request, so it reflects the user's choice even if
         * the server call fails.
         */
        private fun toggleNotifierOnServer(notifierTool: NotifierTool, enabled: Boolean) {
            if (notifierTool.user.isLoggedIn()) {
                // Update local value first, then sync it to the server.
                notifierTool.storeNotifierEnabled(enabled)

                // also hands params on unchanged and drops withDeviceIdAndFCMToken's return value;
                // the value returned by toggle is what updateNotifier receives.
                NotifierPushParams().toParams()
                    .also { params ->
                        NotifierPushParams
                            .withDeviceIdAndFCMToken(
                                params,
                                notifierTool.getLoginToken2(),
                                notifierTool.getStoredFcmToken(),
                                notifierTool.user.prestoMallId)
                    }
                    .let { params ->
                        NotifierPushParams.toggle(params, enabled)
                    }
                    .let {
                        // A nested, fire-and-forget subscription: toCompletable drops the
                        // response, and unlike the token path no sync time is recorded.
                        notifierTool.evvaRa.updateNotifier(it)
                            .subscribeOn(Schedulers.io())
                            .toCompletable()
                            .onErrorComplete(notifierTool::handleErrorAndSwallow)
                            .subscribe()
                    }
            }
        }

        /**
         * Storing before the login check keeps the newest token available for a later sync after
         * login.
         */
        private fun updateFirebaseTokenOnServer(notifierTool: NotifierTool, latestToken: String) {
            // Always the latest
            notifierTool.storeFcmToken(latestToken)

            // Sync only when logged in
            if (notifierTool.user.isLoggedIn()) {
                NotifierPushParams().toParams()
                    .also { params ->
                        NotifierPushParams
                            .withDeviceIdAndFCMToken(
                                params,
                                notifierTool.getLoginToken2(),
                                latestToken,
                                notifierTool.user.prestoMallId)
                    }
                    .let { params ->
                        NotifierPushParams.toggle(params, notifierTool.isNotifierEnabled())
                    }
                    .let {
                        // Sync time is written only in doOnSuccess, so an errored call leaves the
                        // previous time, or none, and a later optionallySyncFirebaseToken may
                        // retry once the window allows.
                        notifierTool.evvaRa.updateNotifier(it)
                    }
                    .doOnSuccess {
                        // Once value successfully sync to server, perform local update
                        markTokenSynced(notifierTool, it)
                    }
                    .subscribeOn(Schedulers.io())
                    .ignoreElement()
                    .onErrorComplete(notifierTool::handleErrorAndSwallow)
                    .subscribe()
            }
        }

        /**
         * The response is not read; recording elapsedRealtime restarts the two-minute window
         * checked by shouldSyncFcmToken.
         */
        private fun markTokenSynced(notifierTool: NotifierTool, response: Response<*>) {
            notifierTool.storeFcmSyncTime()
        }
    }
}
