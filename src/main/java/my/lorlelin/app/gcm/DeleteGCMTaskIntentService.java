package my.lorlelin.app.gcm;

import android.app.IntentService;
import android.content.ComponentName;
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
	 * Builds the intent that cancels the task with the given tag. The tag travels in the "tag"
	 * extra.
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
			// Without a tag nothing is cancelled, and only the log line records the attempt.
			if(taskTag != null) {
				GcmNetworkManager gcmNetworkManager = GcmNetworkManager.getInstance(this);

					// Cancellation targets BannerDownloadTaskService only, so tasks of other
					// services are not touched.
					ComponentName component = new ComponentName(gcmNetworkManager.mContext, BannerDownloadTaskService.class);

					GcmNetworkManager.zzeC(taskTag);

					gcmNetworkManager.zzeD(component.getClassName());
                    Intent intent2 = gcmNetworkManager.zzGb();
					if (intent2 != null) {
						// The broadcast carries the cancel action, the tag and the component. It
						// is sent only when a scheduler intent was returned.
						intent2.putExtra("scheduler_action", "CANCEL_TASK");
						intent2.putExtra("tag", taskTag);
						intent2.putExtra("component", component);
						gcmNetworkManager.mContext.sendBroadcast(intent2);
					}
				
				CrashlyticsTraceHelper.d(TAG, "removing task tag " + taskTag);
			} else {
				CrashlyticsTraceHelper.d(TAG, "task tag is empty");
			}
		}
	}
}
