package notifier.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import workers.AssistedWorkerFactory;

/**
 * Assisted factory: WorkManager supplies the context and parameters when the worker is created.
 */
public interface NotifierSyncWorkerFactory extends AssistedWorkerFactory {

    @Override
    ListenableWorker create(Context context, WorkerParameters parameters);
}
