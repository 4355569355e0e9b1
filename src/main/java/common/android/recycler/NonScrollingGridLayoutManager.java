/*
 * Lays items out in a grid but reports no scrolling on either axis, so the RecyclerView does not
 * scroll its content. The constructors only forward to GridLayoutManager.
 */
package common.android.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class NonScrollingGridLayoutManager extends GridLayoutManager {

    public NonScrollingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public NonScrollingGridLayoutManager(Context context, int spanCount, int orientation,
                                         boolean reverseLayout) {

        super(context, spanCount, orientation, reverseLayout);
    }

    public NonScrollingGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                         int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false here and in canScrollHorizontally keeps RecyclerView from scrolling or
     * flinging along that axis.
     */
    @Override public boolean canScrollVertically() {
        return false;
    }

    @Override public boolean canScrollHorizontally() {
        return false;
    }
}
