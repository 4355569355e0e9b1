/*
 * Item decoration that gives every item in a recycler view the same spacing on all four sides.
 */
package app.deals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingItemDecoration(Context context, int spacingResId) {
        // Reads the dimension resource as a whole-pixel size.
        this(context.getResources().getDimensionPixelSize(spacingResId));
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass set. Neighbouring items each add their own spacing, so
        // 8px per item leaves 16px between them.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
