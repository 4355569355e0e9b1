/*
 * Static test helpers that store and read an overriding domain under the DOMAIN preference key and
 * launch TestActivity.
 */
package my.lorlelin.app.test;

import android.content.Context;
import android.content.Intent;

import my.lorlelin.app.util.HPreferences;

public final class TestManager {
	private static TestManager instance = null;

	public static TestManager getInstance() {
		if (instance == null) {
			instance = new TestManager();
		}
		return instance;
	}

	public static void saveDomain(String domain) {
		HPreferences.setString("DOMAIN", domain);
	}

	public static String getDomain(String serverOrigin) {
		return HPreferences.getString("DOMAIN", serverOrigin);
	}

	public static void startTestActivity(Context context) {
		Intent intent = new Intent(context, TestActivity.class);
		// NEW_TASK lets this start from a non-Activity context; SINGLE_TOP reuses a TestActivity
		// already on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}
}
