package my.lorlelin.app.photoreview;

import java.util.ArrayList;

//ComboBox Object (Title/Content)
public final class PhotoReviewComboBoxData {		
	String mTitle = "";   // ComboBox Title Name
	String mHintText = "";  // ComboBox Input Hint Text
	String mName= ""; // ComboBox Json Name
	final ArrayList<PhotoReviewItemData> mListItem = new ArrayList<PhotoReviewItemData>();  // ComboBox Item List
	@SuppressWarnings("unused")
	private final ArrayList<String> mListItemTitle = new ArrayList<String>();  // ComboBox Selected Title Item	List
	
	/**
	 * -1 means nothing is selected yet; otherwise an index into mListItem.
	 */
	int mSelectedIndex = -1;
	
}
