/*
 * Runs as a GCM Network Manager task that rebuilds a silent push notification with its thumbnail
 * and banner images. doTask reads the message id, type, badge and a JSON payload from the task
 * extras and parses the payload with Gson. It then starts Glide downloads for whichever image URLs
 * are set, waits for them, and hands the bitmaps to HPushNotification, with null for any image
 * that failed. The notification is generated even when a download fails; afterwards
 * rescheduleOrFail chooses between a retry and a failure using the payload's toTime.
 */
package my.lorlelin.app.gcm;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.google.gson.Gson;

import java.util.concurrent.ExecutionException;

import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.push.domain.PushContentsData;

/**
 * This service downloads banners for notification.
 */
public class BannerDownloadTaskService extends GcmTaskService {
	private static final String TAG = BannerDownloadTaskService.class.getSimpleName();
	

	
	@Override
	public final int onRunTask(TaskParams taskParams) {
		// Passes true for isUpdate when the scheduler runs the task.
		return doTask(this, taskParams, true);
	}

	
	/**
	 * Public and static so it can be run outside the scheduler with an isUpdate chosen by the
	 * caller. It waits on both image downloads, so it blocks the calling thread until they finish
	 * or fail.
	 */
	public static int doTask(Context context, TaskParams taskParams, boolean isUpdate) {
		CrashlyticsTraceHelper.d(TAG, "doTask()");
		if (taskParams == null || taskParams.getExtras() == null) {
			CrashlyticsTraceHelper.d(TAG, "return failure because taskparams or taskparam's extras are null");
			return GcmNetworkManager.RESULT_FAILURE;
		}

        PushContentsData pushContentsData;
        Bundle bundle = taskParams.getExtras();
        String msgId = bundle.getString("msgID");
        String msgType = bundle.getString("msgType");
        // getInt returns 0 when "badge" is absent.
        int badge = bundle.getInt("badge");
        String data = bundle.getString("data");

        // If any of these is missing, the task fails outright and is not retried.
        if (msgId == null || msgType == null || data == null) {
            CrashlyticsTraceHelper.d(TAG, "return failure because msgId or msgType or data is null");
            return  GcmNetworkManager.RESULT_FAILURE;
        }

        try {
            Gson gson = new Gson();
            pushContentsData = gson.fromJson(data, PushContentsData.class);
        } catch (Exception e) {
            CrashlyticsTraceHelper.logException(e);
            return GcmNetworkManager.RESULT_FAILURE;
        }
        
        // With both URLs empty there is nothing to download, so the task fails instead of asking
        // for a retry.
        if(TextUtils.isEmpty(pushContentsData.thumbnailUrl) && TextUtils.isEmpty(pushContentsData.bannerUrl)) {
            CrashlyticsTraceHelper.d(TAG, "return failure because banner url is empty");
                return GcmNetworkManager.RESULT_FAILURE;
        }
        		
        // Overrides whatever value the payload carried, so the rebuilt notification is always
        // marked silent.
        pushContentsData.isSilent = true;

		HPushNotification pushNotification = new HPushNotification();
		
		Bitmap thumbnailBM = null;
		Bitmap bannerBM = null;

		FutureTarget<Bitmap> tfuture = null;
		FutureTarget<Bitmap> bfuture = null;
		
        // SIZE_ORIGINAL keeps the source dimensions. Both requests are started before either get
        // call, so the two downloads can overlap.
        if( !TextUtils.isEmpty(pushContentsData.thumbnailUrl) ) {
            tfuture = Glide.with(context)
                    .load(pushContentsData.thumbnailUrl)
                    .asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
        
        if( !TextUtils.isEmpty(pushContentsData.bannerUrl) ) {
            bfuture = Glide.with(context)
                    .load(pushContentsData.bannerUrl)
                    .asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
		
		if(tfuture != null) {
			try {
				// An interrupted or failed load leaves the bitmap null, and the error is printed
				// only when debug logging is on.
				thumbnailBM = tfuture.get();
			} catch (InterruptedException | ExecutionException e) {
				if (LogHelper.IS_DEBUG_LOG) {
					e.printStackTrace();
				}
			}
		}
		if(bfuture != null) {
			try {
				bannerBM = bfuture.get();
			} catch (InterruptedException | ExecutionException e) {
				if (LogHelper.IS_DEBUG_LOG) {
					e.printStackTrace();
				}
			}
		}
		
		// Runs before the failure checks, so a notification is posted even when one of its images
		// is missing.
		pushNotification.generateNotificationInternal(context, msgId, msgType, badge, pushContentsData, thumbnailBM, bannerBM, isUpdate);
		if (tfuture != null) {
			// Releases Glide's resources for each request once its bitmap has been passed on.
			Glide.clear(tfuture);
		}
		if (bfuture != null) {
			Glide.clear(bfuture);
		}
		
		// A URL was given but its image never arrived. For example, if the thumbnail loaded but
		// the banner failed, the banner check below still sends the task to rescheduleOrFail.
		if((tfuture != null) && (thumbnailBM == null)) {
			CrashlyticsTraceHelper.d(TAG, "return because thumbnail not downloaded");
			return rescheduleOrFail(pushContentsData);
		}

		if((bfuture != null) && (bannerBM == null)) {
			CrashlyticsTraceHelper.d(TAG, "return because banner not downloaded");
			return rescheduleOrFail(pushContentsData);
		}

		CrashlyticsTraceHelper.d(TAG, "return success");
		return GcmNetworkManager.RESULT_SUCCESS;
	}
	
	// fails once the push display period is over, otherwise asks for a reschedule
	private static int rescheduleOrFail(PushContentsData pushContentsData) {

		int ret = GcmNetworkManager.RESULT_RESCHEDULE;
		// toTime is parsed by stringToLong and compared with the current epoch milliseconds. A
		// toTime already in the past gives failure; a later one gives reschedule.
		if (PushContentsData.stringToLong(pushContentsData.toTime) < System.currentTimeMillis()) {
			ret = GcmNetworkManager.RESULT_FAILURE;
		}

		CrashlyticsTraceHelper.d(TAG, ret == GcmNetworkManager.RESULT_FAILURE ? "returning failure" : "returning reschedule");
		return ret;
	}
	
	// starts the thumbnail and banner downloads through glide without waiting for them
	public static void downloadBanner(Context context, PushContentsData pushContentsData) {

        if (!TextUtils.isEmpty(pushContentsData.thumbnailUrl)) {
            Glide.with(context)
                    .load(pushContentsData.thumbnailUrl)
                    .asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }

        if (!TextUtils.isEmpty(pushContentsData.bannerUrl)) {
            Glide.with(context)
                    .load(pushContentsData.bannerUrl)
                    .asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
	}
}
