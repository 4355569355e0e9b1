/*
 * Builds one FilterModel and checks it twice. Empty, it counts no filters and builds a URL without
 * provinceCd. After prices and ship-from are set, it counts both groups and puts them into the
 * query.
 */
package com.obbeza.presto.deals.search.revamp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obbeza.presto.deals.search.revamp.enums.FilterShippingFromType;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.obbeza.presto.deals.AppTestRunner;
import org.robolectric.annotation.Config;

/** Job 18: the filter badge counts filter groups, and "ship from" goes into the search URL. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class FilterModelTest {

    @Test
    public void filterCountCountsGroupsAndShippingFromGoesIntoTheUrl() {
        FilterModel filter = new FilterModel();
        assertEquals(0, filter.getFilterCount());
        // With no ship-from type chosen, the built URL must not carry the parameter at all.
        assertFalse(filter.createUrlFromFilter("https://search.example/products", new PageModel())
                .contains("provinceCd"));

        filter.setMinPrice(5);
        filter.setMaxPrice(25);
        filter.setShippingFromType(FilterShippingFromType.MALAYSIA);
        // Setting min and max price adds only one to the count, so price counts as one group and
        // ship-from as the other, giving 2.
        assertEquals(2, filter.getFilterCount());

        String url = filter.createUrlFromFilter("https://search.example/products", new PageModel());
        assertTrue(url, url.contains("provinceCd=" + FilterShippingFromType.MALAYSIA.getParamValue()));
        // The URL carries prices scaled by 100, so a min of 5 becomes minPrice=500 and a max of 25
        // becomes maxPrice=2500.
        assertTrue(url, url.contains("minPrice=500") && url.contains("maxPrice=2500"));
    }
}
