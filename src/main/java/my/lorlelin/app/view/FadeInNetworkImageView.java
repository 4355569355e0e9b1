package my.lorlelin.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.regex.Pattern;

import my.lorlelin.app.util.LogHelper;

/**
 * FadeIn NetworkImageView
 */
public class FadeInNetworkImageView extends NetworkImageView {

    private final String TAG = FadeInNetworkImageView.class.getSimpleName();

    public FadeInNetworkImageView(Context context) {
        super(context);
    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bm){
        // Each call builds a two-layer TransitionDrawable, transparent first and then the bitmap,
        // and cross-fades over 1000 ms; every new bitmap fades in again from transparent.
        TransitionDrawable td = new TransitionDrawable(
                new Drawable[] { new ColorDrawable(Color.TRANSPARENT), new BitmapDrawable(getContext().getResources(), bm) });
        setImageDrawable(td);
        td.startTransition(1000);
    }

    @Override
    public final void setImageUrl(String url, ImageLoader imageLoader) {
        // A null or blank url clears the view to its default image.
        if(url==null || url.trim().length()<=0){
            LogHelper.e(TAG, "setImageUrl(String url, ImageLoader), url is either NULL or empty");
            super.setImageUrl(null, imageLoader);
            return;
        }

        url = url.trim();
        LogHelper.d(TAG,"setImageUrl(String url, ImageLoader), url: "+url);

        if(!url.trim().startsWith("http")){
            // Matched against a one-character string, this pattern accepts a single ASCII letter
            // or digit.
            Pattern mPattern = Pattern.compile("^[a-zA-Z0-9]*$");
            for (int i=0, len=url.length(); i<len; ++i){
                if(mPattern.matcher(url.substring(0, 1)).matches())break;
                url = url.substring(1);
            }
            url = "http://"+url;
        }

        super.setImageUrl(url, imageLoader);
    }
}
