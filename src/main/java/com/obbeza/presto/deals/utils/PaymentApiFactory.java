/*
 * Dagger factory for PrestoPaymentApi. Each get() takes an ApiClient from the provider and builds
 * a new PrestoPaymentApi, so nothing is cached here. newInstance is the route into the
 * package-private constructor.
 */
package com.obbeza.presto.deals.utils;

import dagger.internal.Factory;

import app.http.ApiClient;

import javax.inject.Provider;

public final class PaymentApiFactory implements Factory<PrestoPaymentApi> {
  private final Provider<ApiClient> apiClientProvider;

  public PaymentApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PrestoPaymentApi get() {
    return newInstance(apiClientProvider.get());
  }

  public static PaymentApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new PaymentApiFactory(apiClientProvider);
  }

  public static PrestoPaymentApi newInstance(ApiClient apiClient) {
    return new PrestoPaymentApi(apiClient);
  }
}
