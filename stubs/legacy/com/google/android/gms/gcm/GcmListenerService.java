// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/** Receives a push message as an intent (extra "from", the rest is the message data). */
public abstract class GcmListenerService extends Service {
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null || intent.getExtras() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final Bundle data = new Bundle(intent.getExtras());
        final String from = data.getString("from");
        data.remove("from");
        new Thread(new Runnable() {
            @Override
            public void run() {
                onMessageReceived(from, data);
                stopSelf(startId);
            }
        }, "GcmListener").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
