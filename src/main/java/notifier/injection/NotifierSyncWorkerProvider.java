/*
 * Builds NotifierSyncWorker instances: the Context and WorkerParameters come from the caller,
 * while the API client and the BoxStore come from the two Providers. get constructs the worker
 * through newInstance, then assigns both fields with the static setters of
 * NotifierSyncWorkerMembersInjector.
 */
package notifier.injection;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.obbeza.presto.deals.notifier.backgroundworker.NotifierSyncWorker;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import app.http.NotifierSyncApi;

public final class NotifierSyncWorkerProvider {
    private final Provider notifierSyncApiProvider;
    private final Provider boxStoreProvider;

    public NotifierSyncWorkerProvider(Provider provider, Provider provider2) {
        this.notifierSyncApiProvider = provider;
        this.boxStoreProvider = provider2;
    }

    public static NotifierSyncWorkerProvider create(Provider provider, Provider provider2) {
        return new NotifierSyncWorkerProvider(provider, provider2);
    }

    public static NotifierSyncWorker newInstance(Context context, WorkerParameters workerParameters) {
        return new NotifierSyncWorker(context, workerParameters);
    }

    /**
     * Fields are assigned after construction, so the worker's constructor runs before
     * notifierSyncAPI and boxStore are set.
     */
    public NotifierSyncWorker get(Context context, WorkerParameters workerParameters) {
        NotifierSyncWorker newInstance = newInstance(context, workerParameters);
        NotifierSyncWorkerMembersInjector.injectNotifierSyncAPI(newInstance, (NotifierSyncApi) this.notifierSyncApiProvider.get());
        NotifierSyncWorkerMembersInjector.injectBoxStore(newInstance, (BoxStore) this.boxStoreProvider.get());
        return newInstance;
    }
}
