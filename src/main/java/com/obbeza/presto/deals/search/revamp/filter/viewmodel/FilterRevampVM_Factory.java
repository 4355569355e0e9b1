/*
 * Creates FilterRevampVM instances for Dagger from providers of a User, a SearchApi and a
 * ResourceEventLiveData. The constructor only stores the providers. Each get resolves all three
 * and hands the values to newInstance, which calls the view model constructor in that order. The
 * static create and newInstance allow building the factory or the view model directly.
 */
package com.obbeza.presto.deals.search.revamp.filter.viewmodel;

import app.user.User;

import com.obbeza.presto.deals.utils.SearchApi;

import common.android.arch.resource.ResourceEventLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRevampVM_Factory implements Factory<FilterRevampVM> {
  private final Provider<User> userProvider;

  private final Provider<SearchApi> apiModelUtilProvider;

  private final Provider<ResourceEventLiveData> getFilterStateProvider;

  public FilterRevampVM_Factory(Provider<User> userProvider,
      Provider<SearchApi> apiModelUtilProvider,
      Provider<ResourceEventLiveData> getFilterStateProvider) {
    this.userProvider = userProvider;
    this.apiModelUtilProvider = apiModelUtilProvider;
    this.getFilterStateProvider = getFilterStateProvider;
  }

  @Override
  public FilterRevampVM get() {
    // The providers are queried again on every call, so sharing between calls depends only on how
    // each dependency is bound.
    return newInstance(userProvider.get(), apiModelUtilProvider.get(), getFilterStateProvider.get());
  }

  public static FilterRevampVM_Factory create(Provider<User> userProvider,
      Provider<SearchApi> apiModelUtilProvider,
      Provider<ResourceEventLiveData> getFilterStateProvider) {
    return new FilterRevampVM_Factory(userProvider, apiModelUtilProvider, getFilterStateProvider);
  }

  public static FilterRevampVM newInstance(User user, SearchApi apiModelUtil,
      ResourceEventLiveData getFilterState) {
    return new FilterRevampVM(user, apiModelUtil, getFilterState);
  }
}
