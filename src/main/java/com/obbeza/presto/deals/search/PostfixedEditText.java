/*
 * A text view that shows a fixed postfix string after its text by installing it as the right
 * compound drawable. The inner drawable measures and paints with the view's own Paint, so it
 * follows the view's text size. Its colour comes from mPostfixTextColor, matched against the
 * view's current drawable state; that colour starts as the view's text colours and can be replaced
 * by a single colour or a state list.
 */
package com.obbeza.presto.deals.search;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PostfixedEditText extends AppCompatTextView {
    private ColorStateList mPostfixTextColor;

    public PostfixedEditText(Context context) {
        this(context, null);
    }

    public PostfixedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PostfixedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPostfixTextColor = getTextColors();
    }

    public void setPostfix(String postfix) {
        // Passing null for the other three sides clears any left, top or bottom compound drawable
        // already set.
        setCompoundDrawables(null, null, new TextDrawable(postfix), null);
    }

    public void setPostfixTextColor(int postfixTextColor) {
        this.mPostfixTextColor = ColorStateList.valueOf(postfixTextColor);
    }

    public void setPostfixTextColor(ColorStateList postfixTextColor) {
        this.mPostfixTextColor = postfixTextColor;
    }

    static ColorStateList getPostfixTextColor(PostfixedEditText _instance) {
        return _instance.mPostfixTextColor;
    }

    private class TextDrawable extends Drawable {
        private String mText;

        public TextDrawable(String text) {
            this.mText = text;
            // setCompoundDrawables uses a drawable's bounds as they are, so the size is fixed
            // here: measured text width plus 2 px wide, and the text size less dpToPx(2) tall.
            setBounds(0, 0, (int) getPaint().measureText(mText) + 2, (int) getTextSize() - Common.dpToPx(2));
        }

        @Override
        public void draw(Canvas canvas) {
            Paint paint = getPaint();
            paint.setColor(getPostfixTextColor(PostfixedEditText.this).getColorForState(getDrawableState(), 0));
            Context context = getContext();
            if (context != null) {
                paint.setTypeface(FontHelper.getRobotoLightTypeface(context));
            }

            // getLineBounds returns the first line's baseline, which is added to the top of the
            // canvas clip to get the y at which the postfix is drawn from x 0.
            int base = getLineBounds(0, null);
            canvas.drawText(mText, 0, canvas.getClipBounds().top + base, paint);
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter cf) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
