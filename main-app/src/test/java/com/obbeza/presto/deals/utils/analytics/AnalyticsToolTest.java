/*
 * Runs AnalyticsTool's bundle cleanup under the app's Robolectric runner and checks the result:
 * values such as category are lower-cased, screen_name keeps its case, long strings are cut to 100
 * characters, and nested bundles are cleaned too.
 */
package com.obbeza.presto.deals.utils.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.obbeza.presto.deals.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class AnalyticsToolTest {

    @Test
    public void eventParamsAreReportedWithLowerCaseLabelsAndCutToTheLimit() {
        AnalyticsTool tool = new AnalyticsTool((Application) RuntimeEnvironment.getApplication());
        // Thirty copies of "Item " make 150 characters, so the length check passes only if the
        // value is cut.
        StringBuilder longName = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            longName.append("Item ");
        }
        Bundle item = new Bundle();
        item.putString("label", "Flash SALE");
        Bundle params = new Bundle();
        params.putString("category", "Mall Home");
        params.putString("screen_name", "Mall Home");
        params.putString("item_name", longName.toString());
        params.putBundle("item", item);

        // internal fun sanitizeBundle, as Java sees it
        Bundle sent = tool.sanitizeBundle$main(params);

        assertEquals("mall home", sent.getString("category"));
        // Same text as category, so the different result shows that lower-casing depends on the
        // key.
        assertEquals("Mall Home", sent.getString("screen_name"));
        assertEquals(100, sent.getString("item_name").length());
        assertEquals("flash sale", sent.getBundle("item").getString("label"));
    }
}
