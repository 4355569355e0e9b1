/*
 * IntentService that cancels a scheduled BannerDownloadTaskService task by its tag. getIntent
 * packs the tag into the "tag" extra, and onHandleIntent reads it on the worker thread and asks
 * GcmNetworkManager to cancel that task. A null intent or a missing tag does nothing apart from
 * logging.
 */
package my.lorlelin.app.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.GcmNetworkManager;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

/**
 * Service to remove a scheduled GCM task
 */
public class DeleteGCMTaskIntentService extends IntentService{

	private static final String TAG = DeleteGCMTaskIntentService.class.getSimpleName();
	private static final String TAG_INTENT_EXTRA = "tag";

	/**
	 * The tag must equal the tag the task was scheduled under, or the cancel will match nothing.
	 */
	public static Intent getIntent(Context context, String tag) {
		Intent deleteService = new Intent(context, DeleteGCMTaskIntentService.class);
		deleteService.putExtra(TAG_INTENT_EXTRA, tag);
		return deleteService;
	}
	
	public DeleteGCMTaskIntentService() {
		super("DeleteGCMTaskIntentService");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		CrashlyticsTraceHelper.d(TAG, "onHandleIntent()");
		
		if(intent != null){
			String taskTag = intent.getStringExtra(TAG_INTENT_EXTRA);
			if(taskTag != null) {
				GcmNetworkManager gcmNetworkManager = GcmNetworkManager.getInstance(this);

					// The cancel is scoped to BannerDownloadTaskService, so tasks of other
					// services that share the same tag are left alone.
					gcmNetworkManager.cancelTask(taskTag, BannerDownloadTaskService.class);

				CrashlyticsTraceHelper.d(TAG, "removing task tag " + taskTag);
			} else {
				CrashlyticsTraceHelper.d(TAG, "task tag is empty");
			}
		}
	}
}
