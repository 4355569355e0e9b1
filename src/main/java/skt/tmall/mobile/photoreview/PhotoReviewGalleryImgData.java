/*
 * Holds one gallery image's file path, its MediaStore id as text, and whether the user has
 * selected it.
 */
package skt.tmall.mobile.photoreview;

public final class PhotoReviewGalleryImgData {

	String mPath;
	private String mThumbnainPath; // 불필요 변수
	boolean mStateSelected = false;

	public PhotoReviewGalleryImgData(){

	}
	public PhotoReviewGalleryImgData(String path, String thumbnailPath){
		mPath = path;
		mThumbnainPath = thumbnailPath;
	}

}
