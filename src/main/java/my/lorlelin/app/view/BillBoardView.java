/*
 * A RelativeLayout with only the two standard constructors, so it can be built in code or inflated
 * from XML, and it adds no behavior of its own.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BillBoardView extends RelativeLayout {

	private static final String TAG = BillBoardView.class.getSimpleName();

	public BillBoardView(Context context) {
		super(context);
	}

	public BillBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

}
