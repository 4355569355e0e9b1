/*
 * Hands Dagger a ServiceApi by calling ServiceModule.providePucAuthApi with an OkHttpClient and a
 * ProgressListenerRegistry taken from their providers. Callers can hold a factory made by create
 * and call get(), or call the static providePucAuthApi directly. Both routes pass the module's
 * result through checkNotNullFromProvides, which throws a NullPointerException if the module
 * returns null.
 */
package app.di2;

import app.http.ServiceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import progress.ProgressListenerRegistry;
import javax.inject.Provider;

public final class AuthApiFactory implements Factory<ServiceApi> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ProgressListenerRegistry> progressListenerPoolProvider;

  public AuthApiFactory(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.progressListenerPoolProvider = progressListenerPoolProvider;
  }

  @Override
  public ServiceApi get() {
    // Both providers are queried on every get(), so whether services share one client and one
    // registry depends on how those providers are scoped, not on this factory.
    return providePucAuthApi(module, okHttpClientProvider.get(), progressListenerPoolProvider.get());
  }

  public static AuthApiFactory create(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    return new AuthApiFactory(module, okHttpClientProvider, progressListenerPoolProvider);
  }

  public static ServiceApi providePucAuthApi(ServiceModule module, OkHttpClient client,
      ProgressListenerRegistry progressListener) {
    return Preconditions.checkNotNullFromProvides(module.providePucAuthApi(client, progressListener));
  }
}
