/*
 * Fetches a GCM registration token from Instance ID on the service's worker thread, then reports
 * the outcome. A non-blank token sets the shared registration flag and is handed to InitActivity;
 * anything else clears the flag so RegistrationWaiter keeps retrying. The static
 * isInOnHandleIntent flag makes a request that arrives while one is running return at once.
 */
package my.lorlelin.app.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;

import my.lorlelin.app.intro.InitActivity;
import my.lorlelin.app.util.LogHelper;

public class HRegistrationIntentService extends IntentService {
	private static final String TAG = HRegistrationIntentService.class.getSimpleName();
	private static boolean isInOnHandleIntent = false;

	public HRegistrationIntentService() {
		super(TAG);
		
		LogHelper.d(TAG, "HRegistrationIntentService() constructor");
	}

	@Override
	protected void onHandleIntent(Intent mIntent) {
		if (isInOnHandleIntent) {
			LogHelper.e(TAG, "onHandleIntent(Intent), isInOnHandleIntent: true, already in onHandleIntent so ignore this ...");
			return;
		}

		isInOnHandleIntent = true;
		try {
			// Locks on the static TAG string, one shared object, so token fetches in this class do
			// not overlap.
			synchronized (HRegistrationIntentService.TAG) {
				String senderId = "YOUR_GCM_SENDER_ID";
				InstanceID instanceID = InstanceID.getInstance(this);

				String szRegistrationToken = instanceID.getToken(senderId, "GCM");
				LogHelper.d(TAG, "onHandleIntent(Intent), GCM Registration Token received: " + (szRegistrationToken != null));
				// A token of only whitespace counts as missing.
				if (szRegistrationToken != null && szRegistrationToken.trim().length() > 0) {
					HGCMRegistrationManager.setRegistrationReceived(true);
					InitActivity.processReceivedGCMTokenPushKey(szRegistrationToken);
				}
				else {
					HGCMRegistrationManager.setRegistrationReceived(false);
				}
			}
		} catch (Exception mE) {
			LogHelper.e(TAG, "onHandleIntent(Intent), Failed to complete token refresh, Exception: " + mE.getLocalizedMessage());
		}

		// Stop the service because we are finished here.
		stopSelf();
		// Cleared last, after any exception has been caught, so a failed fetch does not block
		// later requests.
		isInOnHandleIntent = false;
	}
}
