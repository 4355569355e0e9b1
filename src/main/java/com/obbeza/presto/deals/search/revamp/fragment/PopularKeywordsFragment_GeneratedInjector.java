/*
 * Declares the call that Hilt_PopularKeywordsFragment.inject makes on its component.
 */
package com.obbeza.presto.deals.search.revamp.fragment;

public interface PopularKeywordsFragment_GeneratedInjector {
  void injectPopularKeywordsFragment(PopularKeywordsFragment popularKeywordsFragment);
}
