/*
 * Dagger factory for ApiClient. get() asks each of the three providers for an instance on every
 * call and passes them, cast to their concrete types, to newInstance, which calls the
 * package-private constructor. create() only wraps the providers.
 */
package app.http;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiClientFactory implements Factory {
    private final Provider clientProvider;
    private final Provider apiServiceProvider;
    private final Provider locationClientProvider;


    public ApiClientFactory(Provider clientProvider, Provider apiServiceProvider, Provider locationClientProvider) {
        this.clientProvider = clientProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.locationClientProvider = locationClientProvider;
    }


    @Override
    public ApiClient get() {
        // A new ApiClient is built on each get(); any reuse is up to whatever wraps this factory.
        return newInstance((OkHttpClient) clientProvider.get(), (ServiceApi) apiServiceProvider.get(), (FusedLocationProviderClient) locationClientProvider.get());
    }


    public static ApiClientFactory create(Provider clientProvider, Provider apiServiceProvider, Provider locationClientProvider) {
        return new ApiClientFactory(clientProvider, apiServiceProvider, locationClientProvider);
    }


    public static ApiClient newInstance(OkHttpClient httpClient, ServiceApi apiService, FusedLocationProviderClient locationClient) {
        return new ApiClient(httpClient, apiService, locationClient);
    }
}
