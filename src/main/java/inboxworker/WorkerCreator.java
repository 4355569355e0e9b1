package inboxworker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.obbeza.presto.deals.worker.InboxWorker;

/**
 * Assisted factory of InboxWorker: WorkManager supplies the context and parameters.
 */
public interface WorkerCreator extends WorkerAssistedFactory<InboxWorker> {
    @Override
    InboxWorker create(Context context, WorkerParameters parameters);
}
