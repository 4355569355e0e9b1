/*
 * Dagger factory that builds a PaymentWsClient from an injected ApiClient provider.
 */
package com.obbeza.presto.deals.utils;

import dagger.internal.Factory;
import app.http.ApiClient;
import javax.inject.Provider;

public final class PaymentWsClientFactory implements Factory<PaymentWsClient> {
    private final Provider<ApiClient> provider;

    public PaymentWsClientFactory(Provider<ApiClient> provider) {
        this.provider = provider;
    }

    public static PaymentWsClientFactory create(Provider<ApiClient> connector) {
        return new PaymentWsClientFactory(connector);
    }

    public static PaymentWsClient newInstance(ApiClient connector) {
        return new PaymentWsClient(connector);
    }

    @Override
    public PaymentWsClient get() {
        // Each get asks the provider again and builds a new client; no instance is cached here.
        return newInstance((ApiClient) this.provider.get());
    }
}
