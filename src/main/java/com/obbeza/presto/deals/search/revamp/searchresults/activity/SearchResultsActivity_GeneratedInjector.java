package com.obbeza.presto.deals.search.revamp.searchresults.activity;

/**
 * Entry point that fills a SearchResultsActivity's injected members.
 */
public interface SearchResultsActivity_GeneratedInjector {
  void injectSearchResultsActivity(SearchResultsActivity searchResultsActivity);
}
