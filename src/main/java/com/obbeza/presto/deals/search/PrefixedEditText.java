package com.obbeza.presto.deals.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText of the price filter that draws a prefix string (a currency, "RM") as its left compound
 * drawable, on the baseline of the text.
 */
public class PrefixedEditText extends AppCompatEditText {
    /**
     * The prefix defaults to the text colors present at construction time.
     */
    private ColorStateList mPrefixTextColor = getTextColors();

    private String mPrefix;

    public PrefixedEditText(Context context) {
        super(context);
    }

    public PrefixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String text) {
        mPrefix = text;
        // Each call builds a new drawable and replaces anything in the left slot.
        setCompoundDrawables(new TextDrawable(text), null, null, null);
    }

    public void setPrefixTextColor(int color) {
        mPrefixTextColor = ColorStateList.valueOf(color);
        invalidate();
    }

    private final class TextDrawable extends Drawable {
        private final String mText;

        TextDrawable(String text) {
            mText = text;
            // the prefix and a space's width before the text
            setBounds(0, 0, (int) (getPaint().measureText(mText) + getPaint().measureText(" ")), (int) getTextSize());
        }

        @Override
        public void draw(Canvas canvas) {
            Paint paint = getPaint();
            paint.setColor(mPrefixTextColor.getColorForState(getDrawableState(), 0));
            Context context = getContext();
            if (context != null) {
                paint.setTypeface(FontHelper.getRobotoRegularTypeface(context));
            }
            // the first line's baseline plus the clip top puts the prefix on the text's baseline
            int voffset = getLineBounds(0, null) + canvas.getClipBounds().top;
            canvas.drawText(mText, 0, voffset, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            getPaint().setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            getPaint().setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
