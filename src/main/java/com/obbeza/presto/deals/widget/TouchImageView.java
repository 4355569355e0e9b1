/*
 * Pinch-to-zoom image view. The scale listener and the drag branch of onTouchEvent both change the
 * shared imageMatrix, and applyMatrix then pushes it to the view. fitToView rebuilds the matrix
 * from scratch, and it runs whenever the drawable or the view size changes.
 */
package com.obbeza.presto.deals.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen image that the user can pinch to zoom (1x to 4x) and drag while zoomed. At 1x the
 * image is fitted and centred in the view.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    /**
     * Holds every zoom and pan made since the last fit, while scale tracks the total zoom relative
     * to the fitted size.
     */
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is required, or setImageMatrix would have no effect on drawing.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // At scale 3.5 with a gesture factor of 1.5, the target of 5.25 is clamped to 4.
                // The matrix then gets 4/3.5 ≈ 1.14 instead of 1.5, so matrix and scale stay in
                // step.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor can set an image before this class's fields exist.
        if (scaleDetector != null) {
            fitToView();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change, such as a rotation, discards the current zoom and pan.
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress is current for the move handling
        // below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging only moves a zoomed image, and only with one finger.
                if (!scaleDetector.isInProgress() && scale > MIN_SCALE && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continue the drag from the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Consuming every event keeps MOVE and POINTER_UP coming to this view.
        return true;
    }

    /** Fits the drawable inside the view, centred, and resets the zoom to 1x. */
    private void fitToView() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        scale = MIN_SCALE;
        imageMatrix.reset();
        // With no layout size yet, or a drawable without intrinsic size, the matrix stays
        // identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // A 2000x1000 image in a 1080x1920 view gives fit = min(0.54, 1.92) = 0.54. That is
            // drawn 1080x540 and shifted down by 690.
            float fit = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                    (float) viewHeight / drawable.getIntrinsicHeight());
            imageMatrix.postScale(fit, fit);
            imageMatrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * fit) / 2f,
                    (viewHeight - drawable.getIntrinsicHeight() * fit) / 2f);
        }
        setImageMatrix(imageMatrix);
    }

    private void applyMatrix() {
        // The clamp returns MIN_SCALE exactly, so the exact compare works: zooming fully out drops
        // any pan and recentres the image.
        if (scale == MIN_SCALE) {
            fitToView();
        } else {
            setImageMatrix(imageMatrix);
        }
    }
}
