/*
 * Draws an image cropped into a circle, the way CENTER_CROP would, with a ring or a filled disk
 * behind it, optional centred text and an optional translucent white cover on top. Styled
 * attributes, the setters and size changes all lead to updateDrawing, which rebuilds the paints,
 * the radii and the bitmap shader. onDraw then paints the border, image, text and cover in that
 * order. Every image setter turns its input into sourceBitmap, the drawables going through
 * toBitmap. updateDrawing is held back until the constructor has read the attributes, because
 * calls can arrive while the superclass constructor is still running.
 */
package com.obbeza.presto.deals.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import my.lorlelin.app.R;

public class PucGradientCircleImageView extends AppCompatImageView {

    private static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * innerRect is the area the image fills. It is inset from viewRect by one border width, or by
     * two with a double border.
     */
    private final RectF innerRect = new RectF();
    private final RectF viewRect = new RectF();
    private BitmapShader bitmapShader;

    private final Matrix shaderMatrix = new Matrix();

    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint coverPaint = new Paint();
    private final Paint textPaint = new Paint();

    private int borderWidth = 0;
    private boolean doubleBorder = false;
    private boolean gradientEnabled = false;
    private int borderColor = 0;
    private int gradientEndColor = 0;
    private Bitmap sourceBitmap;

    private int bitmapWidth;
    private int bitmapHeight;

    private float outerRadius;
    private float innerRadius;
    private boolean hasCover = false;
    private boolean avatar = true;
    /**
     * initialized and pendingUpdate have no initializers, so values written while the superclass
     * constructor runs are kept afterwards. An updateDrawing call made during that time only sets
     * pendingUpdate, and it is replayed at the end of this constructor.
     */
    private boolean initialized;
    private boolean pendingUpdate;

    private String text;
    private int textColor = Color.WHITE;
    private int textSize = 22;
    private int textPadding = 4;

    public PucGradientCircleImageView(Context context) {
        this(context, null);
    }

    public PucGradientCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PucGradientCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The scale type is set through super because this class's setScaleType only checks the
        // value and throws for anything but CENTER_CROP.
        super.setScaleType(SCALE_TYPE);

        TypedArray a = context.obtainStyledAttributes(attrs, com.obbeza.presto.deals.R.styleable.GradientCircleImageView, defStyleAttr, 0);
        // Attributes are read by their index in the styleable array. The defaults give no border,
        // no gradient, white text, size 22 and padding 4.
        borderWidth = a.getDimensionPixelSize(4, 0);
        doubleBorder = a.getBoolean(0, false);
        gradientEnabled = a.getBoolean(1, false);
        borderColor = a.getColor(3, 0);
        gradientEndColor = a.getColor(2, 0);
        text = a.getString(8);
        textColor = a.getColor(5, Color.WHITE);
        textSize = a.getDimensionPixelSize(7, 22);
        textPadding = a.getDimensionPixelSize(6, 4);

        a.recycle();
        initialized = true;

