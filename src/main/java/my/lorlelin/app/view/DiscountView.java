/*
 * A LinearLayout whose draw catches a StackOverflowError thrown during normal drawing and logs it,
 * so the error doesn't propagate out of draw.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public class DiscountView extends LinearLayout {
	private View mainLayout = null;
	private final Context mContext;
	private int mType = 0;

	private String TAG = "DiscountView";

	public DiscountView(Context context) {
		super(context);
		mContext = context;
	}

	public DiscountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@Override
	public void draw(Canvas canvas) {
	    try {
	        super.draw(canvas);
	    }
	    catch (java.lang.StackOverflowError e) {
	        // Drawing for this pass stops at the point where the error was thrown, so the frame
	        // may be only partly drawn.
	        Log.e("DiscountView", "UI-StackOverFlow -> ignore further drawing");
	    }
	}
}
