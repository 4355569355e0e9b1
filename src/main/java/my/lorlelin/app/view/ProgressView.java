package my.lorlelin.app.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import my.lorlelin.app.R;

/**
 * The page-loading indicator: the loading animation (img_data_loading_page) runs while the view
 * is shown and stops when it is hidden.
 */
public class ProgressView extends ImageView {

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.img_data_loading_page);
        }
    }

    /** Shows the view while loading (true), hides it after (false). */
    public void show(boolean show) {
        if (show) {
            show();
        } else {
            hide();
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
        Drawable background = getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }
    }

    public void hide() {
        Drawable background = getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).stop();
        }
        setVisibility(View.GONE);
    }
}
