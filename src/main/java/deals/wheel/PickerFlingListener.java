/*
 * Turns a fling into a picker wheel scroll by the vertical velocity only.
 */
package deals.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obbeza.presto.deals.utils.wheelview.view.PickerWheelView;

public final class PickerFlingListener extends GestureDetector.SimpleOnGestureListener {
	private final PickerWheelView picker;

	public PickerFlingListener(final PickerWheelView picker) {
		this.picker = picker;
	}

	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		// The horizontal velocity is ignored, and returning true marks every fling as consumed.
		picker.scrollBy(velocityY);
		return true;
	}
}
