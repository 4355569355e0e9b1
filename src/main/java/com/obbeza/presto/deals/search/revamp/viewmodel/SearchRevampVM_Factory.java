/*
 * Builds SearchRevampVM from four providers. On each call, get() resolves the user, the search
 * API, the search-info live data and the autocomplete live data, then passes them positionally to
 * newInstance, which only calls the constructor. create is equivalent to the constructor.
 * newInstance can be used directly when the values are already at hand.
 */
package com.obbeza.presto.deals.search.revamp.viewmodel;

import com.obbeza.presto.deals.utils.SearchApi;

import common.android.arch.resource.ResourceEventLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.user.User;

public final class SearchRevampVM_Factory implements Factory<SearchRevampVM> {
  private final Provider<User> userProvider;

  private final Provider<SearchApi> apiModelUtilProvider;

  /**
   * Resolved anew on every get(); whether view models share this state depends on the provider's
   * scope.
   */
  private final Provider<ResourceEventLiveData> getSearchInfoStateProvider;

  /**
   * Same type as the previous provider, so it is told apart only by position: it is always the
   * fourth constructor argument.
   */
  private final Provider<ResourceEventLiveData> autocompleteStateProvider;

  public SearchRevampVM_Factory(Provider<User> userProvider,
      Provider<SearchApi> apiModelUtilProvider,
      Provider<ResourceEventLiveData> getSearchInfoStateProvider,
      Provider<ResourceEventLiveData> autocompleteStateProvider) {
    this.userProvider = userProvider;
    this.apiModelUtilProvider = apiModelUtilProvider;
    this.getSearchInfoStateProvider = getSearchInfoStateProvider;
    this.autocompleteStateProvider = autocompleteStateProvider;
  }

  @Override
  public SearchRevampVM get() {
    // Both live-data providers have the same type, so swapping the third and fourth arguments
    // would still compile but would mix up the search-info and autocomplete states.
    return newInstance(userProvider.get(), apiModelUtilProvider.get(), getSearchInfoStateProvider.get(), autocompleteStateProvider.get());
  }

  public static SearchRevampVM_Factory create(Provider<User> userProvider,
      Provider<SearchApi> apiModelUtilProvider,
      Provider<ResourceEventLiveData> getSearchInfoStateProvider,
      Provider<ResourceEventLiveData> autocompleteStateProvider) {
    return new SearchRevampVM_Factory(userProvider, apiModelUtilProvider, getSearchInfoStateProvider, autocompleteStateProvider);
  }

  public static SearchRevampVM newInstance(User user, SearchApi apiModelUtil,
      ResourceEventLiveData getSearchInfoState,
      ResourceEventLiveData autocompleteState) {
    return new SearchRevampVM(user, apiModelUtil, getSearchInfoState, autocompleteState);
  }
}
