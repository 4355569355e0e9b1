package app.fid;

import listener.FidListener;
import listener.FidListenerHandle;

import tasks.Task;

/**
 * Contract for an ID, a token and deletion, each returned as a Task, plus listener registration.
 */
public interface FidManager {

    Task getId();

    Task getToken(boolean forceRefresh);

    Task delete();

    FidListenerHandle registerFidListener(FidListener listener);
}
