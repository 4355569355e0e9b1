/*
 * Text view that reports the baseline of its last line instead of its first, so a parent aligning
 * children by baseline lines them up with the final line of wrapped text.
 */
package com.obbeza.presto.deals.search;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BaselineLastLineTextView extends AppCompatTextView {
    public BaselineLastLineTextView(Context context) {
        super(context);
    }

    public BaselineLastLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaselineLastLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBaseline() {
        Layout layout = getLayout();
        // Before the first layout pass there are no lines to measure, so the default baseline is
        // returned.
        if (layout == null) {
            return super.getBaseline();
        }
        int last = layout.getLineCount() - 1;
        return super.getBaseline() - layout.getLineBaseline(0) + layout.getLineBaseline(last);
    }
}
