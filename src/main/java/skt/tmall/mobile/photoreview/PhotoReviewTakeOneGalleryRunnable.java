/*
 * Runs on the UI thread and tells the take-one gallery adapter its data changed, so the list
 * redraws.
 */
package skt.tmall.mobile.photoreview;

final class PhotoReviewTakeOneGalleryRunnable implements Runnable {

	final PhotoReviewTakeOneGalleryCallback callback;
	
	PhotoReviewTakeOneGalleryRunnable(final PhotoReviewTakeOneGalleryCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		callback.takeOne.mAdapterGallery.notifyDataSetChanged();
	}
}
