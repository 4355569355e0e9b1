/*
 * Draws the highlight for a ShowcaseView tutorial overlay as a rounded rectangle of fixed size.
 * erase fills the buffer bitmap with the background colour read from resources. drawShowcase
 * paints the rectangle around the target point with a MULTIPLY-mode paint, and drawToCanvas copies
 * the buffer onto the screen canvas. The rectangle's width and height are set at construction and
 * its edges are shifted by four insets.
 */
package com.obbeza.presto.deals.bean;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.github.amlcurran.showcaseview.ShowcaseDrawer;

import my.lorlelin.app.R;

public class ShowcaseOverlay implements ShowcaseDrawer {

    private final float width;
    private final float height;
    private final float leftInset;
    private final float rightInset;
    private final float topInset;
    private final float bottomInset;
    /**
     * Reused on every drawShowcase call instead of allocating a new RectF each frame.
     */
    private final RectF showcaseRect;
    private final Paint bitmapPaint;
    private final int backgroundColor;
    private final Paint overlayPaint;

    public ShowcaseOverlay(Resources resources, float width, float height, float leftInset, float rightInset, float topInset, float bottomInset) {
        this.width = width;
        this.height = height;
        // MULTIPLY blend mode for the highlight paint, created once and reused for every draw.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);

        this.overlayPaint = new Paint();
        this.overlayPaint.setColor(16777215);
        this.overlayPaint.setAlpha(0);
        this.overlayPaint.setXfermode(porterDuffXfermode);
        this.overlayPaint.setAntiAlias(true);

        // Read once from resources; erase fills the whole buffer with this colour.
        this.backgroundColor = resources.getColor(R.color.custom_showcase_bg);
        this.bitmapPaint = new Paint();
        this.showcaseRect = new RectF();

        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
    }

    @Override
    public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
        Canvas bufferCanvas = new Canvas(buffer);
        // Centres the rectangle on (x, y), then shifts each edge by its inset; for example with x
        // = 200, width = 100 and leftInset = 10, left is 200 - 50 - 10 = 140, and with rightInset
        // = 10, right is 200 + 50 - 10 = 240. scaleMultiplier is not used, so the size never
        // changes.
        this.showcaseRect.left = x - this.width / 2 - leftInset;
        this.showcaseRect.right = x + this.width / 2 - rightInset;
        this.showcaseRect.top = y - this.height / 2 + topInset;
        this.showcaseRect.bottom = y + this.height / 2 + bottomInset;
        // Corner radius is 10 in both x and y.
        bufferCanvas.drawRoundRect(this.showcaseRect, 10, 10, this.overlayPaint);
    }

    @Override
    public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
        canvas.drawBitmap(bitmapBuffer, 0, 0, bitmapPaint);
    }

    @Override
    public void erase(Bitmap bitmapBuffer) {
        bitmapBuffer.eraseColor(this.backgroundColor);
    }

    @Override
    public float getBlockedRadius() {
        // Hands the library width as the radius value it asks for.
        return width;
    }

    @Override
    public int getShowcaseHeight() {
        // The cast truncates toward zero, so a height of 120.9f reports 120.
        return (int) this.height;
    }

    @Override
    public int getShowcaseWidth() {
        return (int) this.width;
    }

    @Override
    public void setBackgroundColour(int i) {

    }

    @Override
    public void setShowcaseColour(int i) {

    }
}
