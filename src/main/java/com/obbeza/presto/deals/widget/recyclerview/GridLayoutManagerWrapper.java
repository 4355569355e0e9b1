/*
 * Provides a GridLayoutManager with predictive item animations turned off that logs an
 * IndexOutOfBoundsException from layout instead of letting it crash.
 */
package com.obbeza.presto.deals.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.utils.Logger;

public class GridLayoutManagerWrapper extends GridLayoutManager {

    public GridLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }

    public GridLayoutManagerWrapper(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations(){
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // On that exception, this layout pass stops where it got to and the error goes to Logger;
        // the next layout pass runs as usual.
        try {
            super.onLayoutChildren(recycler, state);

        } catch (IndexOutOfBoundsException e) {
            Logger.logException(e);
        }
    }
}
