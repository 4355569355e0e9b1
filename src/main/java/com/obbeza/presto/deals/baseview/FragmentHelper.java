/*
 * Static helpers that treat a ScreenHost as a Fragment to reach its activity. They can trigger a
 * back press or return the activity as a SingleActivityListener, either optionally or strictly.
 */
package com.obbeza.presto.deals.baseview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class FragmentHelper {

    static public void handleBackPress(ScreenHost view) {

        if (view instanceof Fragment) {
            FragmentActivity activity = ((Fragment)view).getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }


    /**
     * Returns null when the view is not a Fragment, is detached, or is hosted by an activity that
     * is not a SingleActivity.
     */
    static public SingleActivityListener asSingleActivity(ScreenHost view) {

        if (view instanceof Fragment) {
            FragmentActivity activity = ((Fragment)view).getActivity();
            if (activity instanceof SingleActivity) {
                return (SingleActivity)activity;
            }
        }

        return null;
    }


    /**
     * Unlike asSingleActivity, this fails loudly: ClassCastException for a non-Fragment or a
     * non-SingleActivity host, and IllegalStateException from requireActivity when detached.
     */
    static public SingleActivityListener requireSingleActivity(ScreenHost view) {
        return (SingleActivity)((Fragment)view).requireActivity();
    }
}
