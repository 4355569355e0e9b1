package com.obbeza.presto.deals.baseview;

/**
 * A screen of a SingleActivity that handles the back key itself. SingleActivity hands the back
 * press to the screen on top instead of popping it.
 */
public interface FragmentBackPressListener {

    void onFragmentBackPressed();
}
