/*
 * A ScrollView that logs every scroll change with the new and old offsets after passing it on to
 * ScrollView. It also keeps an OnScrollChangedListener, whose interface declares no methods.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import my.lorlelin.app.util.LogHelper;

public final class HScrollViewWithScrollListener extends ScrollView {
	private String TAG;
	private OnScrollChangedListener mOnScrollChangedListener;

	@Override
	protected final void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);			
		LogHelper.d(TAG, "onScrollChanged(x: "+x+", y: "+y+", oldX: "+oldX+", oldY: "+oldY+")");
	}	
	
	/**
	 * Stores the listener, replacing any earlier one; null is accepted.
	 */
	public final void setOnScrollChangedListener(OnScrollChangedListener sl) {
		this.mOnScrollChangedListener = sl;
	}

	public interface OnScrollChangedListener{
	}

	protected HScrollViewWithScrollListener() {
		super(null);
	}

	public HScrollViewWithScrollListener(Context context) {
		super(context);
	}

	public HScrollViewWithScrollListener(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
