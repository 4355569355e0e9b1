/*
 * Draws a TextView's text itself, line by line, so that lines broken by wrapping are stretched to
 * the view's measured width by spreading the spare space evenly between characters. onDraw walks
 * the lines of the view's Layout and uses isWrappedLine to choose plain or justified drawing.
 * Justified lines go to drawJustifiedLine, which shares currentY and viewWidth with onDraw as the
 * running baseline and the target width. The last line, and any line ending in a newline, is drawn
 * as it is.
 */
package com.obbeza.presto.deals.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {
    private int currentY = 0;
    private int viewWidth;
    private TextPaint textPaint;

    public JustifyTextView(Context context) {
        super(context);
        initPaint();
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first baseline sits one text size below the top, and each later line moves down by
        // the line height.
        currentY = 0;
        viewWidth = getMeasuredWidth();

        float baseLineHeight = getTextSize();
        currentY += baseLineHeight;

        String textString = getText().toString();

        Layout layout = getLayout();

        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++)
        {
            int lineStartIndex = layout.getLineStart(i);
            int lineEndIndex = layout.getLineEnd(i);
            String line = textString.substring(lineStartIndex, lineEndIndex);
            if (isWrappedLine(line)) {
                if (i == lineCount - 1) {
                    canvas.drawText(line, 0, currentY, textPaint);
                }
                else {
                    float width = Layout.getDesiredWidth(textString, lineStartIndex, lineEndIndex, textPaint);
                    drawJustifiedLine(canvas, line, width);
                }
            }else {
                canvas.drawText(line, 0, currentY, textPaint);
            }
            currentY += getLineHeight();
        }
    }

    private void drawJustifiedLine(Canvas canvas, String line, float width) {
        float x = 0;
        float d = 0;
        if (startsWithIndent(line)) {
            String space = "  ";
            canvas.drawText(space, x, currentY, textPaint);
            x += Layout.getDesiredWidth(space, textPaint);
            line = line.substring(2);
        }
        // The spare width is divided among the gaps between characters. A line measured at 270px
        // in a 300px view, with 11 characters, gets 30 / 10 = 3px added after each character. The
        // width passed in is measured on the whole line, indent included.
        d = (viewWidth - width) / (line.length() - 1);
        for (int i = 0; i < line.length(); ++i) {
            String c = String.valueOf(line.charAt(i));
            float cw = Layout.getDesiredWidth(c, textPaint);
            canvas.drawText(c, x, currentY, textPaint);
            x += cw + d;
        }
    }

    private boolean startsWithIndent(String line) {
        // A leading double space counts as an indent only on lines longer than three characters.
        // Those two spaces are drawn at normal width and are left out of the stretching.
        int length = line.length();
        if (length > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ' )
            return true;
        else
            return false;
    }

    private boolean isWrappedLine(String line) {
        if (line.length() == 0)
            return false;
        else if (line.charAt(line.length() - 1) == '\n')
            return false;
        else
            return true;
    }
}
