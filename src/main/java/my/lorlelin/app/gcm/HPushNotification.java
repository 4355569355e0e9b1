/*
 * Turns a received push message into an Android notification. handleMessage checks its inputs and
 * records an error code in mLastError. A message whose start time lies ahead gets an exact alarm,
 * and one whose end time has passed is dropped. Otherwise it tries to fetch the banner at once; if
 * that does not succeed, it hands the download to a GcmNetworkManager task and shows a text-only
 * notification. generateNotificationInternal builds and posts it, with RemoteViews below Jelly
 * Bean and NotificationCompat above, keyed by the message ID's hash code so each message keeps its
 * own slot.
 */
package my.lorlelin.app.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.TaskParams;
import com.google.gson.Gson;

import my.lorlelin.app.R;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.intro.InitActivity;
import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

import skt.tmall.mobile.push.domain.PushContentsData;

public class HPushNotification {
	private static final String TAG = HPushNotification.class.getSimpleName();

	/**
	 * Static, so it is shared by all instances; handleMessage resets it to 0 before parsing, and a
	 * value that fails to parse leaves it at 0.
	 */
	private static int nBadge = 0;
	/**
	 * Error code from handleMessage: 0 after the reset at its start, 201 null context, 202 missing
	 * msgID or msgType, 203 missing content data, 204 empty message; generateNotificationInternal
	 * also sets 204 when it catches an exception.
	 */
	int mLastError = 0;

	/**
	 * Null and "" count as empty; a string of spaces does not.
	 */
	private static boolean isEmptyString(String p_szString) {
		return (p_szString == null || p_szString.length() == 0) ? true : false;
	}

	public final void handleMessage(final Context p_mContext, final String p_szMsgID, final String p_szMsgType,
									final String p_szMsg, final String p_szNumBadge,
									final PushContentsData mPushMessageData, final String p_szPushMessageNo) {
		// Cleared first so a code left by an earlier call never survives a call that succeeds.
		mLastError = 0;

		CrashlyticsTraceHelper.d(TAG, "handleMessage\n\tmsgID:%s\n\tmsgType:%s\n\tmsg:%s\n\tbadge:%s\n\tpushMsgNo:%s", p_szMsgID, p_szMsgType, p_szMsg, p_szNumBadge, p_szPushMessageNo);

		// A missing push message number is only logged; processing goes on and the value is passed
		// along as-is, including to the analytics event.
		if (isEmptyString(p_szPushMessageNo)) {
			CrashlyticsTraceHelper.w(TAG, "Invalid/Empty PushMessageNo");
		}

		if (p_mContext == null) {
			CrashlyticsTraceHelper.e(TAG, "Context is null-> abort");
			Crashlytics.logException(new RuntimeException("PushNotification received failed. Context is null"));
			GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "failed", p_szPushMessageNo);
			mLastError = 201;
			return;
		}

