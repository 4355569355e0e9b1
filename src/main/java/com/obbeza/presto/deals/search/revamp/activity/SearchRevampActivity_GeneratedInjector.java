package com.obbeza.presto.deals.search.revamp.activity;

/**
 * The activity component is cast to this type so it can inject SearchRevampActivity.
 */
public interface SearchRevampActivity_GeneratedInjector {
  void injectSearchRevampActivity(SearchRevampActivity searchRevampActivity);
}
