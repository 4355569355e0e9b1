/*
 * Full-screen dimmed host that lets the user drag, fling, tap or swipe to close the open side
 * menu. onInterceptTouchEvent takes over a gesture once a horizontal move passes a threshold.
 * onTouchEvent then maps finger travel to an opening rate. On release it either closes the menu on
 * a quick swipe or snaps it fully open or closed. A GestureDetector, fed from both methods,
 * handles taps and flings, and the intercepting flag tells it which method delivered the event.
 * Menu state is read through the OpenMenuManager instance.
 */
package my.lorlelin.app.openmenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class OpenMenuMotherView extends FrameLayout {

	/**
	 * True while events arrive through interception and false once they reach onTouchEvent; taps
	 * and flings act only in the latter case.
	 */
	boolean intercepting = false;

	/**
	 * touch 시작 지점
	 */
	float startX;

	/**
	 * Position and time of the DOWN, kept unchanged for the quick-swipe test on release.
	 */
	float originalStartX ;
	
	long originalTouchTime ;
	
	/**
	 * touch 가 사작 되었을 때의 opening rate
	 */
	float startOpeningRate;

	int moveCount = 0;

	/**
	 * 50 dp: the horizontal travel needed to take over a drag, and for a release to count as a
	 * swipe.
	 */
	int gapXpixel;

	/**
	 * Each 250 dp of drag changes the rate by 1.
	 */
	int moveDistance;

	int flingGapVelocity;

	public OpenMenuMotherView(Context context) {
		super(context);
		gapXpixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getContext().getResources().getDisplayMetrics());
		moveDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getContext().getResources().getDisplayMetrics());
		flingGapVelocity = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getContext().getResources()
				.getDisplayMetrics());
		mGestureDetector = new GestureDetector(getContext(), new GestureListener());
	}

	final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public final boolean onSingleTapUp(MotionEvent e) {
			if ( intercepting )
				return false;
			
			if (OpenMenuManager.getInstance().isOpenLeft())
				OpenMenuManager.getInstance().hideLeftMenu();
			if (OpenMenuManager.getInstance().isOpenRight())
				OpenMenuManager.getInstance().hideRightMenu();
			return true;
		}

		@Override
		public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if ( intercepting || disallowIntercept )
				return false ;
			
			// A fast leftward fling closes the left menu and a rightward one closes the right
			// menu; the opposite direction does nothing.
			if (Math.abs(velocityX) > flingGapVelocity) {
				if (OpenMenuManager.getInstance().isOpenLeft() && velocityX < 0f)
					OpenMenuManager.getInstance().hideLeftMenu();
				if (OpenMenuManager.getInstance().isOpenRight() && velocityX > 0f)
					OpenMenuManager.getInstance().hideRightMenu();
				return true;
			}
			return false;
		}
	}

	GestureDetector mGestureDetector;

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		intercepting = true;
		mGestureDetector.onTouchEvent(event);

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startX = event.getX();
			originalStartX = startX ;
			originalTouchTime = System.currentTimeMillis();
			moveCount = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			moveCount++;
			// Requires at least the second move as well as the distance; startX is reset so the
			// drag continues from here without a jump.
			if (Math.abs(event.getX() - startX) > gapXpixel && moveCount > 1) {
				startX = event.getX();
				// intercept for move
				if (OpenMenuManager.getInstance().getOpeningView() != null)
					startOpeningRate = OpenMenuManager.getInstance().getOpeningView().getOpeningRate();
				return true;
			}
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// With no menu open, nothing is consumed.
		if (OpenMenuManager.getInstance().isOpenLeft() || OpenMenuManager.getInstance().isOpenRight()) {
			intercepting = false;
			mGestureDetector.onTouchEvent(event);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startX = event.getX();
				if (OpenMenuManager.getInstance().getOpeningView() != null)
					startOpeningRate = OpenMenuManager.getInstance().getOpeningView().getOpeningRate();
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				boolean isLeft = OpenMenuManager.getInstance().isOpenLeft();
				float rate;
				if (isLeft)
					rate = startOpeningRate + ((event.getX() - startX) / moveDistance);
				else
					rate = startOpeningRate + ((startX - event.getX()) / moveDistance);
				if (rate > 1)
					rate = 1;
				else if (rate < 0)
					rate = 0;
				// Stops any running slide so it cannot overwrite the rate set by the finger.
				OpenMenuManager.getInstance().getOpeningView().clearAnimation();
				OpenMenuAnimation.rate(this, OpenMenuManager.getInstance().getOpeningView(), isLeft, rate);
			}

			// on release: quick swipe closes, otherwise settle to open or closed
			if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				final boolean isLeft = OpenMenuManager.getInstance().isOpenLeft();
				final OpenMenuView openingView = OpenMenuManager.getInstance().getOpeningView();
				
				// A release within 300 ms of the DOWN and more than 50 dp away closes a menu only
				// when the finger moved toward that menu's edge.
				if ( System.currentTimeMillis() - originalTouchTime < 300 && 
						(Math.abs(originalStartX-event.getX()) > gapXpixel)) {
					
					float xDiff = event.getX()-originalStartX ;
					
					if (OpenMenuManager.getInstance().isOpenLeft() && xDiff < 0) {
						OpenMenuManager.getInstance().hideLeftMenu();
					}
					if (OpenMenuManager.getInstance().isOpenRight() && xDiff > 0) {
						OpenMenuManager.getInstance().hideRightMenu();
					}
					
				} else if (openingView != null) {
					boolean opening = true;
					// A rate of exactly 0.5 snaps closed.
					if (!(openingView.getOpeningRate() > 0.5f))
						opening = false;

					float toRate = 0f;
					if (opening)
						toRate = 1f;
					else
						toRate = 0f;
					OpenMenuAnimation.move(this, openingView, isLeft, toRate);
				}
			}
			return true;
		}
		return false;
	}

	boolean disallowIntercept = false;
	
	@Override
	public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		// ignore requests that come through a ScrollView
		Throwable t = new Throwable();
		// If any calling frame belongs to ScrollView, the request is dropped entirely, so a
		// scrolling child cannot stop this view from taking over horizontal drags.
		StackTraceElement[] elements = t.fillInStackTrace().getStackTrace();
		
		for (int i = elements.length -1 ; i > 0 ; i--) {
			if ( elements[i].getClassName().equals("android.widget.ScrollView") )
				return ;
		}
		
		// Stored so that onFling ignores flings while a child has asked not to be intercepted.
		this.disallowIntercept = disallowIntercept ; 
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}
}
