/*
 * Red centred "Retry" text bar, 50dp tall; ProductListingView shows it as the retry row and
 * handles its taps.
 */
package my.lorlelin.app.productlist;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import my.lorlelin.app.util.Common;

public final class RetryView extends AppCompatTextView {

    public RetryView(Context context) {
        super(context);
        setHeight(Common.dpToPx(50));
        setGravity(Gravity.CENTER);
        setText("Retry");
        setBackgroundColor(Color.RED);
    }
}
