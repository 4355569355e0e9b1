/*
 * Applies alpha, pivot, rotation about three axes, scale and translation to a view by attaching a
 * zero-length, fill-after Animation and rebuilding its matrix from stored fields whenever the
 * framework applies it. wrap keeps one instance per view in a weak map and replaces it once the
 * view's animation is no longer that instance. Each geometry setter records the old bounds,
 * changes its field, then invalidates the union of old and new bounds in the parent. Scroll
 * getters and setters go straight to the view, and the X and Y getters and setters add or derive
 * translation.
 */
package animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {

    public static final boolean IS_LEGACY_ANDROID = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;

    /**
     * Keys are held weakly, and each value reaches its view only through a weak reference, so
     * cached entries do not keep views alive.
     */
    private static final WeakHashMap<View, ViewTransformAnimation> animationCache =
            new WeakHashMap<View, ViewTransformAnimation>();

    /**
     * Weak so the animation never pins the view; methods that need the view return early, or
     * return 0, once it has been collected.
     */
    private final WeakReference<View> cViewRef;
    private final Camera cCamera;
    private float cAlpha;
    private boolean cPivotSet;
    private float cPivotX;
    private float cPivotY;
    private float cRotation;
    private float cRotationX;
    private float cRotationY;
    private float cScaleX;
    private float cScaleY;
    private float cTranslationX;
    private float cTranslationY;
    private final RectF cPreviousBounds;
    private final RectF cCurrentBounds;
    private final Matrix cMatrix;

    private ViewTransformAnimation(View v) {
        this.cCamera = new Camera();
        this.cAlpha = 1;
        this.cScaleX = 1;
        this.cScaleY = 1;
        this.cPreviousBounds = new RectF();
        this.cCurrentBounds = new RectF();
        this.cMatrix = new Matrix();

        // Zero duration with fill-after keeps the last transformation applied after the animation
        // ends, so the stored fields behave as persistent view properties.
        setDuration(0L);
        setFillAfter(true);
        v.setAnimation(this);

        this.cViewRef = new WeakReference<View>(v);
    }

    /**
     * Maps the view's local rectangle through the current transform, then offsets it by the view's
     * left and top to get the drawn area in parent coordinates.
     */
    private void computeBounds(RectF r, View v) {
        r.set(0, 0, v.getWidth(), v.getHeight());
        final Matrix m = cMatrix;
        m.reset();
        buildMatrix(m, v);
        m.mapRect(r);
        r.offset(v.getLeft(), v.getTop());

        // Straighten coords if rotations flipped them
        if (r.right < r.left) {
            final float f = r.left;
            r.left = r.right;
            r.right = f;
        }
        if (r.bottom < r.top) {
            final float f = r.top;
            r.top = r.bottom;
            r.bottom = f;
        }
    }

    private void invalidateBounds() {
        final View v = cViewRef.get();
        if (v == null || v.getParent() == null)
            return;

        final RectF r = cCurrentBounds;
        computeBounds(r, v);
        // Including the previous bounds makes the parent redraw the area the view left as well as
        // the area it now covers.
        r.union(cPreviousBounds);

        // Ask the parent view to invalidate r
        ((View)v.getParent()).invalidate(
                (int)Math.floor(r.left),
                (int)Math.floor(r.top),
                (int)Math.ceil(r.right),
                (int)Math.ceil(r.bottom));
    }

    private void captureBounds() {
        final View v = cViewRef.get();
        if (v == null)
            return;
        computeBounds(cPreviousBounds, v);
    }

    /**
     * Composes rotation, scale and translation onto m without resetting it; the pivot is the
     * view's centre until a pivot setter has run.
     */
    private void buildMatrix(Matrix m, View v) {
        final float w = v.getWidth();
        final float h = v.getHeight();
        final float px = cPivotSet ? cPivotX : w / 2;
        final float py = cPivotSet ? cPivotY : h / 2;
        final float rx = cRotationX;
        final float ry = cRotationY;
        final float r = cRotation;
        if (rx != 0 || ry != 0 || r != 0) {
            final Camera cm = cCamera;
            // save and restore stop camera rotations from piling up across calls; the camera
            // matrix turns about the origin, so the pre and post translations move that centre to
            // the pivot.
            cm.save();
            cm.rotateX(rx);
            cm.rotateY(ry);
            cm.rotateZ(-r);
            cm.getMatrix(m);
            cm.restore();
            m.preTranslate(-px, -py);
            m.postTranslate(px, py);
        }
        final float sx = cScaleX;
        final float sy = cScaleY;
        if (sx != 1 || sy != 1) {
            m.postScale(sx, sy);
            // postScale scales about the origin, so this shift puts the pivot back: for w 100, px
            // 50, sx 2 the pivot moves to 100, and -(0.5)(200 - 100) = -50 returns it to 50.
            m.postTranslate(-(px / w) * (sx * w - w), -(py / h) * (sy * h - h));
        }
        m.postTranslate(cTranslationX, cTranslationY);
    }

    /**
     * Returns the cached instance only while it is still the view's animation; otherwise a new
     * identity transform is created and attached, and earlier values are lost.
     */
    public static ViewTransformAnimation wrap(View v) {
        ViewTransformAnimation a = animationCache.get(v);
        if (a == null || a != v.getAnimation()) {
            a = new ViewTransformAnimation(v);
            animationCache.put(v, a);
        }
        return a;
    }

    /**
     * The interpolated time is ignored because the result depends only on the stored fields.
     */
    @Override
    protected void applyTransformation(float interpolatedTime,
                                       Transformation t) {
        final View v = cViewRef.get();
        if (v == null)
            return;
        t.setAlpha(cAlpha);
        buildMatrix(t.getMatrix(), v);
    }

    public float getAlpha() {
        return cAlpha;
    }

    public float getPivotX() {
        return cPivotX;
    }

    public float getPivotY() {
        return cPivotY;
    }

    public float getRotation() {
        return cRotation;
    }

    public float getRotationX() {
        return cRotationX;
    }

    public float getRotationY() {
        return cRotationY;
    }

    public float getScaleX() {
        return cScaleX;
    }

    public float getScaleY() {
        return cScaleY;
    }

    public int getScrollX() {
        final View v = cViewRef.get();
        if (v == null)
            return 0;
        return v.getScrollX();
    }

    public int getScrollY() {
        final View v = cViewRef.get();
        if (v == null)
            return 0;
        return v.getScrollY();
    }

    public float getTranslationX() {
        return cTranslationX;
    }

    public float getTranslationY() {
        return cTranslationY;
    }

    public float getX() {
        final View v = cViewRef.get();
        if (v == null)
            return 0;
        return v.getLeft() + cTranslationX;
    }

    public float getY() {
        final View v = cViewRef.get();
        if (v == null)
            return 0;
        return v.getTop() + cTranslationY;
    }

    /**
     * Alpha does not move the view, so only the view itself is invalidated rather than a bounds
     * union.
     */
    public void setAlpha(float value) {
        if (cAlpha != value) {
            cAlpha = value;
            final View v = cViewRef.get();
            if (v != null)
                v.invalidate();
        }
    }

    /**
     * The first call proceeds even for an unchanged value because it leaves the centre default;
     * once set, both stored pivot coordinates are used, so an unassigned one counts as 0.
     */
    public void setPivotX(float value) {
        if (cPivotSet == false || cPivotX != value) {
            captureBounds();
            cPivotSet = true;
            cPivotX = value;
            invalidateBounds();
        }
    }

    public void setPivotY(float value) {
        if (cPivotSet == false || cPivotY != value) {
            captureBounds();
            cPivotSet = true;
            cPivotY = value;
            invalidateBounds();
        }
    }

    public void setRotation(float value) {
        if (cRotation != value) {
            // captureBounds must run before the field changes and invalidateBounds after it, or
            // the old area would not be repainted.
            captureBounds();
            cRotation = value;
            invalidateBounds();
        }
    }

    public void setRotationX(float value) {
        if (cRotationX != value) {
            captureBounds();
            cRotationX = value;
            invalidateBounds();
        }
    }

    public void setRotationY(float value) {
        if (cRotationY != value) {
            captureBounds();
            cRotationY = value;
            invalidateBounds();
        }
    }

    public void setScaleX(float value) {
        if (cScaleX != value) {
            captureBounds();
            cScaleX = value;
            invalidateBounds();
        }
    }

    public void setScaleY(float value) {
        if (cScaleY != value) {
            captureBounds();
            cScaleY = value;
            invalidateBounds();
        }
    }

    /**
     * Scroll is not stored here; it is forwarded to the view with the other axis kept.
     */
    public void setScrollX(int value) {
        final View v = cViewRef.get();
        if (v != null)
            v.scrollTo(value, v.getScrollY());
    }

    public void setScrollY(int value) {
        final View v = cViewRef.get();
        if (v != null)
            v.scrollTo(v.getScrollX(), value);
    }

    public void setTranslationX(float value) {
        if (cTranslationX != value) {
            captureBounds();
            cTranslationX = value;
            invalidateBounds();
        }
    }

    public void setTranslationY(float value) {
        if (cTranslationY != value) {
            captureBounds();
            cTranslationY = value;
            invalidateBounds();
        }
    }

    /**
     * Converts an absolute position into a translation, e.g. left 20 and value 50 give
     * translationX 30.
     */
    public void setX(float value) {
        final View v = cViewRef.get();
        if (v != null)
            setTranslationX(value - v.getLeft());
    }

    public void setY(float value) {
        final View v = cViewRef.get();
        if (v != null)
            setTranslationY(value - v.getTop());
    }
}