		// msgID must be non-empty past this point, since later steps use p_szMsgID.hashCode() as
		// the alarm, notification and delete request codes.
		if (isEmptyString(p_szMsgID) || isEmptyString(p_szMsgType)) {
			CrashlyticsTraceHelper.e(TAG, "Invalid parameters. msgID:%s, msgType:%s, msg:%s badge:%s", p_szMsgID, p_szMsgType, p_szMsg, p_szNumBadge);
			Crashlytics.logException(new RuntimeException("PushNotification received failed. Invalid Parameter"));
			GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "failed", p_szPushMessageNo);
			mLastError = 202;
			return;
		}

		// Set badge if we need to do the job
		nBadge = 0;
		if (!isEmptyString(p_szNumBadge)) {
			try {
				// For example "3" gives 3, "abc" throws NumberFormatException and leaves 0, and
				// "-2" parses to -2, which is later ignored because only positive counts are
				// shown.
				nBadge = Integer.valueOf(p_szNumBadge);
			} catch (NumberFormatException mNFE) {
				CrashlyticsTraceHelper.w(TAG, "Invalid badge. badge:%s", p_szNumBadge);
				Crashlytics.logException(new RuntimeException("PushNotification.Invalid Badge"));
			} catch (Exception mEx) {
				CrashlyticsTraceHelper.w(TAG, "Badge Validation Exception. Badge:%s", p_szNumBadge);
				Crashlytics.logException(mEx);
			}
		}

		final PushContentsData pushContentsData = mPushMessageData;
		if (pushContentsData == null) {
			CrashlyticsTraceHelper.w(TAG, "pushContentData is null");
			Crashlytics.logException(new NullPointerException("PushNotification. pushContentData is null"));
			GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "failed", p_szPushMessageNo);
			mLastError = 203;
			return;
		}

		// TextUtils.isEmpty treats null and "" alike, so both end here with code 204.
		if (TextUtils.isEmpty(pushContentsData.notiMessage)) {
			CrashlyticsTraceHelper.w(TAG, "pushContentsData.getNotiMessage() is null or empty string");
			GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "failed", p_szPushMessageNo);
			mLastError = 204;
			return;
		}

		// we check if we have a future notification, to be shown at specified date/time
		long fromTimeMs = PushContentsData.stringToLong(pushContentsData.fromTime);
		// For example, a fromTime one hour ahead sets an alarm for that instant and shows nothing
		// now; a fromTime already past goes to the else branch like an immediate message.
		if (fromTimeMs != -1 && fromTimeMs > System.currentTimeMillis()) {
			CrashlyticsTraceHelper.d(TAG, "scheduling alarm for notification. current: " + System.currentTimeMillis() + " showTime: " + pushContentsData.fromTime);

			/**
			 * Kick off the download service for a banner image, if there's one.
			 */
			BannerDownloadTaskService.downloadBanner(p_mContext, pushContentsData);

			Intent intent = new Intent(p_mContext, NotificationAlarmReceiver.class);
			// All arguments are stored so NotificationAlarmIntentService can call handleMessage
			// again with the same values when the alarm fires.
			intent.putExtras(NotificationAlarmReceiver.packageData(p_szMsgID, p_szMsgType, p_szMsg, p_szNumBadge, pushContentsData, p_szPushMessageNo));

			// Request code is the msgID hash with FLAG_UPDATE_CURRENT, so a second scheduled
			// message with the same msgID reuses this PendingIntent with its extras replaced.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(p_mContext, p_szMsgID.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

			Common.registerExactAlarm(p_mContext, pendingIntent, fromTimeMs);
		}
		else {
			long expirationTimeMs = PushContentsData.stringToLong(pushContentsData.toTime);
			// For example, a toTime ten minutes ago means nothing is shown or scheduled, and
			// mLastError stays 0.
			if (expirationTimeMs != -1 && System.currentTimeMillis() > expirationTimeMs) {
				// this notification is already expired, skip it
				CrashlyticsTraceHelper.d(TAG, "discarding notification because it's expired. current: " + System.currentTimeMillis() + " toTime: " + pushContentsData.toTime);
			}
			else {

			/**
			 * Some background work for the notification
			 */

			// pack up everything
			Bundle info = new Bundle();
			// Content data travels as JSON under "data" with the IDs and the parsed badge; this
			// one bundle feeds both the immediate doTask call and the scheduled task's extras.
			info.putString("data", new Gson().toJson(pushContentsData));
			info.putString("msgID", p_szMsgID);
			info.putString("msgType", p_szMsgType);
			info.putString("pushMsgNo", p_szPushMessageNo);
			info.putInt("badge", nBadge);

			// The task tag comes from the content data's own pushMsgNo, not from
			// p_szPushMessageNo, so the two may differ.
			String pushMsgNo = pushContentsData.pushMsgNo;
			boolean isConnectedToWifi = Common.isConnectedToWifi(p_mContext);
			boolean isBatteryOkay = Common.isBatteryOkay(p_mContext);
			boolean downloadSuccess = false;

			CrashlyticsTraceHelper.d(TAG, "wifi: " + isConnectedToWifi);
			CrashlyticsTraceHelper.d(TAG, "battery: " + isBatteryOkay);

			// The immediate download is tried only on Wi-Fi with acceptable battery; otherwise
			// control goes straight to the fallback below.
			if (isConnectedToWifi && isBatteryOkay) {
				// lets directly try to do what BannerDownloadTaskService would do
				CrashlyticsTraceHelper.d(TAG, "trying to download immediately");

				// doTask is called directly with a TaskParams built by hand, tagged with pushMsgNo
				// and carrying the info bundle.
				int result = BannerDownloadTaskService.doTask(p_mContext, new TaskParams(pushMsgNo, info), false);

				// Any result other than RESULT_SUCCESS counts as not downloaded and leads to the
				// fallback.
				if (result == GcmNetworkManager.RESULT_SUCCESS) {
					CrashlyticsTraceHelper.d(TAG, "immediate banner download was successful");
					downloadSuccess = true;
				}
				else {
					CrashlyticsTraceHelper.d(TAG, "immediate banner download wasn't successful");
				}
			}


			if (!downloadSuccess) {
				// pass the "heavy work" to BannerDownloadTaskService/GCMNetworkManager

				CrashlyticsTraceHelper.d(TAG, "delegating banner download task to GCM");

				boolean canDownloadNow;

				// we must also check for Play Services, because GCM won't initialize if Play Services
				// is not available or up-to-date.
					int playServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(p_mContext);
				boolean playServices = (playServicesAvailable == ConnectionResult.SUCCESS);
				CrashlyticsTraceHelper.d(TAG, "playServices: " + playServices);
				// Without usable Play Services no task is scheduled, and the message is shown only
				// as text below.
				canDownloadNow = playServices;

				if (canDownloadNow) {
					// schedule a download within the next hour
					// we set this the only requirement as being free from Wifi/battery
					OneoffTask downloadTask = new OneoffTask.Builder()
						.setService(BannerDownloadTaskService.class)
						.setTag(pushMsgNo)
						.setPersisted(true)
						.setRequiredNetwork(OneoffTask.NETWORK_STATE_ANY)
                            .setExecutionWindow(0L, 3600L)
						.setUpdateCurrent(true)
						.setExtras(info)
						.build();

					// With the pushMsgNo tag and setUpdateCurrent(true), a pending task for the
					// same tag is replaced; setPersisted keeps it across reboots, and the 0–3600
					// window is in seconds.
					GcmNetworkManager mGcmNetworkManager = GcmNetworkManager.getInstance(p_mContext);
					mGcmNetworkManager.schedule(downloadTask);
				}
			}


			// When the immediate download succeeded, no notification is posted here; otherwise a
			// plain one is shown now with isUpdate false, so it may sound or vibrate and is
			// counted as received.
			if (!downloadSuccess) {
				// show the notification without images for now
				generateNotificationInternal(p_mContext, p_szMsgID, p_szMsgType, nBadge, pushContentsData, null, null, false);
			}
			}
		}
	} // End of handleMessage


	/**
	 * Create a notification, optionally with a thumbnail and a banner image.
	 */
	public final void generateNotificationInternal(Context p_mContext, String p_szMsgID, String p_szMsgType, int p_nNumBadge, PushContentsData pushContentsData, Bitmap thumbnail, Bitmap banner, boolean isUpdate) {
		// Any exception while building or posting is caught below and sets mLastError to 204
		// instead of reaching the caller.
		try {
			CrashlyticsTraceHelper.d(TAG, "generateNotificationInternal(Context, msgID: " + p_szMsgID + ", msgType: " + p_szMsgType + ", badgeCount: " + p_nNumBadge + ", PushContentsData, Bitmap thumbnail, Bitmap banner)");
			// With a null context or null content data nothing is posted and no error code is set.
			if (p_mContext != null && pushContentsData != null) {

				String title = pushContentsData.notiTitle;
				// A title that is null, empty or only spaces falls back to the app name.
				if (title == null || title.trim().length() == 0) {
					title = p_mContext.getString(R.string.app_name);
				}
				String message = pushContentsData.notiMessage;

				// Save all the data needed to reconstruct the notification in the event where this is clicked.
				Intent notificationIntent = new Intent(p_mContext, InitActivity.class);
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// For layout, always push to init activity

				notificationIntent.putExtra("start_option", "push"); // handle it as push event when push is clicked.
				notificationIntent.putExtra("msgID", p_szMsgID);
				notificationIntent.putExtra("msgType", p_szMsgType);
				notificationIntent.putExtra("pushMessageData", pushContentsData);
				// A unique action per call makes each click intent distinct even with request code
				// 0, so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
				// notification's intent.
				notificationIntent.setAction("" + System.currentTimeMillis());
				PendingIntent pIntent = PendingIntent.getActivity(p_mContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				// Below API 16 a custom RemoteViews layout is used; a thumbnail, if given, fills
				// its image view, and the banner is not used.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) // use notification for bw compatibility with old OS
				{
                    final int icon_width = R.drawable.l_push;
					RemoteViews contentView = new RemoteViews(p_mContext.getPackageName(), R.layout.custom_notification);
					contentView.setTextViewText(R.id.titleView, title);
					contentView.setTextViewText(R.id.messageView, message);
					if (thumbnail != null) {
						contentView.setImageViewBitmap(R.id.ImageView, thumbnail);
					}
					Notification notification = new Notification();

                    notification.icon = icon_width;
					notification.tickerText = title;
					notification.when = System.currentTimeMillis();
					// Only positive counts are set; 0 or a negative badge leaves the number unset.
					if (p_nNumBadge > 0) {
						notification.number = p_nNumBadge;
					}
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					// With isUpdate true no sound or vibration defaults are added, and further
					// down no received event is sent.
					if (!isUpdate) {
						if (!pushContentsData.isSilent) {
							AudioManager mAudioManager = (AudioManager) p_mContext.getSystemService(Context.AUDIO_SERVICE);
							// Ringer rule: normal mode plays the default sound, while silent and
							// vibrate modes vibrate; a silent message always vibrates.
							if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
								notification.defaults |= Notification.DEFAULT_VIBRATE;
							} else if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
								notification.defaults |= Notification.DEFAULT_SOUND;
							} else {
								notification.defaults |= Notification.DEFAULT_VIBRATE;
							}
						} else {
							notification.defaults |= Notification.DEFAULT_VIBRATE;
						}
					}
					notification.contentIntent = pIntent;
					notification.contentView = contentView;

					// Dismissing the notification starts DeleteGCMTaskIntentService with this
					// pushMsgNo, once (FLAG_ONE_SHOT), under its own request code (the msgID hashcode).
					PendingIntent deletePendingIntent = PendingIntent.getService(
							p_mContext,
							p_szMsgID.hashCode(),
							DeleteGCMTaskIntentService.getIntent(p_mContext, pushContentsData.pushMsgNo),
							PendingIntent.FLAG_ONE_SHOT
					);
				notification.deleteIntent = deletePendingIntent;

					// use msgID hashcode so that it remains unique for each
					// message. this defeats the large notification
					// replacement
					int notificationID = p_szMsgID.hashCode();
					NotificationManager notificationManager = (NotificationManager) p_mContext.getSystemService(Context.NOTIFICATION_SERVICE);
					notificationManager.notify(notificationID, notification);
				} else // API LEVEL 16 or
						// above = Jelly
						// Bean
				{
					// Same ID scheme as the older branch, so posting again with the same msgID
					// replaces that notification in place.
					int notificationID = p_szMsgID.hashCode();
					CrashlyticsTraceHelper.d(TAG, "notificationWithBigPicture(...)");
					NotificationCompat.Builder builder = new NotificationCompat.Builder(p_mContext)
							.setSmallIcon(R.drawable.l_push)
							.setTicker(title)
							.setContentTitle(title)
							.setContentText(message)
							.setAutoCancel(true);
					// From Lollipop on, a different small icon and an accent colour are set.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						builder.setSmallIcon(R.drawable.l_push_lg);
						builder.setColor(0x00ff0000);
					}
					if(thumbnail != null) {
				        // A thumbnail is scaled to the system large-icon size; without one, the
				        // push drawable is decoded as the large icon.
				        final int large_icon_width =
								(int)p_mContext.getResources().getDimension(android.R.dimen.notification_large_icon_width);
						final int large_icon_height =
								(int)p_mContext.getResources().getDimension(android.R.dimen.notification_large_icon_height);
						Bitmap largeIcon = Bitmap.createScaledBitmap(thumbnail, large_icon_width, large_icon_height, true);
						builder.setLargeIcon(largeIcon);
					}
					else {
						Bitmap largeIcon = BitmapFactory.decodeResource(p_mContext.getResources(), R.drawable.l_push);
						builder.setLargeIcon(largeIcon);
					}
					// A banner switches to the expanded big-picture style, with the same title and
					// the message as summary text.
					if (banner != null) {
						NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
						bigPictureStyle.setBigContentTitle(title);
						bigPictureStyle.setSummaryText(message);
						bigPictureStyle.bigPicture(banner);
						builder.setStyle(bigPictureStyle);
					}
					builder.setContentIntent(pIntent);
					builder.setWhen(System.currentTimeMillis());

					if (p_nNumBadge > 0) {
						builder.setNumber(p_nNumBadge);
					}
					// On this branch SDK_INT is always 16 or more.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) // Jelly bean
					{
						// maximum priority
						builder.setPriority(NotificationCompat.PRIORITY_MAX);
					}
					// Same one-shot delete intent as the older branch, under the msgID hash
					// request code.
					PendingIntent deletePendingIntent = PendingIntent.getService(
							p_mContext,
							p_szMsgID.hashCode(),
							DeleteGCMTaskIntentService.getIntent(p_mContext, pushContentsData.pushMsgNo),
							PendingIntent.FLAG_ONE_SHOT
					);
					builder.setDeleteIntent(deletePendingIntent);
					NotificationManager mNotificationManager = (NotificationManager)p_mContext.getSystemService(Context.NOTIFICATION_SERVICE);
					// Sound and vibration are set below on the built Notification itself, with the
					// same ringer rule as the older branch plus the default notification ringtone
					// in normal mode.
					Notification notification = builder.build();
					if (!isUpdate) {
						builder.setDefaults(Notification.DEFAULT_VIBRATE);
						if (!pushContentsData.isSilent) {
							AudioManager mAudioManager = (AudioManager) p_mContext.getSystemService(Context.AUDIO_SERVICE);
							if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
								notification.defaults |= Notification.DEFAULT_VIBRATE;
							} else if (mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
								notification.defaults |= Notification.DEFAULT_SOUND;
								notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
							} else {
								notification.defaults |= Notification.DEFAULT_VIBRATE;
							}
						} else {
							notification.defaults |= Notification.DEFAULT_VIBRATE;
						}
					}
					mNotificationManager.notify(notificationID, notification);
				}

				// The received event is sent only for a first posting, not for updates.
				if (!isUpdate) {
					GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "received", pushContentsData.pushMsgNo);
				}
			}
		} catch (Exception mEx) {
			// 204 is shared with the empty-message case in handleMessage, so the code alone does
			// not tell the two apart.
			mLastError = 204;
			CrashlyticsTraceHelper.e(TAG, "Exception LastError:%d", mLastError);
			Crashlytics.logException(mEx);

			if (!isUpdate)
				GaWrapper.getInstance().send("PUSH_NOTIFICATION_ANDROID", "failed", pushContentsData != null ? pushContentsData.pushMsgNo : null);
		}
	} // End of generateNotificationInternal

} // END OF 클래스
