package com.obbeza.presto.deals.utils;

import dagger.internal.Factory;

import app.http.ApiClient;

import javax.inject.Provider;

/**
 * Each get() builds a new PrestoPaymentApi from the provider's current ApiClient. Nothing is
 * cached here.
 */
public final class PaymentApiFactory implements Factory<PrestoPaymentApi> {
  private final Provider<ApiClient> apiClientProvider2;

  public PaymentApiFactory(Provider<ApiClient> apiClientProvider2) {
    this.apiClientProvider2 = apiClientProvider2;
  }

  @Override
  public PrestoPaymentApi get() {
    return newInstance(apiClientProvider2.get());
  }

  public static PaymentApiFactory create(Provider<ApiClient> apiClientProvider2) {
    return new PaymentApiFactory(apiClientProvider2);
  }

  /**
   * Public entry point for code outside this package, since PrestoPaymentApi's constructor is
   * package-private.
   */
  public static PrestoPaymentApi newInstance(ApiClient apiClient) {
    return new PrestoPaymentApi(apiClient);
  }
}
