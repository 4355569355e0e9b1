/*
 * Provides a LinearLayoutManager with predictive item animations off, IndexOutOfBoundsException
 * during layout logged instead of thrown, and vertical scrolling that callers can switch off.
 */
package com.obbeza.presto.deals.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.utils.Logger;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    /**
     * Starts true, so scrolling behaves like the base class until setScrollEnabled(false) is
     * called.
     */
    private boolean scrollEnabled = true;

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations(){
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);

        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        }
    }

    @Override
    public boolean canScrollVertically() {
        //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
        return scrollEnabled && super.canScrollVertically();
    }

    /**
     * Takes effect the next time RecyclerView asks canScrollVertically, e.g. on the next drag or
     * scroll call.
     */
    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
