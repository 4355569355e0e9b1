/*
 * Starts token registration and tracks, in one shared static flag, whether a token has arrived.
 * doRegistration starts HRegistrationIntentService once, then starts a daemon RegistrationWaiter
 * thread that polls the flag. The service sets the flag through setRegistrationReceived, and the
 * waiter stops once it reads true.
 */
package my.lorlelin.app.gcm;

import android.content.Context;
import android.content.Intent;

import my.lorlelin.app.util.LogHelper;

public class HGCMRegistrationManager {
	public static final String TAG = HGCMRegistrationManager.class.getSimpleName();

	public HGCMRegistrationManager() {
		LogHelper.d(TAG, "HGCMRegistrationManager() constructor");
	}

	/**
	 * Volatile so the waiter thread sees writes made from the service's worker thread;
	 * package-private because RegistrationWaiter reads it directly.
	 */
	static volatile boolean isGCMRegistrationReceived = false;

	/**
	 * Asks HRegistrationIntentService for a token and, until one has come, lets a
	 * RegistrationWaiter ask again every two seconds.
	 */
	public final void doRegistration(Context context) {
		LogHelper.d(TAG, "doRegistration()");
		// The waiter thread keeps this application context, not the caller's context, for its
		// whole run.
		Context appContext = context.getApplicationContext();
		appContext.startService(new Intent(appContext, HRegistrationIntentService.class));
		Thread waiter = new Thread(new RegistrationWaiter(this, appContext), "gcm-registration");
		// As a daemon, the polling thread does not on its own keep the JVM from exiting.
		waiter.setDaemon(true);
		waiter.start();
	}

	public static void setRegistrationReceived(boolean p_isReceived) {
		LogHelper.d(TAG, "setRegistrationReceived(" + p_isReceived + ")");
		isGCMRegistrationReceived = p_isReceived;
	}
}
