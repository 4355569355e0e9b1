/*
 * Declares installation-id operations: fetching the id, fetching a token with optional forced
 * refresh, deletion, and registering a change listener.
 */
package app.fid;

import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import com.google.android.gms.tasks.Task;

public interface FidManager {

    Task getId();

    Task getToken(boolean forceRefresh);

    Task delete();

    FidListenerHandle registerFidListener(FidListener listener);
}
