/*
 * Volley network image view whose setImageBitmap wraps each bitmap in touch feedback before
 * showing it. On Lollipop and later, the bitmap becomes the content of a RippleDrawable tinted
 * with the ripple_material_light colour. On older versions, the bitmap is layered under the
 * touch_feedback state list drawable. A listener of an empty interface can be stored on the view.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.crashlytics.android.Crashlytics;

import my.lorlelin.app.R;

public class RippleNetworkImageView extends NetworkImageView {

    private final String TAG = RippleNetworkImageView.class.getSimpleName();

    public interface ImageChangedListener {
    }

    private ImageChangedListener imageChangedListener = null;

    public RippleNetworkImageView(Context context) {
        super(context);
    }

    public RippleNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BitmapDrawable bitm = new BitmapDrawable(getContext().getResources(), bm);
            // The colour list holds a single colour, so the ripple looks the same in every state.
            RippleDrawable rippleD = new RippleDrawable(ColorStateList.valueOf(getResources().getColor(R.color.ripple_material_light)), bitm, null);

            super.setImageDrawable(rippleD);
        }else{
            try {
                BitmapDrawable bmp = new BitmapDrawable(getResources(), bm);
                // The cast throws ClassCastException if that resource is not a state list, and the
                // catch below then shows the plain bitmap.
                StateListDrawable stateListDrawable = (StateListDrawable) getResources().getDrawable(R.drawable.touch_feedback);

                // Later layers draw on top, so the state list's pressed look is painted over the
                // bitmap.
                LayerDrawable resultDrawable = new LayerDrawable(new Drawable[] {bmp, stateListDrawable });

                super.setImageDrawable(resultDrawable);
            }catch(Exception e){
                e.printStackTrace();
                Crashlytics.logException(e);
                super.setImageBitmap(bm);
            }

        }
    }

    public void setOnImageChangedListener(ImageChangedListener imageChangedListener){
        this.imageChangedListener = imageChangedListener;
    }
}
