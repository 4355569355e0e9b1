/*
 * Navigation callbacks a single-activity host offers its fragments on top of BaseListener. They
 * replace, slide, switch tabs, pop back-stack entries, and handle activity back and finish.
 * Redeclaring the BaseListener methods adds no new obligations; an implementer still writes each
 * method once.
 */
package com.obbeza.presto.deals.baseview;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.WidgetToolbarBinding;

public interface SingleActivityListener extends BaseListener {

    void changeScreen(Fragment screen);

    void changeScreen(Fragment screen, View bindView);

    void changeScreen(Fragment screen, String backStack);

    void changeScreenNoBackStack(Fragment screen, String stackClear, String transition, String toScreen);

    void changeTab(Fragment screen);

    void changeScreenNoHistory(Fragment screen);

    FragmentTransaction prepareHistoricalSlideTransaction(Fragment screen);

    FragmentTransaction prepareTopScreenSlideTransaction(Fragment screen);

    /**
     * Takes a back-stack entry name, matching the backStack string passed to changeScreen.
     */
    void popToBackStackEntry(String name);

    void replaceTopScreen(Fragment screen, boolean keepHistory);

    void popToTopScreen();

    void onActivityBackPressed();

    void onActivityFinish();

    @Override
    void forceCloseApp();

    @Override
    void initToolBarData(WidgetToolbarBinding widgetToolbarBinding, int resId);

    @Override
    void invalidRepo(String source);

    @Override
    void setStatusBarColor(int colorId);

    @Override
    void setToolBarIcon(int iconResId);
}
