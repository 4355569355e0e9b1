/*
 * Dagger factory that produces ApiModelUtil instances, each one built from the ApiClient its
 * provider yields.
 */
package com.obbeza.presto.deals.utils;

import dagger.internal.Factory;
import app.http.ApiClient;
import javax.inject.Provider;

public final class WsClientFactory implements Factory<ApiModelUtil> {
    private final Provider<ApiClient> provider;
    public WsClientFactory(Provider<ApiClient> provider) {
        this.provider = provider;
    }

    public static WsClientFactory create(Provider<ApiClient> connector) {
        return new WsClientFactory(connector);
    }

    public static ApiModelUtil newInstance(ApiClient connector) {
        return new ApiModelUtil(connector);
    }

    @Override
    public ApiModelUtil get() {
        // A new ApiModelUtil is created on every get, and nothing is cached.
        return newInstance((ApiClient) this.provider.get());
    }
}
