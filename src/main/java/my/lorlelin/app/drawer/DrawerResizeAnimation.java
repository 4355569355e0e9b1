/*
 * Animates a view's layout height from its current height to a target height, frame by frame.
 * start builds the animation with an ease-in-out interpolator and runs it on the view. resize sets
 * the height and requests a new layout.
 */
package my.lorlelin.app.drawer;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class DrawerResizeAnimation extends Animation
{
	final View v;

	int toHeight = -1;
	int startHeight = -1;

	public static Animation start(
			View v ,
			int toHeight ,
			AnimationListener animationListener ,
			long duration )
	{
		Animation ani = new DrawerResizeAnimation( v ,
												   toHeight );
		ani.setInterpolator( new AccelerateDecelerateInterpolator() );
		ani.setDuration( duration );
		ani.setAnimationListener( animationListener );
		v.startAnimation( ani );
		return ani;
	}

	public static void resize( View view ,
							   int newHeight )
	{
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = newHeight;
		view.requestLayout();
	}

	private DrawerResizeAnimation( View view ,
								   int toHeight )
	{
		this.v = view;
		this.toHeight = toHeight;
	}

	@Override
	protected final void applyTransformation( float interpolatedTime ,
											  Transformation transformation )
	{
		// The -1 sentinel makes the start height be read on the first frame, so it reflects the
		// view's height when the animation actually runs rather than when it was built.
		if( startHeight == -1 )
		{
			startHeight = v.getHeight();
		}

		// Linear blend from start to target. For example, start 100, target 400 and t=0.5 give 100
		// + 300*0.5 = 250.
		final int newHeight = ( int ) ( startHeight + ( toHeight - startHeight ) * interpolatedTime );

		resize( v ,
				newHeight );
	}

	@Override
	public final boolean willChangeBounds()
	{
		return true;
	}
}