        if (pendingUpdate) {
            updateDrawing();
            pendingUpdate = false;
        }
    }

    /**
     * A ColorDrawable, or any drawable without its own size (a shape with no size), becomes a 1×1
     * bitmap that the clamping shader stretches over the circle. If memory runs out, it returns
     * null and no image is drawn.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void updateDrawing() {
        // This guard also keeps the paints, final fields that are set only after the superclass
        // constructor returns, from being used before they exist.
        if (!initialized) {
            pendingUpdate = true;
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            textPaint.setAntiAlias(true);
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat));
        }

        borderPaint.reset();
        borderPaint.setAntiAlias(true);
        // With text, the border paint fills the whole outer circle as a badge behind the text, and
        // its gradient runs top to bottom. Without text it strokes a ring, and the gradient runs
        // left to right.
        if (!TextUtils.isEmpty(text)) {
            borderPaint.setStyle(Paint.Style.FILL);
        }else {
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setStrokeWidth(borderWidth);
        if (gradientEnabled) {
            if (!TextUtils.isEmpty(text)) {
                borderPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), new int[]{borderColor, gradientEndColor}, null, Shader.TileMode.CLAMP));
            }else {
                borderPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, new int[]{borderColor, gradientEndColor}, null, Shader.TileMode.CLAMP));
            }
        }else {
            borderPaint.setShader(null);
            borderPaint.setColor(borderColor);
        }

        viewRect.set(0, 0, getWidth(), getHeight());
        // The stroke is centred on the radius, so subtracting the border width before halving
        // keeps it inside the view. A 100x100 view with a 4px border gives radius 48, and the ring
        // covers 46 to 50.
        outerRadius = Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2);
        if (doubleBorder) {
            // A double border insets the image by two border widths, leaving a gap one border wide
            // between ring and image. In the 100x100, 4px example the image radius becomes 42
            // instead of 46.
            innerRect.set(borderWidth * 2, borderWidth * 2, viewRect.width() - borderWidth * 2, viewRect.height() - borderWidth * 2);
        } else {
            innerRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        }
        innerRadius = Math.min(innerRect.height() / 2, innerRect.width() / 2);

        if (hasCover) {
            coverPaint.reset();
            coverPaint.setAntiAlias(true);
            coverPaint.setColor(ContextCompat.getColor(getContext(), R.color.puc_white_80));
        }

        // Without a bitmap the image paint keeps its old shader, but onDraw skips the image
        // circle.
        if (sourceBitmap != null) {
            bitmapShader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            imagePaint.reset();
            imagePaint.setAntiAlias(true);
            imagePaint.setShader(bitmapShader);
            bitmapHeight = sourceBitmap.getHeight();
            bitmapWidth = sourceBitmap.getWidth();
            updateMatrix();
        }
        invalidate();
    }

    private void updateMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;
        shaderMatrix.set(null);
        // When the bitmap is relatively wider than the inner area, it is scaled to the area's
        // height and centred horizontally; otherwise it is scaled to the width and centred
        // vertically. A 200x100 bitmap in a 92x92 area scales by 0.92 to 184 wide, which gives dx
        // = -46.
        if (bitmapWidth * innerRect.height() > innerRect.width() * bitmapHeight) {
            scale = innerRect.height() / (float) bitmapHeight;
            dx = (innerRect.width() - bitmapWidth * scale) * 0.5f;
        }
        else {
            scale = innerRect.width() / (float) bitmapWidth;
            dy = (innerRect.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        if (!doubleBorder) {
            // The offset is rounded to whole pixels and moved by the inset, so the scaled image
            // lines up with innerRect rather than with the view's corner.
            shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        }else {
            shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth * 2, (int) (dy + 0.5f) + borderWidth * 2);
        }
        bitmapShader.setLocalMatrix(shaderMatrix);
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    public String getTextString() {
        return text;
    }

    public boolean isAvatar() {
        return avatar;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All circles share the view's centre. The cover is drawn last at the image radius, so it
        // tints both the image and the text.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadius, borderPaint);
        if (sourceBitmap != null) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, innerRadius, imagePaint);
        }
        if (!TextUtils.isEmpty(text)) {
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // The text is centred horizontally by half its measured width. The baseline moves down
            // from the centre by half the font's full height, less its descent.
            canvas.drawText(text, getWidth() / 2 - textPaint.measureText(text) / 2, getHeight() / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);
        }
        if (hasCover) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, innerRadius, coverPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredSpecWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int measuredSpecHeight = MeasureSpec.getMode(heightMeasureSpec);
        if (!TextUtils.isEmpty(text)) {
            // The view becomes a square only when both specs are AT_MOST and the text width plus
            // padding on both sides is larger than the measured width or height. For example, 30px
            // of text with padding 4 gives 38x38.
            int width = (int) textPaint.measureText(text) + (textPadding * 2);

            if (measuredSpecWidth == MeasureSpec.AT_MOST && measuredSpecHeight == MeasureSpec.AT_MOST && (width > getMeasuredWidth() || width > getMeasuredHeight())) {
                setMeasuredDimension(width, width);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The radii and the gradient ends depend on the view's size, so every size change rebuilds
        // them.
        updateDrawing();
    }

    public void setAvatar(boolean avatar) {
        this.avatar = avatar;
    }

    public void setBorderColor(int borderColor) {
        // Setting a plain border colour turns the gradient off; setGradient turns it back on.
        gradientEnabled = false;
        this.borderColor = borderColor;
        updateDrawing();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // A zero width also clears the gradient and the colour, so a later non-zero width draws a
        // transparent border until a colour is set.
        if (borderWidth == 0) {
            gradientEnabled = false;
            borderColor = 0;
        }
        updateDrawing();
    }

    public void setDoubleBorder(boolean doubleBorder) {
        this.doubleBorder = doubleBorder;
        updateDrawing();
    }

    public void setGradient(int borderColor, int gradientEndColor) {
        gradientEnabled = true;
        this.borderColor = borderColor;
        this.gradientEndColor = gradientEndColor;
        updateDrawing();
    }

    /**
     * The cover paint is set up here as well as in updateDrawing, so an invalidate is enough to
     * show it.
     */
    public void setHasCover(boolean hasCover) {
        this.hasCover = hasCover;
        coverPaint.reset();
        coverPaint.setAntiAlias(true);
        coverPaint.setColor(ContextCompat.getColor(getContext(), R.color.puc_white_80));
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        sourceBitmap = bitmap;
        updateDrawing();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass stores the drawable first. toBitmap then gives the bitmap that is
        // actually drawn, which is null for a null drawable or when memory runs out.
        sourceBitmap = toBitmap(drawable);
        updateDrawing();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        sourceBitmap = toBitmap(getDrawable());
        updateDrawing();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other scale type is rejected, because drawing always crops through the shader
        // matrix.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    public void setText(int resourceId) {
        setText(getResources().getString(resourceId));
    }

    public void setTextColor(int color) {
        this.textColor = color;
        this.textPaint.setColor(color);
        invalidate();
    }

    public void setTextColorResource(int resourceId) {
        setTextColor(getResources().getColor(resourceId));
    }

    /**
     * Padding is read only in onMeasure, so the new value takes effect at the next layout pass.
     */
    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
        invalidate();
    }

    /**
     * Size and colour go straight to the paint and only trigger a redraw.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        this.textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat));
        // A new layout is requested because onMeasure sizes the view from the text width.
        // updateDrawing switches the border between ring and filled disk depending on whether the
        // text is empty.
        requestLayout();
        updateDrawing();
    }
}
