/*
 * Sets a three-colour progress scheme on a SwipeRefreshLayout and returns the same view so the
 * call can be chained.
 */
package com.obbeza.presto.deals.utils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import my.lorlelin.app.R;

public class SwipeRefreshStyler {

    public static SwipeRefreshLayout applyDefaults(SwipeRefreshLayout swipeRefreshLayout){
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.puc_yellow, R.color.puc_green_text);
        return swipeRefreshLayout;
    }
}
