/*
 * Reacts to an Instance ID token refresh by starting HRegistrationIntentService, which fetches a
 * new token and reports it the same way as the first registration.
 */
package my.lorlelin.app.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

import my.lorlelin.app.util.LogHelper;

public class HInstanceIDListenerService extends InstanceIDListenerService {
	private final String TAG = HInstanceIDListenerService.class.getSimpleName();
	
    @Override
    public void onTokenRefresh() {
        LogHelper.d(TAG, "onTokenRefresh()");
        
        Intent mIntent = new Intent(this, HRegistrationIntentService.class);
        startService(mIntent);
    }
}
