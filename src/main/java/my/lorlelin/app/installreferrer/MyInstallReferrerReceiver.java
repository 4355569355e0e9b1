package my.lorlelin.app.installreferrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.HPreferences;

public class MyInstallReferrerReceiver extends BroadcastReceiver {

    public static final String TAG = MyInstallReferrerReceiver.class.getName();

    /**
     * Saves the "referrer" extra under "installref"/"ref", overwriting any earlier value, and its
     * loadurl parameter (still encoded) for MainActivity's start. Intents
     * without that extra are ignored, and storage failures are only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        CrashlyticsTraceHelper.d(TAG, "onReceive()");
        if (intent != null && intent.hasExtra("referrer")) {
            try {
                final String referrer = intent.getStringExtra("referrer");
                context.getSharedPreferences("installref", Context.MODE_PRIVATE).edit().putString("ref", referrer).apply();
                // the page the referrer names (loadurl=<encoded url>), which MainActivity opens on its start
                for (String param : referrer.split("&")) {
                    if (param.startsWith("loadurl=")) {
                        HPreferences.setString("STRING_INSTALL_REFERRER_LOADURL_VALUE", param.substring("loadurl=".length()));
                    }
                }
                CrashlyticsTraceHelper.d(TAG, "referrer = " + referrer);
            } catch (final Exception e) {
                CrashlyticsTraceHelper.logException(e);
            }

        }
    }

    /**
     * Returns null until a referrer broadcast has been stored.
     */
    public static String getInstallReferrer(final Context context) {
        return context.getSharedPreferences("installref", Context.MODE_PRIVATE).getString("ref", null);
    }
}
