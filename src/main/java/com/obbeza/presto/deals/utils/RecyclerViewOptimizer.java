/*
 * Applies one fixed set of caching settings to a RecyclerView.
 */
package com.obbeza.presto.deals.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewOptimizer {
    public static void optimizeRecyclerView(RecyclerView recyclerView) {
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Keeps up to 20 off-screen item views for reuse without rebinding.
        recyclerView.setItemViewCacheSize(20);
    }
}
