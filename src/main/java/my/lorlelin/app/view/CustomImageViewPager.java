/*
 * A ViewPager whose touch handling can be turned off with the public enabled flag. Whenever it
 * takes a gesture, it asks its parent to stop intercepting, so an enclosing scroller can't take
 * over the swipe.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomImageViewPager extends ViewPager
{
    private static final String TAG = CustomImageViewPager.class.getName();
    UserTouchListener userTouchListener = null;

    public CustomImageViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }



    /**
     * When false, the pager neither intercepts nor handles touches, so swiping is off and events
     * go to other views.
     */
    public boolean enabled = true;
    public interface UserTouchListener {
    }

    public void setUserTouchListener(UserTouchListener userTouchListener) {
        this.userTouchListener = userTouchListener;

    }



	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean handled = false;

        if (enabled)
        {
            handled = super.onInterceptTouchEvent(ev);
            if (handled) {
                // Stops the parent chain from intercepting for the rest of the current gesture.
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
		
		return handled;
	}



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (enabled)
        {

            boolean handled = true;
            try
            {

                // If ViewPager throws IllegalArgumentException here, the event still counts as
                // handled, because handled keeps its initial value of true.
                handled = super.onTouchEvent(ev);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            if (handled) {
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return handled;
        }

        return false;
    }

}
