package my.lorlelin.app.installreferrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import my.lorlelin.app.util.CrashlyticsTraceHelper;

public class MyInstallReferrerReceiver extends BroadcastReceiver {

    public static final String TAG = MyInstallReferrerReceiver.class.getName();

    /**
     * Saves the "referrer" extra under "installref"/"ref", overwriting any earlier value. Intents
     * without that extra are ignored, and storage failures are only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        CrashlyticsTraceHelper.d(TAG, "onReceive()");
        if (intent != null && intent.hasExtra("referrer")) {
            try {
                final String referrer = intent.getStringExtra("referrer");
                context.getSharedPreferences("installref", 0).edit().putString("ref", referrer).apply();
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
        return context.getSharedPreferences("installref", 0).getString("ref", null);
    }
}
