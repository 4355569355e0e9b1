/*
 * Declares the navigation contract a hosting activity offers its fragments, plus ScaffoldHost,
 * through which a fragment exposes the activity it resolved.
 */
package com.obbeza.presto.deals.utils;

import androidx.fragment.app.FragmentTransaction;

import util.function.ScreenRequest;

public interface ScaffoldActivity {
    public FragmentTransaction beginFragmentTransaction();
    public FragmentTransaction changeScreen(ScreenRequest nextFrag);
    public int getFragmentContainerViewId();
    public void changeToolbarTitle(String title);
    public void navBack();
    public void popBackTo(String tag);


    public interface ScaffoldHost {
        ScaffoldActivity requireScaffoldActivity();
    }
}
