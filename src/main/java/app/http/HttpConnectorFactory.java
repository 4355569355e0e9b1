/*
 * Dagger factory for HttpConnector. get() takes an OkHttpClient from the provider and builds a new
 * connector on every call, while newInstance builds one directly from a given client.
 */
package app.http;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpConnectorFactory implements Factory {
    private final Provider clientProvider;

    public HttpConnectorFactory(Provider clientProvider) {
        this.clientProvider = clientProvider;
    }


    @Override
    public HttpConnector get() {
        return newInstance((OkHttpClient) clientProvider.get());
    }


    public static HttpConnectorFactory create(Provider clientProvider) {
        return new HttpConnectorFactory(clientProvider);
    }


    public static HttpConnector newInstance(OkHttpClient httpClient) {
        return new HttpConnector(httpClient);
    }
}
