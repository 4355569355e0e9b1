package com.obbeza.presto.deals.search.revamp.filter.activities;

/**
 * The activity component is cast to this type so it can inject FilterRevampActivity.
 */
public interface FilterRevampActivity_GeneratedInjector {
  void injectFilterRevampActivity(FilterRevampActivity filterRevampActivity);
}
