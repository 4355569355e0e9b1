/*
 * A ViewPager whose swiping can be switched off and whose touch handling absorbs
 * IllegalArgumentException thrown by the base class. While paging is disabled, or when that
 * exception occurs, both touch methods return false, so the pager neither intercepts nor consumes
 * the event.
 */
package com.obbeza.presto.deals.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SafeViewPager extends ViewPager {
	@SuppressWarnings("unused")
	private static final String TAG = SafeViewPager.class.getSimpleName();
    /**
     * Starts true in both constructors; setPagingEnabled is the only way to change it.
     */
    private boolean isPagingEnabled;

    public SafeViewPager(Context context) {
        super(context);
        this.isPagingEnabled = true;
    }

	public SafeViewPager(Context context, AttributeSet attrs){
		super(context,attrs);
		isPagingEnabled = true;
	}

	@Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
	    boolean is_intercepted = false;
	    try {
            if (this.isPagingEnabled) {
                is_intercepted = super.onInterceptTouchEvent(event);
            }
        } catch (IllegalArgumentException ex) {
	        ex.printStackTrace();
        }

	    return is_intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
	    boolean is_touched = false;
	    try {
            if (this.isPagingEnabled) {
                is_touched = super.onTouchEvent(event);
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

	    return is_touched;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.isPagingEnabled = pagingEnabled;
    }
}
