package com.obrara.imageframework.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for the sticker view: image and text stickers over a photo. A sticker is dragged with
 * the finger; with scaling on, two fingers resize it. A tap on a sticker selects it, a tap beside
 * every sticker deselects; the listener is told. a(...) opens the text input (bordered, with the
 * cancel / complete buttons of setTextStickerButton); complete turns the text into a sticker.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerStatusChangedListener {
        void onStickerSelected(boolean isSelected);

        void onStickerTextLengthExceed();
    }

    /** One sticker: its image, centre and scale (view pixels). */
    public static class Sticker {
        public final Bitmap image;
        public float x;
        public float y;
        public float scale = 1f;

        Sticker(Bitmap image, float x, float y) {
            this.image = image;
            this.x = x;
            this.y = y;
        }

        RectF bounds() {
            float w = image.getWidth() * scale / 2;
            float h = image.getHeight() * scale / 2;
            return new RectF(x - w, y - h, x + w, y + h);
        }
    }

    /** The stickers, bottom first. */
    public final ArrayList<Sticker> c = new ArrayList<Sticker>();
    /** The same list under its other name. */
    public final ArrayList<Sticker> mListSticker = c;

    private OnStickerStatusChangedListener mListener;
    private Sticker mSelected;
    private int mSelectionColor = Color.BLUE;
    private float mSelectionWidth = 2;
    private int mInputBorderColor = Color.BLUE;
    private float mInputBorderWidth = 2;
    private int mScaleButtonLocation;
    private int mCloseButtonLocation;
    private int mEditButtonLocation;
    private boolean mHandles;
    private boolean mScaling;
    private int mTextLimit = Integer.MAX_VALUE;
    private float mTextSize = 25f;
    private int mTextColor = Color.BLACK;
    private int mDefaultTextColor = Color.BLACK;
    private Point mTranslatePadding = new Point(0, 0);
    private Button mTextCancel;
    private Button mTextComplete;
    private EditText mTextInput;
    private float mLastX;
    private float mLastY;
    private float mLastSpan;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public StickerView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setStickerStatusChangedListener(OnStickerStatusChangedListener listener) {
        mListener = listener;
    }

    /** The selected sticker shows its close handle. */
    public void setCloseImage() {
        mHandles = true;
    }

    /** The selected sticker shows its scale handle. */
    public void setScaleImage() {
        mHandles = true;
    }

    /** The selected text sticker shows its edit handle. */
    public void setTextEditImage() {
        mHandles = true;
    }

    /** Stickers can be resized (two fingers). */
    public void setStickerScale() {
        mScaling = true;
    }

    public void setStickerSelectionColorWithWidth(int color, float width) {
        mSelectionColor = color;
        mSelectionWidth = width;
    }

    public void setTextInputBorderColorWithWidth(int color, float width) {
        mInputBorderColor = color;
        mInputBorderWidth = width;
    }

    /** Handle corners: 0 top left, 1 top right, 2 bottom left, 3 bottom right. */
    public void setScaleButtonLocation(int corner) {
        mScaleButtonLocation = corner;
    }

    public void setCloseButtonLocation(int corner) {
        mCloseButtonLocation = corner;
    }

    public void setEditButtonLocation(int corner) {
        mEditButtonLocation = corner;
    }

    public void setTextStickerLimitLength(int length) {
        mTextLimit = length;
    }

    public void setTextStickerTextSize(float size) {
        mTextSize = size;
    }

    public void setTextStickerDefaultTextColor(int color) {
        mDefaultTextColor = color;
    }

    public void setTextStickerTextColor(int color) {
        mTextColor = color;
        if (mTextInput != null) {
            mTextInput.setTextColor(color);
        }
    }

    /** How far (pixels) a sticker may be dragged past the view's edges. */
    public void setTranslatePadding(Point padding) {
        mTranslatePadding = padding;
    }

    public void setTextStickerButton(Button cancel, Button complete) {
        mTextCancel = cancel;
        mTextComplete = complete;
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeTextInput();
            }
        });
        complete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mTextInput != null ? mTextInput.getText().toString().trim() : "";
                closeTextInput();
                if (text.length() > 0) {
                    addSticker(textImage(text));
                }
            }
        });
    }

    /** Opens the text input for a new text sticker (edit: for the selected one). */
    public void a(boolean edit) {
        closeTextInput();
        mTextInput = new EditText(getContext());
        mTextInput.setTextSize(mTextSize);
        mTextInput.setTextColor(edit ? mTextColor : mDefaultTextColor);
        mTextInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTextLimit)});
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) mInputBorderWidth, mInputBorderColor);
        mTextInput.setBackground(border);
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= mTextLimit && mListener != null) {
                    mListener.onStickerTextLengthExceed();
                }
            }
        });
        addView(mTextInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTextInput.requestFocus();
        showButtons(View.VISIBLE);
    }

    private void closeTextInput() {
        if (mTextInput != null) {
            removeView(mTextInput);
            mTextInput = null;
        }
        showButtons(View.GONE);
    }

    private void showButtons(int visibility) {
        if (mTextCancel != null) {
            mTextCancel.setVisibility(visibility);
        }
        if (mTextComplete != null) {
            mTextComplete.setVisibility(visibility);
        }
    }

    private Bitmap textImage(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(mTextColor);
        paint.setTextSize(mTextSize * getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(image).drawText(text, 0, -metrics.ascent, paint);
        return image;
    }

    public void addSticker(Bitmap image) {
        if (image == null) {
            return;
        }
        Sticker sticker = new Sticker(image, getWidth() / 2f, getHeight() / 2f);
        c.add(sticker);
        select(sticker);
    }

    public int getStickerCount() {
        return c.size();
    }

    public void deselectSticker() {
        select(null);
    }

    private void select(Sticker sticker) {
        mSelected = sticker;
        invalidate();
        if (mListener != null) {
            mListener.onStickerSelected(sticker != null);
        }
    }

    /** The stickers alone (transparent elsewhere) as one image of the given width. */
    public Bitmap getStickerImage(int width) {
        int viewWidth = Math.max(1, getWidth());
        float scale = width / (float) viewWidth;
        int height = Math.max(1, Math.round(Math.max(1, getHeight()) * scale));
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.scale(scale, scale);
        for (Sticker sticker : c) {
            canvas.drawBitmap(sticker.image, null, sticker.bounds(), mPaint);
        }
        return image;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : c) {
            canvas.drawBitmap(sticker.image, null, sticker.bounds(), mPaint);
        }
        if (mSelected != null && c.contains(mSelected)) {
            Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
            frame.setStyle(Paint.Style.STROKE);
            frame.setColor(mSelectionColor);
            frame.setStrokeWidth(mSelectionWidth);
            RectF bounds = mSelected.bounds();
            canvas.drawRect(bounds, frame);
            if (mHandles) {
                frame.setStyle(Paint.Style.FILL);
                float r = mSelectionWidth * 4;
                for (int corner : new int[]{mScaleButtonLocation, mCloseButtonLocation, mEditButtonLocation}) {
                    canvas.drawCircle((corner & 1) == 0 ? bounds.left : bounds.right, corner < 2 ? bounds.top : bounds.bottom, r, frame);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                Sticker hit = null;
                for (int i = c.size() - 1; i >= 0; i--) {
                    if (c.get(i).bounds().contains(event.getX(), event.getY())) {
                        hit = c.get(i);
                        break;
                    }
                }
                select(hit);
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mSelected != null) {
                    if (mScaling && event.getPointerCount() > 1 && mLastSpan > 0) {
                        float span = span(event);
                        mSelected.scale = Math.max(0.2f, mSelected.scale * span / mLastSpan);
                        mLastSpan = span;
                    } else {
                        mSelected.x = clamp(mSelected.x + event.getX() - mLastX, -mTranslatePadding.x, getWidth() + mTranslatePadding.x);
                        mSelected.y = clamp(mSelected.y + event.getY() - mLastY, -mTranslatePadding.y, getHeight() + mTranslatePadding.y);
                    }
                    mLastX = event.getX();
                    mLastY = event.getY();
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
