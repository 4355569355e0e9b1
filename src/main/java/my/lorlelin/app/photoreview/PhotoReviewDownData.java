/*
 * Holds one downloadable item's name, date, size, URL and completion flag.
 */
package my.lorlelin.app.photoreview;

public final class PhotoReviewDownData {
	
	String mName = "";
	String mUpdateDate = "";
	String mSize = "";
	String mUrl = "";
	boolean mIsDownCompleted = false;
}
