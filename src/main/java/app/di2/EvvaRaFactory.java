/*
 * Hands Dagger a CouponApi by calling ServiceModule.provideEvvaRa with an OkHttpClient and a
 * ProgressListenerRegistry taken from their providers. Callers can either keep the instance from
 * create and call get(), or call the static provideEvvaRa themselves. A null from the module makes
 * checkNotNullFromProvides throw instead of injecting null.
 */
package app.di2;

import app.http.CouponApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import progress.ProgressListenerRegistry;
import javax.inject.Provider;

public final class EvvaRaFactory implements Factory<CouponApi> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ProgressListenerRegistry> progressListenerPoolProvider;

  public EvvaRaFactory(ServiceModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.progressListenerPoolProvider = progressListenerPoolProvider;
  }

  @Override
  public CouponApi get() {
    // Each call builds a new Retrofit service from whatever client and registry the providers
    // return at that moment.
    return provideEvvaRa(module, okHttpClientProvider.get(), progressListenerPoolProvider.get());
  }

  public static EvvaRaFactory create(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ProgressListenerRegistry> progressListenerPoolProvider) {
    return new EvvaRaFactory(module, okHttpClientProvider, progressListenerPoolProvider);
  }

  public static CouponApi provideEvvaRa(ServiceModule module, OkHttpClient client,
      ProgressListenerRegistry progressListener) {
    return Preconditions.checkNotNullFromProvides(module.provideEvvaRa(client, progressListener));
  }
}
