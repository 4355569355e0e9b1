/*
 * Hands Dagger an OkHttpClient by passing the provided Application and ProgressListenerRegistry to
 * ServiceModule.provideOkHttpClient. The module builds a new client on each call, with its own
 * ConnectionPool. Reusing one client, and its pool, across the service factories therefore depends
 * on how this factory is scoped. A null from the module makes checkNotNullFromProvides throw.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import progress.ProgressListenerRegistry;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ProgressListenerRegistry> progressListenerPoolProvider;

  public OkHttpClientFactory(ServiceModule module, Provider<Application> applicationProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.progressListenerPoolProvider = progressListenerPoolProvider;
  }

  @Override
  public OkHttpClient get() {
    // The registry given here feeds the client's ProgressInterceptor; the service factories pass a
    // registry separately to their converters.
    return provideOkHttpClient(module, applicationProvider.get(), progressListenerPoolProvider.get());
  }

  public static OkHttpClientFactory create(ServiceModule module,
      Provider<Application> applicationProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    return new OkHttpClientFactory(module, applicationProvider, progressListenerPoolProvider);
  }

  public static OkHttpClient provideOkHttpClient(ServiceModule module, Application app,
      ProgressListenerRegistry progressListener) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(app, progressListener));
  }
}
