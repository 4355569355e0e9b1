/*
 * Holds one hidden form field from the JSON; only name and value are readable within the package.
 */
package my.lorlelin.app.photoreview;

public final class PhotoReviewJsonHiddenData {
	
	String mName = "";
	@SuppressWarnings("unused")
	private String mType = "";
	String mValue = "";
	
	public PhotoReviewJsonHiddenData(){}
	
	public PhotoReviewJsonHiddenData(String name, String type, String value){
		mName = name;
		mType = type;
		mValue = value;				
	}

}
