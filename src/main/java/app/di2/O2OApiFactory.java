/*
 * Hands Dagger an O2OApi by calling ServiceModule.provideO2OApi with an OkHttpClient and a
 * ProgressListenerRegistry from their providers. get() resolves both providers each time and
 * delegates to the static provideO2OApi. That method runs checkNotNullFromProvides, so a null from
 * the module fails at injection instead of reaching callers.
 */
package app.di2;

import com.obbeza.presto.deals.ui.o2o.remote.O2OApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import progress.ProgressListenerRegistry;
import javax.inject.Provider;

public final class O2OApiFactory implements Factory<O2OApi> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ProgressListenerRegistry> progressListenerPoolProvider;

  public O2OApiFactory(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.progressListenerPoolProvider = progressListenerPoolProvider;
  }

  @Override
  public O2OApi get() {
    // The client and registry are the same kinds passed to the other service factories, so one
    // scoped client can back all services.
    return provideO2OApi(module, okHttpClientProvider.get(), progressListenerPoolProvider.get());
  }

  public static O2OApiFactory create(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    return new O2OApiFactory(module, okHttpClientProvider, progressListenerPoolProvider);
  }

  public static O2OApi provideO2OApi(ServiceModule module, OkHttpClient client,
      ProgressListenerRegistry progressListener) {
    return Preconditions.checkNotNullFromProvides(module.provideO2OApi(client, progressListener));
  }
}
