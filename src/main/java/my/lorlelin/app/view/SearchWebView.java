package my.lorlelin.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the native search result screen; it tells its listener how far the page is
 * scrolled from the top (the go-top button shows past a few dp).
 */
public class SearchWebView extends WebView {

    public interface ScrollChangedListener {
        void onScrollChanged(int pixelFromTop);
    }

    private ScrollChangedListener mScrollChangedListener;

    public SearchWebView(Context context) {
        super(context);
    }

    public SearchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        mScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangedListener != null) {
            mScrollChangedListener.onScrollChanged(t);
        }
    }
}
