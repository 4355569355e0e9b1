package com.obbeza.presto.deals.search.revamp.filter.brand;

/**
 * The activity component is cast to this type so it can inject FilterBrandRevampActivity.
 */
public interface FilterBrandRevampActivity_GeneratedInjector {
  void injectFilterBrandRevampActivity(FilterBrandRevampActivity filterBrandRevampActivity);
}
