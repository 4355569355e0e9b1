/*
 * Side menu container that keeps the rate last applied by OpenMenuAnimation.rate and an open flag
 * that OpenMenuAnimation.move sets to the target state.
 */
package my.lorlelin.app.openmenu;

import android.content.Context;
import android.widget.FrameLayout;

public final class OpenMenuView extends FrameLayout {

	float openingRate = 0f;
	boolean open = false;

	public OpenMenuView(Context context) {
		super(context);
	}

	public final float getOpeningRate() {
		return openingRate;
	}

	public final void setOpeningRate(float openingRate) {
		this.openingRate = openingRate;
	}

	public final void setOpen(boolean open) {
		this.open = open;
	}


}
