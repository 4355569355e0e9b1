/*
 * Slides a side menu in or out and dims the host view behind it. The slide is driven by an opening
 * rate, where 0 means hidden and 1 means fully shown. move starts an animation from the menu's
 * current rate to a target rate, and on each frame applyTransformation blends the two and passes
 * the result to rate. rate sets the dim colour and the menu's left margin, and touch code also
 * calls it directly while dragging.
 */
package my.lorlelin.app.openmenu;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import my.lorlelin.app.global.util.FlexScreen;

/**
 * Animation에 따른 menuview 처리
 * 
 */
public final class OpenMenuAnimation extends Animation {
	/**
	 * Shared by both menus: the manager sets it before each open, and a hide reuses whichever
	 * value was set last.
	 */
	public static boolean isShadowWhite = false;

	public static void setShadowWhite(boolean isWhite) {
		isShadowWhite = isWhite;
	}

	final OpenMenuMotherView mother;
	final OpenMenuView menuView;
	final boolean isLeft;
	final float toRate;
	final float fromRate;

	@Override
	public final boolean willChangeBounds() {
		return false;
	}

	public static Animation move(OpenMenuMotherView mother, OpenMenuView menuView, boolean isLeft, float openingRate) {
		Animation animation = new OpenMenuAnimation(mother, menuView, isLeft, menuView.getOpeningRate(), openingRate);
		DecelerateInterpolator interpolator = new DecelerateInterpolator(3f);
		animation.setInterpolator(interpolator);
		// Duration scales with the distance to travel: 0.5 to 1 lasts 300 ms, and a full swing
		// from 0 to 1 lasts 600 ms.
		animation.setDuration((int) (600f * Math.abs(menuView.getOpeningRate() - openingRate)));

		menuView.clearAnimation();
		menuView.startAnimation(animation);

		// The open flag changes when the animation starts, not when it ends, and only a target of
		// exactly 1 counts as open.
		if (openingRate == 1f)
			menuView.setOpen(true);
		else
			menuView.setOpen(false);

		return animation;
	}

	private OpenMenuAnimation(OpenMenuMotherView mother, OpenMenuView menuView, boolean isLeft, float fromRate,
			float toRate) {
		this.mother = mother;
		this.menuView = menuView;
		this.isLeft = isLeft;
		this.toRate = toRate;
		this.fromRate = fromRate;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		float rate = fromRate + ((toRate - fromRate) * interpolatedTime);
		rate(mother, menuView, isLeft, rate);
	}

	/**
	 * 
	 * @param mother
	 *            animation target mother view
	 * @param menuView
	 *            menuview
	 * @param isLeft
	 *            left view or right view
	 * @param openingRate
	 *            opening rate
	 */
	public static void rate(OpenMenuMotherView mother, OpenMenuView menuView, boolean isLeft, float openingRate) {
		// Alpha grows linearly up to 128 of 255, so rate 0.5 gives alpha 64.
		int shadow = (int) (128f * openingRate);

		if (isShadowWhite)
			mother.setBackgroundColor(Color.argb(shadow, 255, 255, 255));
		else
			mother.setBackgroundColor(Color.argb(shadow, 0, 0, 0));
		FrameLayout.LayoutParams menuViewParam = (FrameLayout.LayoutParams) menuView.getLayoutParams();
		menuView.setOpeningRate(openingRate);

		// Example: a left menu 600 px wide at rate 0.25 gets margin -450, and a right menu on a
		// 1080 px screen at rate 1 gets 480.
		if (isLeft)
			menuViewParam.leftMargin = (int) (-menuView.getWidth() * (1f - openingRate));
		else
			menuViewParam.leftMargin = (int) (FlexScreen.getInstance().screenWidth - menuView.getWidth() * openingRate);

		menuView.requestLayout();
	}
}
