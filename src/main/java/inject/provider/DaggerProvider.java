/*
 * Provider subtype that this package's caching providers wrap and return.
 */
package inject.provider;

import javax.inject.Provider;

public interface DaggerProvider<T> extends Provider<T> {
    @Override
    T get();
}
