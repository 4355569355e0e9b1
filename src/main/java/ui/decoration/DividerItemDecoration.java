package ui.decoration;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The recycler view's divider decoration with its drawable given up front; orientation 0 is
 * horizontal, 1 vertical.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        super(context, orientation);
        setDrawable(divider);
    }
}
