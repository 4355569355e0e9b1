package com.obbeza.presto.deals.search.revamp.searchresults.fragments;

/**
 * Entry point that fills a ProductListingFragment's injected members.
 */
public interface ProductListingFragment_GeneratedInjector {
  void injectProductListingFragment(ProductListingFragment productListingFragment);
}
