/*
 * Text view that draws a suffix string at its right edge as a compound drawable. The suffix is
 * painted with the view's own paint and a separate colour list, which defaults to the view's text
 * colours.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import my.lorlelin.app.util.Common;
import my.lorlelin.app.util.FontHelper;

public class PostfixedEditText extends TextView {
    /**
     * Field initialisers run after the TextView constructor, so this picks up the text colours
     * already set from the style and attributes.
     */
    private ColorStateList mPostfixTextColor = getTextColors();
    
    public PostfixedEditText(Context context) {
        this(context, null);
    }
    
    public PostfixedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }
    
    public PostfixedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void setPostfix(String text) {
        TextDrawable mTestDrawable = new TextDrawable(text);
        setCompoundDrawables(null, null, mTestDrawable, null);
    }
    
    public void setPostfixTextColor(int color) {
        mPostfixTextColor = ColorStateList.valueOf(color);
    }

    public void setPostfixTextColor(ColorStateList color) {
        mPostfixTextColor = color;
    }
    
    private final class TextDrawable extends Drawable {
        private String mText = "";
        
        public TextDrawable(String text) {
            mText = text; 
            // The bounds are the measured text width plus 2 pixels, by the text size minus 2 dp.
            // For text measuring 30.6 px at text size 42, with dpToPx(2) giving 4, the drawable is
            // 32 by 38.
            setBounds(0, 0, (int) getPaint().measureText(mText) + 2,  ((int) getTextSize()) - Common.dpToPx(2));
        }

        @Override
        public final void draw(Canvas canvas) {
            Paint paint = getPaint();
            // The colour is chosen for the view's current drawable state, with 0 used when the
            // list has no entry for that state.
            paint.setColor(mPostfixTextColor.getColorForState(getDrawableState(),
                    0));
        	Context context = getContext();
        	if(context != null){
        		paint.setTypeface(FontHelper.getRobotoRegularTypeface(context));
        	}
            int voffset = getLineBounds(0, null) + canvas.getClipBounds().top;
            canvas.drawText(mText, 0, voffset, paint);
        }

        @Override
        public final void setAlpha(int alpha) {
        }

        @Override
        public final void setColorFilter(ColorFilter cf) {
        }

        @Override
        public final int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
        
    }

}
