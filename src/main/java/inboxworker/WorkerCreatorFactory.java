package inboxworker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.obbeza.presto.deals.worker.InboxWorker;

/**
 * Builds an InboxWorker whose members are still unset; the component injects them next.
 */
public final class WorkerCreatorFactory {

    private WorkerCreatorFactory() {
    }

    public static InboxWorker newInstance(Context context, WorkerParameters workerParameters) {
        return new InboxWorker(context, workerParameters);
    }
}
