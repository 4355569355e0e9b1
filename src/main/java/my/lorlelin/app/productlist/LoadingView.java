/*
 * Builds a centred text row, 50 dp tall, with a fixed loading message and a progress drawable on
 * its left. Its only constructor takes a Context, so the row is created in code; layout inflation
 * does not use that constructor.
 */
package my.lorlelin.app.productlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import my.lorlelin.app.R;
import my.lorlelin.app.util.Common;

public final class LoadingView extends AppCompatTextView {

    public LoadingView(final Context context) {
        super(context);
        int height = Common.dpToPx(50);
        setHeight(height);
        setGravity(Gravity.CENTER);
        setText("Loading more...");

        Drawable drawableLoading = ResourcesCompat.getDrawable(getResources(), R.drawable.loading_more_progress, getContext().getTheme());
        setCompoundDrawables(drawableLoading, null, null, null);
    }
}
