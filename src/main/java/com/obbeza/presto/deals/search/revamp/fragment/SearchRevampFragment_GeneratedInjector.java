/*
 * Declares the call that Hilt_SearchRevampFragment.inject makes on its component.
 */
package com.obbeza.presto.deals.search.revamp.fragment;

public interface SearchRevampFragment_GeneratedInjector {
  void injectSearchRevampFragment(SearchRevampFragment searchRevampFragment);
}
