/*
 * Declares field-injection entry points for the three filter screens: the main filter activity,
 * the brand filter and the category filter. The overload that runs is chosen by the static type of
 * the argument.
 */
package com.obbeza.presto.deals.search.revamp.filter.dagger;

import com.obbeza.presto.deals.search.revamp.filter.activities.FilterRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.brand.FilterBrandRevampActivity;
import com.obbeza.presto.deals.search.revamp.filter.category.FilterCategoryRevampActivity;

public interface FilterRevampComponent {

    void inject(FilterRevampActivity activity);
    void inject(FilterBrandRevampActivity activity);
    void inject(FilterCategoryRevampActivity activity);

}
