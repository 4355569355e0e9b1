/*
 * Pairs a display title with an integer value, such as a radio or combo option.
 */
package my.lorlelin.app.photoreview;

public final class PhotoReviewItemData {
	String mTitle = "";
	int mValue = 0;
	
	public PhotoReviewItemData() {}
	
	public PhotoReviewItemData(String title,int value) {
		mTitle = title;
		mValue = value;
	}

}
