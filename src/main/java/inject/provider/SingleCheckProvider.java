package inject.provider;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Caches the delegate's first result without locking; the volatile fields make a stored result
 * visible to other threads.
 */
public final class SingleCheckProvider<T> implements DaggerProvider<T> {
  private static final Object UNINITIALIZED = new Object();

  private volatile DaggerProvider<T> delegate;
  private volatile Object instance = UNINITIALIZED;

  private SingleCheckProvider(DaggerProvider<T> delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the delegate
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      /* Read the delegate once into a local. If it is already null, another call has stored the
       * instance, so the instance is read again. */
      DaggerProvider<T> providerReferenceForThisMethodInvocation = delegate;
      if (providerReferenceForThisMethodInvocation == null) {
        result = instance;
      } else {
        result = providerReferenceForThisMethodInvocation.get();
        // The instance is stored before the delegate is cleared; a caller that sees a null
        // delegate then reads the stored value, never the sentinel.
        instance = result;
        delegate = null;
      }
    }
    return (T) result;
  }

  /**
   * Returns a provider that ensures that no more than a single call to {@link Provider#get} on
   * {@code delegate} will ever be made, but will not do any synchronization of the result.
   *
   * <p>Calling this method will return a semantic no-op if given an instance of {@link
   * DoubleCheckProvider} or {@link SingleCheckProvider}.
   */
  public static <P extends DaggerProvider<T>, T> DaggerProvider<T> provider(P delegate) {
    // Both types already cache, so wrapping them again would change nothing; a null delegate fails
    // these checks and throws below.
    if (delegate instanceof SingleCheckProvider || delegate instanceof DoubleCheckProvider) {
      return delegate;
    }
    return new SingleCheckProvider<T>(Preconditions.checkNotNull(delegate));
  }


  /** @see #provider(DaggerProvider) */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static <P extends Provider<T>, T> Provider<T> provider(P provider) {
    // asDaggerProvider always returns a fresh adapter, so this path always builds a new
    // SingleCheckProvider.
    return provider(ProviderAdapters.asDaggerProvider(provider));
  }
}
