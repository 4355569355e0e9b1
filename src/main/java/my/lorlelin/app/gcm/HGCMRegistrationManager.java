package my.lorlelin.app.gcm;

import my.lorlelin.app.util.LogHelper;

/**
 * Holds whether a GCM token has been received; RegistrationWaiter polls this state and
 * HRegistrationIntentService sets it.
 */
public class HGCMRegistrationManager {
	public static final String TAG = HGCMRegistrationManager.class.getSimpleName();

	public HGCMRegistrationManager() {
		LogHelper.d(TAG, "HGCMRegistrationManager() constructor");
	}

	/**
	 * Stays false until setRegistrationReceived(true) is called after a non-empty token arrives.
	 */
	static boolean isGCMRegistrationReceived = false;

	public static void setRegistrationReceived(boolean p_isReceived) {
		LogHelper.d(TAG, "setRegistrationReceived(" + p_isReceived + ")");
		isGCMRegistrationReceived = p_isReceived;
	}
}
