/*
 * Android service that hosts image filtering for bound clients: onBind returns one
 * FilterServiceBinder wrapping this service. onCreate sets up the shared Paint and may raise the
 * static picture size limits using the camera's supported picture sizes. The static helpers take
 * the service instance so they can use its paint and input buffer. onDestroy releases the EGL
 * surface and context held by the art filter manager.
 */
package com.obrara.imageframework.filter;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.IBinder;

import com.obrara.imageframework.gpuimage.ArtFilterManager;
import com.obrara.imageframework.util.SmartLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FilterServiceStreet extends Service {
	
	static final String TAG = FilterServiceStreet.class.getSimpleName();
	
	/**
	 * Static and mutable, so onCreate may raise these defaults of 1280 and 800 for all code in the
	 * process.
	 */
	public static int PICTURE_SIZE_MAX = 1280;
	public static int PICTURE_SIZE_ARTFILTER_MAX = 800;
	ArtFilterManager artFilterManager;
	ByteBuffer inputBuffer;
	ByteBuffer outputBuffer;
	Paint paint = new Paint();
	ArrayList<String> filterNames = new ArrayList<String>();

	@Override
	public void onDestroy() {
		// The surface is destroyed before its context, and both fields are nulled so a repeated
		// teardown skips the destroy calls.
		if (artFilterManager != null) {
			ArtFilterManager manager = artFilterManager;
			if (manager.eglSurface != null) {
				manager.egl.eglDestroySurface(manager.eglDisplay, manager.eglSurface);
			}
			manager.eglSurface = null;
			if (manager.eglContext != null) {
				manager.egl.eglDestroyContext(manager.eglDisplay, manager.eglContext);
			}
			manager.eglContext = null;
		}
		SmartLog.getInstance();
		super.onDestroy();
	}

	/**
	 * Returns the curve points of the given channel as interleaved x/y values,
	 * or an identity curve (0,0)-(255,255) when there are none.
	 */
	static short[] getCurvePoints(Filter filter, String channel) {
		ArrayList<CurvesPoint> points;
		// Channel names match case-sensitively; an unknown name gives null and falls through to
		// the identity curve.
		if ("ALL".equals(channel)) {
			points = filter.mAll;
		} else if ("RED".equals(channel)) {
			points = filter.mRed;
		} else if ("GREEN".equals(channel)) {
			points = filter.mGreen;
		} else if ("BLUE".equals(channel)) {
			points = filter.mBlue;
		} else {
			points = null;
		}
		short[] values;
		if (points != null && points.size() != 0) {
			int size = points.size();
			// Points are interleaved as x, y; for example (0,10) and (128,140) give
			// {0,10,128,140}.
			values = new short[size * 2];
			int index = 0;
			for (int i = 0; i < size; i++) {
				CurvesPoint point = points.get(i);
				values[index++] = point.mX;
				values[index++] = point.mY;
			}
			return values;
		}
		// Identity curve {0,0,255,255}, also returned for an empty point list.
		values = new short[4];
		values[2] = 255;
		values[3] = 255;
		return values;
	}

	// Requests a garbage collection before handling large images
	static void collectGarbageIfLarge(int width, int height) {
		// Either side reaching 1600 triggers it: 1600x900 does, 1599x1599 does not.
		if (width >= 1600 || height >= 1600) {
			System.gc();
		}
	}

	/**
	 * Stretches the overlay over the whole target with the given alpha and optional blend mode,
	 * then recycles the overlay, so callers must not use it afterwards. The alpha and xfermode
	 * stay set on the shared paint.
	 */
	static void drawOverlay(FilterServiceStreet street, Bitmap target, Bitmap overlay, int alpha, PorterDuff.Mode mode) {
		int width = target.getWidth();
		int height = target.getHeight();
		new BitmapFactory.Options().inPreferredConfig = Bitmap.Config.ARGB_8888;
		Canvas canvas = new Canvas(target);
		street.paint.setAlpha(alpha);
		if (mode != null) {
			street.paint.setXfermode(new PorterDuffXfermode(mode));
		} else {
			street.paint.setXfermode(null);
		}
		canvas.drawBitmap(overlay, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()),
				new Rect(0, 0, width, height), street.paint);
		overlay.recycle();
	}

	static void freeInputBuffer(FilterServiceStreet street) {
		// Nulling after the native free makes a second call do nothing.
		if (street.inputBuffer != null) {
			NativeImageFilter.freeByteBuffer(street.inputBuffer);
			street.inputBuffer = null;
		}
	}

	/**
	 * Created once per service instance, so every bound client gets the same binder.
	 */
	private IBinder binder = new FilterServiceBinder(this);

	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		try {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// Any failure here, including no camera being available, lands in the catch and
				// leaves the default limits.
				Camera camera = Camera.open();
				List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
				camera.release();
				if (null != sizes && sizes.size() > 0) {
					// Uses an entry near the middle, index size/2-1 clamped to 0: six sizes give
					// index 2, one size gives index 0. If that size exceeds 800 on either side,
					// its longer side becomes the art filter limit, e.g. 1024x768 gives 1024.
					int temp_width_local = sizes.get(Math.max(sizes.size() / 2 - 1, 0)).width;
					int temp_height_local = sizes.get(Math.max(sizes.size() / 2 - 1, 0)).height;
					
					if ((temp_width_local > 800) || (temp_height_local > 800)) {
						PICTURE_SIZE_ARTFILTER_MAX = temp_width_local > temp_height_local ? temp_width_local : temp_height_local;
					}
					
					// Takes whichever of the first and last entries is wider, with that entry's
					// own height, so list order does not matter; 4000x3000 first and 320x240 last
					// gives a limit of 4000.
					int maxWidth = sizes.get(0).width < sizes.get(sizes.size() - 1).width ? sizes.get(sizes.size() - 1).width : sizes.get(0).width;
					int maxHeight = sizes.get(0).width < sizes.get(sizes.size() - 1).width ? sizes.get(sizes.size() - 1).height : sizes.get(0).height;
					if ((maxWidth > 1280) || (maxHeight > 1280))
						PICTURE_SIZE_MAX = maxWidth > maxHeight ? maxWidth : maxHeight;
				}
			}
		} catch (Exception e) {
			SmartLog.getInstance();
		}
	}
}
