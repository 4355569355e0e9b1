package app.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a tab screen's content clear of the system bars when MainActivity draws behind them.
 */
public final class InsetsUtil {

    private InsetsUtil() {
    }

    /**
     * Pads the view by the system bar insets on top of its own padding, and adds extraBottomDp at
     * the bottom for the main screen's tab bar. The padding is recomputed from the original values
     * on every inset change, so it never accumulates.
     */
    public static void applySystemInsetPadding(View view, int extraBottomDp) {
        final int left = view.getPaddingLeft();
        final int top = view.getPaddingTop();
        final int right = view.getPaddingRight();
        final int bottom = view.getPaddingBottom();
        final int extraBottom = Math.round(extraBottomDp * view.getResources().getDisplayMetrics().density);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom + extraBottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
