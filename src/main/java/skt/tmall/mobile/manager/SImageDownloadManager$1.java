package skt.tmall.mobile.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;

public final class SImageDownloadManager$1 implements SImageDownloadManager.BitmapDownloaderTaskV2Listener {
	final SImageDownloadManager manager;
	final View view;
	final Context context;
	
	public SImageDownloadManager$1(final SImageDownloadManager manager, final View view, final Context context){
		this.manager = manager;
		this.view = view;
		this.context = context;
	}

	/**
	 * Slots are 0 normal, 1 pressed, 2 disabled. A StateListDrawable uses the first matching state
	 * in insertion order, so disabled must precede pressed, and pressed must precede not-pressed.
	 * A result with fewer than three slots throws, and the exception is ignored.
	 */
	public final void onComplete(final Bitmap[] result) {
		try {
			if(view instanceof Button){
				Button button = (Button) view;
				StateListDrawable states = new StateListDrawable();
				if(result[2] != null)
					states.addState(new int[]{-android.R.attr.state_enabled}, new BitmapDrawable(context.getResources(), result[2]));
				if(result[1] != null)
					states.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), result[1]));
				if(result[0] != null)
					states.addState(new int[]{-android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), result[0]));
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					button.setBackground(states);
				else
					button.setBackgroundDrawable(states);
			}
		} catch (Exception e) {
		}
	}
}
