/*
 * Hands Dagger a NotifierApi by calling ServiceModule.provideMallLegacyApi with an OkHttpClient
 * and a ProgressListenerRegistry from their providers. Both get() and the static
 * provideMallLegacyApi reach the module through checkNotNullFromProvides, which throws if the
 * module returns null. The dependencies are resolved at get() time, not at construction.
 */
package app.di2;

import app.http.NotifierApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import progress.ProgressListenerRegistry;
import javax.inject.Provider;

public final class MallLegacyApiFactory implements Factory<NotifierApi> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ProgressListenerRegistry> progressListenerPoolProvider;

  public MallLegacyApiFactory(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.progressListenerPoolProvider = progressListenerPoolProvider;
  }

  @Override
  public NotifierApi get() {
    // Providers are read in argument order: client first, then registry.
    return provideMallLegacyApi(module, okHttpClientProvider.get(), progressListenerPoolProvider.get());
  }

  public static MallLegacyApiFactory create(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    return new MallLegacyApiFactory(module, okHttpClientProvider, progressListenerPoolProvider);
  }

  public static NotifierApi provideMallLegacyApi(ServiceModule module, OkHttpClient client,
      ProgressListenerRegistry progressListener) {
    return Preconditions.checkNotNullFromProvides(module.provideMallLegacyApi(client, progressListener));
  }
}
