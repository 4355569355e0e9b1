/*
 * Creates CategoryRevampVM instances for Dagger from three providers: a User, a SearchApi and a
 * ResourceEventLiveData. The constructor only stores the providers. Nothing is resolved until get
 * runs, and get then passes one value from each provider to newInstance, which calls the view
 * model constructor in that same argument order. The static create and newInstance let callers
 * build the factory, or the view model itself, without going through an existing factory.
 */
package com.obbeza.presto.deals.search.revamp.filter.category;

import app.user.User;

import com.obbeza.presto.deals.utils.SearchApi;

import common.android.arch.resource.ResourceEventLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRevampVM_Factory implements Factory<CategoryRevampVM> {
  private final Provider<User> userProvider;

  private final Provider<SearchApi> apiModelUtilProvider;

  private final Provider<ResourceEventLiveData> getCategoriesStateProvider;

  public CategoryRevampVM_Factory(Provider<User> userProvider,
      Provider<SearchApi> apiModelUtilProvider,
      Provider<ResourceEventLiveData> getCategoriesStateProvider) {
    this.userProvider = userProvider;
    this.apiModelUtilProvider = apiModelUtilProvider;
    this.getCategoriesStateProvider = getCategoriesStateProvider;
  }

  @Override
  public CategoryRevampVM get() {
    // Each get call queries all three providers again in constructor order. Whether they return
    // shared or new objects depends on their bindings, not on this factory.
    return newInstance(userProvider.get(), apiModelUtilProvider.get(), getCategoriesStateProvider.get());
  }

  public static CategoryRevampVM_Factory create(Provider<User> userProvider,
      Provider<SearchApi> apiModelUtilProvider,
      Provider<ResourceEventLiveData> getCategoriesStateProvider) {
    return new CategoryRevampVM_Factory(userProvider, apiModelUtilProvider, getCategoriesStateProvider);
  }

  public static CategoryRevampVM newInstance(User user, SearchApi apiModelUtil,
      ResourceEventLiveData getCategoriesState) {
    return new CategoryRevampVM(user, apiModelUtil, getCategoriesState);
  }
}
