/*
 * Span that sets a fixed text size, converted from dp, and optionally a color from a resource,
 * applying the same changes when text is measured and when it is drawn.
 */
package ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.core.content.ContextCompat;

import com.obbeza.presto.deals.utils.DisplayUtils;

public class TextSizeSpan extends MetricAffectingSpan {

    private Context context;

    private int textSizePx;

    private float sizeRatio = 0;

    private int colorRes;

    public TextSizeSpan(Context context, int textSizeDIP, int colorRes, int totalDp) {
        this.context = context;
        this.textSizePx = DisplayUtils.dip2px(context, textSizeDIP);
        this.colorRes = colorRes;
        // Ratio of this span's size to the total, for example 12 and 24 give 0.5.
        sizeRatio =  ((float)textSizeDIP)/((float)totalDp);
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        ds.ascent();
        ds.setTextSize(textSizePx);
        // A colorRes of 0 keeps the paint's existing color.
        if (colorRes != 0) {
            ds.setColor(ContextCompat.getColor(context, colorRes));
        }

        if (sizeRatio > 0 && sizeRatio < 1) {
            float ascent = ds.getFontMetrics().ascent;
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Applying the same changes at measure time keeps line layout consistent with what is
        // drawn.
        this.updateDrawState(paint);
    }
}
