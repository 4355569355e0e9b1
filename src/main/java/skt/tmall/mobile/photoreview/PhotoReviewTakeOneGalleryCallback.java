/*
 * Forwards the gallery database count-check callback to the UI thread, where a runnable refreshes
 * the take-one gallery list.
 */
package skt.tmall.mobile.photoreview;

final class PhotoReviewTakeOneGalleryCallback implements PhotoReviewDataManager.OnGalleryDBCallback {

	final PhotoReviewTakeOne takeOne;
	
	PhotoReviewTakeOneGalleryCallback(final PhotoReviewTakeOne takeOne) {
		this.takeOne = takeOne;
	}
	
	@Override
	public final void onGalleryDBCountCheck() {
		takeOne.mActivity.runOnUiThread(new PhotoReviewTakeOneGalleryRunnable(this));
	}
}
