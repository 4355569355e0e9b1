/*
 * Wraps each non-null image passed to setImageDrawable in a RippleDrawable with the app's ripple
 * color, so touches show feedback over the picture.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import my.lorlelin.app.R;

/**
 * ImageView (loaded by Glide) that layers touch feedback over every image it is given, as
 * RippleNetworkImageView does for the Volley views.
 */
public class RippleImageView extends ImageView {

    public RippleImageView(Context context) {
        super(context);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Null passes through to clear the image, and an image that is already a ripple is not
        // wrapped a second time.
        if (drawable == null || drawable instanceof RippleDrawable) {
            super.setImageDrawable(drawable);
            return;
        }
        // The mask argument is null, so the ripple is bounded by the image content layer.
        super.setImageDrawable(new RippleDrawable(
                ColorStateList.valueOf(getResources().getColor(R.color.ripple_material_light)), drawable, null));
    }
}
