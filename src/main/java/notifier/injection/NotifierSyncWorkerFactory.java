/*
 * Assisted factory contract that builds the notifier sync ListenableWorker from a caller-supplied
 * Context and WorkerParameters.
 */
package notifier.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.hilt.work.WorkerAssistedFactory;

public interface NotifierSyncWorkerFactory extends WorkerAssistedFactory {

    @Override
    ListenableWorker create(Context context, WorkerParameters parameters);
}
