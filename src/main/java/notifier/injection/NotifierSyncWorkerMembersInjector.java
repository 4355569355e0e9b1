/*
 * Fills the two injectable fields of a NotifierSyncWorker, notifierSyncAPI and boxStore, taking a
 * value from each Provider on every injectMembers call. The static inject methods each assign one
 * field directly, and NotifierSyncWorkerProvider reuses them.
 */
package notifier.injection;

import com.obbeza.presto.deals.notifier.backgroundworker.NotifierSyncWorker;

import dagger.MembersInjector;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import app.http.NotifierSyncApi;

public final class NotifierSyncWorkerMembersInjector implements MembersInjector {
    private final Provider notifierSyncApiProvider;
    private final Provider boxStoreProvider;

    public NotifierSyncWorkerMembersInjector(Provider provider, Provider provider2) {
        this.notifierSyncApiProvider = provider;
        this.boxStoreProvider = provider2;
    }

    public static MembersInjector create(Provider provider, Provider provider2) {
        return new NotifierSyncWorkerMembersInjector(provider, provider2);
    }

    public static void injectBoxStore(NotifierSyncWorker notifierSyncWorker, BoxStore objectBoxStore) {
        notifierSyncWorker.boxStore = objectBoxStore;
    }

    public static void injectNotifierSyncAPI(NotifierSyncWorker notifierSyncWorker, NotifierSyncApi api) {
        notifierSyncWorker.notifierSyncAPI = api;
    }

    /**
     * Untyped entry point from the raw MembersInjector interface; an object that is not a
     * NotifierSyncWorker fails here with ClassCastException.
     */
    @Override
    public void injectMembers(Object notifierSyncWorker) {
        injectMembers((NotifierSyncWorker) notifierSyncWorker);
    }

    /**
     * Both Providers are queried on each call, so whether workers share instances depends on how
     * those Providers are scoped.
     */
    public void injectMembers(NotifierSyncWorker notifierSyncWorker) {
        injectNotifierSyncAPI(notifierSyncWorker, (NotifierSyncApi) this.notifierSyncApiProvider.get());
        injectBoxStore(notifierSyncWorker, (BoxStore) this.boxStoreProvider.get());
    }
}
