/*
 * Callbacks a hosting activity must implement so fragments can forward close, toolbar, status-bar
 * and repo requests to it.
 */
package com.obbeza.presto.deals.baseview;

import app.binding.WidgetToolbarBinding;

public interface BaseListener {

    void forceCloseApp();

    void initToolBarData(WidgetToolbarBinding widgetToolbarBinding, int resId);

    void invalidRepo(String source);

    void setStatusBarColor(int colorId);

    void setToolBarIcon(int iconResId);

}
