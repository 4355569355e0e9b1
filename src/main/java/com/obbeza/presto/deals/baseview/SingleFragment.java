/*
 * A fragment for hosts that implement SingleActivityListener. It rechecks the host type on attach
 * and finishes the activity through the main looper.
 */
package com.obbeza.presto.deals.baseview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SingleFragment extends BaseFragment {

    /**
     * Hides BaseFragment.listener. onAttach sets both to the same context, so base-class
     * forwarding keeps working.
     */
    protected SingleActivityListener listener;


    private void finishActivity() {
        requireActivity().finish();
    }

    public void finish() {
        // Posting defers the finish to a later main-thread turn, so it can be called from any
        // thread. If the fragment has detached by then, requireActivity throws.
        new Handler(Looper.getMainLooper()).post(() -> {
            finishActivity();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // super.onAttach has already checked for BaseListener. This adds the stricter
            // SingleActivityListener check.
            listener = (SingleActivityListener) context;
        } catch (ClassCastException exp) {
            throw new ClassCastException(context.toString() + " must implements SingleActivityListener");
        }
    }
}
