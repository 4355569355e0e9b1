/*
 * Declares two overloaded inject entry points, for SearchResultsActivity and
 * ProductListingFragment, chosen by the argument's compile-time type.
 */
package com.obbeza.presto.deals.search.revamp.searchresults.dagger;

import com.obbeza.presto.deals.search.revamp.searchresults.activity.SearchResultsActivity;
import com.obbeza.presto.deals.search.revamp.searchresults.fragments.ProductListingFragment;

public interface SearchResultsComponent {
   void inject(SearchResultsActivity activity);

   void inject(ProductListingFragment fragment);

}
