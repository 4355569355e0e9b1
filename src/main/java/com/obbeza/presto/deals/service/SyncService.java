package com.obbeza.presto.deals.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import account.SyncAdapter;

public class SyncService extends Service {
    // Storage for an instance of the sync adapter
    private static SyncAdapter syncAdapter = null;
    // Object to use as a thread-safe lock
    private static final Object syncLock = new Object();

    /**
     * The adapter is static, so every bind in the process gets the same binder. onCreate must have
     * run first.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // return the binder of the sync adapter instance
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        // Create a synchronized instance of the sync adapters
        synchronized (syncLock){
            // Checked under the lock so concurrent service creations build only one adapter per
            // process.
            if (syncAdapter == null)
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
        }
    }
}
