/*
 * Shared implementations of ScaffoldActivity operations. Each one requires the activity to be an
 * AppCompatActivity so it can use its support FragmentManager, and none of them commits a
 * transaction.
 */
package com.obbeza.presto.deals.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import util.function.ScreenRequest;

public abstract class ScaffoldNavigation {

    public static FragmentTransaction beginActivityTransaction(ScaffoldActivity activity){
        // Fails fast with the class name instead of a bare ClassCastException.
        if(!(activity instanceof AppCompatActivity)) throw new IllegalStateException(activity.getClass().getName() + " is not instance of AppCompatActivity");

        AppCompatActivity at = (AppCompatActivity) activity;
        FragmentManager fm = at.getSupportFragmentManager();
        // The transaction is returned uncommitted; the caller adds operations and commits it.
        return fm.beginTransaction();
    }

    public static FragmentTransaction replaceFragment(ScaffoldActivity activity, ScreenRequest nextFrag) {
        // The ScreenRequest result is cast to Fragment, so it must build one; the replace is
        // neither committed nor added to the back stack here.
        return activity.beginFragmentTransaction().replace(activity.getFragmentContainerViewId(), (Fragment) nextFrag.invoke());
    }

    // Intentionally does nothing.
    public static void setToolbarTitle(ScaffoldActivity activity, String title) {
    }

    public static void navigateBack(ScaffoldActivity activity) {
        if(!(activity instanceof AppCompatActivity)) throw new IllegalStateException(activity.getClass().getName() + " is not instance of AppCompatActivity");

        AppCompatActivity at = (AppCompatActivity) activity;
        FragmentManager fm = at.getSupportFragmentManager();
        // With an empty fragment back stack, the press goes to the activity, which may finish it.
        if(fm.getBackStackEntryCount() > 0){
            // popBackStack is asynchronous, so the pop takes effect only after control returns to
            // the main event loop.
            fm.popBackStack();
        }
        else {
            at.onBackPressed();
        }
    }

    public static void popBackTo(ScaffoldActivity activity, String tag) {
        if(!(activity instanceof AppCompatActivity)) throw new IllegalStateException(activity.getClass().getName() + " is not instance of AppCompatActivity");

        AppCompatActivity at = (AppCompatActivity) activity;
        FragmentManager fm = at.getSupportFragmentManager();
        // With an empty back stack nothing is popped, and unlike navigateBack the activity is not
        // notified.
        if(fm.getBackStackEntryCount() > 0){
            //Pops off the back stack up to and including the transaction with the given name.
            fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
