package com.obrara.imageframework.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Stand-in for the collage view: the template's frames (places given as parts of the view,
 * {"frames": [[left, top, right, bottom], ...]} in the template's layout file) each show an image,
 * scaled to fill. A tap selects a frame (or, outside every frame, deselects), and the listener is
 * told. An empty frame can be drawn transparent to show what lies behind the view (the camera);
 * an image put into it covers that.
 */
public class CollageView extends View {

    public interface OnFrameStatusChangedListener {
        void onFrameSelected(boolean isSelected);
    }

    /** One frame: its place (parts of the view) and its image p. */
    public static class Frame {
        public final RectF place;
        public Bitmap p;
        boolean transparent;

        Frame(RectF place) {
            this.place = place;
        }
    }

    public final ArrayList<Frame> b = new ArrayList<Frame>();
    /** Any message redraws the view (for images set from another thread). */
    public final Handler B = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };

    private OnFrameStatusChangedListener mListener;
    private int mSelected = -1;
    private boolean mFillFrames;
    private int mTemplateBackgroundColor = Color.WHITE;
    private int mFrameSelectionColor = Color.TRANSPARENT;
    private int mFrameDragNDropColor = Color.MAGENTA;
    private int mFrameBackgroundColor = Color.DKGRAY;
    private boolean mFrameDragNDropEnabled;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mImagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CollageView(Context context) {
        super(context);
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameStatusChangedListener(OnFrameStatusChangedListener listener) {
        mListener = listener;
    }

    /** Frame images are scaled to fill their frame (cropping what sticks out). */
    public void setFrameImageScale() {
        mFillFrames = true;
    }

    public void setTemplateBackgroundColor(int color) {
        mTemplateBackgroundColor = color;
    }

    public void setFrameSelectionColor(int color) {
        mFrameSelectionColor = color;
    }

    public void setFrameDragNDropColor(int color) {
        mFrameDragNDropColor = color;
    }

    public void setFrameBackgroundColor(int color) {
        mFrameBackgroundColor = color;
    }

    public void setFrameDragNDropEnabled(boolean enabled) {
        mFrameDragNDropEnabled = enabled;
    }

    /** Lays the frames out as the template's layout file says; the images stay in their frames, by number. */
    public void setTemplateInfo(TemplateInfo info) throws IOException {
        String layout = DesignTemplateManager.readAll(DesignTemplateManager.getInstance(getContext()).open(info.layout));
        try {
            JSONArray frames = new JSONObject(layout).getJSONArray("frames");
            ArrayList<Frame> before = new ArrayList<Frame>(b);
            b.clear();
            for (int i = 0; i < frames.length(); i++) {
                JSONArray r = frames.getJSONArray(i);
                Frame frame = new Frame(new RectF((float) r.getDouble(0), (float) r.getDouble(1), (float) r.getDouble(2), (float) r.getDouble(3)));
                if (i < before.size()) {
                    frame.p = before.get(i).p;
                    frame.transparent = before.get(i).transparent;
                }
                b.add(frame);
            }
        } catch (JSONException e) {
            throw new IOException("bad template layout " + info.layout, e);
        }
        mSelected = -1;
        invalidate();
    }

    public Rect getFrameRect(int index) {
        if (index < 0 || index >= b.size()) {
            return new Rect();
        }
        RectF place = b.get(index).place;
        return new Rect((int) (place.left * getWidth()), (int) (place.top * getHeight()),
                (int) (place.right * getWidth()), (int) (place.bottom * getHeight()));
    }

    public int getSelectedFrameIndex() {
        return mSelected;
    }

    /** Puts the image into the selected frame. */
    public void setFrameImage(Bitmap image) {
        setFrameImage(mSelected, image);
    }

    public void setFrameImage(int index, Bitmap image) {
        if (index >= 0 && index < b.size()) {
            b.get(index).p = image;
            invalidate();
        }
    }

    public void setFrameImages(SparseArray<Bitmap> images) {
        for (int i = 0; i < b.size(); i++) {
            b.get(i).p = images.get(i);
        }
        invalidate();
    }

    public SparseArray<Bitmap> getFrameImages() {
        SparseArray<Bitmap> images = new SparseArray<Bitmap>();
        for (int i = 0; i < b.size(); i++) {
            images.append(i, b.get(i).p);
        }
        return images;
    }

    public void requestTransparentFrame(int index, boolean transparent) {
        if (index >= 0 && index < b.size()) {
            b.get(index).transparent = transparent;
            invalidate();
        }
    }

    public void deselectFrame() {
        mSelected = -1;
        invalidate();
    }

    /** Empties every frame. */
    public void clear() {
        for (Frame frame : b) {
            frame.p = null;
            frame.transparent = false;
        }
        mSelected = -1;
        invalidate();
    }

    /** The collage as one image of the given width (the view's proportions). */
    public Bitmap getCollageImage(int width) {
        int viewWidth = Math.max(1, getWidth());
        int height = Math.max(1, Math.round(width * (float) Math.max(1, getHeight()) / viewWidth));
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawCollage(new Canvas(image), width, height, false);
        return image;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCollage(canvas, getWidth(), getHeight(), true);
    }

    private void drawCollage(Canvas canvas, int width, int height, boolean onScreen) {
        canvas.drawColor(mTemplateBackgroundColor);
        for (int i = 0; i < b.size(); i++) {
            Frame frame = b.get(i);
            RectF dst = new RectF(frame.place.left * width, frame.place.top * height, frame.place.right * width, frame.place.bottom * height);
            if (onScreen && frame.transparent && frame.p == null) {
                mPaint.setColor(Color.TRANSPARENT);
                canvas.save();
                canvas.clipRect(dst);
                canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
                canvas.restore();
            } else if (frame.p != null) {
                canvas.save();
                canvas.clipRect(dst);
                canvas.drawBitmap(frame.p, null, fit(frame.p, dst), mImagePaint);
                canvas.restore();
            } else {
                mPaint.setColor(mFrameBackgroundColor);
                canvas.drawRect(dst, mPaint);
            }
            if (onScreen && i == mSelected) {
                mPaint.setColor(mFrameDragNDropEnabled ? mFrameDragNDropColor : mFrameSelectionColor);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(4);
                canvas.drawRect(dst, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    /** Where the image goes in the frame: filling it (scaled, centred) or inside it. */
    private RectF fit(Bitmap image, RectF frame) {
        float scaleX = frame.width() / image.getWidth();
        float scaleY = frame.height() / image.getHeight();
        float scale = mFillFrames ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        float w = image.getWidth() * scale;
        float h = image.getHeight() * scale;
        return new RectF(frame.centerX() - w / 2, frame.centerY() - h / 2, frame.centerX() + w / 2, frame.centerY() + h / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int hit = -1;
            for (int i = 0; i < b.size(); i++) {
                if (getFrameRect(i).contains((int) event.getX(), (int) event.getY())) {
                    hit = i;
                    break;
                }
            }
            mSelected = hit;
            invalidate();
            if (mListener != null) {
                mListener.onFrameSelected(hit >= 0);
            }
        }
        return true;
    }
}
