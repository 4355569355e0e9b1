// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.viven.imagezoom;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Pinch zoom over views marked zoomable: two fingers on such a view scale it until they lift. */
public class ImageZoomHelper {
    private static final int TAG_ZOOMABLE = 0x7e000001;
    private final Activity activity;
    private View zoomed;
    private double startDistance;

    public ImageZoomHelper(Activity activity) {
        this.activity = activity;
    }

    public static void setViewZoomable(View view) {
        view.setTag(TAG_ZOOMABLE, Boolean.TRUE);
    }

    public boolean onDispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() == 2) {
            if (zoomed == null) {
                View root = activity.getWindow().getDecorView();
                zoomed = find(root, (int) ev.getRawX(), (int) ev.getRawY());
                if (zoomed == null) return false;
                startDistance = distance(ev);
                return true;
            }
            double scale = startDistance > 0 ? Math.max(1.0, distance(ev) / startDistance) : 1.0;
            zoomed.setScaleX((float) scale);
            zoomed.setScaleY((float) scale);
            return true;
        }
        if (zoomed != null && (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL
                || ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP)) {
            zoomed.setScaleX(1f);
            zoomed.setScaleY(1f);
            zoomed = null;
            return true;
        }
        return zoomed != null;
    }

    private static double distance(MotionEvent ev) {
        float dx = ev.getX(0) - ev.getX(1), dy = ev.getY(0) - ev.getY(1);
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static View find(View view, int x, int y) {
        Rect r = new Rect();
        if (!view.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (Boolean.TRUE.equals(view.getTag(TAG_ZOOMABLE))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = find(g.getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
