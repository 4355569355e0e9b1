package skt.tmall.mobile.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;

public final class SImageDownloadManager$2 implements SImageDownloadManager.BitmapDownloaderTaskV2Listener {
	final SImageDownloadManager manager;
	final View view;
	final Context context;
	
	public SImageDownloadManager$2(final SImageDownloadManager manager, final View view, final Context context){
		this.manager = manager;
		this.view = view;
		this.context = context;
	}

	/**
	 * Only the first bitmap is used, as the whole view background. Failures are swallowed and
	 * leave the view unchanged.
	 */
	public final void onComplete(final Bitmap[] result) {
		try {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				view.setBackground(new BitmapDrawable(context.getResources(), result[0]));
			else
				view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), result[0]));
		} catch (Exception e) {
		}			
	}
}
