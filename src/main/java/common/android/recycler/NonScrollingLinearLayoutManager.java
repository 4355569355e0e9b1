package common.android.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager that refuses to scroll in either direction, for lists laid out in full
 * inside a scrolling parent.
 */
public class NonScrollingLinearLayoutManager extends LinearLayoutManager {

    public NonScrollingLinearLayoutManager(Context context) {
        super(context);
    }

    public NonScrollingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override public boolean canScrollVertically() {
        return false;
    }

    @Override public boolean canScrollHorizontally() {
        return false;
    }
}
