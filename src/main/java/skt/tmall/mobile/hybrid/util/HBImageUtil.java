/*
 * Static drawing helpers for Android views and bitmaps. They build a color StateListDrawable from
 * hex strings and set a view background through the call that fits the device's SDK level. They
 * also draw one bitmap stretched over another and rescale a bitmap so its shorter side becomes 480
 * pixels. Each method builds its drawables or bitmaps fresh and shares no state beyond the
 * SDK-level flag.
 */
package skt.tmall.mobile.hybrid.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;

public final class HBImageUtil {
	/**
	 * Computed once at class load. View.setBackground exists only from API 16, so setBackground
	 * below uses this flag to choose between it and the older setBackgroundDrawable.
	 */
	public static final boolean isJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	private static String pathRoot = null;

	static public StateListDrawable getStateListDrawableWithColor(String normalColor, String pressedColor,
			String selectedColor, String disabledColor) {
		Drawable normalDr, pressedDr, selectedDr, disabledDr;
		normalDr = pressedDr = selectedDr = disabledDr = null;

		if (normalColor != null) {
			// Colors are hex digits without a leading '#', such as ff0000 or 80ff0000; parseColor
			// throws IllegalArgumentException on anything else.
			normalDr = new ColorDrawable(Color.parseColor("#" + normalColor));
		}
		if (pressedColor != null) {
			pressedDr = new ColorDrawable(Color.parseColor("#" + pressedColor));
		}
		if (selectedColor != null) {
			selectedDr = new ColorDrawable(Color.parseColor("#" + selectedColor));
		}
		if (disabledColor != null) {
			disabledDr = new ColorDrawable(Color.parseColor("#" + disabledColor));
		}

		StateListDrawable stateListDrawable = new StateListDrawable();

		if (normalDr != null) {
			// StateListDrawable uses the first entry whose state set matches. The normal color
			// therefore applies only when the view is enabled and neither selected, pressed nor
			// focused. A selected but disabled view matches the selected entry before reaching the
			// disabled one.
			stateListDrawable.addState(new int[] { -android.R.attr.state_selected, // not selected
					-android.R.attr.state_pressed, -android.R.attr.state_focused, android.R.attr.state_enabled }, // enabled
					normalDr);
		}
		if (selectedDr != null) {
			stateListDrawable.addState(new int[] { android.R.attr.state_selected }, selectedDr);
			// Without a pressed color, pressing or focusing falls back to the selected color.
			if (pressedDr != null) {
				stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, pressedDr);
				stateListDrawable.addState(new int[] { android.R.attr.state_focused }, pressedDr);
			} else {
				stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, selectedDr);
				stateListDrawable.addState(new int[] { android.R.attr.state_focused }, selectedDr);
			}
		} else if (pressedDr != null) {
			stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, pressedDr);
			stateListDrawable.addState(new int[] { android.R.attr.state_focused }, pressedDr);
		}
		if (disabledDr != null) {
			stateListDrawable.addState(new int[] { -android.R.attr.state_enabled }, disabledDr);
		}

		return stateListDrawable;
	}

	@SuppressLint({ "NewApi" })
	static public void setBackground(View v, Drawable d) {
		if (isJellyBean)
			v.setBackground(d);
		else
			v.setBackgroundDrawable(d);
	}

	static public Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2) {
		if (bmp1 == null)
			return null;

		// The output takes bmp1's size and config. bmp1 is drawn unscaled first, then the same
		// matrix is scaled so bmp2 stretches to cover it; for example, bmp1 at 200x100 over bmp2
		// at 100x100 gives ratios 2.0 and 1.0.
		Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		Matrix m = new Matrix();
		canvas.drawBitmap(bmp1, m, null);
		// to fit to image size
		float ratioWidth = (float) bmp1.getWidth() / bmp2.getWidth();
		float ratioHeight = (float) bmp1.getHeight() / bmp2.getHeight();
		m.postScale(ratioWidth, ratioHeight);
		canvas.drawBitmap(bmp2, m, null);

		return bmOverlay;
	}

	public static Bitmap changeScaleBitmap(Bitmap src) {
		float newWidth = 480.0f;
		int bitwidth = src.getWidth();
		int bitheight = src.getHeight();
		// The scale brings the shorter side to 480: a 960x1280 source gives 480/960 = 0.5 and a
		// 480x640 result. A square source takes the height branch with the same outcome, and
		// smaller sources are enlarged.
		float scale = bitwidth < bitheight ? newWidth / src.getWidth() : newWidth / src.getHeight();
		int newwidth = (int) (src.getWidth() * scale);
		int newheight = (int) (src.getHeight() * scale);
		Bitmap dst = Bitmap.createBitmap(newwidth, newheight, Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(dst);
		Matrix m = new Matrix();
        m.setScale(scale, scale);
        canvas.drawBitmap(src, m, new Paint());
        
        return dst;
	}
}
