/*
 * Draws a string as a Drawable, sized to the text's measured width and to the height of one glyph,
 * for use beside a TextView. It keeps its own copy of a Paint. When tied to a TextView, it can
 * mirror the view's text through TextWatcher callbacks, draw with the view's live paint, or scale
 * its text size so the string spans the view's width. updateBounds recomputes the bounds after
 * each text or paint change, and fitTextToView does that job while filling is on. A fill asked for
 * before the view has a width is put off until the next draw.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.obbeza.presto.deals.utils.DisplayUtils;

import java.lang.ref.WeakReference;

public class CurrencyPrefixDrawable extends Drawable implements TextWatcher {

    private Rect textBounds;

    private String text;

    private Paint paint;


    /**
     * Weak reference to the owning TextView; it stays null with the Paint-only constructor, which
     * turns the view-dependent branches in draw and setFillText into no-ops.
     */
    private WeakReference viewRef;

    /**
     * When true, draw uses the TextView's own paint instead of the copy, so size and color follow
     * the view, and the fill logic is skipped.
     */
    private boolean useViewPaint = false;

    /**
     * Text size saved when filling turns on and restored when it turns off; 0 means nothing has
     * been saved.
     */
    private float fillTextSize = 0f;

    /**
     * Set when a fill is asked for while the view's width is still 0; draw carries it out later.
     */
    private boolean pendingFill = false;

    private boolean fillText = false;

    /**
     * Scales the text size by view width over text width: a 200 px view with 50 px of text at size
     * 10 gives size 40. Requires viewRef to hold a view.
     */
    private void fitTextToView() {
        float size = ((TextView) viewRef.get()).getWidth();
        float textWidth = this.paint.measureText(this.text);
        // Skips scaling for zero-width text, such as an empty string, so no division by zero
        // occurs and the size stays as it is.
        if (textWidth > 0) {
            this.paint.setTextSize(this.paint.getTextSize() * (size / textWidth));
        }
        this.pendingFill = false;
        updateBounds();
    }

    private void updateBounds() {
        Rect bounds = getBounds();
        // Top and bottom come from the first character only, "1", so the height depends on the
        // paint and not on the text; the width comes from measuring the whole text.
        this.paint.getTextBounds("1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", 0, 1, this.textBounds);
        float width = this.paint.measureText(this.text);
        bounds.top = this.textBounds.top;
        bounds.bottom = this.textBounds.bottom;
        // Left is 0 and right is the text width; top is negative because text bounds are measured
        // from the baseline.
        bounds.right = (int) width;
        bounds.left = 0;
        setBounds(bounds);
    }

    public CurrencyPrefixDrawable(Paint paint, String text) {
        this.text = text;
        // Copies the paint so later changes to the caller's paint do not affect this drawable.
        this.paint = new Paint(paint);
        this.textBounds = new Rect();
        updateBounds();
    }

    public CurrencyPrefixDrawable(TextView textView, String prefix, boolean syncText, boolean autoFillText) {
        this(textView.getPaint(), prefix);
        viewRef = new WeakReference<>(textView);

        // syncText registers this drawable as a watcher, so each edit replaces the drawn string
        // with the view's full text through setText.
        if (syncText || autoFillText) {
            if (syncText) {
                textView.addTextChangedListener(this);
            }
            useViewPaint = autoFillText;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        setText(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    //Drawable impl

    @Override
    public void draw(Canvas canvas) {
        // Null when the drawable was built from a Paint alone, so then no offset and no fill
        // apply.
        TextView view = this.viewRef != null ? (TextView) this.viewRef.get() : null;
        int dp = 0;
        if (view != null) {
            Context context = view.getContext();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();

            float textSize = view.getTextSize() / metrics.scaledDensity;
            // Text under 20 sp gets an extra 2 dp added to the baseline; larger text gets none.
            dp = DisplayUtils.dip2px(view.getContext(), textSize < 20f ? 2 : 0); // text view text size in sp
        }
        Log.d("TextDrawable", "dp=" + dp);
        // The baseline y is the glyph height plus the offset: bounds with top -30 and bottom 0
        // plus a 4 px offset draw at y 34.
        int textHeight = getBounds().height() + dp;
        Log.d("TextDrawable", "textHeight=" + textHeight);

        if (useViewPaint && view != null) {
            TextPaint paint = view.getPaint();

            canvas.drawText(this.text, 0f, textHeight, paint);
        } else {
            // Carries out a fill that setFillText put off, once drawing starts.
            if (pendingFill && view != null) {
                fitTextToView();
            }
            canvas.drawText(this.text, 0f, textHeight, this.paint);
        }
    }

    @Override
    public int getOpacity() {
        // Maps paint alpha to a pixel format: 0 is transparent, 255 is opaque and anything else is
        // translucent.
        int alpha = this.paint.getAlpha();
        if (alpha == 0) {
            return PixelFormat.TRANSPARENT;
        }
        if (alpha == 255) {
            return PixelFormat.OPAQUE;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    //accessors

    public void setFillText(boolean fill) {
        // Turning fill on records the current size first, so turning it off can restore it; with
        // no view attached, only the flag and the saved size change.
        this.fillText = fill;

        if (fill) {
            this.fillTextSize = this.paint.getTextSize();
            if (this.viewRef != null && this.viewRef.get() != null) {
                if (((TextView) this.viewRef.get()).getWidth() > 0) {
                    fitTextToView();
                } else {
                    this.pendingFill = true;
                }
            }
        } else {
            if (this.fillTextSize > 0) {
                this.paint.setTextSize(this.fillTextSize);
            }
            updateBounds();
        }
    }

    public void setPaint(Paint paint) {
        this.paint = new Paint(paint);
        // A fill still pending is left to draw; otherwise the bounds are refit or recomputed at
        // once before invalidating.
        if (this.fillText && !this.pendingFill) {
            fitTextToView();
        } else {
            updateBounds();
        }
        invalidateSelf();
    }

    public Paint getPaint() {
        // Returns the internal copy; changing it directly does not update the bounds.
        return this.paint;
    }

    public void setText(String text) {
        this.text = text;
        if (this.fillText && !this.pendingFill) {
            fitTextToView();
        } else {
            updateBounds();
        }
        invalidateSelf();
    }

    public String getText() {
        return this.text;
    }


    public CurrencyPrefixDrawable(TextView view) {
        // Uses the view's current text as the drawn string.
        this(view, false, false);
    }

    public CurrencyPrefixDrawable(TextView view, boolean syncText, boolean autoFillText) {
        this(view, view.getText().toString(), syncText, autoFillText);
    }

    public CurrencyPrefixDrawable(TextView view, String prefix) {
        this(view, prefix, false, false);
    }
}
