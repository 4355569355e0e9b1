package inject.provider;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.Lazy;

/**
 * Calls the delegate once and caches the result; double-checked locking makes concurrent first
 * calls share one value.
 */
public final class DoubleCheckProvider<T> implements DaggerProvider<T>, Lazy<T> {
  private static final Object UNINITIALIZED = new Object();

  private volatile DaggerProvider<T> delegate;
  /**
   * The sentinel tells "not yet computed" apart from a stored null, so a null result is cached
   * too.
   */
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheckProvider(DaggerProvider<T> delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the delegate
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // If the delegate re-entered get and already stored a value, a different second result
          // throws; the same instance is accepted.
          instance = checkRecursiveResult(instance, result);

          /* Null out the reference to the delegate. We will never need it again, so we can make it
           * eligible for GC. */
          delegate = null;
        }
      }
    }
    return (T) result;
  }

  private static Object checkRecursiveResult(Object oldInstance, Object newInstance) {
    if (oldInstance != UNINITIALIZED && oldInstance != newInstance) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + oldInstance + " & " + newInstance + ". This is likely "
          + "due to a circular dependency.");
    }
    return newInstance;
  }

  /** @see Lazy */
  public static <P extends DaggerProvider<T>, T> Lazy<T> lazy(P delegate) {
    // An existing Lazy is returned as is, to avoid wrapping it twice.
    if (delegate instanceof Lazy) {
      return (Lazy<T>) delegate;
    }
    Preconditions.checkNotNull(delegate);
    return new DoubleCheckProvider<T>(delegate);
  }

  /** @see Lazy */
  public static <P extends DaggerProvider<T>, T> DaggerProvider<T> provider(P delegate) {
    // Null is rejected before the type check, so a null delegate always throws here.
    Preconditions.checkNotNull(delegate);
    if (delegate instanceof DoubleCheckProvider) {
      return delegate;
    }
    return new DoubleCheckProvider<T>(delegate);
  }

  /**
   * Wraps a {@link Provider} in a {@link Lazy}.
   */
  public static <P extends Provider<T>, T> Lazy<T> lazy(P provider) {
    // The adapter never caches, so caching comes only from the wrapper built by the other
    // overload.
    return lazy(ProviderAdapters.asDaggerProvider(provider));
  }

  /** @see Lazy */
  @Deprecated
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
    return (Provider)provider(ProviderAdapters.asDaggerProvider(delegate));
  }
}
