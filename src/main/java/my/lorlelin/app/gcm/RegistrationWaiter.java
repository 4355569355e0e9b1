/*
 * Polls the shared registration flag every two seconds until a token has been received. After each
 * sleep, if the flag is still false, it starts HRegistrationIntentService again. There is no retry
 * limit: the loop ends only when the service sets the flag to true.
 */
package my.lorlelin.app.gcm;

import android.content.Context;
import android.content.Intent;

import my.lorlelin.app.util.LogHelper;

public final class RegistrationWaiter implements Runnable {
    
    final Context context;
    final HGCMRegistrationManager manager;

    public RegistrationWaiter(HGCMRegistrationManager registrationManager, Context context) {
        this.manager = registrationManager;
        this.context = context;
    }

    @Override
    public final void run() {
        LogHelper.d(HGCMRegistrationManager.TAG, "registration Thread is started");
        
        int nWaitCount = 0;
        // The volatile flag is read on each pass; for example, a token that arrives during the
        // third sleep ends the loop with nWaitCount at 3.
        while (!HGCMRegistrationManager.isGCMRegistrationReceived) {
            ++nWaitCount;
            
            LogHelper.d(HGCMRegistrationManager.TAG, "going to sleep yield while waiting for GCM registration: " + nWaitCount);
            // An interrupt only cuts the current sleep short; the loop goes on.
            try {
                Thread.sleep(2000);
            } catch (InterruptedException mIE) {
            }
            
            // Rechecked after the sleep so no extra service start happens once the token has
            // arrived.
            if(!HGCMRegistrationManager.isGCMRegistrationReceived) {
                LogHelper.d(HGCMRegistrationManager.TAG, "GCM registration status still not registered yet, so do another run");
                
                Intent mIntent = new Intent(this.context, HRegistrationIntentService.class);
                this.context.startService(mIntent);
            }
            else {
                LogHelper.d(HGCMRegistrationManager.TAG, "GCM registration is received/finished status, so finish process");
            }
        }
        
        LogHelper.d(HGCMRegistrationManager.TAG, "registration Thread is finished, GCM registration must be received, total waiting: " + nWaitCount);
    }
}
