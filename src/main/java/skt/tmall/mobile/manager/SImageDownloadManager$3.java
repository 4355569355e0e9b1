package skt.tmall.mobile.manager;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class SImageDownloadManager$3 implements SImageDownloadManager.BitmapDownloaderTaskV2Listener {
	final SImageDownloadManager manager;
	final ImageView imageView;
	
	public SImageDownloadManager$3(final SImageDownloadManager manager, final ImageView imageView){
		this.manager = manager;
		this.imageView = imageView;
	}

	/**
	 * Shows the first bitmap. Any exception is swallowed, so a failed load cannot crash the
	 * caller.
	 */
	public final void onComplete(final Bitmap[] result) {
		try {
			imageView.setImageBitmap(result[0]);
		} catch (Exception e) {
		}
	}
}
