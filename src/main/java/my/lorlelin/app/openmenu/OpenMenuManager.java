/*
 * Builds and toggles two side menus inside one full-screen host view, reached through a lazily
 * created shared instance. An open call first attaches the host to the activity's body layout,
 * then builds the requested menu on first use, parked off screen. It then picks the dim colour and
 * animates the menu to rate 1. Opening is refused while the other menu is flagged open. Hide calls
 * update the analytics screen stack and animate back to rate 0. The host view's touch handling
 * calls back into this instance.
 */
package my.lorlelin.app.openmenu;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import my.lorlelin.app.R;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.global.util.FlexScreen;
import my.lorlelin.app.util.LogHelper;

/**
 * menuview 매니저
 * 
 */
public class OpenMenuManager {
	private final String TAG = OpenMenuManager.class.getSimpleName();
	public OpenMenuMotherView motherView;

	public OpenMenuView menuViewLeft;

	public OpenMenuView menuViewRight;

	public RightMenu menuRightContent;

	public static OpenMenuManager getInstance() {
		if (instance == null)
			instance = new OpenMenuManager();
		return instance;
	}

	static OpenMenuManager instance;
	
	private void initMotherViewIfNotYet(Activity activity) {
		// Built once with the first activity's application context and attached to that activity's
		// body FrameLayout; later calls reuse it without attaching it again.
		if (motherView == null) {
			// mother
			motherView = new OpenMenuMotherView(activity.getApplicationContext());
			FrameLayout bodyLayout = (FrameLayout) activity.findViewById(R.id.layout_body);

			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.TOP | Gravity.LEFT);
			bodyLayout.addView(motherView, param);

		}
	}

	public final void openLeftMenu(Activity activity) {
		if (!isOpenRight()) {
			LogHelper.d(TAG, "initLeftMenuIfNotYet(Activity), menuViewLeft");
			initMotherViewIfNotYet(activity);
			// left menu

			if (menuViewLeft == null) {
				LogHelper.d(TAG, "menuViewLeft == null");
				// The padding converts 0 dp, so the container width equals the 304 dp menu width
				// in pixels.
				int leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, activity.getResources().getDisplayMetrics());
				int menuWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 304f, activity.getResources().getDisplayMetrics());
				menuViewLeft = new OpenMenuView(activity.getApplicationContext());
				FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(menuWidth + leftPadding, FrameLayout.LayoutParams.FILL_PARENT, Gravity.TOP | Gravity.LEFT);
				motherView.addView(menuViewLeft, param);
				FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams) menuViewLeft.getLayoutParams();
				// A negative margin of the full width parks the menu just past the left edge,
				// which matches rate 0 in OpenMenuAnimation.rate.
				param2.leftMargin = -menuWidth;

				// shadow
				View shadowView = new View(activity);
				shadowView.setBackgroundResource(R.drawable.openmenu_shadow_left);
				param = new FrameLayout.LayoutParams(leftPadding, FrameLayout.LayoutParams.FILL_PARENT, Gravity.TOP | Gravity.LEFT);
				param.leftMargin = menuWidth;
				// content

				ViewGroup.LayoutParams param3 = new ViewGroup.LayoutParams(menuWidth, FrameLayout.LayoutParams.FILL_PARENT);
				LeftMenu menu = new LeftMenu(activity);
				menu.setActivity(activity);
				View v = menu.onCreateView(LayoutInflater.from(activity));
				menuViewLeft.addView(v, param3);
			} else {
				LogHelper.d(TAG, "menuViewLeft != null");
			}

			OpenMenuAnimation.setShadowWhite(true);
			OpenMenuAnimation.move(motherView, menuViewLeft, true, 1f);
		}
	}

	public final void hideLeftMenu() {
		// Acts once the menu has been built, and animates to 0 even if the menu is already closed.
		if (menuViewLeft != null) {
			// GA 새로운 페이지 접속뷰
			if (LeftMenu.sSuspendRestoreGAScreen) {
				LeftMenu.sSuspendRestoreGAScreen = false ;
			} else {
				GaWrapper.getInstance().removeScreen();
			}

			OpenMenuAnimation.move(motherView, menuViewLeft, true, 0);
		}
	}

	/**
	 * 오른쪽 메뉴를 보여준다.
	 * 
	 * @param activity
	 */
	public final void openRightMenu(Activity activity) {
		if (!isOpenLeft()) {
			initMotherViewIfNotYet(activity);
			// init right menu
			if (menuViewRight == null) {
				int leftPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, activity.getResources()
						.getDisplayMetrics());
				int menuWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 304f, activity.getResources()
						.getDisplayMetrics());
				menuViewRight = new OpenMenuView(activity.getApplicationContext());
				FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(leftPadding + menuWidth,
						FrameLayout.LayoutParams.FILL_PARENT, Gravity.TOP | Gravity.LEFT);
				motherView.addView(menuViewRight, param);
				param = (FrameLayout.LayoutParams) menuViewRight.getLayoutParams();
				// A margin equal to the screen width places the menu just past the right edge,
				// which is rate 0 for a right menu.
				param.leftMargin = FlexScreen.getInstance().screenWidth;
				// shadow
				View shadowView = new View(activity);
				shadowView.setBackgroundResource(R.drawable.openmenu_shadow_right);
				param = new FrameLayout.LayoutParams(leftPadding, FrameLayout.LayoutParams.FILL_PARENT, Gravity.TOP | Gravity.LEFT);
				menuViewRight.addView(shadowView, param);
				// content

				FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(menuWidth, FrameLayout.LayoutParams.FILL_PARENT,
						Gravity.TOP | Gravity.LEFT);
				// Shifts the content right by the padding so the shadow strip sits at the
				// container's left.
				param2.leftMargin = leftPadding;

				menuRightContent = new RightMenu(activity.getApplicationContext());
				menuViewRight.addView(menuRightContent, param2);
				menuRightContent.setClickable(true);
			}

			OpenMenuAnimation.setShadowWhite(false);
			OpenMenuAnimation.move(motherView, menuViewRight, false, 1f);
			// The content is asked to refresh on every open, just after the slide starts.
			menuRightContent.requestUpdate();
		}
	}

	/**
	 * 오른쪽 메뉴를 숨김
	 */
	public final void hideRightMenu() {

		if (menuViewRight != null) {
			// GA 새로운 페이지 접속뷰
			if (RightMenu.sSuspendRestoreGAScreen) {
				RightMenu.sSuspendRestoreGAScreen = false ;
			} else {
				GaWrapper.getInstance().removeScreen();
			}

			OpenMenuAnimation.move(motherView, menuViewRight, false, 0);
		}
	}

	/**
	 * 왼쪽 메뉴가 오픈되어 있는지 확인
	 * 
	 * @return
	 */
	public final boolean isOpenLeft() {
		// Reads the flag set when an animation starts, so it turns false as soon as a hide begins,
		// before the menu is off screen.
		return (menuViewLeft == null) ? false : menuViewLeft.open;
	}

	/**
	 * 오른쪽 메뉴가 오픈되어 있는지 확인
	 * 
	 * @return
	 */
	public final boolean isOpenRight() {
		return (menuViewRight == null) ? false : menuViewRight.open;
	}

	/**
	 * Left wins if both menus are flagged open; null means neither is open.
	 */
	protected final OpenMenuView getOpeningView() {
		if (isOpenLeft())
			return menuViewLeft;
		else if (isOpenRight())
			return menuViewRight;
		else
			return null;
	}

}
