/*
 * Builds ProductListingVM from three providers. On each call, get() resolves the user, the search
 * API and the state live data in that order and hands them to newInstance, which only calls the
 * constructor. create wraps the providers, and newInstance can be called directly with values that
 * are already resolved.
 */
package com.obbeza.presto.deals.search.revamp.viewmodel;

import com.obbeza.presto.deals.utils.SearchApi;

import common.android.arch.resource.ResourceEventLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.user.User;

public final class ProductListingVM_Factory implements Factory<ProductListingVM> {
  private final Provider<User> userProvider;

  private final Provider<SearchApi> apiModelUtilProvider;

  /**
   * Resolved on every get(), so two view models share one live data only if this provider returns
   * the same instance.
   */
  private final Provider<ResourceEventLiveData> searchProductsStateProvider;

  public ProductListingVM_Factory(Provider<User> userProvider,
      Provider<SearchApi> apiModelUtilProvider,
      Provider<ResourceEventLiveData> searchProductsStateProvider) {
    this.userProvider = userProvider;
    this.apiModelUtilProvider = apiModelUtilProvider;
    this.searchProductsStateProvider = searchProductsStateProvider;
  }

  @Override
  public ProductListingVM get() {
    // Argument order must match the ProductListingVM constructor's parameter order.
    return newInstance(userProvider.get(), apiModelUtilProvider.get(), searchProductsStateProvider.get());
  }

  public static ProductListingVM_Factory create(Provider<User> userProvider,
      Provider<SearchApi> apiModelUtilProvider,
      Provider<ResourceEventLiveData> searchProductsStateProvider) {
    return new ProductListingVM_Factory(userProvider, apiModelUtilProvider, searchProductsStateProvider);
  }

  public static ProductListingVM newInstance(User user, SearchApi apiModelUtil,
      ResourceEventLiveData searchProductsState) {
    return new ProductListingVM(user, apiModelUtil, searchProductsState);
  }
}
