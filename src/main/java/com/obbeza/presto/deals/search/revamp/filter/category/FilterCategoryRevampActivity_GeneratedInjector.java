/*
 * Declares the call that Hilt_FilterCategoryRevampActivity.inject makes on its component.
 */
package com.obbeza.presto.deals.search.revamp.filter.category;

public interface FilterCategoryRevampActivity_GeneratedInjector {
  void injectFilterCategoryRevampActivity(
      FilterCategoryRevampActivity filterCategoryRevampActivity);
}
