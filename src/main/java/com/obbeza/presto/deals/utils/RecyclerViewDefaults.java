/*
 * Gives a RecyclerView a vertical linear layout and a divider drawn from list_item_divider between
 * items. applyDefaultStyle does both, setting the layout manager first.
 */
package com.obbeza.presto.deals.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public class RecyclerViewDefaults {
    /**
     * Does nothing if the drawable cannot be loaded. Each call adds one more decoration, so
     * calling it twice draws every divider twice.
     */
    public static void applyDefaultItemDecoration(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        if (context != null) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.list_item_divider);

            if (drawable != null) {
                DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                decoration.setDrawable(drawable);

                recyclerView.addItemDecoration(decoration);
            }
        }
    }

    /**
     * LinearLayoutManager(context) stacks items vertically in adapter order and replaces any
     * layout manager already set.
     */
    public static void applyDefaultLayoutManager(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        if (context != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public static void applyDefaultStyle(RecyclerView recyclerView) {
        applyDefaultLayoutManager(recyclerView);
        applyDefaultItemDecoration(recyclerView);
    }
}
