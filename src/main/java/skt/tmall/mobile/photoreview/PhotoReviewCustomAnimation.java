/*
 * Builds the slide animations that show and hide views at the bottom edge: each one moves
 * vertically by one parent height over 200 ms, speeding up as it goes.
 */
package skt.tmall.mobile.photoreview;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class PhotoReviewCustomAnimation {
	public static Animation inFromBottomAnimation() {
		// Starts one parent height below (y 1.0) and ends in place (y 0.0).
		Animation inFromBottom = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +0.0f,
			Animation.RELATIVE_TO_PARENT, +0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
			Animation.RELATIVE_TO_PARENT, +0.0f);
		inFromBottom.setDuration(200);
		inFromBottom.setInterpolator(new AccelerateInterpolator());
		return inFromBottom;
	}

	public static Animation outToBottomAnimation() {
		// Reverse of the slide-in: moves from its place down to one parent height below.
		Animation outFromBottom = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +0.0f,
			Animation.RELATIVE_TO_PARENT, +0.0f, Animation.RELATIVE_TO_PARENT, +0.0f,
			Animation.RELATIVE_TO_PARENT, +1.0f);
		outFromBottom.setDuration(200);
		outFromBottom.setInterpolator(new AccelerateInterpolator());
		return outFromBottom;
	}
}
