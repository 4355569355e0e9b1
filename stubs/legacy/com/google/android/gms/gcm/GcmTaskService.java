// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {
    public abstract int onRunTask(TaskParams params);

    /**
     * Nothing here ever calls this, unlike the library, where Google Play services calls it after
     * the app is updated so the app can schedule its tasks again.
     */
    public void onInitializeTasks() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String tag = intent != null ? intent.getStringExtra(GcmNetworkManager.EXTRA_TAG) : null;
        final String key = GcmNetworkManager.key(getClass().getName(), tag);
        final Task task = tag != null ? GcmNetworkManager.pending.get(key) : null;
        if (task == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = onRunTask(new TaskParams(tag, task.getExtras()));
                if (result == GcmNetworkManager.RESULT_RESCHEDULE && GcmNetworkManager.pending.get(key) == task) {
                    GcmNetworkManager.pending.remove(key);
                    GcmNetworkManager.getInstance(GcmTaskService.this).schedule(task);
                } else {
                    GcmNetworkManager.pending.remove(key, task);
                }
                stopSelf(startId);
            }
        }, "GcmTask-" + tag).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
