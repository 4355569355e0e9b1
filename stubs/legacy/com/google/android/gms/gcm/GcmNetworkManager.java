// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the scheduled tasks of this process and starts each task's service when its window
 * opens; GcmTaskService runs it and reschedules it on RESULT_RESCHEDULE.
 */
public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;
    static final String EXTRA_TAG = "tag";

    private static GcmNetworkManager instance;
    static final Map<String, Task> pending = new ConcurrentHashMap<>();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GcmNetworkManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) instance = new GcmNetworkManager(context);
        return instance;
    }

    static String key(String serviceName, String tag) {
        return serviceName + "/" + tag;
    }

    public void schedule(final Task task) {
        final String key = key(task.getServiceName(), task.getTag());
        if (!task.updateCurrent && pending.containsKey(key)) return;
        pending.put(key, task);
        long delayMillis = task instanceof OneoffTask ? ((OneoffTask) task).getWindowStart() * 1000L : 0L;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pending.get(key) != task) return;
                Intent intent = new Intent().setClassName(context, task.getServiceName());
                intent.putExtra(EXTRA_TAG, task.getTag());
                context.startService(intent);
            }
        }, delayMillis);
    }

    public void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        pending.remove(key(service.getName(), tag));
    }

    public void cancelAllTasks(Class<? extends GcmTaskService> service) {
        String prefix = service.getName() + "/";
        for (String key : pending.keySet()) {
            if (key.startsWith(prefix)) pending.remove(key);
        }
    }
}
