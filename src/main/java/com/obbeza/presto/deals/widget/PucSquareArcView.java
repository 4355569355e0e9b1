/*
 * A LinearLayout that, in lucky money mode, paints a shape behind its children. The shape is a
 * block across the top that ends in a downward-bulging arc, filled with a solid colour or with a
 * vertical gradient from startColor to endColor. The colours come from styled attributes or from
 * setColor. Both constructors need setWillNotDraw(false), because a ViewGroup otherwise skips
 * onDraw. Its own onMeasure sizes the view by stacking the children's heights.
 */
package com.obbeza.presto.deals.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

public class PucSquareArcView extends LinearLayout {

    private Paint paint = new Paint();
    private Path path = new Path();
    private RectF arcRect;
    private int startColor, endColor;
    private boolean luckyMoneyMode;

    public PucSquareArcView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public PucSquareArcView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, com.obbeza.presto.deals.R.styleable.SquareArcView);
        // Index 1 of the styleable gives the start colour and index 0 the end colour; both default
        // to transparent.
        startColor = ta.getColor(1, Color.TRANSPARENT);
        endColor = ta.getColor(0, Color.TRANSPARENT);
        ta.recycle();
        setWillNotDraw(false);
    }

    public boolean isLuckyMoneyMode() {
        return luckyMoneyMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!luckyMoneyMode) return;

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getMeasuredWidth(), 0);
        // The right edge drops to y 300. The arc starts from the right end of the oval's middle,
        // so a straight line joins the two.
        path.lineTo(getMeasuredWidth(), 300);
        if (arcRect == null) {
            // The oval reaches 100px past each side and covers the bottom 400px of the view. It is
            // built once from the first drawn size and then reused.
            arcRect = new RectF(-100, getMeasuredHeight() - 400, getMeasuredWidth() + 100, getMeasuredHeight());
        }
        // Sweeping 180 degrees from angle 0 goes through the bottom of the oval to its left end.
        // Filling closes the path back to the top-left corner.
        path.arcTo(arcRect, 0, 180, false);
        if (endColor == startColor) {
            paint.setShader(null);
            paint.setColor(startColor);
        } else {
            paint.setShader(new LinearGradient(0, 0, 0, getHeight(), new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP));
        }
        paint.setAntiAlias(true);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest child plus its horizontal margins and height is the children's
        // heights plus their vertical margins, unless the spec is EXACTLY. Each child's params
        // must be MarginLayoutParams for the cast below.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //measure children first
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        //current view's width and height
        int mWidth = 0;
        int childCount = getChildCount();
        int mHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int cHeight = childView.getMeasuredHeight();
            MarginLayoutParams mlp = (MarginLayoutParams) childView.getLayoutParams();
            mWidth = Math.max(mWidth, childView.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin);
            mHeight += cHeight + mlp.topMargin + mlp.bottomMargin;
        }
        // EXACTLY uses the given size. AT_MOST and UNSPECIFIED both use the summed content size,
        // even when it is above an AT_MOST limit. Two 40px children, each with 8px top and bottom
        // margins, give a height of 112.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : mWidth,
                heightMode == MeasureSpec.EXACTLY ? heightSize : mHeight);
    }

    public void setColor(@ColorInt int startColor, @ColorInt int endColor) {
        // The colour and mode setters do not invalidate, so changes show at the next redraw.
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public void setLuckyMoneyMode(boolean enable) {
        this.luckyMoneyMode = enable;
    }
}
