/*
 * Adapts a plain javax.inject Provider into a DaggerProvider whose get forwards each call to it.
 */
package inject.provider;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public abstract class  ProviderAdapters {
    public static <T> DaggerProvider<T> asDaggerProvider(Provider<T> provider) {
        // A null provider fails here, at wrap time, rather than later on get.
        Preconditions.checkNotNull(provider);
        return new DaggerProvider<T>() {
            @Override
            public T get() {
                return provider.get();
            }
        };
    }
}
