/*
 * Hands Dagger a NotifierSyncApi by calling ServiceModule.provideNotifierSyncApi with an
 * OkHttpClient and a ProgressListenerRegistry obtained from their providers. The instance from
 * create resolves both providers on each get(). The static provideNotifierSyncApi does the same
 * work for callers that already hold the dependencies. A null result from the module makes
 * checkNotNullFromProvides throw a NullPointerException.
 */
package app.di2;

import app.http.NotifierSyncApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import progress.ProgressListenerRegistry;
import javax.inject.Provider;

public final class NotifierSyncApiFactory implements Factory<NotifierSyncApi> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ProgressListenerRegistry> progressListenerPoolProvider;

  public NotifierSyncApiFactory(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.progressListenerPoolProvider = progressListenerPoolProvider;
  }

  @Override
  public NotifierSyncApi get() {
    // A new service proxy is built per call unless the graph caches this factory's output.
    return provideNotifierSyncApi(module, okHttpClientProvider.get(), progressListenerPoolProvider.get());
  }

  public static NotifierSyncApiFactory create(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    return new NotifierSyncApiFactory(module, okHttpClientProvider, progressListenerPoolProvider);
  }

  public static NotifierSyncApi provideNotifierSyncApi(ServiceModule module, OkHttpClient client,
      ProgressListenerRegistry progressListener) {
    return Preconditions.checkNotNullFromProvides(module.provideNotifierSyncApi(client, progressListener));
  }
}
