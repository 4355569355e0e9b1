/*
 * Maps remote model classes to the providers of their downloaders, and hands out a shared instance
 * through ServiceLocator. The constructor fills the map from the Registration set.
 * getDownloadedModels looks up the class, calls the provider's get() and asks the resulting
 * ModelDownloader for its downloaded models.
 */
package model;

import static com.google.android.gms.common.internal.Preconditions.checkNotNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import services.ServiceLocator;

import download.ModelDownloader;

import com.google.android.gms.tasks.Task;

/**
 * Manages remote model downloads.
 *
 */
public class ModelManager {

    /**
     * Keyed by model class. If two registrations share a class, the provider iterated last
     * replaces the earlier one.
     */
    private final Map registrations = new HashMap<>();


    public ModelManager(Set<Registration> registrationSet) {
        for (Registration registration : registrationSet) {
            registrations.put(registration.getModelClass(), registration.getLoader());
        }
    }


    public Task deleteDownloadedModel(ApiModelUtil remoteModel){
        checkNotNull(remoteModel, "RemoteModel cannot be null");
        throw null;
    }

    public Task download(ApiModelUtil remoteModel, DownloadConditions downloadConditions) {
        checkNotNull(remoteModel, "RemoteModel cannot be null");
        checkNotNull(downloadConditions, "DownloadConditions cannot be null");
        throw null;
    }

    public <T extends ApiModelUtil> Task getDownloadedModels(Class<T> remoteModel) {
        // For an unregistered class the map returns null, which checkNotNull rejects before get()
        // is called.
        return ((ModelDownloader) checkNotNull((callback.Provider) registrations.get(remoteModel)).get()).getDownloadedModels();
    }

    public Task isModelDownloaded(ApiModelUtil remoteModel) {
        checkNotNull(remoteModel, "RemoteModel cannot be null");
        throw null;
    }


    public static synchronized ModelManager getInstance() {
        return ServiceLocator.getInstance().get(ModelManager.class);
    }

    /**
     * Pairs a model class with the provider of its loader. The getters are package-private, so
     * only code in this package reads them.
     */
    public static class Registration {

        private final Class modelClass;
        private final callback.Provider loader;

        public <RemoteT extends ApiModelUtil> Registration(Class<RemoteT> modelClass, callback.Provider loader) {
            this.modelClass = modelClass;
            this.loader = loader;
        }

        final callback.Provider getLoader() {
            return loader;
        }

        final Class getModelClass() {
            return modelClass;
        }
    }

}
