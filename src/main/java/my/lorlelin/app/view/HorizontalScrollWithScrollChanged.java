/*
 * Horizontal scroll view that asks an optional listener, on every scroll change, whether to pass
 * the change on. When the listener returns true, the base class's onScrollChanged handling is
 * skipped for that change.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public final class HorizontalScrollWithScrollChanged extends HorizontalScrollView {
	 
    private onScrollChangedListener mListener;
 
    public final void setOnScrollChanged(onScrollChangedListener l){ mListener = l; }
 
    @Override protected final void onScrollChanged(int x, int y, int oldX, int oldY){
        // With no listener set, cancel stays false and the view behaves like a plain
        // HorizontalScrollView.
        boolean cancel = false;        	
 
        if(mListener != null){
            cancel = mListener.onScrollChanged();
        }
 
        if(!cancel){
            super.onScrollChanged(x, y, oldX, oldY);
        }
    }

    protected HorizontalScrollWithScrollChanged() {
        super(null);
    }

    public HorizontalScrollWithScrollChanged(Context context) {
        super(context);
    }

    public HorizontalScrollWithScrollChanged(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public interface onScrollChangedListener{
        boolean onScrollChanged();
    }
 
}
